/*
 * Builds the "More" settings screen from a preference XML and wires each row to login,
 * subscription, e-paper, help, legal, push and account actions. onCreate runs the init*Section
 * methods, which set each row's visibility from the logged-in state and attach its click handler.
 * Logout and account deletion clear local and remote session state off the main thread, then run
 * the same init methods again so the rows match the new state. Every tracked click goes through
 * trackPreference, and each resume may start an in-app review flow at most once per six months.
 */
package com.selvivex.ui.more

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.enews.protocol.internal.IssueManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.util.Colors
import com.selvivex.data.KlzDatabase
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.Overview
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.setAccessibilityNodeAsButton
import com.selvivex.util.UrlHandler
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.R
import dagger.hilt.android.AndroidEntryPoint
import io.piano.android.composer.Composer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.net.HttpURLConnection
import javax.inject.Inject

@AndroidEntryPoint
class MorePreferenceFragment : Hilt_MorePreferenceFragment() {

    /**
     * Hilt fills these fields during attach, so they are already set when onCreate runs the
     * section setup.
     */
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var pianoAbohubApi: PianoAbohubApi
    @Inject lateinit var patronApi: PatronApi
    @Inject lateinit var prefDataRepo: PrefDataRepo
    @Inject lateinit var elroNexManager: ElroNexManager
    @Inject lateinit var klzPurchaseManager: KlzPurchaseManager
    @Inject lateinit var progressDialogManager: ProgressDialogManager
    @Inject lateinit var prefRepo: PrefRepo
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var klzDatabase: KlzDatabase

