/*
 * Maps each concrete screen, section or list-row ViewModel class to the ViewModel interface nested
 * in its matching Mvvm type, so code that asks Dagger for the interface receives the concrete
 * class. Every member is an abstract @Binds method: Dagger reads only its parameter and return
 * types, builds the parameter through whatever binding it has, and hands it out typed as the
 * interface. No method carries a scope or qualifier, so how long an instance lives is decided by
 * the concrete class and the component that builds it.
 */
package com.selvivex.injection.module

import com.selvivex.ui.article.ArticleDetailMvvm
import com.selvivex.ui.article.ArticleDetailViewModel
import com.selvivex.ui.article.ArticleFragmentMvvm
import com.selvivex.ui.article.ArticleFragmentViewModel
import com.selvivex.ui.article.diashow.detail.DiashowMvvm
import com.selvivex.ui.article.diashow.detail.DiashowViewModel
import com.selvivex.ui.article.diashow.overview.DiashowItemMvvm
import com.selvivex.ui.article.diashow.overview.DiashowItemViewModel
import com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm
import com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel
import com.selvivex.ui.article.video.VideoMvvm
import com.selvivex.ui.article.video.VideoViewModel
import com.selvivex.ui.authorization.AuthMvvm
import com.selvivex.ui.authorization.AuthViewModel
import com.selvivex.ui.authorization.abo.AboInfoMvvm
import com.selvivex.ui.authorization.abo.AboInfoViewModel
import com.selvivex.ui.authorization.abo.AboMvvm
import com.selvivex.ui.authorization.abo.AboViewModel
import com.selvivex.ui.comment.AddUsernameDialogMvvm
import com.selvivex.ui.comment.AddUsernameViewModel
import com.selvivex.ui.comment.CommentListMvvm
import com.selvivex.ui.comment.CommentListViewModel
import com.selvivex.ui.comment.adapter.CommentListItemMvvm
import com.selvivex.ui.comment.adapter.CommentListItemViewModel
import com.selvivex.ui.comment.create.CreateCommentMvvm
import com.selvivex.ui.comment.create.CreateCommentViewModel
import com.selvivex.ui.comment.report.ReportCommentMvvm
import com.selvivex.ui.comment.report.ReportCommentViewModel
import com.selvivex.ui.feedback.activity.FeedbackMvvm
import com.selvivex.ui.feedback.activity.FeedbackViewModel
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingViewModel
import com.selvivex.ui.forme.ForMeMvvm
import com.selvivex.ui.forme.ForMeViewModel
import com.selvivex.ui.freehtml.FreeHtmlMvvm
import com.selvivex.ui.freehtml.FreeHtmlViewModel
import com.selvivex.ui.help.HelpMvvm
import com.selvivex.ui.help.HelpViewModel
import com.selvivex.ui.help.recyclerview.HelpItemMvvm
import com.selvivex.ui.help.recyclerview.HelpItemViewModel
import com.selvivex.ui.klzapps.KlzAppsMvvm
import com.selvivex.ui.klzapps.KlzAppsViewModel
import com.selvivex.ui.klzapps.recyclerview.KlzAppItemViewModel
import com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm
import com.selvivex.ui.main.MainMvvm
import com.selvivex.ui.main.MainViewModel
import com.selvivex.ui.mysite.MySiteMvvm
import com.selvivex.ui.mysite.MySiteViewModel
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailMvvm
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemMvvm
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemViewModel
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsMvvm
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel
import com.selvivex.ui.mysite.interests.my.MyInterestsMvvm
import com.selvivex.ui.mysite.interests.my.MyInterestsViewModel
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemViewModel
import com.selvivex.ui.onboarding.OnboardingRegionMvvm
import com.selvivex.ui.onboarding.OnboardingRegionViewModel
import com.selvivex.ui.onboarding.OnboardingSortMvvm
import com.selvivex.ui.onboarding.OnboardingSortViewModel
import com.selvivex.ui.onboarding.OnboardingStartMvvm
import com.selvivex.ui.onboarding.OnboardingStartViewModel
import com.selvivex.ui.onboarding.OnboardingTopicsMvvm
import com.selvivex.ui.onboarding.OnboardingTopicsViewModel
import com.selvivex.ui.push.PushPreferenceMvvm
import com.selvivex.ui.push.PushPreferenceViewModel
import com.selvivex.ui.push.recyclerview.PushChannelItemMvvm
import com.selvivex.ui.push.recyclerview.PushChannelItemViewModel
import com.selvivex.ui.region.RegionMvvm
import com.selvivex.ui.region.RegionViewModel
import com.selvivex.ui.region.choose.ChooseRegionMvvm
import com.selvivex.ui.region.choose.ChooseRegionViewModel
import com.selvivex.ui.ressort.SingleRessortMvvm
import com.selvivex.ui.ressort.SingleRessortViewModel
import com.selvivex.ui.sections.ads.AdsMvvm
import com.selvivex.ui.sections.ads.AdsViewModel
import com.selvivex.ui.sections.header.HeaderMvvm
import com.selvivex.ui.sections.header.HeaderViewModel
import com.selvivex.ui.sections.horoscope.HoroscopeItemMvvm
import com.selvivex.ui.sections.horoscope.HoroscopeItemViewModel
import com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewModel
import com.selvivex.ui.sections.lead.LeadMvvm
import com.selvivex.ui.sections.lead.LeadViewModel
import com.selvivex.ui.sections.loveis.LoveItemMvvm
import com.selvivex.ui.sections.loveis.LoveItemViewModel
import com.selvivex.ui.sections.media.item.MediaItemMvvm
import com.selvivex.ui.sections.media.item.MediaItemSectionMvvm
import com.selvivex.ui.sections.media.item.MediaItemSectionViewModel
import com.selvivex.ui.sections.media.item.MediaItemViewModel
import com.selvivex.ui.sections.media.title.MediaTitleMvvm
import com.selvivex.ui.sections.media.title.MediaTitleViewModel
import com.selvivex.ui.sections.more.item.MoreMvvm
import com.selvivex.ui.sections.more.item.MoreViewModel
import com.selvivex.ui.sections.more.title.MoreTitleMvvm
import com.selvivex.ui.sections.more.title.MoreTitleViewModel
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemViewModel
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionViewModel
import com.selvivex.ui.sections.notification.NotificationSectionMvvm
import com.selvivex.ui.sections.notification.NotificationSectionViewModel
import com.selvivex.ui.sections.placeholder.PlaceholderMvvm
import com.selvivex.ui.sections.placeholder.PlaceholderViewModel
import com.selvivex.ui.sections.ressort.item.RessortItemMvvm
import com.selvivex.ui.sections.ressort.item.RessortItemViewModel
import com.selvivex.ui.sections.ressort.title.RessortTitleMvvm
import com.selvivex.ui.sections.ressort.title.RessortTitleViewModel
import com.selvivex.ui.sections.subsequent.SubsequentMvvm
import com.selvivex.ui.sections.subsequent.SubsequentViewModel
import com.selvivex.ui.sections.weather.WeatherItemMvvm
import com.selvivex.ui.sections.weather.WeatherItemViewModel
import com.selvivex.ui.sections.weather.WeatherListSectionMvvm
import com.selvivex.ui.sections.weather.WeatherListSectionViewModel
import com.selvivex.ui.splashscreen.SplashscreenMvvm
import com.selvivex.ui.splashscreen.SplashscreenViewModel
import com.selvivex.ui.topnews.TopNewsMvvm
import com.selvivex.ui.topnews.TopNewsViewModel
import com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm
import com.selvivex.ui.topnews.dialog.RessortChooserDialogViewModel
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemViewModel
import com.selvivex.ui.weather.WeatherMvvm
import com.selvivex.ui.weather.WeatherViewModel
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemViewModel
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemViewModel

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindSplashscreenViewModel(viewModel: SplashscreenViewModel): SplashscreenMvvm.ViewModel

    @Binds
    internal abstract fun bindRegionViewModel(viewModel: RegionViewModel): RegionMvvm.ViewModel

    @Binds
    internal abstract fun bindChooseRegionViewModel(viewModel: ChooseRegionViewModel): ChooseRegionMvvm.ViewModel

    /**
     * Injection sites may request either MainMvvm.ViewModel or MainViewModel itself, since this
     * binding already requires the concrete class to be buildable.
     */
    @Binds
    internal abstract fun bindMainViewModel(viewModel: MainViewModel): MainMvvm.ViewModel

    @Binds
    internal abstract fun bindSingleActivityViewModel(viewModel: SingleRessortViewModel): SingleRessortMvvm.ViewModel

    /**
     * Same rule here: the word Activity in the name plays no part, and VideoMvvm.ViewModel
     * resolves to VideoViewModel.
     */
    @Binds
    internal abstract fun bindVideoActivityViewModel(viewModel: VideoViewModel): VideoMvvm.ViewModel

    /**
     * The app list screen's interface; its rows are bound separately on the next method, so screen
     * and row never share a type.
     */
    @Binds
    internal abstract fun bindKlzAppsViewModel(viewModel: KlzAppsViewModel): KlzAppsMvvm.ViewModel

    /**
     * The class name KlzAppItemViewModel and the interface owner KlzAppsItemMvvm are spelled
     * differently; renaming either one means updating the matching type in this signature.
     */
    @Binds
    internal abstract fun bindKlzAppItemViewModel(viewModel: KlzAppItemViewModel): KlzAppsItemMvvm.ViewModel

    /**
     * Binds the top news ViewModel; the ressort chooser dialog and the dialog's rows follow with
     * interfaces of their own.
     */
    @Binds
    internal abstract fun bindTopNewsFragmentViewModel(viewModel: TopNewsViewModel): TopNewsMvvm.ViewModel

    @Binds
    internal abstract fun bindRessortDialogViewModel(viewModel: RessortChooserDialogViewModel): RessortChooserDialogMvvm.ViewModel

    /**
     * The Old in the method name is ignored by Dagger; this binding serves
     * RessortChooserItemMvvm.ViewModel with the chooser row class.
     */
    @Binds
    internal abstract fun bindRessortItemOldViewModel(viewModel: RessortChooserItemViewModel): RessortChooserItemMvvm.ViewModel

    @Binds
    internal abstract fun bindWeatherViewModel(viewModel: WeatherViewModel): WeatherMvvm.ViewModel

    @Binds
    internal abstract fun bindMoreTitleViewModel(viewModel: MoreTitleViewModel): MoreTitleMvvm.ViewModel

    @Binds
    internal abstract fun bindMoreViewModel(viewModel: MoreViewModel): MoreMvvm.ViewModel

    /**
     * The weather list section and each weather item get separate interfaces, so a section
     * ViewModel and an item ViewModel are never interchangeable in the graph.
     */
    @Binds
    internal abstract fun bindWeatherListSectionViewModel(viewModel: WeatherListSectionViewModel): WeatherListSectionMvvm.ViewModel

    /**
     * The binding carries no scope, so if WeatherItemViewModel has no scope annotation either,
     * every injection, such as one per list row, gets a fresh instance.
     */
    @Binds
    internal abstract fun bindWeatherItemViewModel(viewModel: WeatherItemViewModel): WeatherItemMvvm.ViewModel

    /**
     * Article fragment and article detail are distinct interfaces, so each screen receives only
     * its own ViewModel class.
     */
    @Binds
    internal abstract fun bindArticleFragmentViewModel(viewModel: ArticleFragmentViewModel): ArticleFragmentMvvm.ViewModel

    @Binds
    internal abstract fun bindArticleDetailViewModel(viewModel: ArticleDetailViewModel): ArticleDetailMvvm.ViewModel

    /**
     * Authorization and its two abo screens are bound one-to-one; if any of the three classes
     * cannot be built, the whole component fails to compile.
     */
    @Binds
    internal abstract fun bindAuthViewModel(viewModel: AuthViewModel): AuthMvvm.ViewModel

    @Binds
    internal abstract fun bindAboViewModel(viewModel: AboViewModel): AboMvvm.ViewModel

    @Binds
    internal abstract fun bindAboInfoViewModel(viewModel: AboInfoViewModel): AboInfoMvvm.ViewModel

    @Binds
    internal abstract fun bindMySiteFragmentViewModel(viewModel: MySiteViewModel): MySiteMvvm.ViewModel

    @Binds
    internal abstract fun bindMyInterestsViewModel(viewModel : MyInterestsViewModel) : MyInterestsMvvm.ViewModel

    /**
     * Row-level ViewModel for the interests list; being unscoped here, it shares instances between
     * rows only if MyInterestsItemViewModel itself carries a scope.
     */
    @Binds
    internal abstract fun bindMyInterestsItemViewModel(viewModel : MyInterestsItemViewModel) : MyInterestsItemMvvm.ViewModel

    /**
     * ViewModels from here through the ads binding each resolve to exactly one concrete class, in
     * the same way as the screens above.
     */
    @Binds
    internal abstract fun bindHeaderViewModel(viewModel: HeaderViewModel): HeaderMvvm.ViewModel

    @Binds
    internal abstract fun bindRessortTitleViewModel(viewModel: RessortTitleViewModel): RessortTitleMvvm.ViewModel

    /**
     * Not the ressort chooser row bound earlier: RessortItemMvvm.ViewModel and
     * RessortChooserItemMvvm.ViewModel are different types backed by different classes.
     */
    @Binds
    internal abstract fun bindRessortItemViewModel(viewModel: RessortItemViewModel): RessortItemMvvm.ViewModel

    @Binds
    internal abstract fun bindMediaTitleSectionViewModel(viewModel: MediaTitleViewModel): MediaTitleMvvm.ViewModel

    /**
     * The media section and its items use separate interfaces, both in the media.item package;
     * their names differ only by Section, so edits must keep the two pairs apart.
     */
    @Binds
    internal abstract fun bindMediaItemSectionViewModel(viewModel: MediaItemSectionViewModel): MediaItemSectionMvvm.ViewModel

    @Binds
    internal abstract fun bindMediaItemViewModel(viewModel: MediaItemViewModel): MediaItemMvvm.ViewModel

    @Binds
    internal abstract fun bindHoroscopeItemViewModel(viewModel: HoroscopeItemViewModel): HoroscopeItemMvvm.ViewModel

    @Binds
    internal abstract fun bindHoroscopeSectionViewModel(viewModel: HoroscopeSectionViewModel): HoroscopeSectionMvvm.ViewModel

    @Binds
    internal abstract fun bindLeadViewModel(viewModel: LeadViewModel): LeadMvvm.ViewModel

    @Binds
    internal abstract fun bindSubsequentViewModel(viewModel: SubsequentViewModel): SubsequentMvvm.ViewModel

    /**
     * FreeHtmlViewModel lives outside the sections package but is bound the same way; package
     * location does not matter to Dagger.
     */
    @Binds
    internal abstract fun bindFreeHtmlViewModel(viewModel: FreeHtmlViewModel): FreeHtmlMvvm.ViewModel

    @Binds
    internal abstract fun bindPlaceholderViewModel(viewModel: PlaceholderViewModel): PlaceholderMvvm.ViewModel

    @Binds
    internal abstract fun bindAdsViewModel(viewModel: AdsViewModel): AdsMvvm.ViewModel

    @Binds
    internal abstract fun bindPushChannelItemViewModel(viewModel: PushChannelItemViewModel): PushChannelItemMvvm.ViewModel

    @Binds
    internal abstract fun bindHoroscopeDetailViewModel(viewModel: HoroscopeDetailViewModel): HoroscopeDetailMvvm.ViewModel

    /**
     * Row ViewModel inside horoscope detail; distinct from the horoscope section item bound
     * earlier, though both names speak of a horoscope item.
     */
    @Binds
    internal abstract fun bindHoroscopeDetailItemViewModel(viewModel: HoroscopeDetailItemViewModel): HoroscopeDetailItemMvvm.ViewModel

    /**
     * Despite the method name, this binds the my-site ressort section, and the next one, named for
     * an article, binds the my-site ressort item.
     */
    @Binds
    internal abstract fun bindMySiteItemViewModel(viewModel: MySiteRessortSectionViewModel): MySiteRessortSectionMvvm.ViewModel

    @Binds
    internal abstract fun bindMySiteArticleViewModel(viewModel: MySiteRessortItemViewModel): MySiteRessortItemMvvm.ViewModel

    @Binds
    internal abstract fun bindChooseInterestsViewModel(viewModel: ChooseInterestsViewModel): ChooseInterestsMvvm.ViewModel

    /**
     * Diashow overview rows, the overview screen and the detail slideshow are three separate
     * interfaces spread over two packages.
     */
    @Binds
    internal abstract fun bindDiashowItemViewModel(viewModel: DiashowItemViewModel): DiashowItemMvvm.ViewModel

    @Binds
    internal abstract fun bindDiashowOverviewViewModel(viewModel: DiashowOverviewViewModel): DiashowOverviewMvvm.ViewModel

    @Binds
    internal abstract fun bindDiashowViewModel(viewModel: DiashowViewModel): DiashowMvvm.ViewModel

    @Binds
    internal abstract fun bindPushPreferenceViewModel(viewModel: PushPreferenceViewModel): PushPreferenceMvvm.ViewModel

    /**
     * Serves FeedbackMvvm.ViewModel with the feedback activity's FeedbackViewModel; the More in
     * the method name neither narrows nor changes this binding.
     */
    @Binds
    internal abstract fun bindMoreFeedbackViewModel(viewModel: FeedbackViewModel): FeedbackMvvm.ViewModel

    /**
     * The rating screen's binding; as everywhere here, the spelling of the method name has no
     * effect.
     */
    @Binds
    internal abstract fun bindMoreFeedbackRationViewModel(viewModel: MoreFeedbackRatingViewModel): MoreFeedbackRatingMvvm.ViewModel

    /**
     * Comment list rows and the comment list screen use separate interfaces, so a row never
     * receives the list's ViewModel.
     */
    @Binds
    internal abstract fun bindCommentListItemViewModel(viewModel: CommentListItemViewModel): CommentListItemMvvm.ViewModel

    @Binds
    internal abstract fun bindCommentListViewModel(viewModel: CommentListViewModel): CommentListMvvm.ViewModel

    /**
     * Despite the reply-oriented name, this binds the create-comment screen:
     * CreateCommentMvvm.ViewModel resolves to CreateCommentViewModel.
     */
    @Binds
    internal abstract fun bindReplyCommentListItemViewModel(viewModel: CreateCommentViewModel): CreateCommentMvvm.ViewModel

    /**
     * The class AddUsernameViewModel backs the interface nested in AddUsernameDialogMvvm; the
     * names differ, so a rename must change both types in this signature together.
     */
    @Binds
    internal abstract fun bindAddUsernameViewModel(viewModel: AddUsernameViewModel): AddUsernameDialogMvvm.ViewModel

    @Binds
    internal abstract fun bindReportCommentViewModel(viewModel: ReportCommentViewModel): ReportCommentMvvm.ViewModel

    /**
     * Four onboarding ViewModels, each with its own interface; nothing here orders them, since
     * Dagger bindings carry no sequence.
     */
    @Binds
    internal abstract fun bindOnboardingStartViewModel(viewModel: OnboardingStartViewModel): OnboardingStartMvvm.ViewModel

    @Binds
    internal abstract fun bindOnboardingRegionViewModel(viewModel: OnboardingRegionViewModel): OnboardingRegionMvvm.ViewModel

    @Binds
    internal abstract fun bindOnboardingTopicsViewModel(viewModel: OnboardingTopicsViewModel): OnboardingTopicsMvvm.ViewModel

    @Binds
    internal abstract fun bindOnboardingSortViewModel(viewModel: OnboardingSortViewModel): OnboardingSortMvvm.ViewModel

    @Binds
    internal abstract fun bindLoveItemViewModel(viewModel: LoveItemViewModel): LoveItemMvvm.ViewModel

    /**
     * Help rows and the help screen are bound in item-then-screen order, which, as elsewhere, has
     * no bearing on the graph.
     */
    @Binds
    internal abstract fun bindHelpItemViewModel(viewModel: HelpItemViewModel): HelpItemMvvm.ViewModel

    @Binds
    internal abstract fun bindHelpViewModel(viewModel: HelpViewModel): HelpMvvm.ViewModel

    /**
     * Weather locations come in my and all variants, each with a screen and a row interface,
     * giving four independent bindings.
     */
    @Binds
    internal abstract fun bindMyWeatherLocationsViewModel(viewModel: MyWeatherLocationsViewModel): MyWeatherLocationsMvvm.ViewModel

    @Binds
    internal abstract fun bindAllWeatherLocationsViewModel(viewModel: AllWeatherLocationsViewModel): AllWeatherLocationsMvvm.ViewModel

    @Binds
    internal abstract fun bindMyWeatherLocationsItemViewModel(viewModel: MyWeatherLocationsItemViewModel): MyWeatherLocationsItemMvvm.ViewModel

    /**
     * Unscoped like the other row bindings, so per-row instances depend only on whether
     * AllWeatherLocationsItemViewModel itself declares a scope.
     */
    @Binds
    internal abstract fun bindAllWeatherLocationsItemViewModel(viewModel: AllWeatherLocationsItemViewModel): AllWeatherLocationsItemMvvm.ViewModel

    @Binds
    internal abstract fun bindNotificationSectionViewModel(viewModel: NotificationSectionViewModel): NotificationSectionMvvm.ViewModel

    @Binds
    internal abstract fun bindForMeViewModel(viewModel: ForMeViewModel): ForMeMvvm.ViewModel
}
