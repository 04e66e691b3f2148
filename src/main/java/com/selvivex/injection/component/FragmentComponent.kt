/*
 * Provides one inject overload per fragment or dialog class. These cover top news, article,
 * region, interests, weather, onboarding, the more and preference screens, subscription screens
 * and two dialogs. It neither extends AppComponent nor declares accessors, so it can only be
 * handed an instance and never asked for a dependency. The overload is chosen by the argument's
 * static type, so each fragment must be passed as its exact class.
 */
package com.selvivex.injection.component

import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.article.ArticleFragment
import com.selvivex.ui.authorization.abo.AboFragment
import com.selvivex.ui.authorization.abo.AboInfoFragment
import com.selvivex.ui.comment.AddUsernameDialog
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingFragment
import com.selvivex.ui.forme.ForMeFragment
import com.selvivex.ui.more.MoreFragment
import com.selvivex.ui.more.MorePreferenceFragment
import com.selvivex.ui.more.MorePreferenceSettingsFragment
import com.selvivex.ui.mysite.MySiteFragment
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsFragmentInMain
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsFragmentInTabHost
import com.selvivex.ui.mysite.interests.my.MyInterestsFragment
import com.selvivex.ui.onboarding.OnboardingRegionFragment
import com.selvivex.ui.onboarding.OnboardingSortFragment
import com.selvivex.ui.onboarding.OnboardingStartFragment
import com.selvivex.ui.onboarding.OnboardingTopicsFragment
import com.selvivex.ui.region.RegionFragment
import com.selvivex.ui.topnews.TopNewsFragment
import com.selvivex.ui.topnews.dialog.RessortChooserDialog
import com.selvivex.ui.weather.WeatherFragment
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment

@PerFragment
interface FragmentComponent {
    fun inject(moreFeedbackRatingFragment: MoreFeedbackRatingFragment)

    fun inject(topNewsFragment: TopNewsFragment)

    fun inject(articleFragment: ArticleFragment)

    fun inject(fragment: RegionFragment)

    /**
     * The two ChooseInterests fragments are separate classes with separate overloads, so a value
     * typed as a common supertype would match neither.
     */
    fun inject(fragment: ChooseInterestsFragmentInMain)

    fun inject(fragment: MyInterestsFragment)

    /**
     * Each of the four onboarding fragments has its own overload here. OnboardingActivity itself
     * is injected through ActivityComponent.
     */
    fun inject(fragment: OnboardingTopicsFragment)

    fun inject(fragment: OnboardingRegionFragment)

    fun inject(fragment: OnboardingSortFragment)

    fun inject(fragment: OnboardingStartFragment)

    fun inject(fragment: ChooseInterestsFragmentInTabHost)

    /**
     * WeatherFragment and the two weather-location fragments are injected here. The adapter for
     * all locations comes from ActivityComponent.
     */
    fun inject(weatherFragment: WeatherFragment)

    fun inject(fragment: ForMeFragment)

    fun inject(fragment: MySiteFragment)

    fun inject(myWeatherLocationsFragment: MyWeatherLocationsFragment)

    fun inject(allWeatherLocationsFragment: AllWeatherLocationsFragment)

    fun inject(morePreferenceFragment: MorePreferenceFragment)

    fun inject(moreFragment: MoreFragment)

    fun inject(morePreferenceSettingsFragment: MorePreferenceSettingsFragment)

    fun inject(abo: AboFragment)

    fun inject(enterSACredentialsFragment: AboInfoFragment)

    /**
     * Dialogs share this interface with fragments. The item holder for RessortChooserDialog's list
     * goes through ViewHolderComponent instead.
     */
    fun inject(dialog: AddUsernameDialog)

    fun inject(dialog: RessortChooserDialog)
}
