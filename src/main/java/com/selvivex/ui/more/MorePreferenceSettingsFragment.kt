/*
 * Builds the more-settings screen from an XML preference resource and wires its entries after
 * injection in onCreate. The landing-page list takes its summary from matching the stored key
 * across two string arrays. Its dialog opens only when the user has a smartphone subscription;
 * otherwise the auth activity starts. The push entry records tracking and then navigates, and the
 * subscription entry shows active or inactive text. The refresh entry chains a status refresh with
 * access-data updates, shows a progress dialog around the work, and rewrites the subscription
 * summary from the final boolean or shows an alert on error.
 */
package com.selvivex.ui.more

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.preference.Preference
import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.BasePreferenceFragment
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.push.PushPreferenceActivity
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.views.CustomListPreference
import javax.inject.Inject
import n.d.e0.a
import n.d.x_2

@Suppress("HasPlatformType")
class MorePreferenceSettingsFragment : BasePreferenceFragment() {

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var tracker: Tracker

	@Inject
	lateinit var progressDialogManager: ProgressDialogManager

	@Inject
	lateinit var prefRepo: PrefRepo

	@Inject
	lateinit var pianoAbohubApi: PianoAbohubApi

	@Inject
	lateinit var klzPurchaseManager: KlzPurchaseManager

	/**
	 * Holds the chain built in the refresh click handler and is used again in onDestroy.
	 */
	private var compositeDisposable = a()

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		setPreferencesFromResource(R.xml.preferences_more_settings, rootKey)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Injection must come before initTopSection, which reads prefRepo, pianoAbohubApi and the
		// other injected fields; super.onCreate has already built the preferences it looks up.
		fragmentComponent.inject(this)

		initTopSection()
	}

	private fun getDisplayValueForListPreference(
		value: String,
		keyArrayResId: Int,
		valueArrayResId: Int
	): String? {
		val entryKeys = resources.getStringArray(keyArrayResId)
		val entryValues = resources.getStringArray(valueArrayResId)
		var returnKey: String? = null
		// Scans every key and keeps the last match, so duplicate keys resolve to the later entry;
		// no match, or a match with no counterpart in the second array, yields null.
		for (i in entryKeys.indices) {
			if (entryKeys[i] == value && entryValues.size > i) {
				returnKey = entryValues[i]
			}
		}

		return returnKey
	}

	private fun initTopSection() {
		findPreference<CustomListPreference>(getString(R.string.pref_key_landingpage)).let { pref ->
			if (pref != null) {
				pref.summary =
					getDisplayValueForListPreference(
						prefRepo.landingPageKey,
						R.array.pref_my_account_entryvalues,
						R.array.pref_my_account_entries
					) // landingPage
				// Stored index -1 or anything above 1 falls back to 0; for example landingPage 2
				// selects index 0, and landingPage 1 stays 1.
				pref.setValueIndex(
					if (prefRepo.landingPage != -1 && prefRepo.landingPage <= 1)
						prefRepo.landingPage
					else
						0
				)
				pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { prefChanged, newValue ->
					prefRepo.setLandingPage(newValue as String)
					val landingPage = prefRepo.landingPageKey
					val landingPageName =
						getDisplayValueForListPreference(
							landingPage,
							R.array.pref_my_account_entryvalues,
							R.array.pref_my_account_entries
						)
					prefChanged.summary = landingPageName
					// A display name such as "My News" is lowercased and hyphenated into
					// "features::startseite::my-news::festlegen".
					tracker.trackClick("features::startseite::${landingPageName?.toLowerCase()?.replace(" ", "-")}::festlegen")
					true
				}
				pref.onListPreferenceClickListener = object : CustomListPreference.OnListPreferenceClickListener {
					override fun onClick() {
						// Without a smartphone subscription the list dialog stays closed and the
						// auth screen opens instead.
						if (pianoAbohubApi.hasUserSmartphoneAbo) {
							trackPreference(R.string.pref_key_landingpage)
							tracker.trackClick("features::startseite::bearbeiten")
							pref.showDialog()
						} else startActivityForResult(AuthActivity.newInstance(), 4322)
					}
				}
			}
		}

		findPreference<Preference>(getString(R.string.pref_key_push)).let { pref ->
			pref?.setOnPreferenceClickListener {
				trackPreference(R.string.pref_key_push)
				navigator.startActivity(PushPreferenceActivity::class.java)
				true
			}
		}

		findPreference<Preference>(getString(R.string.pref_key_abo)).let { pref ->
			pref?.setSummary(
				getString(
					if (pianoAbohubApi.hasUserSmartphoneAbo) R.string.abo_active
					else R.string.abo_inactive
				)
			)
		}

		findPreference<Preference>(getString(R.string.pref_key_abo_refresh)).let { pref ->
			pref?.setOnPreferenceClickListener {
				compositeDisposable.b(
					pianoAbohubApi
						.refreshAboStatus()
						.d(pianoAbohubApi.updateAccessData("SMARTPHONEAPP"))
						.n {
							// A true result passes straight on; false runs the purchase manager's
							// subscription check for the current activity and then repeats the
							// access-data update.
							if (it) x_2.r(true) else {
								klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessary(
									navigator.getActivity()
								).n {
									pianoAbohubApi.updateAccessData(
										"SMARTPHONEAPP"
									)
								}
							}
						}
						.t(n.d.d0.a.a.a())
						.k { progressDialogManager.show(titleRes = R.string.please_wait) }
						.i { progressDialogManager.hide() }
						.w({
							// Sets the subscription summary from the final boolean, chosen the
							// same way as the static summary above.
							findPreference<Preference>(getString(R.string.pref_key_abo))?.setSummary(
								getString(if (it) R.string.abo_active else R.string.abo_inactive)
							)
						}) {
							// On error the summary keeps its previous text, and an alert tells the
							// user the refresh failed.
							z.a.a.d.e(it)
							navigator.showAlert(
								messageRes = R.string.dialog_refresh_abo_error,
								positiveRes = R.string.ok
							)
						}
				)
				true
			}
		}
	}

	private fun trackPreference(@StringRes prefKey: Int) {
		// Uses the preference's visible title, not its key, as the navigation tracking label.
		val title = findPreference<Preference>(getString(prefKey))?.title
		tracker.trackGeneralNavigationMore(title.toString())
	}

	override fun onDestroy() {
		super.onDestroy()
		compositeDisposable.d()
	}
}
