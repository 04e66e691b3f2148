/*
 * Shows the privacy manager as one activity. A FragNavController holds the root screens, and a
 * bottom sheet below them carries three buttons and two navigation links. navigationState picks
 * the sheet layout and what each button and link says and does, and every screen change sets it
 * and then calls updateNavigation. The views are set up only once onCreate has both the vendor
 * list and the configuration. Choices collect in ConsentState, and sendConsentAndFinish hands them
 * to MobileSdk.giveConsent before closing. Back presses first step out of nested purpose or vendor
 * details through navigationDepth and navigationHistory, then pop root screens, and save when
 * nothing is left to pop.
 */
package com.selmemex.mobilesdk.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.common.view.extensions.logError
import com.common.view.extensions.logWarning
import com.common.view.extensions.setBackgroundColor
import com.common.view.extensions.setButtonTextColor
import com.common.view.extensions.setCompoundDrawableTextColor
import com.common.view.extensions.setCustomFont
import com.common.view.extensions.setDrawableStartCompat
import com.common.view.extensions.setFontFamily
import com.common.view.extensions.setShadow
import com.common.view.extensions.setTextColor
import com.selmemex.mobilesdk.MobileSdk
import com.selmemex.mobilesdk.events.LREvent
import com.selmemex.mobilesdk.model.ConsentData
import com.selmemex.mobilesdk.model.EventOrigin
import com.selmemex.mobilesdk.model.VendorList
import com.selmemex.mobilesdk.model.configuration.ButtonConfig
import com.selmemex.mobilesdk.model.configuration.Configuration
import com.selmemex.mobilesdk.model.configuration.NavPairs
import com.selmemex.mobilesdk.model.configuration.UiConfig
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes
import com.selmemex.mobilesdk.util.AutoFitTextView
import com.ncapdevi.fragnav.FragNavController
import com.privacy.sdk.ConsentState
import com.privacy.sdk.R
import com.privacy.sdk.SdkError
import com.privacy.sdk.callback.ConsentCallback
import com.privacy.sdk.consent.model.PublisherConsent
import com.privacy.sdk.ui.HomeScreenListener
import com.privacy.sdk.ui.ManagePreferencesListener
import com.privacy.sdk.ui.dialog.ConfirmationDialog
import com.privacy.sdk.ui.fragment.ItemDetailsFragment
import com.privacy.sdk.ui.fragment.ItemListFragment
import com.privacy.sdk.ui.fragment.ManagePreferencesFragment
import com.privacy.sdk.ui.fragment.NoticeFragment
import com.privacy.sdk.ui.fragment.PrivacyInformationFragment
import com.privacy.sdk.ui.fragment.PurposesListFragment
import com.privacy.sdk.ui.fragment.PurposesTabFragment
import com.privacy.sdk.ui.fragment.VendorsListFragment
import com.privacy.sdk.ui.fragment.VendorsTabFragment

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the listener that the fragments call back into through HomeScreenListener and
 * ManagePreferencesListener. It also supplies the root screens to its FragNavController through
 * RootFragmentListener. The fields below hold all of its screen state between those callbacks.
 */
