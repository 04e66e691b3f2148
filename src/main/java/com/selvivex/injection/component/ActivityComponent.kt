/*
 * Declares the activity-level dependency interface. It extends AppComponent, so every
 * application-wide accessor is also callable on it, and it adds its own accessors: fragment
 * manager, activity context, navigator, purchase, progress-dialog and location managers, channel
 * colours, URL handling and a weather-location adapter. It also declares one inject overload per
 * activity class. The compiler picks an overload by the argument's static type, and none takes a
 * shared base type, so each activity must be passed as its concrete class. Fragments and view
 * holders go through FragmentComponent and ViewHolderComponent, which do not extend this
 * interface.
 */
package com.selvivex.injection.component

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.selvivex.injection.qualifier.ActivityContext
import com.selvivex.injection.qualifier.ActivityFragmentManager
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity
import com.selvivex.ui.article.singleimage.SingleImageActivity
import com.selvivex.ui.article.video.VideoActivity
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.comment.CommentListActivity
import com.selvivex.ui.comment.create.CreateCommentActivity
import com.selvivex.ui.comment.report.ReportCommentActivity
import com.selvivex.ui.feedback.activity.FeedbackActivity
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.help.HelpActivity
import com.selvivex.ui.klzapps.KlzAppsActivity
import com.selvivex.ui.locationmanager.KlzLocationManager
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity
import com.selvivex.ui.mysite.interests.InterestsActivity
import com.selvivex.ui.onboarding.OnboardingActivity
import com.selvivex.ui.personalization.PersonalizationActivity
import com.selvivex.ui.push.PushPreferenceActivity
import com.selvivex.ui.region.choose.ChooseRegionActivity
import com.selvivex.ui.ressort.SingleRessortActivity
import com.selvivex.ui.splashscreen.SplashscreenActivity
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter
import com.selvivex.ui.welcome.WelcomeActivity
import com.selvivex.util.ChannelColorUtils
import com.selvivex.util.UrlHandler

@PerActivity
interface ActivityComponent : AppComponent {

    /**
     * This is the only FragmentManager accessor across the components shown, and it is marked with
     * the ActivityFragmentManager qualifier.
     */
    @ActivityFragmentManager
    fun defaultFragmentManager(): FragmentManager

    /**
     * This method and the inherited context() both return Context. Only the ActivityContext and
     * ApplicationContext annotations tell the two bindings apart, so without them there would be
     * two Context accessors with nothing to distinguish them.
     */
    @ActivityContext
    fun activityContext(): Context

    fun navigator(): Navigator

    /**
     * Adding an activity that needs injection means adding an overload with its exact type here.
     * Otherwise the call does not compile, because no overload accepts a supertype.
     */
    fun inject(activity: SplashscreenActivity)

    fun inject(activity: MainActivity)

    fun inject(activity: WelcomeActivity)

    fun inject(activity: OnboardingActivity)

    fun inject(activity: InterestsActivity)

    fun inject(activity: ArticleActivity)

    fun inject(activity: WeatherLocationActivity)

    fun inject(activity: AuthActivity)

    fun klzPurchaseManager(): KlzPurchaseManager

    fun progressDialogManager(): ProgressDialogManager

    fun locationManager(): KlzLocationManager

    fun inject(activity: DiashowActivity)

    fun channelColorUtils(): ChannelColorUtils

    fun inject(activity: CreateCommentActivity)

    fun inject(activity: CommentListActivity)

    fun inject(activity: ReportCommentActivity)

    fun inject(activity: VideoActivity)

    fun inject(activity: HelpActivity)

    fun inject(activity: FreeHtmlActivity)

    fun inject(activity: ChooseRegionActivity)

    fun inject(activity: PushPreferenceActivity)

    fun inject(activity: FeedbackActivity)

    fun inject(activity: SingleRessortActivity)

    /**
     * The weather-location feature is split across three interfaces. The adapter comes from this
     * interface, AllWeatherLocationsFragment goes through FragmentComponent, and its item holder
     * goes through ViewHolderComponent.
     */
    fun adapter(): AllWeatherLocationsAdapter

    fun inject(activity: PersonalizationActivity)

    fun inject(activity: KlzAppsActivity)

    fun inject(activity: HoroscopeDetailActivity)

    fun urlHandler(): UrlHandler

    fun inject(activity: DiashowOverviewActivity)

    fun inject(activity: SingleImageActivity)
}
