/*
 * Builds and holds the object graph for one screen-level scope, combining values from an
 * ActivityModule with values taken from a parent AppComponent. The Builder collects both inputs,
 * and the constructor runs initialize once to fill the Provider fields. Module values and most
 * view models and adapters are wrapped in Dagger's DoubleCheck, so each is created at its first
 * get() and then reused for the life of this component. Values owned by AppComponent come through
 * the small adapter classes near the end, which ask AppComponent again on every get(). The inject
 * methods fill an activity's members in a fixed sequence (Realm, view model, ObjectWatcher, then
 * activity-specific members), and the accessor methods expose the same graph to callers.
 */
package com.selvivex.injection.component;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.selvivex.KlzApp;
import com.selvivex.KlzApp_MembersInjector;
import com.selvivex.data.local.CommentVoteRepo;
import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.local.InterestsRepo;
import com.selvivex.data.local.MoreRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.PushChannelsRepo;
import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.local.RessortRepo;
import com.selvivex.data.local.StatusRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.local.WeatherLocationRepo;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.GalleryProvider;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.MoreProvider;
import com.selvivex.data.provider.PushChannelsProvider;
import com.selvivex.data.provider.PushChannelsProviderImpl;
import com.selvivex.data.provider.PushChannelsProviderImpl_Factory;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.data.provider.StatusProvider;
import com.selvivex.data.provider.VideoProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.injection.module.ActivityModule;
import com.selvivex.injection.module.ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.AppLifecycleObserver;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ArticleActivity;
import com.selvivex.ui.article.ArticleActivity_MembersInjector;
import com.selvivex.ui.article.ArticleDetailViewModel;
import com.selvivex.ui.article.ArticleDetailViewModel_Factory;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.article.diashow.detail.DiashowActivity;
import com.selvivex.ui.article.diashow.detail.DiashowActivity_MembersInjector;
import com.selvivex.ui.article.diashow.detail.DiashowPagerAdapter;
import com.selvivex.ui.article.diashow.detail.DiashowPagerAdapter_Factory;
import com.selvivex.ui.article.diashow.detail.DiashowViewModel;
import com.selvivex.ui.article.diashow.detail.DiashowViewModel_Factory;
import com.selvivex.ui.article.diashow.overview.DiashowItemAdapter;
import com.selvivex.ui.article.diashow.overview.DiashowItemAdapter_Factory;
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity;
import com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel;
import com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel_Factory;
import com.selvivex.ui.article.singleimage.SingleImageActivity;
import com.selvivex.ui.article.singleimage.SingleImageActivity_MembersInjector;
import com.selvivex.ui.article.video.VideoActivity;
import com.selvivex.ui.article.video.VideoViewModel;
import com.selvivex.ui.article.video.VideoViewModel_Factory;
import com.selvivex.ui.article.viewpager.ArticlePagerAdapter;
import com.selvivex.ui.article.viewpager.ArticlePagerAdapter_Factory;
import com.selvivex.ui.authorization.AuthActivity;
import com.selvivex.ui.authorization.AuthActivity_MembersInjector;
import com.selvivex.ui.authorization.AuthViewModel;
import com.selvivex.ui.authorization.AuthViewModel_Factory;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.comment.CommentListActivity;
import com.selvivex.ui.comment.CommentListViewModel;
import com.selvivex.ui.comment.CommentListViewModel_CommentsState_Factory;
import com.selvivex.ui.comment.CommentListViewModel_Factory;
import com.selvivex.ui.comment.adapter.CommentListAdapter;
import com.selvivex.ui.comment.adapter.CommentListAdapter_Factory;
import com.selvivex.ui.comment.create.CreateCommentActivity;
import com.selvivex.ui.comment.create.CreateCommentViewModel;
import com.selvivex.ui.comment.create.CreateCommentViewModel_Factory;
import com.selvivex.ui.comment.report.ReportCommentActivity;
import com.selvivex.ui.comment.report.ReportCommentViewModel;
import com.selvivex.ui.comment.report.ReportCommentViewModel_Factory;
import com.selvivex.ui.feedback.activity.FeedbackActivity;
import com.selvivex.ui.feedback.activity.FeedbackValidator;
import com.selvivex.ui.feedback.activity.FeedbackValidator_Factory;
import com.selvivex.ui.feedback.activity.FeedbackViewModel;
import com.selvivex.ui.feedback.activity.FeedbackViewModel_Factory;
import com.selvivex.ui.feedback.activity.FeedbackViewModel_State_Factory;
import com.selvivex.ui.freehtml.FreeHtmlActivity;
import com.selvivex.ui.freehtml.FreeHtmlViewModel;
import com.selvivex.ui.freehtml.FreeHtmlViewModel_Factory;
import com.selvivex.ui.help.HelpActivity;
import com.selvivex.ui.help.HelpViewModel;
import com.selvivex.ui.help.HelpViewModel_Factory;
import com.selvivex.ui.help.recyclerview.HelpItemAdapter;
import com.selvivex.ui.help.recyclerview.HelpItemAdapter_Factory;
import com.selvivex.ui.klzapps.KlzAppsActivity;
import com.selvivex.ui.klzapps.KlzAppsViewModel;
import com.selvivex.ui.klzapps.KlzAppsViewModel_Factory;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter_Factory;
import com.selvivex.ui.locationmanager.KlzLocationManager;
import com.selvivex.ui.locationmanager.KlzLocationManager_Factory;
import com.selvivex.ui.main.MainActivity;
import com.selvivex.ui.main.MainViewModel;
import com.selvivex.ui.main.MainViewModel_Factory;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel_Factory;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter_Factory;
import com.selvivex.ui.mysite.interests.InterestsActivity;
import com.selvivex.ui.mysite.interests.InterestsActivity_MembersInjector;
import com.selvivex.ui.mysite.interests.InterestsPagerAdapter;
import com.selvivex.ui.mysite.interests.InterestsPagerAdapter_Factory;
import com.selvivex.ui.onboarding.OnboardingActivity;
import com.selvivex.ui.personalization.PersonalizationActivity;
import com.selvivex.ui.push.PushPreferenceActivity;
import com.selvivex.ui.push.PushPreferenceActivity_MembersInjector;
import com.selvivex.ui.push.PushPreferenceViewModel;
import com.selvivex.ui.push.PushPreferenceViewModel_Factory;
import com.selvivex.ui.push.PushState_Factory;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.push.recyclerview.PushChannelAdapter;
import com.selvivex.ui.push.recyclerview.PushChannelAdapter_Factory;
import com.selvivex.ui.region.choose.ChooseRegionActivity;
import com.selvivex.ui.region.choose.ChooseRegionActivity_MembersInjector;
import com.selvivex.ui.region.choose.ChooseRegionViewModel;
import com.selvivex.ui.region.choose.ChooseRegionViewModel_Factory;
import com.selvivex.ui.ressort.SingleRessortActivity;
import com.selvivex.ui.ressort.SingleRessortActivity_MembersInjector;
import com.selvivex.ui.ressort.SingleRessortViewModel;
import com.selvivex.ui.ressort.SingleRessortViewModel_Factory;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.sections.SectionAdapter_Factory;
import com.selvivex.ui.sections.manager.SectionAdapterManager_Factory;
import com.selvivex.ui.splashscreen.SplashscreenActivity;
import com.selvivex.ui.splashscreen.SplashscreenViewModel;
import com.selvivex.ui.splashscreen.SplashscreenViewModel_Factory;
import com.selvivex.ui.splashscreen.VersionChecker;
import com.selvivex.ui.splashscreen.VersionChecker_Factory;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity_MembersInjector;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationPagerAdapter;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationPagerAdapter_Factory;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter_Factory;
import com.selvivex.ui.welcome.WelcomeActivity;
import com.selvivex.util.ChannelColorUtils;
import com.selvivex.util.UrlHandler;

import dagger.internal.DoubleCheck;

import io.realm.Realm;

import javax.inject.Provider;

import k.f.d.x.q_2;