class ParentHomeScreen :
    AppCompatActivity(),
    HomeScreenListener,
    ManagePreferencesListener,
    FragNavController.RootFragmentListener,
    ConsentCallback {
    /**
     * Holds the FragNavController created at the end of initViews. It stays null until both data
     * sources have arrived, so every use goes through a safe call and does nothing before then.
     */
    private var pagerAdapter: FragNavController? = null
    /**
     * Encodes both the screen and the bottom sheet variant: 0 and 1 mean the notice, 2 and 3
     * manage preferences, 4 and 5 privacy information. Even values apply the full bottom sheet
     * constraints and odd values the half ones. For example, the notice with acceptAllFirst false
     * is state 1.
     */
    private var navigationState = 0
    /**
     * Set when a purpose detail opens inside manage preferences. While it is true and the pager
     * shows page 0, onBackPressed steps back inside the purposes tab instead of popping the root
     * screen.
     */
    private var purposeTabActive: Boolean = false
    /**
     * Does the same for page 1 of the manage preferences pager: while true, back presses step back
     * inside the vendors tab.
     */
    private var vendorTabActive: Boolean = false
    /**
     * The giveConsent callback reads this flag to choose which exit event to emit, and it takes
     * precedence over saveAndExitClicked when both are set.
     */
    private var exitButtonClicked = false
    private var saveAndExitClicked = false
    /**
     * Each flag is set by the notifyListener of one bottom button and is never cleared. Once all
     * three buttons have reported, every later report resizes all three buttons again.
     */
    private var pendingFlag = false
    private var pendingSaveFlag = false
    private var pendingExitFlag = false

    /**
     * Picks the notice variant. True gives state 0, with deny all, accept all and manage settings.
     * False gives state 1, where pmFirstTv becomes manage settings.
     */
    private var acceptAllFirst = true
    /**
     * Picks the variant on the other two screens. True gives states 2 and 4, where pmFirstTv is
     * deny all and pmThirdTv is save and exit. False gives states 3 and 5, where pmFirstTv is save
     * and exit.
     */
    private var denyAllFirst = true
    /**
     * Decides whether the back link shows on manage preferences. It is also the value the back
     * link returns to after a nested back step has hidden it.
     */
    private var backLinkVisible = true

    /**
     * Both sets are filled from their layout resources in initViews, before the first
     * updateNavigation applies one of them to the navigation layout.
     */
    private val fullBottomSheet = ConstraintSet()
    private val halfBottomSheet = ConstraintSet()

    /**
     * Decides whether the notice is a root screen. With it, the roots are notice, manage
     * preferences and privacy information at tabs 0 to 2. Without it, manage preferences and
     * privacy information sit at tabs 0 and 1, so every switchTab call picks its index from this
     * flag.
     */
    private var hasVendorTab = true


    /**
     * Function to handle the exit with consent
     */
    private fun acceptAllExit() {
        acceptAllAndFinish()
    }

    /**
     * Function to handle the exit without consent
     */
    private fun denyAllExit() {
        denyAllAndFinish()
    }

    /**
     * Function to apply consent on click of accept all button
     */
    private fun onAcceptAllClicked() {
        // Comparing with != true treats both false and a missing configuration as no dialog, so
        // the accept then happens at once.
        if (ConsentState.configuration?.uiConfig?.globalUiConfig?.acceptAllDialogEnabled != true) {
            acceptAllAndFinish()
        } else {
            // With no localization loaded, neither the dialog nor the accept happens, and the tap
            // is ignored. Missing labels inside the dialog become empty strings.
            ConsentState.langLocalization?.let {
                val dialog = ConfirmationDialog(
                    this,
                    it.acceptAll ?: "",
                    it.acceptAllDescription ?: "",
                    it.accept ?: "",
                    it.cancel ?: "",
                    object : ConfirmationDialog.OnConfirmListener {
                        override fun onConfirm() {
                            acceptAllExit()
                        }
                    },
                )
                dialog.show()
            }
        }
    }

    /**
     * Function to apply denial of consent on click of deny all button
     */
    private fun onDenyAllClicked() {
        // Follows the same rule as accept all: there is no dialog unless the flag is exactly true,
        // and without localization the tap is ignored.
        if (ConsentState.configuration?.uiConfig?.globalUiConfig?.denyAllDialogEnabled != true) {
            denyAllAndFinish()
        } else {
            ConsentState.langLocalization?.let {
                val dialog = ConfirmationDialog(
                    this,
                    it.denyAll ?: "",
                    it.denyAllDescription ?: "",
                    it.deny ?: "",
                    it.cancel ?: "",
                    object : ConfirmationDialog.OnConfirmListener {
                        override fun onConfirm() {
                            denyAllExit()
                        }
                    },
                )
                dialog.show()
            }
        }
    }

    /**
     * Function to navigate to the Manage Prefrences screen
     */
    private fun onManagePreferencesClicked() {
        showManagePreferences()
    }

    /**
     * Function to save the consent on click of save and exit button
     */
    private fun onSaveAndExitClicked() {
        saveAndExit()
    }


    /**
     * Reads the whole image over the network on the calling thread, so it has to run off the main
     * thread, as the header logo coroutine does. The use block closes the stream even when
     * decoding throws.
     */
    private fun loadBitmapFromUrl(imageUrl: String): Bitmap {
        return URL(imageUrl).openStream().use { input ->
            BitmapFactory.decodeStream(input)
        }
    }

    /**
     * Function to set up layout and populate texts from the configuration
     */
    private fun initViews(bundle: Bundle?) {
        // The two constraint sets must be cloned before the updateNavigation call below, because
        // that call applies one of them to the navigation layout.
        fullBottomSheet.clone(this, R.layout.lr_privacy_manager_bottom_parent_full_state)
        halfBottomSheet.clone(this, R.layout.lr_privacy_manager_bottom_parent_half_state)

        // Without the notice there is no state 0 or 1, so the start state is manage preferences: 2
        // or 3, depending on denyAllFirst.
        navigationState = if (hasVendorTab) {
            if (acceptAllFirst) 0 else 1
        } else {
            if (denyAllFirst) 2 else 3
        }

        updateNavigation()

        // The accept all button is bound once, here. The other two buttons get their labels and
        // listeners from updateNavigationLinks on every state change.
        findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setOnClickListener {
            onAcceptAllClicked()
        }

        // The close icon saves the current choices rather than discarding them. Setting
        // exitButtonClicked makes the callback emit the exit event instead of the save and exit
        // one.
        findViewById<ImageView>(R.id.pmHeaderCloseIv)?.setOnClickListener {
            exitButtonClicked = true
            sendConsentAndFinish()
        }

        // The button texts get the same size once all three buttons have been fitted
        findViewById<AutoFitTextView>(R.id.pmSecondTv)?.notifyListener = {
            pendingFlag = true
            if (pendingSaveFlag && pendingExitFlag) {
                syncButtonTextSizes()
            }
        }

        // The three listeners differ only in the flag each one sets and the two flags it checks,
        // so whichever button reports last triggers the sync. For example, if pmFirstTv reports,
        // then pmThirdTv, then pmSecondTv, the pmSecondTv listener finds pendingSaveFlag and
        // pendingExitFlag already set and calls syncButtonTextSizes.
        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.notifyListener = {
            pendingSaveFlag = true
            if (pendingFlag && pendingExitFlag) {
                syncButtonTextSizes()
            }
        }

        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.notifyListener = {
            pendingExitFlag = true
            if (pendingFlag && pendingSaveFlag) {
                syncButtonTextSizes()
            }
        }

        // Colors and button styling run only when a UiConfig is present. The fonts, the accept
        // label and the fragment controller below are set up either way.
        val uiConfig = ConsentState.uiConfig
        if (uiConfig != null) {
            // INVISIBLE rather than GONE keeps the icon's space in the header when the close
            // button is turned off.
            findViewById<ImageView>(R.id.pmHeaderCloseIv)?.visibility =
                if (ConsentState.configuration?.uiConfig?.globalUiConfig?.headerShowCloseBtn == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read.
                // The catch turns that into a warning and leaves the icon from the layout in
                // place.
                if (isLightColor(uiConfig.headerColor)) {
                    findViewById<ImageView>(R.id.pmHeaderCloseIv)?.setImageResource(R.drawable.lr_privacy_manager_ic_close_24px_dark)
                }
            } catch (e: IllegalArgumentException) {
                logWarning("Header color error: $e")
            }

            if (ConsentState.configuration?.uiConfig?.globalUiConfig?.headerShowLogo == true) {
                findViewById<ImageView>(R.id.pmHeaderLogoIv)?.visibility = View.VISIBLE
                // The logo is fetched on the IO dispatcher and set on the main thread. A missing
                // headerLogoUrl falls back to a fixed address. MalformedURLException is caught
                // first because it is a subclass of IOException.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val bitmap = loadBitmapFromUrl(uiConfig.headerLogoUrl ?: "https://i.postimg.cc/65WHLrM8/white-Logo.png")
                        withContext(Dispatchers.Main) {
                            findViewById<ImageView>(R.id.pmHeaderLogoIv)?.setImageBitmap(bitmap)
                        }
                    } catch (e: java.net.MalformedURLException) {
                        this@ParentHomeScreen.logWarning("Invalid URL for Header Logo: $e")
                    } catch (e: java.io.IOException) {
                        this@ParentHomeScreen.logWarning("Error occurred while loading header logo: $e")
                    }
                }
            }
            // These extension calls take the raw color strings from UiConfig. The two navigation
            // links color both their text and their drawable from navigationLinkFontColor.
            findViewById<ConstraintLayout>(R.id.pmHsParentLayout)?.setBackgroundColor(uiConfig.backgroundColor)
            findViewById<View>(R.id.clHomeScreenNavigation)?.setBackgroundColor(uiConfig.backgroundColor)
            findViewById<View>(R.id.pmHsHeaderLayout)?.setBackgroundColor(uiConfig.headerColor)
            findViewById<TextView>(R.id.pmHsFirstNavLink)?.setCompoundDrawableTextColor(uiConfig.navigationLinkFontColor)
            findViewById<TextView>(R.id.pmHsSecondNavLink)?.setCompoundDrawableTextColor(uiConfig.navigationLinkFontColor)

            // Both system bars follow the header color. A blank header color skips the parsing and
            // leaves the bars as they were, and isLightColor then returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    if (!uiConfig.headerColor.isNullOrBlank()) {
                        window?.statusBarColor = Color.parseColor(uiConfig.headerColor)
                        window?.navigationBarColor = Color.parseColor(uiConfig.headerColor)
                    }
                    if (isLightColor(uiConfig.headerColor)) {
                        // This assignment replaces the whole set of visibility flags with the
                        // light status bar flag, so the status bar icons turn dark on a light
                        // header.
                        window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                } catch (e: IllegalArgumentException) {
                    logWarning("Status bar color error: $e")
                } catch (e: NullPointerException) {
                    logWarning("Status bar color null: $e")
                }
            }

            findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setTextColor(uiConfig.acceptButton?.textColor)

            // Only a GradientDrawable background can be recolored. Any other background makes
            // shape null, and the calls below then do nothing. An unreadable bgColor throws before
            // the stroke and corner radius are set, so those keep their layout values.
            val shape = findViewById<AutoFitTextView>(R.id.pmSecondTv).background.current as? GradientDrawable
            try {
                if (ConsentState.uiConfig?.acceptButton?.bgColor.isNullOrBlank().not()) {
                    shape?.setColor(Color.parseColor(ConsentState.uiConfig?.acceptButton?.bgColor))
                }
                if (ConsentState.uiConfig?.acceptButton?.strokeColor.isNullOrBlank().not()) {
                    shape?.setStroke(1, Color.parseColor(ConsentState.uiConfig?.acceptButton?.strokeColor))
                }
                shape?.cornerRadius =
                    if (ConsentState.uiConfig?.acceptButton?.borderShape == "rounded") {
                        resources.getInteger(R.integer.btn_corner_radius).toFloat()
                    } else {
                        resources.getInteger(R.integer.btn_corner_radius_none).toFloat()
                    }
            } catch (e: IllegalArgumentException) {
                logWarning("Accept all btn color error: $e")
            } catch (e: Exception) {
                logError("Error occurred during setting accept button.")
            }

            // Each button's text color comes from its own ButtonConfig: accept for pmSecondTv,
            // save and exit for pmThirdTv, deny for pmFirstTv.
            findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setButtonTextColor(uiConfig.acceptButton?.textColor)
            findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setButtonTextColor(uiConfig.saveAndExitButton?.textColor)
            findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setButtonTextColor(uiConfig.denyButton?.textColor)

            // A shadow is set only when showShadow is present. A null value leaves the button as
            // the layout defines it.
            uiConfig.acceptButton?.showShadow?.also {
                findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setShadow(it)
            }
            uiConfig.denyButton?.showShadow?.also {
                findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setShadow(it)
            }
            uiConfig.saveAndExitButton?.showShadow?.also {
                findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setShadow(it)
            }
        }

        // The navigation links get the bold custom font and the three buttons the semi-bold one. A
        // missing custom font passes null to setFontFamily.
        ConsentState.configuration?.uiConfig?.globalUiConfig?.let { globalUiConfig ->
            findViewById<TextView>(R.id.pmHsFirstNavLink)?.setFontFamily(globalUiConfig.androidCustomFont?.androidBoldFontName)
            findViewById<TextView>(R.id.pmHsSecondNavLink)?.setFontFamily(globalUiConfig.androidCustomFont?.androidBoldFontName)
            findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setFontFamily(globalUiConfig.androidCustomFont?.androidSemiBoldFontName)
            findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setFontFamily(globalUiConfig.androidCustomFont?.androidSemiBoldFontName)
            findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setFontFamily(globalUiConfig.androidCustomFont?.androidSemiBoldFontName)
        }

        // Only the accept label is set here. The labels of pmFirstTv, pmThirdTv and both links
        // come from updateNavigationLinks.
        ConsentState.langLocalization?.let { langLocalization ->
            findViewById<AutoFitTextView>(R.id.pmSecondTv)?.text = langLocalization.acceptAll
        }

        val supportFragmentManager: FragmentManager = supportFragmentManager
        // This activity is the root fragment listener, so the tabs are built from
        // numberOfRootFragments and getRootFragment.
        pagerAdapter = FragNavController(supportFragmentManager, R.id.pmHsHomeContainer).apply {
            rootFragmentListener = this@ParentHomeScreen
            defaultTransactionOptions = k.k.a.d.a().a()
            fragmentHideStrategy = 2
            navigationStrategy = k.k.a.e.h_2 { index, transactionOptions ->
                pagerAdapter?.switchTab(index, transactionOptions)
            }
        }
        // Starts on root tab 0, which is the notice when hasVendorTab is true and manage
        // preferences otherwise, matching the state chosen above. The saved bundle is passed on so
        // the controller can restore its stacks.
        pagerAdapter?.initialize(0, bundle)
    }

    /**
     * Function to set the same text size to all the three buttons
     */
    private fun syncButtonTextSizes() {
        // textSize is measured in pixels, so the minimum is set back with COMPLEX_UNIT_PX. For
        // example, sizes of 42, 36 and 40 px all become 36 px, so no button's text is larger than
        // the smallest fitted size.
        val textSizes = listOf(
            findViewById<AutoFitTextView>(R.id.pmFirstTv).textSize,
            findViewById<AutoFitTextView>(R.id.pmSecondTv).textSize,
            findViewById<AutoFitTextView>(R.id.pmThirdTv).textSize
        )
        val minTextSize = textSizes.minOrNull()
        if (minTextSize != null) {
            findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
            findViewById<AutoFitTextView>(R.id.pmSecondTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
            findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        }
    }

    /**
     * Function to apply consent and finish the activity
     */
    fun acceptAllAndFinish() {
        CoroutineScope(Dispatchers.IO).launch {
        }
        finish()
    }

    /**
     * Function to apply denial of consent and finish the activity
     */
    fun denyAllAndFinish() {
        CoroutineScope(Dispatchers.IO).launch {
        }
        finish()
    }

    /**
     * Function to save the consent of the user
     */
    fun saveAndExit() {
        // A missing configuration counts as no dialog. The flag is set before sending so that the
        // callback emits the save and exit event.
        if (ConsentState.configuration?.uiConfig?.globalUiConfig?.saveAndExitDialogEnabled != true) {
            saveAndExitClicked = true
            sendConsentAndFinish()
        } else {
            // The dialog is shown even without localization, with empty labels in that case.
            ConfirmationDialog(
                this,
                ConsentState.langLocalization?.exitButtonBoxTitle ?: "",
                ConsentState.langLocalization?.exitButtonBoxDescription ?: "",
                ConsentState.langLocalization?.ok ?: "",
                ConsentState.langLocalization?.cancel ?: "",
                object : ConfirmationDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // The confirm path clears isPrivacyManagerShown right away. The direct
                        // path leaves that to onStop.
                        MobileSdk.isPrivacyManagerShown = false
                        saveAndExitClicked = true
                        sendConsentAndFinish()
                    }
                },
            ).show()
        }
    }

    /**
     * Function to reset the purpose navigation state
     */
    override fun resetPurposeNavigation() {
        purposeTabActive = false
    }

    /**
     * Function to reset the vendor navigation state
     */
    override fun resetVendorNavigation() {
        vendorTabActive = false
    }

    /**
     * Function to show the Manage Prefrences along with the purpose selected on the Purpose tab
     */
    override fun showPurposeDetails(id: Int, position: Int, index: Int) {
        // While this flag is set, back presses step inside the purposes tab instead of popping the
        // root screen. The back link stays hidden until such a step restores it from
        // backLinkVisible. Navigation is forwarded only when the current fragment is manage
        // preferences.
        purposeTabActive = true
        findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = View.INVISIBLE
        (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.navigateToPurpose(id, position, index)
    }

    /**
     * Function to open the Manage Prefrences and show the selected purpose
     */
    override fun openPurposeDetails(id: Int, position: Int, index: Int) {
        findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = View.INVISIBLE
        // Switching first makes manage preferences the current fragment before the cast below. If
        // its ViewPager cannot be found yet, the target is kept in pendingNavigation instead of
        // navigating at once.
        showManagePreferences()
        purposeTabActive = true
        (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
            if (findViewById<ViewPager>(R.id.vpManagePreferences) != null) {
                navigateToPurpose(id, position, index)
            } else {
                pendingNavigation = ManagePreferencesFragment.PendingNavigation(id, position, index)
            }
        }
    }

    /**
     * Function to get the number of root screens
     */
    override val numberOfRootFragments: Int
        get() = if (hasVendorTab) 3 else 2

    /**
     * Builds fresh fragment instances on every call and returns the one at index. The list sizes,
     * 3 and 2, match numberOfRootFragments, and an index outside them throws
     * IndexOutOfBoundsException.
     */
    override fun getRootFragment(index: Int): Fragment {
        return (if (hasVendorTab) {
            listOf(NoticeFragment(), ManagePreferencesFragment(), PrivacyInformationFragment())
        } else {
            listOf(ManagePreferencesFragment(), PrivacyInformationFragment())
        })[index]
    }

    /**
     * Function to update the tab row for managePrefrence fragment
     */
    override fun selectManagePreferencesTab(isPurposeTab: Boolean) {
        (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
            // true selects the purpose tab header; false selects the vendor tab header.
            selectTab(if (isPurposeTab) findViewById(R.id.pmPurposeTab) else findViewById(R.id.pmVendorTab))
        }
    }

    /**
     * Function to show the vendor details and select the vendor tab
     */
    override fun showVendorDetails(id: Int, position: Int) {
        // Opening a vendor detail also counts as nested navigation, and it hides the back link the
        // same way a purpose detail does.
        vendorTabActive = true
        findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = View.INVISIBLE
        (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
            // On page 0, the detail opens inside the purposes tab, whose inner tab 2 holds
            // ItemDetailsFragment. On any other page, it opens inside the vendors tab, whose inner
            // tab 1 holds it. In both cases the depth rises by one, and the vendor id and position
            // are stored at the new depth. For example, depth 2 becomes 3, navigationHistory[3]
            // holds the entry, and onBackPressed reads it when stepping back.
            if (findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem == 0) {
                (preferencesAdapter?.getItem(findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 0) as? PurposesTabFragment)?.apply {
                    navController?.switchTab(2)
                    navigationDepth++
                    navigationHistory[navigationDepth] = NavPairs(id, null, position)
                    (navController?.currentFrag as? ItemDetailsFragment)?.showDetails(id, position)
                }
            } else {
                (preferencesAdapter?.getItem(findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 1) as? VendorsTabFragment)?.apply {
                    navController?.switchTab(1)
                    navigationDepth++
                    navigationHistory[navigationDepth] = NavPairs(id, null, position)
                    (navController?.currentFrag as? ItemDetailsFragment)?.showDetails(id, position)
                }
            }
            // The vendor tab header is selected whichever page the detail opened on.
            selectTab(findViewById(R.id.pmVendorTab))
        }
    }


    /**
     * Function to apply consent to the purposes and special features of the accepted vendor,
     * or to the publisher purposes
     */
    fun applyVendorConsent(vendorId: Int?) {
        ((((pagerAdapter?.currentFrag as? ManagePreferencesFragment) ?: return).preferencesAdapter?.getItem(0) as? PurposesTabFragment) ?: return)
            .apply {
                ((navController?.getStack(0)?.get(0)) as? PurposesListFragment)?.apply {
                    // Does nothing unless manage preferences is current and the purposes tab's
                    // first stack root is a PurposesListFragment. The values passed to
                    // setConsentAccepted are the ones applyFilterSelection branches on: 96 filters
                    // vendors by purposes and 100 by special features.
                    val purposeStatus = 96
                    // A vendorId of -5 takes the publisher branch. Each id in the publisher
                    // configuration's purposes that also exists in the vendor list's purposes is
                    // added and accepted, and ids without a match are skipped.
                    if (vendorId == -5) {
                        ConsentState.publisherConfiguration?.purposes?.forEach { purposeId ->
                            ConsentState.vendorList?.purposesList?.find { it.id == purposeId }
                                ?.let {
                                    ConsentState.acceptedPurposes.add(it.id)
                                    setConsentAccepted(it.id, purposeStatus)
                                }
                        }
                    } else {
                        // Any other id accepts the purposes and special features of the matching
                        // vendor. Each id is looked up in the vendor list's own purpose and
                        // special feature lists, so an unknown vendor or id changes nothing.
                        ConsentState.vendorList?.vendorsList?.find { vendorId == it.id }?.run {
                            purposes?.forEach { purposeId ->
                                ConsentState.vendorList?.purposesList?.find { it.id == purposeId }
                                    ?.let { purpose ->
                                        ConsentState.acceptedPurposes.add(purpose.id)
                                        setConsentAccepted(purpose.id, purposeStatus)
                                    }
                            }
                            specialFeatures?.forEach { featureId ->
                                ConsentState.vendorList?.specialFeaturesList?.find { it.id == featureId }
                                    ?.let { specialFeature ->
                                        ConsentState.acceptedSpecialFeatures.add(specialFeature.id)
                                        setConsentAccepted(specialFeature.id, 100)
                                    }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Function to accept the vendors related to the selected purpose, special feature
     * or legitimate interest purpose
     */
    fun applyFilterSelection(
        id: Int?,
        type: Int?
    ) {
        ((((pagerAdapter?.currentFrag as? ManagePreferencesFragment) ?: return).preferencesAdapter?.getItem(1) as? VendorsTabFragment) ?: return).apply {
            ((navController?.getStack(0)?.get(0)) as? VendorsListFragment)?.apply {
                // Requires manage preferences to be current and the vendors tab's first stack root
                // to be a VendorsListFragment. type selects which vendor field is matched against
                // id: 100 means special features, 96 purposes, 103 legitimate interest purposes.
                // Any other type, including null, only refreshes the list.
                when (type) {
                    100 -> {
                        ConsentState.vendorList?.vendorsList?.filter { it.specialFeatures?.contains(id) == true }
                            ?.forEach { vendor ->
                                ConsentState.acceptedVendors.add(vendor.id.toInt())
                                acceptVendor(vendor.id.toInt())
                            }
                    }
                    96 -> {
                        ConsentState.vendorList?.vendorsList?.filter {
                            it.purposes?.contains(id) == true
                        }?.forEach { vendor ->
                            ConsentState.acceptedVendors.add(vendor.id.toInt())
                            acceptVendor(vendor.id.toInt())
                        }
                        // The publisher is accepted as well, through acceptVendor(-5), but only
                        // when its configuration is enabled and lists the purpose.
                        if (ConsentState.publisherConfiguration?.purposes?.contains(id) == true && ConsentState.publisherConfiguration?.enabled == true) {
                            ConsentState.publisherConsent = true
                            acceptVendor(-5)
                        }
                    }
                    // Matches on legitimate interest purposes only go into acceptedLegIntVendors
                    // and do not call acceptVendor.
                    103 -> {
                        ConsentState.vendorList?.vendorsList?.filter {
                            it.legIntPurposes?.contains(id) == true
                        }?.forEach { vendor ->
                            ConsentState.acceptedLegIntVendors.add(vendor.id.toInt())
                        }
                        if (ConsentState.publisherConfiguration?.legIntPurposes?.contains(id) == true && ConsentState.publisherConfiguration?.enabled == true) {
                            ConsentState.publisherLegIntConsent = true
                        }
                    }
                }
                // refresh runs for every type, so the list reflects whatever the branch above
                // changed.
                refresh()
            }
        }
    }

    /**
     * Function to step back inside the Manage Prefrences details, or to pop the current screen.
     */
    override fun onBackPressed() {
        // Only a fragment whose tag contains ManagePreferences can handle the back press
        // internally. All other fragments, and fragments without a tag, go straight to
        // handleBackNavigation.
        pagerAdapter?.currentFrag?.tag?.let {
            if (it.contains("ManagePreferences")) {
                (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
                    // A missing pager counts as page 0. The press steps back inside the purposes
                    // tab by navigationDepth. Depth 1 returns to the list root and ends nested
                    // navigation. An even depth goes to inner tab 1 and restores the list stored
                    // for the new depth. An odd depth above 1 goes to inner tab 2 and restores
                    // that detail. For example, depth 3 becomes 2 and shows history[2], then 1 and
                    // shows history[1], then 0 at the root.
                    if ((findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 0) == 0 && purposeTabActive) {
                        // The block's result becomes purposeTabActive: true keeps nested
                        // navigation going, and false ends it. Depth 0 or a missing
                        // PurposesTabFragment also yields false.
                        purposeTabActive = (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.let { managePreferences ->
                            (managePreferences.preferencesAdapter?.getItem(findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 0) as? PurposesTabFragment)?.run {
                                val depth = navigationDepth
                                if (depth == 1) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(0)
                                    tabListener().selectManagePreferencesTab(true)
                                    false
                                } else if (depth % 2 == 0) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(1)
                                    navigationHistory[navigationDepth]?.let { backDetails ->
                                        (navController?.currentFrag as? ItemListFragment)?.showItems(
                                            backDetails.id ?: -1,
                                            backDetails.listOf,
                                            backDetails.position
                                        )
                                    }
                                    // Each entry is removed once it has been used, so the history
                                    // only holds the levels that are still open.
                                    navigationHistory.remove(navigationDepth)
                                    tabListener().selectManagePreferencesTab(true)
                                    true
                                } else if (depth % 2 == 1) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(2)
                                    navigationHistory[navigationDepth]?.let { backDetails ->
                                        (navController?.currentFrag as? ItemDetailsFragment)?.showDetails(backDetails.id ?: -1, backDetails.position)
                                    }
                                    navigationHistory.remove(navigationDepth)
                                    tabListener().selectManagePreferencesTab(false)
                                    true
                                } else false
                            }
                        } ?: false
                        // Undoes the hiding done when the detail was opened. The return keeps this
                        // press from also popping a root screen.
                        findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = if (backLinkVisible == false) View.INVISIBLE else View.VISIBLE
                        return
                    }
                }

                (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
                    // Works the same way for the vendors tab, where inner tab 1 holds details and
                    // inner tab 2 the list. Even depths therefore restore a detail, and odd depths
                    // above 1 restore a list. A missing pager counts as page 0, so it never takes
                    // this branch.
                    if ((findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 0) == 1 && vendorTabActive) {
                        vendorTabActive = (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.let { managePreferences ->
                            (managePreferences.preferencesAdapter?.getItem(findViewById<ViewPager>(R.id.vpManagePreferences)?.currentItem ?: 1) as? VendorsTabFragment)?.run {
                                val depth = navigationDepth
                                if (depth == 1) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(0)
                                    tabListener().selectManagePreferencesTab(false)
                                    false
                                } else if (depth % 2 == 0) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(1)
                                    navigationHistory[navigationDepth]?.let { backDetails ->
                                        (navController?.currentFrag as? ItemDetailsFragment)?.showDetails(backDetails.id ?: -1, backDetails.position)
                                    }
                                    navigationHistory.remove(navigationDepth)
                                    tabListener().selectManagePreferencesTab(false)
                                    true
                                } else if (depth % 2 == 1) {
                                    navigationDepth = depth - 1
                                    navController?.switchTab(2)
                                    navigationHistory[navigationDepth]?.let { backDetails ->
                                        (navController?.currentFrag as? ItemListFragment)?.showItems(backDetails.id ?: -1, backDetails.listOf, backDetails.position)
                                    }
                                    navigationHistory.remove(navigationDepth)
                                    tabListener().selectManagePreferencesTab(true)
                                    true
                                } else false
                            }
                        } ?: false
                        findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = if (backLinkVisible == false) View.INVISIBLE else View.VISIBLE
                        return
                    }
                }
                // Reached on manage preferences when no nested step applied. It pops the screen,
                // or saves when there is nothing left to pop.
                handleBackNavigation()
                return
            }
        }
        handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initViews, because initViews looks up every view in it.
        setContentView(R.layout.lr_privacy_manager_activity_home_screen)

        // These locals record which callback has succeeded. Whichever succeeds second calls
        // initViews, so it runs at most once. Both callbacks are called synchronously below,
        // vendor list first, so with a ready SDK the configuration callback is the one that
        // initializes.
        var globalVendorReceived = false
        var configReceived = false

        // The views are set up once both the vendor list and the configuration are available
        val onVendorListReceived = { _: VendorList?, error: SdkError? ->
            if (error == null) {
                globalVendorReceived = true
                if (configReceived) {
                    initViews(savedInstanceState)
                }
            }
        }
        // When the SDK is not ready, both callbacks get an error, neither flag is set, and
        // initViews never runs. A null vendor list with no error still counts as received.
        if (!MobileSdk.isSdkReady) {
            MobileSdk.reportError(SdkError("Error while fetching global vendor list. SDK not ready yet."))
            onVendorListReceived(null, SdkError("Error while fetching global vendor list. SDK not ready yet."))
        } else {
            onVendorListReceived(MobileSdk.vendorListHolder?.vendorList, null)
        }

        val onConfigurationReceived = { _: Configuration?, error: SdkError? ->
            if (error == null) {
                configReceived = true
                if (globalVendorReceived) {
                    initViews(savedInstanceState)
                }
            }
        }
        if (!MobileSdk.isSdkReady) {
            MobileSdk.reportError(SdkError("Configuration can not be fetched until SDK is ready."))
            onConfigurationReceived(null, SdkError("Configuration can not be fetched until SDK is ready."))
        } else {
            onConfigurationReceived(MobileSdk.configurationHolder?.configuration, null)
        }

    }

    override fun invoke(
        response: Boolean,
        error: SdkError?
    ) {
    }

    /**
     * Function to mark the privacy manager as shown once the activity starts
     */
    override fun onStart() {
        super.onStart()
        MobileSdk.isPrivacyManagerShown = true
    }

    /**
     * Function to mark the privacy manager as hidden once the activity stops
     */
    override fun onStop() {
        super.onStop()
        MobileSdk.isPrivacyManagerShown = false
    }

    private fun isLightColor(color: String?): Boolean {
        // Returns false for null or blank input. Any other string that Color.parseColor cannot
        // read throws IllegalArgumentException, which is why callers wrap this in try.
        if (color.isNullOrBlank()) return false
        val parsedColor = Color.parseColor(color)
        val red = Color.red(parsedColor)
        val green = Color.green(parsedColor)
        val blue = Color.blue(parsedColor)
        // Computes a weighted brightness from 0 to 255 using weights 0.299, 0.587 and 0.114 in
        // integer arithmetic, and 128 or more counts as light. For example, "#4a4949" gives
        // (74*299 + 73*587 + 73*114)/1000 = 73, which is dark, while "#ffffff" gives 255, which is
        // light.
        return (red * 299 + green * 587 + blue * 114) / 1000 >= 128
    }

    private fun styleSaveAndExitButton(button: TextView) {
        // Applies the same steps as the accept button in initViews, using the save and exit
        // ButtonConfig. An unreadable color stops the remaining shape steps. The text color is set
        // outside the try, so it applies either way.
        val shape = button.background.current as? GradientDrawable
        try {
            if (ConsentState.uiConfig?.saveAndExitButton?.bgColor.isNullOrBlank().not()) {
                shape?.setColor(Color.parseColor(ConsentState.uiConfig?.saveAndExitButton?.bgColor))
            }
            if (ConsentState.uiConfig?.saveAndExitButton?.strokeColor.isNullOrBlank().not()) {
                shape?.setStroke(1, Color.parseColor(ConsentState.uiConfig?.saveAndExitButton?.strokeColor))
            }
            shape?.cornerRadius = if (ConsentState.uiConfig?.saveAndExitButton?.borderShape == "rounded") {
                resources.getInteger(R.integer.btn_corner_radius).toFloat()
            } else {
                resources.getInteger(R.integer.btn_corner_radius_none).toFloat()
            }
        } catch (e: IllegalArgumentException) {
            logWarning("Save and exit btn color error: $e")
        } catch (e: Exception) {
            logError("Error occurred during setting save and exit button.")
        }

        button.setTextColor(ConsentState.uiConfig?.saveAndExitButton?.textColor)
    }

    private fun styleDenyButton(button: TextView) {
        // Applies the same shape steps using denyButton. A bad bgColor skips the stroke and
        // radius, but the text color below is still set.
        val shape = button.background.current as? GradientDrawable
        try {
            if (ConsentState.uiConfig?.denyButton?.bgColor.isNullOrBlank().not()) {
                shape?.setColor(Color.parseColor(ConsentState.uiConfig?.denyButton?.bgColor))
            }
            if (ConsentState.uiConfig?.denyButton?.strokeColor.isNullOrBlank().not()) {
                shape?.setStroke(1, Color.parseColor(ConsentState.uiConfig?.denyButton?.strokeColor))
            }
            shape?.cornerRadius = if (ConsentState.uiConfig?.denyButton?.borderShape == "rounded") {
                resources.getInteger(R.integer.btn_corner_radius).toFloat()
            } else {
                resources.getInteger(R.integer.btn_corner_radius_none).toFloat()
            }
        } catch (e: IllegalArgumentException) {
            logWarning("Deny btn color error: $e")
        } catch (e: Exception) {
            logError("Error occurred during setting deny button.")
        }

        button.setTextColor(ConsentState.uiConfig?.denyButton?.textColor)
    }

    private fun styleManageButton(button: TextView) {
        // Applies the same shape steps using manageSettingsBtn. This button also gets a shadow,
        // which defaults to none when showShadow is missing.
        val shape = button.background.current as? GradientDrawable
        try {
            if (ConsentState.uiConfig?.manageSettingsBtn?.bgColor.isNullOrBlank().not()) {
                shape?.setColor(Color.parseColor(ConsentState.uiConfig?.manageSettingsBtn?.bgColor))
            }
            if (ConsentState.uiConfig?.manageSettingsBtn?.strokeColor.isNullOrBlank().not()) {
                shape?.setStroke(1, Color.parseColor(ConsentState.uiConfig?.manageSettingsBtn?.strokeColor))
            }
            shape?.cornerRadius = if (ConsentState.uiConfig?.manageSettingsBtn?.borderShape == "rounded") {
                resources.getInteger(R.integer.btn_corner_radius).toFloat()
            } else {
                resources.getInteger(R.integer.btn_corner_radius_none).toFloat()
            }
        } catch (e: IllegalArgumentException) {
            logWarning("Save and exit btn color error: $e")
        } catch (e: Exception) {
            logError("Error occurred during setting manage settings button.")
        }

        button.setShadow(ConsentState.uiConfig?.manageSettingsBtn?.showShadow ?: false)
        button.setTextColor(ConsentState.uiConfig?.manageSettingsBtn?.textColor)
    }

    /**
     * Function to build the UI configuration of the selected mode, falling back to default colors,
     * buttons and logo
     */
    private fun buildUiConfig(isDarkTheme: Boolean, uiConfigNew: UiConfigTypes?): UiConfig {
        val uiData = (if (isDarkTheme) uiConfigNew?.darkMode else uiConfigNew?.normalMode)!!

        // Each color falls back only when it is null or empty, so a blank but non-empty string
        // such as " " is kept. The background and paragraph fallbacks depend on isDarkTheme, while
        // the other colors do not. Missing buttons come from ButtonConfig.DefaultButton for the
        // same theme.
        return UiConfig(
            isDarkTheme,
            uiData.backgroundColor.takeIf { !it.isNullOrEmpty() }
                ?: if (isDarkTheme) "#000000" else "#ffffff",
            uiData.headerColor.takeIf { !it.isNullOrEmpty() } ?: "#4a4949",
            uiData.tabTitleFontColor.takeIf { !it.isNullOrEmpty() } ?: "#73c06b",
            uiData.paragraphFontColor.takeIf { !it.isNullOrEmpty() }
                ?: if (isDarkTheme) "#ffffff" else "#737373",
            uiData.accentFontColor.takeIf { !it.isNullOrEmpty() } ?: "#ff8b00",
            uiData.navigationLinkFontColor.takeIf { !it.isNullOrEmpty() } ?: "#ff8b00",
            uiData.acceptButton ?: ButtonConfig.DefaultButton
                .getAcceptButton(isDarkTheme),
            uiData.saveAndExitButton ?: ButtonConfig.DefaultButton
                .getSaveAndExitButton(isDarkTheme),
            uiData.denyButton ?: ButtonConfig.DefaultButton
                .getDenyButton(isDarkTheme),
            uiData.manageSettingsBtn ?: ButtonConfig.DefaultButton
                .getManageSettingsButton(isDarkTheme),
            uiData.headerLogoUrl.takeIf { !it.isNullOrEmpty() } ?: "https://i.postimg.cc/65WHLrM8/white-Logo.png",
            ""
        )
    }

    /**
     * Function to save the consent of the user and finish the activity
     */
    private fun sendConsentAndFinish() {
        // googleVendorListString is the PublisherConsent built from the two publisher flags, and
        // it becomes the last argument of ConsentData.
        val googleVendorListString =
            PublisherConsent(ConsentState.publisherConsent, ConsentState.publisherLegIntConsent)
        val consentData = ConsentData(
            ConsentState.acceptedSpecialFeatures,
            ConsentState.acceptedPurposes,
            ConsentState.acceptedLegIntPurposes,
            ConsentState.acceptedVendors,
            ConsentState.acceptedLegIntVendors,
            googleVendorListString
        )
        // giveConsent starts on the IO dispatcher, and finish runs right away without waiting. The
        // callback may therefore run after the activity has closed; it only touches MobileSdk and
        // the two click flags.
        CoroutineScope(Dispatchers.IO).launch {
            MobileSdk.giveConsent(
                object : ConsentCallback {
                    override fun invoke(
                        response: Boolean,
                        error: SdkError?
                    ) {
                        // The exit event wins over save and exit. Each caller here sets one of the
                        // two flags before sending, and USER_ACTION_COMPLETE is emitted whatever
                        // response or error comes back.
                        if (exitButtonClicked) {
                            MobileSdk.emitEvent(LREvent.EXIT_BUTTON_CLICKED)
                        } else if (saveAndExitClicked) {
                            MobileSdk.emitEvent(LREvent.SAVE_AND_EXIT_BUTTON_CLICKED)
                        }
                        MobileSdk.emitEvent(LREvent.USER_ACTION_COMPLETE)
                    }
                },
                consentData,
                EventOrigin.MANAGER
            )
        }
        finish()
    }

    /**
     * Function to switch to the Manage Prefrences screen on its first page
     */
    fun showManagePreferences() {
        // Manage preferences is tab 1 or tab 0, depending on hasVendorTab. Its pager then scrolls
        // to page 0, which holds the purposes tab.
        if (hasVendorTab) {
            pagerAdapter?.switchTab(1)
        } else {
            pagerAdapter?.switchTab(0)
        }
        (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
            findViewById<ViewPager>(R.id.vpManagePreferences)?.setCurrentItem(0, true)
        }
        navigationState = if (denyAllFirst) 2 else 3
        updateNavigation()
    }

    /**
     * Function to update the bottom sheet and its bottom navigation links
     */
    private fun updateNavigation() {
        // beginDelayedTransition animates the constraint change that applyTo makes next. A
        // navigationState outside 0 to 5 applies nothing and leaves the links unchanged.
        val navigationLayout = findViewById<View>(R.id.clHomeScreenNavigation) as? ConstraintLayout
        TransitionManager.beginDelayedTransition(navigationLayout)

        when (navigationState) {
            0, 2, 4 -> {
                fullBottomSheet.applyTo(navigationLayout)
                updateNavigationLinks()
            }

            1, 3, 5 -> {
                halfBottomSheet.applyTo(navigationLayout)
                updateNavigationLinks()
            }
        }
    }

    /**
     * Function to update the bottom navigation links
     */
    private fun updateNavigationLinks() {
        // Without localization, no label, listener or button text changes; only the sheet layout
        // has been applied.
        ConsentState.langLocalization?.let {
            when (navigationState) {
                // In the notice states, pmSecondTv keeps the accept all label from initViews. In
                // state 1 only pmFirstTv is rebound, and pmThirdTv keeps whatever it had before.
                0, 1 -> {
                    findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.apply {
                        setCustomFont(it.manageVendors)
                        setDrawableStartCompat(R.drawable.ic_34, 0)
                    }
                    // This link opens manage preferences with its vendor tab selected.
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.setOnClickListener {
                        if (hasVendorTab) {
                            pagerAdapter?.switchTab(1)
                        } else {
                            pagerAdapter?.switchTab(0)
                        }
                        // Hopping through IO and back to Main puts the tab selection on a later
                        // main-thread turn, after this click handler and its switchTab call have
                        // returned.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                (pagerAdapter?.currentFrag as? ManagePreferencesFragment)?.apply {
                                    findViewById<TextView>(R.id.pmVendorTab)?.let { vendorTab ->
                                        selectTab(vendorTab)
                                    }
                                }
                            }
                        }
                        navigationState = if (denyAllFirst) 2 else 3
                        updateNavigation()
                    }

                    ConsentState.uiConfig?.apply {
                        // runCatching drops unreadable colors, so the icon keeps its own tint
                        // instead of throwing.
                        navigationLinkFontColor?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }?.let {
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(findViewById<TextView>(R.id.pmHsSecondNavLink).compoundDrawables[0]),
                                it
                            )
                        }
                    }

                    // State 0 shows deny all, accept all and manage settings. State 1 moves manage
                    // settings into pmFirstTv.
                    if (acceptAllFirst) {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.denyAll
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onDenyAllClicked()
                        }
                        styleDenyButton(findViewById(R.id.pmFirstTv))
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.text = it.manageSettings
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setOnClickListener {
                            onManagePreferencesClicked()
                        }
                        styleManageButton(findViewById(R.id.pmThirdTv))
                    } else {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.manageSettings
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onManagePreferencesClicked()
                        }
                        styleManageButton(findViewById(R.id.pmFirstTv))
                    }
                }

                2, 3 -> {
                    // The back link shows according to backLinkVisible, labelled with the
                    // localized text for going back to the notice.
                    findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = if (backLinkVisible) View.VISIBLE else View.INVISIBLE
                    findViewById<TextView>(R.id.pmHsFirstNavLink)?.apply {
                        setCustomFont(it.backToNotice)
                        setDrawableStartCompat(R.drawable.lr_privacy_manager_ic_arrow_left, 0)
                    }

                    ConsentState.uiConfig?.apply {
                        navigationLinkFontColor?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }?.let {
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(findViewById<TextView>(R.id.pmHsFirstNavLink).compoundDrawables[0]),
                                it
                            )
                        }
                    }

                    // The back link follows the same nested back steps as the system back button,
                    // and otherwise returns to the notice when it is a root screen.
                    findViewById<TextView>(R.id.pmHsFirstNavLink)?.setOnClickListener {
                        if (hasVendorTab && !purposeTabActive && !vendorTabActive) {
                            pagerAdapter?.switchTab(0)
                            navigationState = if (acceptAllFirst) 0 else 1
                            updateNavigation()
                        } else {
                            onBackPressed()
                        }
                    }
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.apply {
                        setCustomFont(it.privacyInformation)
                        setDrawableStartCompat(R.drawable.ic_33, 0)
                    }
                    // This link opens privacy information, at tab 2 or tab 1, and moves to state 4
                    // or 5.
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.setOnClickListener {
                        if (hasVendorTab) {
                            pagerAdapter?.switchTab(2)
                        } else {
                            pagerAdapter?.switchTab(1)
                        }
                        navigationState = if (denyAllFirst) 4 else 5
                        updateNavigation()
                    }

                    ConsentState.uiConfig?.apply {
                        navigationLinkFontColor?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }?.let {
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(findViewById<TextView>(R.id.pmHsSecondNavLink).compoundDrawables[0]),
                                it
                            )
                        }
                    }

                    // The button setup is the same one used by states 4 and 5 below.
                    if (denyAllFirst) {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.denyAll
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onDenyAllClicked()
                        }
                        styleDenyButton(findViewById(R.id.pmFirstTv))
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.text = it.saveAndExit
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setOnClickListener {
                            onSaveAndExitClicked()
                        }
                        styleSaveAndExitButton(findViewById(R.id.pmThirdTv))
                    } else {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.saveAndExit
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onSaveAndExitClicked()
                        }
                        styleSaveAndExitButton(findViewById(R.id.pmFirstTv))
                    }
                }

                4, 5 -> {
                    // Privacy information has no back link. Its second link returns to manage
                    // preferences through onManagePreferencesClicked.
                    findViewById<TextView>(R.id.pmHsFirstNavLink)?.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.apply {
                        setCustomFont(it.manageSettings)
                        setDrawableStartCompat(R.drawable.ic_35, 0)
                    }
                    findViewById<TextView>(R.id.pmHsSecondNavLink)?.setOnClickListener {
                        onManagePreferencesClicked()
                    }

                    ConsentState.uiConfig?.apply {
                        navigationLinkFontColor?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }?.let {
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(findViewById<TextView>(R.id.pmHsSecondNavLink).compoundDrawables[0]),
                                it
                            )
                        }
                    }

                    if (denyAllFirst) {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.denyAll
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onDenyAllClicked()
                        }
                        styleDenyButton(findViewById(R.id.pmFirstTv))
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.text = it.saveAndExit
                        findViewById<AutoFitTextView>(R.id.pmThirdTv)?.setOnClickListener {
                            onSaveAndExitClicked()
                        }
                        styleSaveAndExitButton(findViewById(R.id.pmThirdTv))
                    } else {
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.text = it.saveAndExit
                        findViewById<AutoFitTextView>(R.id.pmFirstTv)?.setOnClickListener {
                            onSaveAndExitClicked()
                        }
                        styleSaveAndExitButton(findViewById(R.id.pmFirstTv))
                    }
                }
            }
        }
    }

    /**
     * Function to pop the current screen, saving the consent when nothing is left to pop,
     * and to update the navigation for the screen shown
     */
    private fun handleBackNavigation() {
        pagerAdapter?.let {
            // popFragments returns false when the current tab is already at its root. The choices
            // are then saved, possibly after a confirmation dialog.
            if (!it.popFragments(1, it.defaultTransactionOptions)) {
                saveAndExit()
            }
        }

        // Chooses the state from the fragment that is now current. Other fragment types leave
        // navigationState as it was, and updateNavigation still reapplies it.
        when (pagerAdapter?.currentFrag) {
            is NoticeFragment -> {
                navigationState = if (acceptAllFirst) 0 else 1
            }
            is ManagePreferencesFragment -> {
                navigationState = if (denyAllFirst) 2 else 3
            }

            is PrivacyInformationFragment -> {
                navigationState = if (denyAllFirst) 4 else 5
            }
        }

        updateNavigation()
    }
}