    /**
     * Lazy, so the navigation controller is only looked up on first use, once the fragment is
     * attached to its host.
     */
    private val navController by lazy { findNavController() }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state. The push row launches it on Android 13 and
     * later.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted: open the topics dialog directly. Denied: show a snackbar,
                // but only if the view still exists.
                elroNexManager.showTopicsDialog(requireActivity())
            } else view?.let { Snackbar.make(it, R.string.notification_permission_declined_info, Snackbar.LENGTH_LONG).show() }
        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // PreferenceFragmentCompat calls this from its own onCreate. That is why onCreate below
        // can find preferences right after calling super.
        setPreferencesFromResource(R.xml.preferences_more_new, rootKey)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; startReviewIfCan decides from the stored date whether to prompt.
        startReviewIfCan()
    }

    private fun doLogout() {
        // The remote logout and the clearing of local state run on IO. The section re-init after
        // the withContext block runs back on the lifecycle scope's main dispatcher, where
        // preference views may be touched.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    try {
                        // A failing remote logout does not stop the local cleanup. The catch
                        // forces a local logout, shows a toast on Main, and execution continues
                        // with the clearing steps below.
                        pianoAbohubApi.logout()
                    } catch (t: Throwable) {
                        Timber.e(t)
                        pianoAbohubApi.forceLogout()
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, "Logout forced", Toast.LENGTH_LONG).show()
                        }
                    }
                    // These steps run whether or not the remote logout succeeded: clear user,
                    // database and onboarding flags, then the SSO token. Any exception here, or
                    // from forceLogout, reaches the outer catch and the error dialog.
                    userRepo.user = null
                    klzDatabase.clearAllTables()
                    prefDataRepo.setIsOnboardingDone(false)
                    prefDataRepo.setIsMyAppOnboardingDone(false)
                    userRepo.ssoToken = null
                    // Each token cookie is overwritten with an empty value. flush writes the
                    // cookie store to disk so the cleared values survive a process restart.
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setCookie("https://www.publisher.example/app-routes/comment-stream/", "coral-token=")
                    cookieManager.setCookie("https://www.publisher.example/app-routes/activate-comments", "user-token=")
                    cookieManager.flush()
                    // Clears the Piano Composer user token so later Composer requests carry no
                    // identity.
                    Composer.getInstance().userToken("")

                    // Runs after the user and token were cleared inside the same IO block.
                    tracker.trackLogout(true)
                    tracker.setChartBeatSubscriberStatus()
                }
                // Re-evaluates visibility in every section, so login shows again and the
                // subscription, e-paper, account and logout rows hide.
                initTopSection()
                initAboSection()
                initEpaperSection()
                initHelpAndLegalSection()
                Timber.d("Logout successful")
            } catch (t: Exception) {
                Timber.e(t, "Can't logout user")
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.login_failed_unkown_error)
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .show()
            }
            // Runs after both success and failure, so the login and account rows reflect whatever
            // state the logout left behind.
            initTopSection()
        }
    }

    private fun initAboSection() {
        // The category and its rows are shown only for logged-in users; otherwise the whole group
        // stays hidden.
        findPreference<PreferenceCategory>(getString(R.string.pref_category_abo))?.isVisible = pianoAbohubApi.isUserLoggedIn()

        findPreference<Preference>(getString(R.string.pref_key_abo))?.apply {
            isVisible = pianoAbohubApi.isUserLoggedIn()
            // The summary is set once here from the cached subscription flag. The refresh handler
            // below overwrites it with a freshly fetched result.
            summary = getString(if (pianoAbohubApi.hasUserSmartphoneAbo) R.string.abo_active else R.string.abo_inactive)
        }

        findPreference<Preference>(getString(R.string.pref_key_abo_refresh))?.apply {
            isVisible = pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                lifecycleScope.launch {
                    try {
                        // The progress dialog stays up across the three sequential suspend steps.
                        // hide at the end runs after both the success path and the catch path.
                        progressDialogManager.show(messageRes = R.string.please_wait)
                        pianoAbohubApi.refreshAboStatus {}
                        pianoAbohubApi.updateAccessData("SMARTPHONEAPP")
                        klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(requireActivity(), null, null)

                        // The access data is fetched once more after the purchase check, and this
                        // second result drives the summary. For example, false leads to the
                        // abo_inactive text.
                        val bool: Boolean = pianoAbohubApi.updateAccessData("SMARTPHONEAPP")
                        val preference = findPreference<Preference>(getString(R.string.pref_key_abo))
                        preference?.summary = getString(if (bool) R.string.abo_active else R.string.abo_inactive)
                    } catch (t: Throwable) {
                        Timber.e(t)
                        // Any failure in the steps above shows one generic alert; the summary then
                        // keeps its previous text.
                        requireContext().showAlert(messageRes = R.string.dialog_refresh_abo_error, positiveButtonRes = R.string.ok)
                    }
                    progressDialogManager.hide()
                }
                // Returning true marks the click as handled by this listener.
                return@setOnPreferenceClickListener true
            }
        }
    }

    private fun initEpaperSection() {
        // Like the subscription section, the e-paper group is visible only when logged in.
        findPreference<PreferenceCategory>(getString(R.string.pref_category_epaper))?.isVisible = pianoAbohubApi.isUserLoggedIn()

        findPreference<Preference>(getString(R.string.pref_key_delete_issues))?.apply {
            isVisible = pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                // The delete runs only from the dialog's positive button; cancel leaves the issues
                // untouched.
                requireContext().showAlert(messageRes = R.string.delete_issues_text, positiveButtonRes = R.string.ok, positiveAction = {
                    IssueManager.getInstance().apply {
                        // Deletes every issue state IssueManager currently holds. A null entry
                        // passes a null identifier to delete.
                        issueDataStates.forEach {
                            delete(it?.issueIdentifier)
                        }
                    }
                }, negativeButtonRes = R.string.cancel
                )
                return@setOnPreferenceClickListener true
            }
        }
    }

    private fun initHelpAndLegalSection() {
        // Each help and legal row follows the same pattern: track the tap, optionally log a screen
        // view, then open a URL, a fixed article ID or a dialog.
        findPreference<Preference>(getString(R.string.pref_key_abo_managemnet))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_abo_managemnet)
                UrlHandler(navController).openUrl("https://service.publisher.example")
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_accessibility))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_accessibility)
                tracker.trackView(Overview.MEHR_KONTAKT, null)
                UrlHandler(navController).openUrl("19833874")
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_help))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_help)
                tracker.trackView(Overview.MEHR_KONTAKT, null)
                UrlHandler(navController).openUrl("https://hilfe.publisher.example/")
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_feedback))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_feedback)
                tracker.trackClick("features::feedback::sterne::öffnen")
                // Unlike the URL rows, feedback navigates inside the app to the feedback screen.
                navController.navigate(MoreFragmentDirections.actionMoreFragmentToFeedbackFragment())
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_imprint))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_imprint)
                tracker.trackView(Overview.MEHR_IMPRESSUM, null)
                // The article ID comes from an integer resource. startArticleSingleActivityWithId
                // converts it to Long and back to Int for openArticle.
                startArticleSingleActivityWithId(resources.getInteger(R.integer.article_imprint).toLong())
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_anb))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_anb)
                tracker.trackView(Overview.MEHR_ANB, null)
                startArticleSingleActivityWithId(resources.getInteger(R.integer.article_anb).toLong())
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_privacy))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_privacy)
                tracker.trackView(Overview.MEHR_DATENSCHUTZ, null)
                startArticleSingleActivityWithId(resources.getInteger(R.integer.article_dataprivacy).toLong())
                return@setOnPreferenceClickListener true
            }
        }

        findPreference<Preference>(getString(R.string.pref_key_privacy_settings))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_privacy_settings)
                // Opens the consent UI, which is hosted on the activity rather than this fragment.
                GDPRManager.showPrivacyManager(requireActivity())
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_delete_account))?.apply {
            // Account deletion is offered only to logged-in users.
            isVisible = pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                context.showAlert(
                    title = resources.getString(R.string.delete_account_dialog_title),
                    message = resources.getString(R.string.delete_account_dialog_message), positiveButtonText = resources.getString(R.string.delete_account_dialog_positive_button),
                    positiveAction = {
                        lifecycleScope.launch {
                            // getOrThrow turns a failed result into an exception, so network and
                            // API failures both reach onFailure.
                            runCatching {
                                patronApi.deleteAccount().getOrThrow()
                            }.onSuccess { response ->
                                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) { // Patron Backend gibt ein 204 zurück
                                    // Only HTTP 204 counts as success and triggers a full local
                                    // logout. Any other code, for example 200 or 500, shows the
                                    // error dialog instead.
                                    doLogout()
                                } else {
                                    showDeleteAccountErrorDialog()
                                }
                            }.onFailure { t ->
                                showDeleteAccountErrorDialog()
                                // The error dialog is shown before logging, so it appears even if
                                // logging throws.
                                Timber.e(t)
                            }
                        }
                    },
                    negativeButtonText = resources.getString(R.string.delete_account_dialog_negative_button)
                )
                // Runs as soon as the dialog opens, whether or not the user confirms.
                trackPreference(R.string.pref_key_delete_account)

                return@setOnPreferenceClickListener true
            }
        }

        findPreference<Preference>(getString(R.string.pref_key_libs))?.apply {
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_libs)
                tracker.trackView(Overview.MEHR_LIZENZEN, null)
                // Opens the library's own license activity with a light style and white colours.
                // Licenses and versions are listed there.
                LibsBuilder()
                    .withActivityStyle(Libs.ActivityStyle.LIGHT)
                    .withLicenseShown(true)
                    .withVersionShown(true)
                    .withActivityTitle(getString(R.string.pref_libs))
                    .withActivityColor(Colors(requireContext().getColor(R.color.white), requireContext().getColor(R.color.white)))
                    .start(requireContext())
                return@setOnPreferenceClickListener true
            }
        }
        findPreference<Preference>(getString(R.string.pref_key_logout))?.apply {
            // Logout is shown only when logged in. initTopSection makes the login row the inverse
            // of this.
            isVisible = pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_logout)
                // Sends a logout event with the current user parameter before doLogout runs;
                // doLogout sends its own trackLogout(true) after clearing.
                tracker.trackLogout(tracker.userParameter)
                doLogout()
                return@setOnPreferenceClickListener true
            }
        }
    }

    private fun initTopSection() {
        findPreference<Preference>(getString(R.string.pref_key_login))?.apply {
            // Login is the only row here that is visible only when logged out.
            isVisible = !pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_login)
                startActivity(AuthActivity.newInstance())
                return@setOnPreferenceClickListener true
            }
        }

        findPreference<Preference>(getString(R.string.pref_key_my_account))?.apply {
            isVisible = pianoAbohubApi.isUserLoggedIn()
            // Prefers the username. When it is null or empty, the summary falls back to
            // personalName, or to an empty string if that is null too. With no stored user, the
            // summary is left unchanged.
            userRepo.user?.let { user ->
                summary = if (user.username.isNullOrEmpty()) {
                    user.personalName ?: ""
                } else {
                    user.username
                }
            }
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_my_account)
                UrlHandler(navController).openUrl("https://service.publisher.example")
                return@setOnPreferenceClickListener true
            }
        }
        // The regions and topics rows both open the same personalization screen.
        findPreference<Preference>(getString(R.string.pref_key_follow_regions))?.setOnPreferenceClickListener {
            trackPreference(R.string.pref_key_follow_regions)
            navController.navigate(MoreFragmentDirections.actionMoreFragmentToPersonalizationFragment())
            return@setOnPreferenceClickListener true
        }
        findPreference<Preference>(getString(R.string.pref_key_follow_topics))?.setOnPreferenceClickListener {
            trackPreference(R.string.pref_key_follow_topics)
            navController.navigate(MoreFragmentDirections.actionMoreFragmentToPersonalizationFragment())
            return@setOnPreferenceClickListener true
        }

        findPreference<Preference>(getString(R.string.pref_key_push))?.apply {
            isVisible = pianoAbohubApi.isUserLoggedIn()
            setOnPreferenceClickListener {
                trackPreference(R.string.pref_key_push)

                val notificationManagerCompat = NotificationManagerCompat.from(it.context)
                // POST_NOTIFICATIONS is only requested on Android 13+ when notifications are off.
                // On older versions, or when they are already enabled, the topics dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !notificationManagerCompat.areNotificationsEnabled()) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    elroNexManager.showTopicsDialog(requireActivity())
                }

                return@setOnPreferenceClickListener true
            }
        }

        // Logs the push subscription ID each time the top section is initialised, including after
        // logout.
        val id = elroNexManager.getInstance().getSubscriptionId(requireContext())
        Timber.tag("elronex").d("ID: $id")
    }

    private fun showDeleteAccountErrorDialog() {
        requireContext().showAlert(message = resources.getString(R.string.delete_account_error), positiveButtonText = resources.getString(R.string.ok))
    }

    private fun startArticleSingleActivityWithId(articleId: Long) {
        // The Long ID is narrowed back to Int for openArticle, so values beyond Int range would
        // not survive.
        navController.openArticle(articleId.toInt())
    }

    private fun startReviewIfCan() {
        lifecycleScope.launch {
            // Reads only the current stored value from the flow. A null date means no review was
            // ever recorded.
            prefDataRepo.reviewRequestDate.first().let { lastDate: ZonedDateTime? ->

                val sixMonthsAgo: ZonedDateTime = ZonedDateTime.now().minusMonths(6)

                // Prompts only if no date is stored or the last one is more than six months old.
                // For example, a date seven months back is before sixMonthsAgo, so the flow
                // starts; one two months back is not, so nothing happens.
                if (lastDate == null || lastDate.isBefore(sixMonthsAgo)) {
                    val manager = ReviewManagerFactory.create(requireContext())
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            // The callback arrives asynchronously; if the fragment has lost its
                            // activity by then, the review is skipped.
                            val hostActivity = activity ?: return@addOnCompleteListener
                            manager.launchReviewFlow(hostActivity, reviewInfo).addOnCompleteListener { flowTask ->
                                if (flowTask.isSuccessful) {
                                    // The date is stored only when the launch task succeeds, so a
                                    // failed launch lets the next resume try again.
                                    lifecycleScope.launch { prefDataRepo.setReviewRequestDate(ZonedDateTime.now()) }
                                }
                            }
                        } else {
                            // There was some problem, log or handle the error code.
                            val reviewException = task.exception as ReviewException
                            val reviewErrorCode = reviewException.errorCode
                            // A failed request only logs; no date is stored, so the next eligible
                            // resume requests again.
                            Timber.e(task.exception)
                        }
                    }
                }
            }
        }
    }

    private fun tempResetForOnboardingTracking() {
        // Clears the database and both onboarding flags on IO without touching the session, then
        // refreshes the top section.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    klzDatabase.clearAllTables()
                    prefDataRepo.setIsOnboardingDone(false)
                    prefDataRepo.setIsMyAppOnboardingDone(false)
                }
            } catch (t: Exception) {
                Timber.e(t, "Can't logout user")
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.login_failed_unkown_error)
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .show()
            }
            initTopSection()
        }
    }

    private fun trackPreference(id: Int) {
        // The tracked label is the preference's visible title, not its key. A missing preference
        // yields the string "null".
        val title = findPreference<Preference>(getString(id))?.title.toString()
        tracker.trackGeneralNavigationMore(title)

        // Compares against the displayed title text, so changing that title in resources stops
        // this extra settings event.
        if (title == "Mein Account") {
            tracker.trackPianoSettings("open service", GeneralNavigationArea.SETTINGS.area.lowercase())
        }

        // Looks the preference up a second time and falls back to the literal "null" when it is
        // missing.
        tracker.trackPianoNavigationSelection(GeneralNavigationArea.SETTINGS, findPreference<Preference>(getString(id))?.title?.toString() ?: "null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first: it builds the preference hierarchy that every
        // findPreference call below depends on.
        super.onCreate(savedInstanceState)
        tracker.trackView(Overview.MEHR_UES, null)
        initTopSection()
        initAboSection()
        initEpaperSection()
        initHelpAndLegalSection()

        // navController is evaluated here for the first time, so the fragment must already be
        // inside a navigation host when it is created.
        MoreDeveloperOptions.initVersionSection(this@MorePreferenceFragment, prefRepo, elroNexManager, navController)
        MoreDeveloperOptions.initDeveloperOptions(requireContext(), this@MorePreferenceFragment, prefRepo, elroNexManager, navController)
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        return super.onCreateRecyclerView(inflater, parent, savedInstanceState).also {
            // Runs after every layout pass, so rows that are added or rebound while scrolling are
            // also marked.
            it.viewTreeObserver.addOnGlobalLayoutListener {
                for (i in 0 until it.childCount) {
                    val viewHolder = it.getChildViewHolder(it.getChildAt(i))
                    if (viewHolder is PreferenceViewHolder) {
                        // Every preference row is announced to accessibility services as a button
                        // unless its view carries the "pref_non_btn_tag" tag.
                        if (viewHolder.itemView.tag != "pref_non_btn_tag") {
                            viewHolder.itemView.setAccessibilityNodeAsButton()
                        }
                    }
                }
            }
        }
    }
}
