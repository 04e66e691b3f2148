/*
 * Hosts the TV consent preferences screen: a side menu with a purposes tab, a vendors tab and
 * three buttons (agree to all, disagree to all, save), next to one container that shows the
 * fragment for the active tab. Focusing a tab swaps that tab's fragment into the container.
 * Pressing right on a tab marks it selected, disables the other tab and calls execute on its
 * fragment. The isTabSwitching flag stops focus changes during that hand-off from swapping
 * fragments or resetting models. Back-stack changes decide whether the menu or the top fragment
 * gets focus, and the back key walks the stack before hiding the preferences.
 */
package io.didomi.sdk.preferences.ctv

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject

import io.didomi.sdk.ActionListener
import io.didomi.sdk.BaseFadeActivity
import io.didomi.sdk.CacheStateListener
import io.didomi.sdk.Callback2
import io.didomi.sdk.CtvPreferencesFragment
import io.didomi.sdk.Didomi
import io.didomi.sdk.NoticeDisplayController
import io.didomi.sdk.R
import io.didomi.sdk.PurposesViewModel2
import io.didomi.sdk.TvPreferencesDialogFragment
import io.didomi.sdk.VendorDetailsViewModel
import io.didomi.sdk.VendorFilter
import io.didomi.sdk.ConsentNoticeBinding
import io.didomi.sdk.TvPrimaryBinding
import io.didomi.sdk.ConsentNoticeState
import io.didomi.sdk.setPaddingResources

internal class TVPreferencesDialogActivity : BaseFadeActivity(), CacheStateListener, ActionListener {
    @Inject lateinit var purposesModel: PurposesViewModel2

    @Inject lateinit var vendorsModel: VendorDetailsViewModel

    @Inject lateinit var uiProvider: ConsentNoticeState

    @Inject lateinit var navigationManager: NoticeDisplayController

    private lateinit var binding: ConsentNoticeBinding

    private lateinit var bindingPrimary: TvPrimaryBinding

    /**
     * Set by selectPurposesTab and selectVendorsTab; while true, both tab focus handlers return at
     * once. onCacheLoaded, onPrimaryAction and onDestroy clear it.
     */
    private var isTabSwitching = false

    /**
     * Each listener is built once from a function reference and kept, so every bind call reuses
     * the same instance.
     */
    private val tertiaryClickListener = View.OnClickListener(::onTertiaryButtonClick)

    private val primaryClickListener = View.OnClickListener(::onPrimaryButtonClick)

    private val secondaryClickListener = View.OnClickListener(::onSecondaryButtonClick)

