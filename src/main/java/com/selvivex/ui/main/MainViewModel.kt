/*
 * Drives the main screen's bottom navigation. Each menu id maps to a fragment tag, and
 * replaceFragment adds, attaches or detaches fragments through the activity's FragmentManager
 * while recording the current id and tag. Those two fields are what saveInstanceState writes and
 * what restoreInstanceState reads back before showing that fragment again. Back presses and
 * landing-page requests go through the same replaceFragment path. On every attachView, a reminder
 * cycle whose order and counters live in PrefRepo may show a dialog.
 */
package com.selvivex.ui.main

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.model.local.KLZData
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.PushChannelsProviderImpl
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerActivity
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.ScrollToTopView
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.more.MoreFragment
import com.selvivex.ui.mysite.MySiteFragment
import com.selvivex.ui.onboarding.OnboardingStartFragment
import com.selvivex.ui.push.PushPreferenceActivity
import com.selvivex.ui.topnews.TopNewsFragment
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo

import androidx.fragment.app.FragmentTransaction

@PerActivity
class MainViewModel(
        private val interestProvider: InterestProvider,
        private val navigator: Navigator,
        private val pianoAbohubApi: PianoAbohubApi,
        private val prefRepo: PrefRepo,
        private val regionRepo: RegionRepo,
        private val pushChannelsProvider: PushChannelsProviderImpl,
        private val res: Resources,
        private val api: ShorelineApi
) : RxBaseViewModel<MainMvvm.View>(), MainMvvm.ViewModel {

    /**
     * Tag and menu id of the fragment last passed to replaceFragment; the tag tells the next
     * switch which fragment to detach.
     */
    private var currentFragmentTag = ""
    private var currentFragment: Int = R.id.bb_top_news

    /**
     * Picks the reminder after the last shown one in the order free-abo-test, push, help, and
     * bumps its counter before deciding. A reminder that does not qualify recurses to the next
     * one; each pass raises a counter and the guard returns once all three reach 2, so recursion
     * ends. Example: last shown REMINDER_PUSH with help count 1 gives count 2 and the help alert.
     */
    private fun getNextReminder() {
        if (prefRepo.shownHelpRemindersCount >= 2 && prefRepo.shownPushRemindersCount >= 2 && prefRepo.shownCouponRemindersCount >= 2) return
        when (prefRepo.lastShownReminder()) {
            REMINDER_FREE_ABO_TEST -> {
                this.prefRepo.setLastShownReminder(REMINDER_PUSH)
                this.prefRepo.increaseShownPushReminders()

                // The push alert needs at most two counts, no subscribed push channel and
                // hasUserSmartphoneAbo false.
                if (prefRepo.shownPushRemindersCount <= 2 && this.pushChannelsProvider.getSubscriptions().isEmpty() && !pianoAbohubApi.hasUserSmartphoneAbo) {
                    navigator.showAlert(R.string.reminder_push_title, R.string.reminder_msg_push, R.string.reminder_action_choose_push, { navigator.startActivity(PushPreferenceActivity::class.java) }, R.string.no)
                } else {
                    getNextReminder()
                }
            }
            REMINDER_PUSH -> {
                this.prefRepo.setLastShownReminder(REMINDER_HELP)
                this.prefRepo.increaseShownHelpReminders()

                if (prefRepo.shownHelpRemindersCount <= 2) {
                    navigator.showAlert(R.string.reminder_help_title, R.string.reminder_msg_help, R.string.email, { openMailApp() }, R.string.call, { call() }, R.string.no)
                } else {
                    getNextReminder()
                }
            }
            else -> {
                prefRepo.setLastShownReminder(REMINDER_FREE_ABO_TEST)
                prefRepo.increaseShownCouponReminders()

                // Moves on to the push step after the third count or when hasUserSmartphoneAbo is
                // true.
                if (prefRepo.shownCouponRemindersCount > 2 || pianoAbohubApi.hasUserSmartphoneAbo) {
                    getNextReminder()
                }
            }
        }
    }

    /**
     * If the target tag is missing or not added, the previous fragment is detached (unless it is
     * the target) and the target is created or re-attached in one commit. If the target is already
     * visible, the tap scrolls it to top when it supports that. The id and tag are stored in every
     * case.
     */
    private fun replaceFragment(position: Int, checkMenuItem: Boolean) {
        val tag = getTag(position)
        val fm: FragmentManager = navigator.activity.supportFragmentManager

        var fragment = fm.findFragmentByTag(tag)
        if (fragment == null || !fragment.isAdded) {
            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()

            val oldFragment = fm.findFragmentByTag(currentFragmentTag)
            if (oldFragment != null && oldFragment != fragment) fragmentTransaction.detach(oldFragment)

            // Unknown ids fall back to TopNewsFragment but keep the tag built from that id.
            if (fragment == null) {
                fragment = when (position) {
                    R.id.bb_more -> MoreFragment()
                    R.id.bb_my_site -> if (shouldReplaceMyFeedWithOnboardingStart()) {
                        OnboardingStartFragment()
                    } else {
                        MySiteFragment()
                    }
                    R.id.bb_top_news -> TopNewsFragment()
                    else -> TopNewsFragment()
                }
                // The container is cleared only before adding a new fragment, not when
                // re-attaching.
                getView()?.clearContainer()
                fragmentTransaction.add(R.id.container, fragment, tag)
            } else {
                fragmentTransaction.attach(fragment)
            }

            fragmentTransaction.commit()
        } else if (fragment.isAdded && fragment.isVisible) {
            if (fragment is ScrollToTopView) {
                (fragment as ScrollToTopView).scrollToTop()
            }
        }

        currentFragmentTag = tag
        currentFragment = position

        if (checkMenuItem) {
            getView()?.setCheckedBottomMenuItem(position)
        }
    }

    /**
     * Runs the reminder chain only when appStarts is a multiple of 3, e.g. 3 or 6 but not 4; 0
     * also qualifies.
     */
    private fun showReminder() {
        val starts: Int = prefRepo.appStarts
        if (starts % 3 == 0) {
            getNextReminder()
        }
    }

    private fun showTopNewsFragment() {
        replaceFragment(R.id.bb_top_news, true)
    }

    private fun openMailApp() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(KLZData.EMAIL_FOR_URI)
        intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.mail_help_subject))
        navigator.startActivity(Intent.createChooser(intent, res.getString(R.string.email_intent_chooser_title)))
    }

    private fun call() {
        val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(KLZData.PHONE_NUMBER_FOR_URI))
        navigator.startActivity(Intent.createChooser(intent, res.getString(R.string.call_intent_chooser_title)))
    }

    /**
     * The my-site tag depends on the onboarding state, so once interests or a region are chosen a
     * fresh MySiteFragment is added instead of re-attaching the onboarding one. Other ids give
     * "item:" plus the integer id.
     */
    override fun getTag(position: Int): String {
        return if (position == R.id.bb_my_site) {
            if (shouldReplaceMyFeedWithOnboardingStart()) {
                "item:choose"
            } else {
                "item:mysite"
            }
        } else {
            "item:$position"
        }
    }

    override fun goToLandingPage() {
        replaceFragment(landingPageToId(prefRepo.landingPage), true)
    }

    override fun goToMore() {
        replaceFragment(R.id.bb_more, true)
    }

    override fun goToMySite() {
        replaceFragment(R.id.bb_my_site, true)
    }

    override fun isInTopNewsFragment(): Boolean {
        return currentFragment == R.id.bb_top_news
    }

    /**
     * In More, the visible MoreFragment handles back first, and top news is shown only if it
     * returns true. From any other tab, back always returns to top news.
     */
    override fun onBackPressed() {
        val fragmentManager: FragmentManager = navigator.activity.supportFragmentManager
        val moreFragment = fragmentManager.fragments.find { it is MoreFragment && it.isVisible }

        if (currentFragment == R.id.bb_more && moreFragment != null) {
            if ((moreFragment as MoreFragment).onBackPressed()) {
                showTopNewsFragment()
            }
        } else {
            showTopNewsFragment()
        }
    }

    /**
     * Switches without re-checking the menu item and sends the navigation events. A startseite
     * click is added when the item is the configured landing page.
     */
    override fun onNavigationItemSelected(itemId: Int): Boolean {
        replaceFragment(itemId, false)

        val fragmentName = menuItemIdToFragmentName(itemId)

        val feedId = regionRepo.selectedRegion?.name

        tracker.trackGeneralNavigationBottom(fragmentName, feedId)
        tracker.trackClick("features::navigation::" + menuItemIdToFragmentName(itemId))

        if (landingPageToId(prefRepo.landingPage) == itemId) {
            tracker.trackClick("content::startseite::" + menuItemIdToFragmentName(itemId))
        }

        return true
    }

    override fun resetCurrentTrackingArea() {
        tracker.resetCurrentTrackingArea()
    }

    /**
     * Restoring the tag first lets replaceFragment detach the previously current fragment. A
     * missing id key reads as 0, which gives the tag "item:0" and a TopNewsFragment.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle) {
        this.currentFragment = savedInstanceState.getInt(KEY_CURRENT_FRAGMENT)
        this.currentFragmentTag = savedInstanceState.getString(KEY_CURRENT_FRAGMENT_TAG) ?: ""
        replaceFragment(currentFragment, true)
    }

    /**
     * A null bundle saves nothing.
     */
    override fun saveInstanceState(bundle: Bundle?) {
        bundle?.putInt(KEY_CURRENT_FRAGMENT, currentFragment)
        bundle?.putString(KEY_CURRENT_FRAGMENT_TAG, currentFragmentTag)
    }

    /**
     * True only when no interest is selected and no region is set.
     */
    override fun shouldReplaceMyFeedWithOnboardingStart(): Boolean {
        return interestProvider.getSelectedCount() == 0 && regionRepo.selectedRegion == null
    }

    /**
     * The reminder check runs after the base attach, on each attach.
     */
    override fun attachView(mvvmView: MainMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        showReminder()
    }

    /**
     * A landing-page setting of 1 means my site; 0 and any other value give top news.
     */
    private fun landingPageToId(landingPage: Int): Int {
        return when (landingPage) {
            0 -> R.id.bb_top_news
            1 -> R.id.bb_my_site
            else -> R.id.bb_top_news
        }
    }

    /**
     * Unknown ids are tracked as top-news.
     */
    private fun menuItemIdToFragmentName(itemId: Int): String {
        return when (itemId) {
            R.id.bb_top_news -> "top-news"
            R.id.bb_my_site -> "meine-seite"
            R.id.bb_more -> "mehr"
            else -> "top-news"
        }
    }

    companion object {
        /**
         * Values stored as the last shown reminder and read by getNextReminder.
         */
        const val REMINDER_FREE_ABO_TEST = 0
        const val REMINDER_PUSH = 1
        const val REMINDER_HELP = 2
        const val REMINDER_MY_SITE = 3

        const val KEY_CURRENT_FRAGMENT = "key_current_fragment"
        const val KEY_CURRENT_FRAGMENT_TAG = "key_current_fragment_tag"
    }
}
