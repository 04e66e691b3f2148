/*
 * Turns a deep-link URL into screen text. update matches the URL to a DeepLinkType, stores it, and
 * sets a styled headline and button label; both are delegated properties that notify data binding
 * on change. A URL matching no type is only logged, and the texts stay as they were. The button
 * replaces the container's fragment with the welcome screen on the back stack, and each view
 * attach records a tracking event.
 */
package com.selvivex.ui.authorization.deeplink

import com.selvivex.BR
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.annotation.StringRes

import com.selvivex.R
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.authorization.overview.AuthWelcomeFragment
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.tracking.AuthTracker
import com.selvivex.ui.tracking.RegistrationView
import com.selvivex.util.extensionfunctions.setBold
import com.selvivex.util.extensionfunctions.setRelativeSize
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import timber.log.Timber

@PerFragment
class AuthDeeplinkViewModel(private val navigator: Navigator, val resources: Resources, private val authTracker: AuthTracker) : RxBaseViewModel<AuthDeeplinkMvvm.View>(),
    AuthDeeplinkMvvm.ViewModel {

    // second argument is the data binding property id
    override var headlineText: SpannableStringBuilder? by NotifyPropertyChangedDelegate(null, BR.headlineText)
    override var startButtonText: String by NotifyPropertyChangedDelegate("", BR.startButtonText)
    /**
     * Set only when update finds a matching type; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: DeepLinkType

    override fun onButtonClick() {
        navigator.replaceFragmentAndAddToBackStack(R.id.container, AuthWelcomeFragment.newInstance())
    }

    override fun update(url: String) {
        // Example: a URL containing "testMonth" gives TEST_MONTH, which sets the free-month
        // headline and button text. A URL matching neither link yields null, so the exception is
        // logged with Timber rather than thrown.
        DeepLinkType.get(url)?.let {
            type = it
            when (it) {
                DeepLinkType.VOUCHER -> {
                    headlineText = headlineText(R.string.payment_deeplink_voucher)
                    startButtonText = resources.getString(R.string.payment_ui_redeem_voucher)
                }
                DeepLinkType.TEST_MONTH -> {
                    headlineText = headlineText(R.string.payment_deeplink_testmonth)
                    startButtonText = resources.getString(R.string.payment_ui_start_free_month)
                }
            }
        } ?: IllegalArgumentException("Wrong Deeplink Type!").run(Timber::e)

    }

    /**
     * Resolves the string and applies the setBold and setRelativeSize extensions to these literal
     * phrases; the parenthetical phrase gets a relative size factor of 0.8F.
     */
    private fun headlineText(@StringRes res: Int) = SpannableStringBuilder(resources.getString(res)).apply {
        setBold("kostenlos")
        setBold("unverbindlich")
        setRelativeSize("(Test endet automatisch)", 0.8F)
    }


    /**
     * The base attach runs first, then the AUTH_WELCOME view is tracked on every attach.
     */
    override fun attachView(view: AuthDeeplinkMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        authTracker.trackView(RegistrationView.AUTH_WELCOME)
    }

    enum class DeepLinkType(val link: String) {
        VOUCHER("voucher"), TEST_MONTH("testMonth");

        companion object {
            /**
             * Values are checked in declaration order and the first match wins, so a URL
             * containing both "voucher" and "testMonth" gives VOUCHER. contains is case-sensitive,
             * so "testmonth" matches nothing.
             */
            fun get(url: String) = values().firstOrNull {
                url.contains(it.link)
            }
        }
    }
}