    /**
     * Computed once, on first read, from the launching intent; a missing intent, missing extra or
     * any value other than VendorFilter.Vendors gives false.
     */
    private val openVendorsScreen by lazy {
        val openSubScreen =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and newer use the typed getSerializable overload; older releases fall
                // back to the untyped, deprecated lookup.
                intent?.extras?.getSerializable(OPEN_SUBSCREEN, VendorFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.extras?.get(OPEN_SUBSCREEN)
            }

        openSubScreen == VendorFilter.Vendors
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject lateinit fields before anything below reads them; reading one earlier
        // would throw UninitializedPropertyAccessException.
        Didomi.getInstance().getComponent().visit(this)

        super.onCreate(savedInstanceState)
        // Inflate and set the layout for the activity
        binding = ConsentNoticeBinding.inflate(layoutInflater)
        bindingPrimary = binding.menuBinding

        // A transparent, zero-inset background lets the layout's own background view show through.
        window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        setContentView(binding.root)

        // Hands the layout's background view to the inherited background property, which the
        // fadeIn and fadeOut calls in updateMenuFocus work with.
        background = binding.background

        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Each back-stack push or pop recomputes which of the menu or the top fragment may hold
        // focus.
        supportFragmentManager.addOnBackStackChangedListener {
            updateMenuFocus()
        }

        // The model is loaded from the stored consent, cleared of any selected purpose and given
        // its defaults before the tabs and buttons read their labels from it.
        purposesModel.restoreUserChoicesFromConsent()
        purposesModel.clearSelectedPurpose()
        purposesModel.applyPurposeDefaults()
        purposesModel.onPreferencesShown()

        // The tabs get their focus listeners here, before the requestFocus calls below, so the
        // first focus already shows a fragment.
        bindPurposesTab()
        bindVendorsTab()
        bindPrimaryButton()
        bindTertiaryButton()
        bindSecondaryButton()

        // When the vendors subscreen is requested, the vendors tab gets the first focus; otherwise
        // the purposes tab does.
        if (isVendorsScreenOpen()) {
            onCacheLoaded()
        } else {
            onPrimaryAction()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the tab focus handlers so focus changes during teardown no longer run fragment
        // transactions or model resets.
        bindingPrimary.purposesTab.onFocusChangeListener = null
        bindingPrimary.vendorsTab.onFocusChangeListener = null
        uiProvider.hideNotice()
        isTabSwitching = false
    }

    override fun onStart() {
        super.onStart()
        // Sets both dimensions on the window's layout attributes to MATCH_PARENT.
        val params = window.attributes

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Re-enables both tabs and focuses the vendors tab, whose focus handler then shows the vendors
     * fragment because isTabSwitching is already false.
     */
    override fun onCacheLoaded() {
        isTabSwitching = false

        bindingPrimary.vendorsTab.isEnabled = true
        bindingPrimary.vendorsTab.requestFocus()
        bindingPrimary.purposesTab.isEnabled = true
    }

    /**
     * The screen closes when the cache cannot be loaded.
     */
    override fun onCacheFailed() {
        finish()
    }

    /**
     * Mirror of onCacheLoaded for the purposes tab; giving it focus shows the purposes fragment.
     */
    override fun onPrimaryAction() {
        isTabSwitching = false

        bindingPrimary.purposesTab.isEnabled = true
        bindingPrimary.purposesTab.requestFocus()
        bindingPrimary.vendorsTab.isEnabled = true
    }

    override fun onSecondaryAction() {
        finish()
    }

    private fun isVendorsScreenOpen(): Boolean {
        return openVendorsScreen
    }

    private fun onFragmentsChanged() {
        finishIfNoFragments()
    }

    // The menu only takes focus when a single fragment is shown; deeper screens keep it blocked
    private fun updateMenuFocus() {
        // Case table: 0 fragments means menu descendants stay focusable and nothing is focused; 1
        // means the menu fades out and the fragment is focused right away; 2 or more means the
        // menu's children are blocked, it fades in, and the top fragment is focused after layout.
        val count = supportFragmentManager.fragments.size
        val hasMoreThanOne = count > 1
        val menu = findViewById<ViewGroup>(R.id.include_ctv_preferences_menu)
        menu.isFocusable = hasMoreThanOne
        menu.isFocusableInTouchMode = hasMoreThanOne

        if (hasMoreThanOne) {
            menu.clearFocus()
            fadeIn()
        } else {
            fadeOut()
        }

        menu.descendantFocusability = if (hasMoreThanOne) ViewGroup.FOCUS_BLOCK_DESCENDANTS else ViewGroup.FOCUS_AFTER_DESCENDANTS
        if (count == 1) {
            focusTopFragment()
        } else if (hasMoreThanOne) {
            // Posting defers the focus request until the pending layout pass has run, so the newly
            // added top fragment's view can take focus.
            menu.post {
                onMenuLayoutPosted()
            }
        }
    }

    private fun onMenuLayoutPosted() {
        focusTopFragment()
    }

    /**
     * Always targets the last entry in the fragment list, which is the most recently added one.
     */
    private fun focusTopFragment() {
        val fragments = supportFragmentManager.fragments
        val topFragment = fragments.lastOrNull()

        if (topFragment == null) {
            return
        }

        // Fragments implementing Callback2 place focus themselves through execute; any other
        // fragment's root view is allowed to pass focus to its children and asked to focus.
        if (topFragment is Callback2) {
            topFragment.execute()
        } else {
            (topFragment.view as ViewGroup).apply {
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                requestFocus()
            }
        }
    }

    /**
     * Used after a back press that popped the stack; an empty fragment list closes the activity.
     */
    private fun finishIfNoFragments() {
        if (supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    /**
     * The flag is raised first, so focus moving from the tab into the fragment causes no fragment
     * swap and no reset. The vendors tab is disabled so it cannot take focus while the purposes
     * fragment is active.
     */
    private fun selectPurposesTab() {
        isTabSwitching = true

        bindingPrimary.purposesTab.isSelected = true
        bindingPrimary.vendorsTab.apply {
            isEnabled = false
            isSelected = false
        }
        // The safe cast makes this a no-op when no fragment with this tag exists or it has another
        // type.
        val purposesFragment =
            supportFragmentManager.findFragmentByTag(PURPOSES_FRAGMENT_TAG)
        (purposesFragment as? CtvPreferencesFragment)?.execute()
    }

    /**
     * Same steps as selectPurposesTab with the roles of the two tabs swapped.
     */
    private fun selectVendorsTab() {
        isTabSwitching = true

        bindingPrimary.purposesTab.apply {
            isEnabled = false
            isSelected = false
        }
        bindingPrimary.vendorsTab.isSelected = true
        val purposesFragment =
            supportFragmentManager.findFragmentByTag(VENDORS_FRAGMENT_TAG)
        (purposesFragment as? TvPreferencesDialogFragment)?.execute()
    }

    private fun resetPurposesModel() {
        purposesModel.onViewPurposesClicked()
    }

    private fun resetVendorsModel() {
        vendorsModel.onViewVendorsClicked()
    }

    /**
     * Clearing both selections marks the tab as focused but not yet entered.
     */
    private fun showPurposesFragment() {
        clearTabSelection()

        val purposesFragmentTag = PURPOSES_FRAGMENT_TAG

        val purposesFragment = supportFragmentManager.findFragmentByTag(purposesFragmentTag)

        // An already visible fragment is kept, so focus bouncing back to the same tab does not
        // rebuild it.
        if (purposesFragment != null && purposesFragment.isVisible) return

        // replace swaps out whatever fills the container, and nothing is added to the back stack,
        // so switching tabs never grows it.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_ctv_preferences_primary,
                CtvPreferencesFragment(),
                purposesFragmentTag
            )
            .commit()
    }

    private fun onPrimaryTabFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (isTabSwitching) {
            return
        }

        // Gaining focus shows the purposes fragment. Losing focus while the vendors tab holds
        // focus does nothing. Losing it to anything else, such as a button or the fragment, calls
        // resetPurposesModel.
        if (hasFocus || bindingPrimary.vendorsTab.isFocused) {
            if (hasFocus) {
                showPurposesFragment()
            }
        } else {
            resetPurposesModel()
        }
    }

    /**
     * Right on the purposes tab enters its fragment. Both key-down and key-up are consumed so the
     * default focus search never moves right, but the selection runs only once, on key-up.
     */
    private fun onPrimaryTabKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.action == KeyEvent.ACTION_UP) {
                selectPurposesTab()
            }
            return true
        }