import leakcanary.ObjectWatcher;

import okhttp3.OkHttpClient;

/**
 * All graph state lives in the Provider fields below. Each built instance has its own set, so a
 * second DaggerActivityComponent creates its own cached navigator, fragment manager, view models
 * and adapters rather than sharing the first one's.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Yields AppComponent.context(). The interests, weather-location and diashow pager adapters take
   * this one, while the diashow and video view models take the ActivityModule context instead.
   */
  public Provider<Context> contextProvider;

  /**
   * Forwards to AppComponent.articleProvider(). Within initialize, only ArticleDetailViewModel's
   * factory reads it.
   */
  public Provider<ArticleProvider> articleProvider;

  /**
   * Forwards to AppComponent.galleryProvider(). Its one consumer is DiashowOverviewViewModel's
   * factory.
   */
  public Provider<GalleryProvider> galleryProvider;

  /**
   * Shared by the ArticleDetailViewModel and SingleRessortViewModel factories. Each get() goes
   * back to AppComponent.
   */
  public Provider<RessortProvider> ressortProvider;

  /**
   * Given to DiashowViewModel's factory. SingleRessortActivity gets its formatter straight from
   * appComponent rather than through this field.
   */
  public Provider<TargetStringFormatter> targetStringFormatterProvider;

  /**
   * Wrapped in DoubleCheck, so every DiashowActivity injected through this component receives the
   * same DiashowViewModel.
   */
  public Provider<DiashowViewModel> diashowViewModelProvider;

  /**
   * Cached adapter built with the AppComponent context. It is injected into DiashowActivity
   * alongside the view model above.
   */
  public Provider<DiashowPagerAdapter> diashowPagerAdapterProvider;

  /**
   * Resources from AppComponent. It feeds MainViewModel, FeedbackValidator,
   * ArticleDetailViewModel, DiashowViewModel, DiashowOverviewViewModel, SingleRessortViewModel and
   * HoroscopeDetailViewModel.
   */
  public Provider<Resources> resProvider;

  /**
   * Cached and built without dependencies. The same instance is handed to
   * DiashowOverviewViewModel, so the overview screen and its view model see one adapter.
   */
  public Provider<DiashowItemAdapter> diashowItemAdapterProvider;

  /**
   * Feeds the SplashscreenViewModel, CommentListViewModel and AuthViewModel factories.
   * createCommentViewModel calls appComponent.userRepo() directly instead of using this field.
   */
  public Provider<UserRepo> userRepoProvider;

  /**
   * Cached overview view model that combines resources, the item adapter, ShorelineApi, the
   * navigator, the gallery provider and the tracker.
   */
  public Provider<DiashowOverviewViewModel> diashowOverviewViewModelProvider;

  /**
   * Forwards to AppComponent.refreshManager(). Only SingleRessortViewModel's factory receives it.
   */
  public Provider<RefreshManager> refreshManagerProvider;

  /**
   * Cached and shared into CommentListViewModel's factory. The adapter that view model holds is
   * therefore the one cached here.
   */
  public Provider<CommentListAdapter> commentListAdapterProvider;

  /**
   * One CommentListViewModel per component, reused by every CommentListActivity injected through
   * it.
   */
  public Provider<CommentListViewModel> commentListViewModelProvider;

  public final DaggerActivityComponent activityComponent = this;

  /**
   * Parent graph passed in by the Builder. The inject, accessor and non-cached view-model methods
   * call it directly on each use rather than going through the Provider fields.
   */
  public final AppComponent appComponent;

  /**
   * Forwards to AppComponent.videoProvider(). VideoViewModel's factory is its only consumer here.
   */
  public Provider<VideoProvider> videoProvider;

  /**
   * Cached view model built from the activity context, the video provider, the navigator and the
   * tracker.
   */
  public Provider<VideoViewModel> videoViewModelProvider;

  /**
   * Yields the ShorelineApi from appComponent.articleApi(). It is passed to
   * PushChannelsProviderImpl and to the Main, Feedback, DiashowOverview, Splashscreen,
   * SingleRessort, CommentList and Auth view model factories.
   */
  public Provider<ShorelineApi> articleApiProvider;

  /**
   * Context supplied by ActivityModule and cached here. It is returned by activityContext() and
   * handed to DiashowViewModel and VideoViewModel.
   */
  public Provider<Context> provideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * One FragmentManager per component. The interests, weather-location and article pager adapters
   * all receive this instance, and defaultFragmentManager() returns it.
   */
  public Provider<FragmentManager> provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache SectionAdapter itself. Its only
   * consumer is SingleRessortViewModel's cached factory, which asks for it when that view model is
   * first built.
   */
  public Provider<SectionAdapter> sectionAdapterProvider;

  /**
   * Forwards to AppComponent.statusProvider(). VersionChecker is its one consumer in initialize.
   */
  public Provider<StatusProvider> statusProvider;

  /**
   * Cached checker combining the status provider and the navigator. Only SplashscreenViewModel
   * receives it.
   */
  public Provider<VersionChecker> versionCheckerProvider;

  /**
   * Read by KlzLocationManager and by the Main, ChooseRegion and Splashscreen view model
   * factories.
   */
  public Provider<PrefRepo> prefRepoProvider;

  /**
   * Forwards to AppComponent.regionRepo(). Only MainViewModel's factory receives it.
   */
  public Provider<RegionRepo> regionRepoProvider;

  /**
   * Together with ShorelineApi, the input of the locally built PushChannelsProviderImpl.
   */
  public Provider<PushChannelsRepo> pushChannelsRepoProvider;

  /**
   * AppComponent's PushChannelsProvider. It drives PushChannelAdapter and PushPreferenceViewModel.
   */
  public Provider<PushChannelsProvider> pushChannelsProvider;

  /**
   * Built here from ShorelineApi and pushChannelsRepo, uncached, and handed only to MainViewModel.
   * MainViewModel's push channel source is therefore this object, not the AppComponent provider
   * the push preference screen uses.
   */
  public Provider<PushChannelsProviderImpl> pushChannelsProviderImplProvider;

  /**
   * Read by KlzLocationManager and by the ChooseRegion, Splashscreen and SingleRessort view model
   * factories.
   */
  public Provider<RegionProvider> regionProvider;

  /**
   * One KlzLocationManager per component, shared by locationManager() and ChooseRegionActivity
   * injection.
   */
  public Provider<KlzLocationManager> klzLocationManagerProvider;

  /**
   * Cached view model. Its SectionAdapter is taken from the uncached sectionAdapterProvider when
   * this is first built.
   */
  public Provider<SingleRessortViewModel> singleRessortViewModelProvider;

  /**
   * Cached. Every ArticleActivity injected here shares this view model and the cached
   * ArticlePagerAdapter.
   */
  public Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

  /**
   * Cached purchase manager that ActivityModule builds from the PianoAbohubApi and Gson providers.
   * The Splashscreen and Auth view models and klzPurchaseManager() all see this one instance.
   */
  public Provider<KlzPurchaseManager> provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Cached URL handler that ActivityModule builds with the navigator provider, so it navigates
   * through the same Navigator as the view models.
   */
  public Provider<UrlHandler> provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * One Navigator per component, shared by every view model that takes one, by the URL handler, by
   * VersionChecker and by SingleImageActivity.
   */
  public Provider<Navigator> provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Passed to MainViewModel, the purchase manager, and the Splashscreen, CommentList and Auth view
   * models. AuthActivity and PushPreferenceActivity instead get it straight from appComponent.
   */
  public Provider<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * Every view model factory in initialize takes this provider, as does KlzLocationManager. The
   * three view models built outside initialize get their tracker by member injection instead.
   */
  public Provider<Tracker> trackerProvider;

  /**
   * Forwards to AppComponent.gson(). The purchase manager factory is its only consumer.
   */
  public Provider<Gson> gsonProvider;

  /**
   * Cached auth view model. It also receives the progress dialog manager, which it shares with
   * FeedbackViewModel.
   */
  public Provider<AuthViewModel> authViewModelProvider;

  /**
   * Cached view model built from its adapter, resources, HoroscopeRepo and the tracker.
   */
  public Provider<HoroscopeDetailViewModel> horoscopeDetailViewModelProvider;

  /**
   * Yields the HoroscopeRepo from appComponent.dbRepo(). It is used only by
   * HoroscopeDetailViewModel.
   */
  public Provider<HoroscopeRepo> dbRepoProvider;

  /**
   * Cached adapter with no dependencies, shared into HoroscopeDetailViewModel.
   */
  public Provider<HoroscopeDetailAdapter> horoscopeDetailAdapterProvider;

  /**
   * One progress dialog manager per component, returned by progressDialogManager() and given to
   * the Feedback and Auth view models.
   */
  public Provider<ProgressDialogManager> provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Cached, while the KlzAppsViewModel built around it is not. Every new KlzAppsViewModel from
   * this component therefore wraps the same adapter instance.
   */
  public Provider<KlzAppsAdapter> klzAppsAdapterProvider;

  /**
   * Forwards to AppComponent.pushChannelManager(). It is read by the ChooseRegion and Splashscreen
   * view model factories.
   */
  public Provider<PushChannelManager> pushChannelManagerProvider;

  /**
   * Cached view model combining the more provider, the help item adapter and the tracker.
   */
  public Provider<HelpViewModel> helpViewModelProvider;

  /**
   * Forwards to AppComponent.moreProvider(). HelpViewModel is its only consumer here.
   */
  public Provider<MoreProvider> moreProvider;

  /**
   * Cached adapter with no dependencies, shared into HelpViewModel.
   */
  public Provider<HelpItemAdapter> helpItemAdapterProvider;

  /**
   * Cached view model for ChooseRegionActivity. That activity also gets its own tracker and region
   * provider straight from appComponent.
   */
  public Provider<ChooseRegionViewModel> chooseRegionViewModelProvider;

  /**
   * Cached view model whose only dependency is the tracker.
   */
  public Provider<FreeHtmlViewModel> freeHtmlViewModelProvider;

  /**
   * Cached view model. Its State comes from an uncached state factory passed to its create call.
   */
  public Provider<FeedbackViewModel> feedbackViewModelProvider;

  /**
   * Cached validator built from Resources and given to FeedbackViewModel.
   */
  public Provider<FeedbackValidator> feedbackValidatorProvider;

  /**
   * Cached view model with ten dependencies, including the purchase manager and the version
   * checker.
   */
  public Provider<SplashscreenViewModel> splashscreenViewModelProvider;

  /**
   * Cached view model that shares the cached PushChannelAdapter and AppComponent's push channels
   * provider.
   */
  public Provider<PushPreferenceViewModel> pushPreferenceViewModelProvider;

  /**
   * Cached adapter built from AppComponent's PushChannelsProvider.
   */
  public Provider<PushChannelAdapter> pushChannelAdapterProvider;

  /**
   * Cached main view model. It is the only consumer of interestProvider, regionRepoProvider and
   * pushChannelsProviderImplProvider.
   */
  public Provider<MainViewModel> mainViewModelProvider;

  /**
   * Forwards to AppComponent.interestProvider(). In initialize only MainViewModel uses it;
   * channelColorUtils() calls appComponent directly.
   */
  public Provider<InterestProvider> interestProvider;

  /**
   * Cached pager adapter built from the shared FragmentManager and the AppComponent context.
   */
  public Provider<InterestsPagerAdapter> interestsPagerAdapterProvider;

  /**
   * Cached pager adapter with the same two inputs as the interests pager adapter.
   */
  public Provider<WeatherLocationPagerAdapter> weatherLocationPagerAdapterProvider;

  /**
   * Cached pager adapter needing only the shared FragmentManager.
   */
  public Provider<ArticlePagerAdapter> articlePagerAdapterProvider;

  /**
   * Cached and consumed by nothing in this component. adapter() is the only way out.
   */
  public Provider<AllWeatherLocationsAdapter> allWeatherLocationsAdapterProvider;

  /**
   * Reached only through Builder.build. The field is assigned first; initialize works from the
   * parameter, while the inject and accessor methods read the field later.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);

  }

  /**
   * Entry point: set both activityModule and appComponent on the returned Builder, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new CreateCommentViewModel on every call, with no caching, so each
   * CreateCommentActivity injection gets its own instance. It reads resources, UserRepo and
   * ShorelineApi straight from appComponent and then adds state and tracker through
   * injectCreateCommentViewModel.
   */
  private CreateCommentViewModel createCommentViewModel() {
    Resources resources = appComponent.res();
    q_2.f0(resources);
    // The navigator is still the cached one, so these short-lived view models navigate through the
    // same Navigator as the cached ones.
    Navigator navigator = provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
    UserRepo userRepo = appComponent.userRepo();
    q_2.f0(userRepo);
    ShorelineApi articleApi = appComponent.articleApi();
    q_2.f0(articleApi);
    // Construction finishes before member injection runs, so State and Tracker are not yet set
    // while the constructor executes.
    return injectCreateCommentViewModel(CreateCommentViewModel_Factory.newInstance(resources, navigator, userRepo, articleApi));
  }

  /**
   * Creates a new view model on each call around the cached adapter. Two KlzAppsActivity
   * injections therefore get separate view models that share one adapter.
   */
  private KlzAppsViewModel klzAppsViewModel() {
    return injectKlzAppsViewModel(KlzAppsViewModel_Factory.newInstance(klzAppsAdapterProvider.get()));
  }

  /**
   * Creates a new view model on each call. It takes AppComponent's context rather than the
   * ActivityModule context, plus the cached navigator and ShorelineApi, then adds state and
   * tracker.
   */
  private ReportCommentViewModel reportCommentViewModel() {
    Context context = appComponent.context();
    q_2.f0(context);
    Navigator navigator = provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
    ShorelineApi articleApi = appComponent.articleApi();
    q_2.f0(articleApi);
    return injectReportCommentViewModel(ReportCommentViewModel_Factory.newInstance(context, navigator, articleApi));
  }

  /**
   * Runs once from the constructor. Order matters: each create call captures the provider objects
   * it is given at that moment, so a dependency's field must be assigned before its consumer's
   * factory is built. Assigning it later would hand the consumer null. For example, the navigator
   * provider comes before the URL handler factory, and prefRepo, region and tracker providers come
   * before KlzLocationManager.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck defers each ActivityModule provide call to its first get() and returns the
    // stored result afterwards, so nothing from the module is created during initialize itself.
    this.provideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam));
    this.provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam));
    this.provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam));
    this.provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam));
    // The URL handler factory takes the cached navigator provider, not a fresh Navigator, so the
    // handler and the view models share one Navigator.
    this.provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.allWeatherLocationsAdapterProvider = DoubleCheck.provider(AllWeatherLocationsAdapter_Factory.create());
    // AppComponent adapters are not wrapped in DoubleCheck. Every get() calls the AppComponent
    // method again, and any sharing of instances is decided there.
    this.prefRepoProvider = new com_selvivex_injection_component_AppComponent_prefRepo(appComponentParam);
    this.regionProvider = new com_selvivex_injection_component_AppComponent_regionProvider(appComponentParam);
    this.trackerProvider = new com_selvivex_injection_component_AppComponent_tracker(appComponentParam);
    // Needs the prefRepo, region and tracker providers, all assigned just above.
    this.klzLocationManagerProvider = DoubleCheck.provider(KlzLocationManager_Factory.create(prefRepoProvider, regionProvider, trackerProvider));
    this.pianoAbohubApiProvider = new com_selvivex_injection_component_AppComponent_pianoAbohubApi(appComponentParam);
    this.gsonProvider = new com_selvivex_injection_component_AppComponent_gson(appComponentParam);
    // The PianoAbohubApi and Gson providers must already exist because the module factory captures
    // them here.
    this.provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(activityModuleParam, pianoAbohubApiProvider, gsonProvider));
    this.interestProvider = new com_selvivex_injection_component_AppComponent_interestProvider(appComponentParam);
    this.regionRepoProvider = new com_selvivex_injection_component_AppComponent_regionRepo(appComponentParam);
    this.articleApiProvider = new com_selvivex_injection_component_AppComponent_articleApi(appComponentParam);
    this.pushChannelsRepoProvider = new com_selvivex_injection_component_AppComponent_pushChannelsRepo(appComponentParam);
    // Left uncached, so this component does not keep a PushChannelsProviderImpl for reuse. Its
    // single consumer, MainViewModel, is cached and asks for it when first built.
    this.pushChannelsProviderImplProvider = PushChannelsProviderImpl_Factory.create(articleApiProvider, pushChannelsRepoProvider);
    this.resProvider = new com_selvivex_injection_component_AppComponent_res(appComponentParam);
    // Every provider listed here must already be assigned, which is why the interest, region,
    // ShorelineApi, push-channel and resources providers are created just before this line.
    this.mainViewModelProvider = DoubleCheck.provider(MainViewModel_Factory.create(interestProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, pianoAbohubApiProvider, prefRepoProvider, regionRepoProvider, pushChannelsProviderImplProvider, resProvider, articleApiProvider, trackerProvider));
    this.contextProvider = new com_selvivex_injection_component_AppComponent_context(appComponentParam);
    // Both pager adapters get the same cached FragmentManager together with AppComponent's
    // context, not the ActivityModule context.
    this.interestsPagerAdapterProvider = DoubleCheck.provider(InterestsPagerAdapter_Factory.create(provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, contextProvider));
    this.weatherLocationPagerAdapterProvider = DoubleCheck.provider(WeatherLocationPagerAdapter_Factory.create(contextProvider, provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.pushChannelsProvider = new com_selvivex_injection_component_AppComponent_pushChannelsProvider(appComponentParam);
    this.pushChannelAdapterProvider = DoubleCheck.provider(PushChannelAdapter_Factory.create(pushChannelsProvider));
    // PushState_Factory.create() is passed uncached, so this component keeps no separate push
    // state object.
    this.pushPreferenceViewModelProvider = DoubleCheck.provider(PushPreferenceViewModel_Factory.create(pushChannelAdapterProvider, pushChannelsProvider, PushState_Factory.create(), trackerProvider));
    this.moreProvider = new com_selvivex_injection_component_AppComponent_moreProvider(appComponentParam);
    this.helpItemAdapterProvider = DoubleCheck.provider(HelpItemAdapter_Factory.create());
    // The help item adapter provider is created on the line before so it exists when captured
    // here.
    this.helpViewModelProvider = DoubleCheck.provider(HelpViewModel_Factory.create(moreProvider, helpItemAdapterProvider, trackerProvider));
    this.feedbackValidatorProvider = DoubleCheck.provider(FeedbackValidator_Factory.create(resProvider));
    // The validator, progress dialog and ShorelineApi providers are all assigned earlier. The
    // State factory is again created inline and left uncached.
    this.feedbackViewModelProvider = DoubleCheck.provider(FeedbackViewModel_Factory.create(articleApiProvider, feedbackValidatorProvider, provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, FeedbackViewModel_State_Factory.create(), trackerProvider));
    this.klzAppsAdapterProvider = DoubleCheck.provider(KlzAppsAdapter_Factory.create());
    this.pushChannelManagerProvider = new com_selvivex_injection_component_AppComponent_pushChannelManager(appComponentParam);
    // The region, push channel manager, prefRepo and tracker providers are created above so they
    // are assigned when captured here.
    this.chooseRegionViewModelProvider = DoubleCheck.provider(ChooseRegionViewModel_Factory.create(regionProvider, pushChannelManagerProvider, prefRepoProvider, trackerProvider));
    this.articleProvider = new com_selvivex_injection_component_AppComponent_articleProvider(appComponentParam);
    this.ressortProvider = new com_selvivex_injection_component_AppComponent_ressortProvider(appComponentParam);
    // The article and ressort adapters are created immediately above because this factory is their
    // first consumer.
    this.articleDetailViewModelProvider = DoubleCheck.provider(ArticleDetailViewModel_Factory.create(resProvider, articleProvider, ressortProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, trackerProvider));
    this.articlePagerAdapterProvider = DoubleCheck.provider(ArticlePagerAdapter_Factory.create(provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.targetStringFormatterProvider = new com_selvivex_injection_component_AppComponent_targetStringFormatter(appComponentParam);
    // DiashowViewModel takes the ActivityModule context, while the diashow pager adapter on the
    // next line takes AppComponent's context.
    this.diashowViewModelProvider = DoubleCheck.provider(DiashowViewModel_Factory.create(resProvider, provideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, targetStringFormatterProvider, trackerProvider));
    this.diashowPagerAdapterProvider = DoubleCheck.provider(DiashowPagerAdapter_Factory.create(contextProvider));
    this.diashowItemAdapterProvider = DoubleCheck.provider(DiashowItemAdapter_Factory.create());
    this.galleryProvider = new com_selvivex_injection_component_AppComponent_galleryProvider(appComponentParam);
    // The item adapter and gallery providers are set just above. ShorelineApi and the navigator
    // were set earlier.
    this.diashowOverviewViewModelProvider = DoubleCheck.provider(DiashowOverviewViewModel_Factory.create(resProvider, diashowItemAdapterProvider, articleApiProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, galleryProvider, trackerProvider));
    this.statusProvider = new com_selvivex_injection_component_AppComponent_statusProvider(appComponentParam);
    // statusProvider is assigned on the line above for this factory.
    this.versionCheckerProvider = DoubleCheck.provider(VersionChecker_Factory.create(statusProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.userRepoProvider = new com_selvivex_injection_component_AppComponent_userRepo(appComponentParam);
    // Captures ten providers, including versionChecker and userRepo from just above and the
    // purchase manager and pushChannelManager set earlier, so it has to come after all of them.
    this.splashscreenViewModelProvider = DoubleCheck.provider(SplashscreenViewModel_Factory.create(versionCheckerProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, prefRepoProvider, userRepoProvider, articleApiProvider, provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, pushChannelManagerProvider, regionProvider, pianoAbohubApiProvider, trackerProvider));
    // Neither the section adapter nor its manager factory is wrapped in DoubleCheck.
    this.sectionAdapterProvider = SectionAdapter_Factory.create(SectionAdapterManager_Factory.create());
    this.refreshManagerProvider = new com_selvivex_injection_component_AppComponent_refreshManager(appComponentParam);
    // Takes the uncached section adapter provider and the refresh manager provider, both assigned
    // just above.
    this.singleRessortViewModelProvider = DoubleCheck.provider(SingleRessortViewModel_Factory.create(sectionAdapterProvider, articleApiProvider, ressortProvider, regionProvider, resProvider, refreshManagerProvider, trackerProvider));
    this.videoProvider = new com_selvivex_injection_component_AppComponent_videoProvider(appComponentParam);
    this.videoViewModelProvider = DoubleCheck.provider(VideoViewModel_Factory.create(provideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, videoProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, trackerProvider));
    this.commentListAdapterProvider = DoubleCheck.provider(CommentListAdapter_Factory.create());
    // The comment adapter is cached on the line above and shared into this view model. The
    // comments state factory is created inline and left uncached.
    this.commentListViewModelProvider = DoubleCheck.provider(CommentListViewModel_Factory.create(provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, commentListAdapterProvider, articleApiProvider, pianoAbohubApiProvider, userRepoProvider, CommentListViewModel_CommentsState_Factory.create(), trackerProvider));
    this.horoscopeDetailAdapterProvider = DoubleCheck.provider(HoroscopeDetailAdapter_Factory.create());
    this.dbRepoProvider = new com_selvivex_injection_component_AppComponent_dbRepo(appComponentParam);
    // The HoroscopeRepo provider is assigned on the line above because this factory is its only
    // consumer.
    this.horoscopeDetailViewModelProvider = DoubleCheck.provider(HoroscopeDetailViewModel_Factory.create(horoscopeDetailAdapterProvider, resProvider, dbRepoProvider, trackerProvider));
    this.freeHtmlViewModelProvider = DoubleCheck.provider(FreeHtmlViewModel_Factory.create(trackerProvider));
    // Last assignment. It reuses the user, navigator, ShorelineApi, PianoAbohubApi, purchase
    // manager, progress dialog and tracker providers created earlier.
    this.authViewModelProvider = DoubleCheck.provider(AuthViewModel_Factory.create(userRepoProvider, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, articleApiProvider, pianoAbohubApiProvider, provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, trackerProvider));
  }

  /**
   * Each inject helper first sets the three BaseActivity members: Realm and ObjectWatcher taken
   * from appComponent on every call, and the view model. Here the cached ArticleDetailViewModel is
   * injected, then the cached pager adapter.
   */
  private ArticleActivity injectArticleActivity(ArticleActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, articleDetailViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    ArticleActivity_MembersInjector.injectAdapter(instance, articlePagerAdapterProvider.get());
    return instance;
  }

  /**
   * Besides the base members and the cached AuthViewModel, injects a PianoAbohubApi taken straight
   * from appComponent rather than from pianoAbohubApiProvider.
   */
  private AuthActivity injectAuthActivity(AuthActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, authViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    PianoAbohubApi pianoAbohubApi = appComponent.pianoAbohubApi();
    q_2.f0(pianoAbohubApi);
    AuthActivity_MembersInjector.injectPianoAbohubApi(instance, pianoAbohubApi);
    return instance;
  }

  /**
   * Injects three extras after the base members: the location manager cached in this component,
   * plus a tracker and region provider fetched from appComponent at injection time.
   */
  private ChooseRegionActivity injectChooseRegionActivity(ChooseRegionActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, chooseRegionViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    ChooseRegionActivity_MembersInjector.injectKlzLocationManager(instance, klzLocationManagerProvider.get());
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    ChooseRegionActivity_MembersInjector.injectTracker(instance, tracker);
    RegionProvider regionProvider = appComponent.regionProvider();
    q_2.f0(regionProvider);
    ChooseRegionActivity_MembersInjector.injectRegionProvider(instance, regionProvider);
    return instance;
  }

  /**
   * Only the base members. The view model is the cached CommentListViewModel.
   */
  private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, commentListViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Unlike most screens, the view model here is newly created on every injection by
   * createCommentViewModel.
   */
  private CreateCommentActivity injectCreateCommentActivity(CreateCommentActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, createCommentViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Gives each new view model its own fresh State, so no comment draft state carries over between
   * instances, and a tracker from appComponent.
   */
  private CreateCommentViewModel injectCreateCommentViewModel(CreateCommentViewModel instance) {
    BaseStateViewModel_MembersInjector.injectState(instance, new CreateCommentViewModel.State());
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    BaseStateViewModel_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * Injects the cached DiashowViewModel and pager adapter, then a GalleryManager read from
   * appComponent.
   */
  private DiashowActivity injectDiashowActivity(DiashowActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, diashowViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    DiashowActivity_MembersInjector.injectAdapter(instance, diashowPagerAdapterProvider.get());
    GalleryManager galleryManager = appComponent.galleryManager();
    q_2.f0(galleryManager);
    DiashowActivity_MembersInjector.injectGalleryManager(instance, galleryManager);
    return instance;
  }

  /**
   * Only base members, with the cached overview view model.
   */
  private DiashowOverviewActivity injectDiashowOverviewActivity(DiashowOverviewActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, diashowOverviewViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Only base members. The cached FeedbackViewModel already holds the validator and progress
   * dialog manager.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, feedbackViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Base members with the cached FreeHtmlViewModel.
   */
  private FreeHtmlActivity injectFreeHtmlActivity(FreeHtmlActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, freeHtmlViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Base members with the cached HelpViewModel.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, helpViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Base members with the cached HoroscopeDetailViewModel.
   */
  private HoroscopeDetailActivity injectHoroscopeDetailActivity(HoroscopeDetailActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, horoscopeDetailViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Receives a new NoOpViewModel instead of a cached one, then the cached interests pager adapter
   * and a tracker from appComponent.
   */
  private InterestsActivity injectInterestsActivity(InterestsActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    InterestsActivity_MembersInjector.injectAdapter(instance, interestsPagerAdapterProvider.get());
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    InterestsActivity_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * Sets only the AppLifecycleObserver; none of the BaseActivity members apply to the application
   * object.
   */
  private KlzApp injectKlzApp(KlzApp instance) {
    AppLifecycleObserver appLifecycleObserver = appComponent.appLifecycleObserver();
    q_2.f0(appLifecycleObserver);
    KlzApp_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserver);
    return instance;
  }

  /**
   * The view model comes from klzAppsViewModel(), so it is new per injection even though its
   * adapter is cached.
   */
  private KlzAppsActivity injectKlzAppsActivity(KlzAppsActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, klzAppsViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * KlzAppsViewModel gets its tracker through BaseViewModel's injector, while the comment view
   * models use BaseStateViewModel's injector, which also sets state.
   */
  private KlzAppsViewModel injectKlzAppsViewModel(KlzAppsViewModel instance) {
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    BaseViewModel_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * Base members with the cached MainViewModel.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, mainViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * A new NoOpViewModel per injection, and nothing beyond the base members.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Same shape as onboarding: a new NoOpViewModel and the base members only.
   */
  private PersonalizationActivity injectPersonalizationActivity(PersonalizationActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * After the base members and the cached PushPreferenceViewModel, adds a PianoAbohubApi read from
   * appComponent.
   */
  private PushPreferenceActivity injectPushPreferenceActivity(PushPreferenceActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, pushPreferenceViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    PianoAbohubApi pianoAbohubApi = appComponent.pianoAbohubApi();
    q_2.f0(pianoAbohubApi);
    PushPreferenceActivity_MembersInjector.injectPianoAbohubApi(instance, pianoAbohubApi);
    return instance;
  }

  /**
   * The view model is new per injection, built by reportCommentViewModel().
   */
  private ReportCommentActivity injectReportCommentActivity(ReportCommentActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, reportCommentViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * A fresh ReportCommentViewModel.State for every instance, then the tracker.
   */
  private ReportCommentViewModel injectReportCommentViewModel(ReportCommentViewModel instance) {
    BaseStateViewModel_MembersInjector.injectState(instance, new ReportCommentViewModel.State());
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    BaseStateViewModel_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * A new NoOpViewModel, then the cached Navigator and Resources fetched from appComponent as
   * extra members.
   */
  private SingleImageActivity injectSingleImageActivity(SingleImageActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    SingleImageActivity_MembersInjector.injectNavigator(instance, provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get());
    Resources resources = appComponent.res();
    q_2.f0(resources);
    SingleImageActivity_MembersInjector.injectRes(instance, resources);
    return instance;
  }

  /**
   * Base members with the cached SingleRessortViewModel, plus a TargetStringFormatter taken
   * directly from appComponent.
   */
  private SingleRessortActivity injectSingleRessortActivity(SingleRessortActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, singleRessortViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    TargetStringFormatter targetStringFormatter = appComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    SingleRessortActivity_MembersInjector.injectTargetStringFormatter(instance, targetStringFormatter);
    return instance;
  }

  /**
   * Base members with the cached SplashscreenViewModel.
   */
  private SplashscreenActivity injectSplashscreenActivity(SplashscreenActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, splashscreenViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * Base members with the cached VideoViewModel.
   */
  private VideoActivity injectVideoActivity(VideoActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, videoViewModelProvider.get());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * A new NoOpViewModel, followed by the cached weather-location pager adapter.
   */
  private WeatherLocationActivity injectWeatherLocationActivity(WeatherLocationActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    WeatherLocationActivity_MembersInjector.injectAdapter(instance, weatherLocationPagerAdapterProvider.get());
    return instance;
  }

  /**
   * A new NoOpViewModel and the base members only.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    BaseActivity_MembersInjector.injectRealm(instance, realm);
    BaseActivity_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcher);
    return instance;
  }

  /**
   * The ActivityModule context cached in this component, which is a separate source from
   * context().
   */
  @Override
  public Context activityContext() {
    return provideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * The only path by which the cached AllWeatherLocationsAdapter leaves this component.
   */
  @Override
  public AllWeatherLocationsAdapter adapter() {
    return allWeatherLocationsAdapterProvider.get();
  }

  /**
   * Same AppComponent call that injectKlzApp uses.
   */
  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    AppLifecycleObserver appLifecycleObserver = appComponent.appLifecycleObserver();
    q_2.f0(appLifecycleObserver);
    return appLifecycleObserver;
  }

  /**
   * Calls appComponent directly instead of articleApiProvider. Since that provider forwards to the
   * same method, the result comes from the same place.
   */
  @Override
  public ShorelineApi articleApi() {
    ShorelineApi articleApi = appComponent.articleApi();
    q_2.f0(articleApi);
    return articleApi;
  }

  /**
   * Another direct pass-through to AppComponent, matching what articleProvider's get() returns.
   */
  @Override
  public ArticleProvider articleProvider() {
    ArticleProvider articleProvider = appComponent.articleProvider();
    q_2.f0(articleProvider);
    return articleProvider;
  }

  /**
   * Creates a new ChannelColorUtils on each call from AppComponent's interest provider, ressort
   * provider and resources. Nothing here caches it.
   */
  @Override
  public ChannelColorUtils channelColorUtils() {
    InterestProvider interestProvider = appComponent.interestProvider();
    q_2.f0(interestProvider);
    RessortProvider ressortProvider = appComponent.ressortProvider();
    q_2.f0(ressortProvider);
    Resources resources = appComponent.res();
    q_2.f0(resources);
    return new ChannelColorUtils(interestProvider, ressortProvider, resources);
  }

  /**
   * Read from AppComponent on each call. No Provider field or factory in this component uses a
   * CommentVoteRepo.
   */
  @Override
  public CommentVoteRepo commentVoteRepoProvider() {
    CommentVoteRepo commentVoteRepo = appComponent.commentVoteRepoProvider();
    q_2.f0(commentVoteRepo);
    return commentVoteRepo;
  }

  /**
   * Pass-through. Nothing built in initialize depends on ContentItemRepo.
   */
  @Override
  public ContentItemRepo contentItemRepo() {
    ContentItemRepo contentItemRepo = appComponent.contentItemRepo();
    q_2.f0(contentItemRepo);
    return contentItemRepo;
  }

  /**
   * AppComponent's context, the same one contextProvider yields. The pager adapters use it,
   * whereas the diashow and video view models use activityContext().
   */
  @Override
  public Context context() {
    Context context = appComponent.context();
    q_2.f0(context);
    return context;
  }

  /**
   * Returns the HoroscopeRepo, the same value dbRepoProvider forwards to HoroscopeDetailViewModel.
   */
  @Override
  public HoroscopeRepo dbRepo() {
    HoroscopeRepo dbRepo = appComponent.dbRepo();
    q_2.f0(dbRepo);
    return dbRepo;
  }

  /**
   * The cached FragmentManager that the three pager adapters share.
   */
  @Override
  public FragmentManager defaultFragmentManager() {
    return provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * The same AppComponent call that supplies DiashowActivity's gallery manager.
   */
  @Override
  public GalleryManager galleryManager() {
    GalleryManager galleryManager = appComponent.galleryManager();
    q_2.f0(galleryManager);
    return galleryManager;
  }

  /**
   * Direct AppComponent call. galleryProvider's adapter class returns the same thing to
   * DiashowOverviewViewModel.
   */
  @Override
  public GalleryProvider galleryProvider() {
    GalleryProvider galleryProvider = appComponent.galleryProvider();
    q_2.f0(galleryProvider);
    return galleryProvider;
  }

  /**
   * Gson from AppComponent. Inside this component only the purchase manager factory consumes it.
   */
  @Override
  public Gson gson() {
    Gson gson = appComponent.gson();
    q_2.f0(gson);
    return gson;
  }

  /**
   * Application-level injection; it sets only the lifecycle observer.
   */
  @Override
  public void inject(KlzApp klzApp) {
    injectKlzApp(klzApp);
  }

  /**
   * Pass-through to AppComponent.interestProvider().
   */
  @Override
  public InterestProvider interestProvider() {
    InterestProvider interestProvider = appComponent.interestProvider();
    q_2.f0(interestProvider);
    return interestProvider;
  }

  /**
   * Pass-through. No factory in initialize takes InterestsRepo.
   */
  @Override
  public InterestsRepo interestsRepo() {
    InterestsRepo interestsRepo = appComponent.interestsRepo();
    q_2.f0(interestsRepo);
    return interestsRepo;
  }

  /**
   * Cached, so callers get the same purchase manager the Splashscreen and Auth view models hold.
   */
  @Override
  public KlzPurchaseManager klzPurchaseManager() {
    return provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * Cached, so this returns the same KlzLocationManager injected into ChooseRegionActivity.
   */
  @Override
  public KlzLocationManager locationManager() {
    return klzLocationManagerProvider.get();
  }

  /**
   * Pass-through to AppComponent.moreProvider().
   */
  @Override
  public MoreProvider moreProvider() {
    MoreProvider moreProvider = appComponent.moreProvider();
    q_2.f0(moreProvider);
    return moreProvider;
  }

  /**
   * Pass-through. MoreRepo is not used by anything built in initialize.
   */
  @Override
  public MoreRepo moreRepo() {
    MoreRepo moreRepo = appComponent.moreRepo();
    q_2.f0(moreRepo);
    return moreRepo;
  }

  /**
   * The shared Navigator. Every cached view model and the URL handler hold this same object.
   */
  @Override
  public Navigator navigator() {
    return provideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * The ObjectWatcher that every inject helper except injectKlzApp sets on its activity.
   */
  @Override
  public ObjectWatcher objectWatcher() {
    ObjectWatcher objectWatcher = appComponent.objectWatcher();
    q_2.f0(objectWatcher);
    return objectWatcher;
  }

  /**
   * Exposed only through this accessor. No factory here takes an OkHttpClient.
   */
  @Override
  public OkHttpClient okHttpClient() {
    OkHttpClient okHttpClient = appComponent.okHttpClient();
    q_2.f0(okHttpClient);
    return okHttpClient;
  }

  /**
   * Pass-through to AppComponent.pianoAbohubApi().
   */
  @Override
  public PianoAbohubApi pianoAbohubApi() {
    PianoAbohubApi pianoAbohubApi = appComponent.pianoAbohubApi();
    q_2.f0(pianoAbohubApi);
    return pianoAbohubApi;
  }

  /**
   * Pass-through to AppComponent.prefRepo().
   */
  @Override
  public PrefRepo prefRepo() {
    PrefRepo prefRepo = appComponent.prefRepo();
    q_2.f0(prefRepo);
    return prefRepo;
  }

  /**
   * Cached, and the same instance held by the Feedback and Auth view models.
   */
  @Override
  public ProgressDialogManager progressDialogManager() {
    return provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * Pass-through to AppComponent.pushChannelManager().
   */
  @Override
  public PushChannelManager pushChannelManager() {
    PushChannelManager pushChannelManager = appComponent.pushChannelManager();
    q_2.f0(pushChannelManager);
    return pushChannelManager;
  }

  /**
   * AppComponent's PushChannelsProvider, not the PushChannelsProviderImpl that MainViewModel
   * receives.
   */
  @Override
  public PushChannelsProvider pushChannelsProvider() {
    PushChannelsProvider pushChannelsProvider = appComponent.pushChannelsProvider();
    q_2.f0(pushChannelsProvider);
    return pushChannelsProvider;
  }

  /**
   * Pass-through to AppComponent.pushChannelsRepo().
   */
  @Override
  public PushChannelsRepo pushChannelsRepo() {
    PushChannelsRepo pushChannelsRepo = appComponent.pushChannelsRepo();
    q_2.f0(pushChannelsRepo);
    return pushChannelsRepo;
  }

  /**
   * The same AppComponent call each activity inject helper uses for BaseActivity's Realm.
   */
  @Override
  public Realm realm() {
    Realm realm = appComponent.realm();
    q_2.f0(realm);
    return realm;
  }

  /**
   * Pass-through to AppComponent.refreshManager().
   */
  @Override
  public RefreshManager refreshManager() {
    RefreshManager refreshManager = appComponent.refreshManager();
    q_2.f0(refreshManager);
    return refreshManager;
  }

  /**
   * Pass-through to AppComponent.regionProvider().
   */
  @Override
  public RegionProvider regionProvider() {
    RegionProvider regionProvider = appComponent.regionProvider();
    q_2.f0(regionProvider);
    return regionProvider;
  }

  /**
   * Pass-through to AppComponent.regionRepo().
   */
  @Override
  public RegionRepo regionRepo() {
    RegionRepo regionRepo = appComponent.regionRepo();
    q_2.f0(regionRepo);
    return regionRepo;
  }

  /**
   * Pass-through to AppComponent.res().
   */
  @Override
  public Resources res() {
    Resources resources = appComponent.res();
    q_2.f0(resources);
    return resources;
  }

  /**
   * Pass-through to AppComponent.ressortProvider().
   */
  @Override
  public RessortProvider ressortProvider() {
    RessortProvider ressortProvider = appComponent.ressortProvider();
    q_2.f0(ressortProvider);
    return ressortProvider;
  }

  /**
   * Pass-through. Nothing built in initialize depends on RessortRepo.
   */
  @Override
  public RessortRepo ressortRepo() {
    RessortRepo ressortRepo = appComponent.ressortRepo();
    q_2.f0(ressortRepo);
    return ressortRepo;
  }

  /**
   * Pass-through to AppComponent.statusProvider().
   */
  @Override
  public StatusProvider statusProvider() {
    StatusProvider statusProvider = appComponent.statusProvider();
    q_2.f0(statusProvider);
    return statusProvider;
  }

  /**
   * Pass-through. StatusRepo has no consumer inside this component.
   */
  @Override
  public StatusRepo statusRepo() {
    StatusRepo statusRepo = appComponent.statusRepo();
    q_2.f0(statusRepo);
    return statusRepo;
  }

  /**
   * Pass-through to AppComponent.targetStringFormatter().
   */
  @Override
  public TargetStringFormatter targetStringFormatter() {
    TargetStringFormatter targetStringFormatter = appComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    return targetStringFormatter;
  }

  /**
   * Calls appComponent directly, not trackerProvider. Both end in AppComponent.tracker().
   */
  @Override
  public Tracker tracker() {
    Tracker tracker = appComponent.tracker();
    q_2.f0(tracker);
    return tracker;
  }

  /**
   * Cached, sharing the component's Navigator.
   */
  @Override
  public UrlHandler urlHandler() {
    return provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  /**
   * Pass-through to AppComponent.userRepo().
   */
  @Override
  public UserRepo userRepo() {
    UserRepo userRepo = appComponent.userRepo();
    q_2.f0(userRepo);
    return userRepo;
  }

  /**
   * Pass-through to AppComponent.videoProvider().
   */
  @Override
  public VideoProvider videoProvider() {
    VideoProvider videoProvider = appComponent.videoProvider();
    q_2.f0(videoProvider);
    return videoProvider;
  }

  /**
   * Returns a WeatherProvider under this accessor name. Nothing in initialize depends on it.
   */
  @Override
  public WeatherProvider weatherLocationsProvider() {
    WeatherProvider weatherProvider = appComponent.weatherLocationsProvider();
    q_2.f0(weatherProvider);
    return weatherProvider;
  }

  /**
   * Pass-through. WeatherLocationRepo is only exposed here.
   */
  @Override
  public WeatherLocationRepo weatherLocationsRepo() {
    WeatherLocationRepo weatherLocationRepo = appComponent.weatherLocationsRepo();
    q_2.f0(weatherLocationRepo);
    return weatherLocationRepo;
  }

  /**
   * Each inject(...) overload delegates to its helper and discards the returned instance, because
   * the helper changes the passed activity in place.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * The interests screen gets a NoOpViewModel plus its cached pager adapter and tracker.
   */
  @Override
  public void inject(InterestsActivity activity) {
    injectInterestsActivity(activity);
  }

  /**
   * The weather-location screen gets a NoOpViewModel plus its cached pager adapter.
   */
  @Override
  public void inject(WeatherLocationActivity activity) {
    injectWeatherLocationActivity(activity);
  }

  /**
   * The push preference screen gets the cached view model and an extra PianoAbohubApi.
   */
  @Override
  public void inject(PushPreferenceActivity activity) {
    injectPushPreferenceActivity(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  /**
   * The KlzApps screen gets a newly created view model on each call.
   */
  @Override
  public void inject(KlzAppsActivity activity) {
    injectKlzAppsActivity(activity);
  }

  /**
   * The region screen gets the cached view model, location manager, tracker and region provider.
   */
  @Override
  public void inject(ChooseRegionActivity activity) {
    injectChooseRegionActivity(activity);
  }

  @Override
  public void inject(ArticleActivity activity) {
    injectArticleActivity(activity);
  }

  @Override
  public void inject(DiashowActivity activity) {
    injectDiashowActivity(activity);
  }

  @Override
  public void inject(DiashowOverviewActivity activity) {
    injectDiashowOverviewActivity(activity);
  }

  @Override
  public void inject(SplashscreenActivity activity) {
    injectSplashscreenActivity(activity);
  }

  @Override
  public void inject(SingleRessortActivity activity) {
    injectSingleRessortActivity(activity);
  }

  @Override
  public void inject(VideoActivity activity) {
    injectVideoActivity(activity);
  }

  @Override
  public void inject(CommentListActivity activity) {
    injectCommentListActivity(activity);
  }

  /**
   * The create-comment screen gets a newly created view model on each call.
   */
  @Override
  public void inject(CreateCommentActivity activity) {
    injectCreateCommentActivity(activity);
  }

  /**
   * The report-comment screen also gets a newly created view model on each call.
   */
  @Override
  public void inject(ReportCommentActivity activity) {
    injectReportCommentActivity(activity);
  }

  /**
   * The single-image screen gets a NoOpViewModel, plus the Navigator and Resources members.
   */
  @Override
  public void inject(SingleImageActivity activity) {
    injectSingleImageActivity(activity);
  }

  @Override
  public void inject(HoroscopeDetailActivity activity) {
    injectHoroscopeDetailActivity(activity);
  }

  @Override
  public void inject(FreeHtmlActivity activity) {
    injectFreeHtmlActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public void inject(PersonalizationActivity activity) {
    injectPersonalizationActivity(activity);
  }

  /**
   * Adapts AppComponent.articleProvider() to the Provider interface so factories can take it. It
   * keeps only the AppComponent reference and asks it again on each get().
   */
  public static final class com_selvivex_injection_component_AppComponent_articleProvider implements Provider<ArticleProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_articleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ArticleProvider get() {
      ArticleProvider articleProvider = appComponent.articleProvider();
      q_2.f0(articleProvider);
      return articleProvider;
    }
  }

  /**
   * Same forwarding pattern for the gallery provider, consumed by DiashowOverviewViewModel's
   * factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_galleryProvider implements Provider<GalleryProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_galleryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GalleryProvider get() {
      GalleryProvider galleryProvider = appComponent.galleryProvider();
      q_2.f0(galleryProvider);
      return galleryProvider;
    }
  }

  /**
   * Forwarding provider for RessortProvider, shared by two view model factories.
   */
  public static final class com_selvivex_injection_component_AppComponent_ressortProvider implements Provider<RessortProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_ressortProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RessortProvider get() {
      RessortProvider ressortProvider = appComponent.ressortProvider();
      q_2.f0(ressortProvider);
      return ressortProvider;
    }
  }

  /**
   * Forwarding provider for the formatter DiashowViewModel needs.
   */
  public static final class com_selvivex_injection_component_AppComponent_targetStringFormatter implements Provider<TargetStringFormatter> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_targetStringFormatter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TargetStringFormatter get() {
      TargetStringFormatter targetStringFormatter = appComponent.targetStringFormatter();
      q_2.f0(targetStringFormatter);
      return targetStringFormatter;
    }
  }

  /**
   * Forwarding provider for Resources. It has the most consumers among the adapters here.
   */
  public static final class com_selvivex_injection_component_AppComponent_res implements Provider<Resources> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_res(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      Resources resources = appComponent.res();
      q_2.f0(resources);
      return resources;
    }
  }

  /**
   * Forwarding provider for UserRepo, used by the Splashscreen, CommentList and Auth view model
   * factories.
   */
  public static final class com_selvivex_injection_component_AppComponent_userRepo implements Provider<UserRepo> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_userRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepo get() {
      UserRepo userRepo = appComponent.userRepo();
      q_2.f0(userRepo);
      return userRepo;
    }
  }

  /**
   * Forwarding provider for RefreshManager, read only by SingleRessortViewModel's factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_refreshManager implements Provider<RefreshManager> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_refreshManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RefreshManager get() {
      RefreshManager refreshManager = appComponent.refreshManager();
      q_2.f0(refreshManager);
      return refreshManager;
    }
  }

  /**
   * Forwarding provider for VideoProvider, read by VideoViewModel's factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_videoProvider implements Provider<VideoProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_videoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VideoProvider get() {
      VideoProvider videoProvider = appComponent.videoProvider();
      q_2.f0(videoProvider);
      return videoProvider;
    }
  }

  /**
   * Forwarding provider for ShorelineApi, named after the articleApi() method it calls.
   */
  public static final class com_selvivex_injection_component_AppComponent_articleApi implements Provider<ShorelineApi> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_articleApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShorelineApi get() {
      ShorelineApi articleApi = appComponent.articleApi();
      q_2.f0(articleApi);
      return articleApi;
    }
  }

  /**
   * Forwarding provider feeding VersionChecker.
   */
  public static final class com_selvivex_injection_component_AppComponent_statusProvider implements Provider<StatusProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_statusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StatusProvider get() {
      StatusProvider statusProvider = appComponent.statusProvider();
      q_2.f0(statusProvider);
      return statusProvider;
    }
  }

  /**
   * Forwarding provider for PrefRepo, used by four factories in initialize.
   */
  public static final class com_selvivex_injection_component_AppComponent_prefRepo implements Provider<PrefRepo> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_prefRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PrefRepo get() {
      PrefRepo prefRepo = appComponent.prefRepo();
      q_2.f0(prefRepo);
      return prefRepo;
    }
  }

  /**
   * Forwarding provider for RegionRepo, used only by MainViewModel.
   */
  public static final class com_selvivex_injection_component_AppComponent_regionRepo implements Provider<RegionRepo> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_regionRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegionRepo get() {
      RegionRepo regionRepo = appComponent.regionRepo();
      q_2.f0(regionRepo);
      return regionRepo;
    }
  }

  /**
   * Forwarding provider whose one consumer is PushChannelsProviderImpl's factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_pushChannelsRepo implements Provider<PushChannelsRepo> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_pushChannelsRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushChannelsRepo get() {
      PushChannelsRepo pushChannelsRepo = appComponent.pushChannelsRepo();
      q_2.f0(pushChannelsRepo);
      return pushChannelsRepo;
    }
  }

  /**
   * Forwarding provider for AppComponent's PushChannelsProvider, used by the push adapter and push
   * preference view model.
   */
  public static final class com_selvivex_injection_component_AppComponent_pushChannelsProvider implements Provider<PushChannelsProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_pushChannelsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushChannelsProvider get() {
      PushChannelsProvider pushChannelsProvider = appComponent.pushChannelsProvider();
      q_2.f0(pushChannelsProvider);
      return pushChannelsProvider;
    }
  }

  /**
   * Forwarding provider for RegionProvider, read by four factories.
   */
  public static final class com_selvivex_injection_component_AppComponent_regionProvider implements Provider<RegionProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_regionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegionProvider get() {
      RegionProvider regionProvider = appComponent.regionProvider();
      q_2.f0(regionProvider);
      return regionProvider;
    }
  }

  /**
   * Forwarding provider for PianoAbohubApi, shared by the purchase manager and three view models.
   */
  public static final class com_selvivex_injection_component_AppComponent_pianoAbohubApi implements Provider<PianoAbohubApi> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_pianoAbohubApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PianoAbohubApi get() {
      PianoAbohubApi pianoAbohubApi = appComponent.pianoAbohubApi();
      q_2.f0(pianoAbohubApi);
      return pianoAbohubApi;
    }
  }

  /**
   * Forwarding provider for Tracker. Since it is uncached, each factory's get() reaches
   * AppComponent.tracker() again.
   */
  public static final class com_selvivex_injection_component_AppComponent_tracker implements Provider<Tracker> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_tracker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      Tracker tracker = appComponent.tracker();
      q_2.f0(tracker);
      return tracker;
    }
  }

  /**
   * Forwarding provider for Gson, used only by the purchase manager factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_gson implements Provider<Gson> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      q_2.f0(gson);
      return gson;
    }
  }

  /**
   * Forwarding provider for the HoroscopeRepo returned by appComponent.dbRepo().
   */
  public static final class com_selvivex_injection_component_AppComponent_dbRepo implements Provider<HoroscopeRepo> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_dbRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HoroscopeRepo get() {
      HoroscopeRepo dbRepo = appComponent.dbRepo();
      q_2.f0(dbRepo);
      return dbRepo;
    }
  }

  /**
   * Forwarding provider for PushChannelManager, used by the ChooseRegion and Splashscreen view
   * models.
   */
  public static final class com_selvivex_injection_component_AppComponent_pushChannelManager implements Provider<PushChannelManager> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_pushChannelManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushChannelManager get() {
      PushChannelManager pushChannelManager = appComponent.pushChannelManager();
      q_2.f0(pushChannelManager);
      return pushChannelManager;
    }
  }

  /**
   * Forwarding provider for MoreProvider, used only by HelpViewModel.
   */
  public static final class com_selvivex_injection_component_AppComponent_moreProvider implements Provider<MoreProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_moreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MoreProvider get() {
      MoreProvider moreProvider = appComponent.moreProvider();
      q_2.f0(moreProvider);
      return moreProvider;
    }
  }

  /**
   * Forwarding provider for AppComponent's context, which the three pager adapters take in place
   * of the activity context.
   */
  public static final class com_selvivex_injection_component_AppComponent_context implements Provider<Context> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.context();
      q_2.f0(context);
      return context;
    }
  }

  /**
   * Forwarding provider for InterestProvider, used only by MainViewModel's factory.
   */
  public static final class com_selvivex_injection_component_AppComponent_interestProvider implements Provider<InterestProvider> {
    public final AppComponent appComponent;

    public com_selvivex_injection_component_AppComponent_interestProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InterestProvider get() {
      InterestProvider interestProvider = appComponent.interestProvider();
      q_2.f0(interestProvider);
      return interestProvider;
    }
  }

  /**
   * Collects the two constructor inputs. Fields start null and are set only through the two
   * setters below.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the failure appears at the call that
     * passed it rather than later in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same immediate null rejection for the parent component.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Each call creates a new component with its own caches, even when the Builder still holds the
     * same module and parent. Both fields are passed with their classes to q_2.c0 before the
     * constructor runs.
     */
    public ActivityComponent build() {
      q_2.c0(activityModule, ActivityModule.class);
      q_2.c0(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