        // Every other key falls through to the view's default handling.
        return false
    }

    private fun showVendorsFragment() {
        clearTabSelection()

        val vendorsFragmentTag = VENDORS_FRAGMENT_TAG

        val vendorsFragment = supportFragmentManager.findFragmentByTag(vendorsFragmentTag)

        if (vendorsFragment != null && vendorsFragment.isVisible) return

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_ctv_preferences_primary,
                TvPreferencesDialogFragment(),
                vendorsFragmentTag
            )
            .commit()
    }

    /**
     * Same rule as onPrimaryTabFocusChange with the two tabs swapped; a focus loss not taken by
     * the purposes tab calls resetVendorsModel.
     */
    private fun onVendorsTabFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (isTabSwitching) {
            return
        }

        if (hasFocus || bindingPrimary.purposesTab.isFocused) {
            if (hasFocus) {
                showVendorsFragment()
            }
        } else {
            resetVendorsModel()
        }
    }

    private fun onVendorsTabKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.action == KeyEvent.ACTION_UP) {
                selectVendorsTab()
            }
            return true
        }

        return false
    }

    /**
     * Always enabled, so it handles every back press while the activity is started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // With exactly one fragment, back leaves the preferences through the navigation
            // controller instead of popping it.
            if (supportFragmentManager.fragments.size == 1) {
                navigationManager.hidePreferences()
            } else {
                // popBackStack runs asynchronously, so the check in onFragmentsChanged sees the
                // list before the pop. For example, with zero fragments it finishes the activity.
                supportFragmentManager.popBackStack()
                onFragmentsChanged()
            }
        }
    }

    private fun clearTabSelection() {
        bindingPrimary.purposesTab.isSelected = false
        bindingPrimary.vendorsTab.isSelected = false
    }

    /**
     * The three buttons delegate straight to the purposes model: agree to all, disagree to all,
     * and save choices.
     */
    private fun onPrimaryButtonClick(v: View) {
        purposesModel.agreeToAll()
    }

    private fun onSecondaryButtonClick(v: View) {
        purposesModel.disagreeToAll()
    }

    private fun onTertiaryButtonClick(v: View) {
        purposesModel.saveChoices()
    }

    private fun bindPrimaryButton() {
        bindingPrimary.primaryButton.apply {
            setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            setOnClickListener(primaryClickListener)
            // The key handler consumes DPAD_RIGHT on both key actions, so focus cannot leave the
            // button to the right. Every other key keeps its default handling.
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                isRightKeyOnFirstButton(v, keyCode, event)
            }

            text = purposesModel.getAgreeToAllLabel()
        }
    }

    private fun bindSecondaryButton() {
        bindingPrimary.secondaryButton.apply {
            setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            setOnClickListener(secondaryClickListener)
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                isRightKeyOnSecondButton(v, keyCode, event)
            }

            text = purposesModel.getDisagreeToAllLabel()
        }
    }

    /**
     * Returns true only for DPAD_RIGHT; the view and the event are not read. The second and third
     * button handlers below follow the same rule.
     */
    private fun isRightKeyOnFirstButton(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun isRightKeyOnSecondButton(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun bindTertiaryButton() {
        bindingPrimary.tertiaryButton.apply {
            setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            setOnClickListener(tertiaryClickListener)
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                isRightKeyOnThirdButton(v, keyCode, event)
            }

            text = purposesModel.getSaveButtonLabel()
        }
    }

    private fun isRightKeyOnThirdButton(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun bindPurposesTab() {
        bindingPrimary.purposesTab.apply {
            setPaddingResources(
                start = R.dimen.didomi_tv_tab_padding_start,
                end = R.dimen.didomi_tv_tab_padding_end
            )
            // The purposes tab's focus and key handlers are what drive the fragment swap and the
            // selection hand-off described above.
            onFocusChangeListener = View.OnFocusChangeListener(::onPrimaryTabFocusChange)
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                onPrimaryTabKey(v, keyCode, event)
            }

            text = purposesModel.viewAllPurposesLabel
        }
    }

    private fun bindVendorsTab() {
        bindingPrimary.vendorsTab.apply {
            setPaddingResources(
                start = R.dimen.didomi_tv_tab_padding_start,
                end = R.dimen.didomi_tv_tab_padding_end
            )
            onFocusChangeListener = View.OnFocusChangeListener(::onVendorsTabFocusChange)
            setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                onVendorsTabKey(v, keyCode, event)
            }

            // The vendors tab takes its label from the vendor details model, while every other
            // label here comes from the purposes model.
            text = vendorsModel.getVendorsTabText()
        }
    }

    companion object {
        /**
         * Public extra key read by openVendorsScreen; a VendorFilter.Vendors value opens the
         * screen on the vendors tab.
         */
        const val OPEN_SUBSCREEN: String = "OPEN_SUBSCREEN"
        /**
         * Tags used to find the current tab fragments in the fragment manager.
         */
        private const val PURPOSES_FRAGMENT_TAG: String = "TVPurposesFragment"
        private const val VENDORS_FRAGMENT_TAG: String = "io.didomi.dialog.VENDORS"
    }
}
