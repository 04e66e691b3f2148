/*
 * Builds and holds the app-wide object graph. A Builder takes an AppModule, and build() passes it
 * to the private constructor. The constructor stores the module and runs initialize(), which fills
 * one Provider field per dependency. Each field comes from a factory's create(...) call that is
 * fed with fields assigned before it: context, Realm configuration and connectivity feed the
 * OkHttp client, Gson and the Shoreline API, and these in turn feed the repos, providers, Tracker
 * and helpers. Most AppComponent accessors return get() on a field, a few build a new object on
 * every call, and inject() hands KlzApp its AppLifecycleObserver.
 */
package com.selvivex.injection.component;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.selvivex.KlzApp;
import com.selvivex.KlzApp_MembersInjector;
import com.selvivex.data.local.CommentVoteRepo;
import com.selvivex.data.local.CommentVoteRepoImpl;
import com.selvivex.data.local.CommentVoteRepoImpl_Factory;
import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.data.local.ContentItemRepoImpl;
import com.selvivex.data.local.ContentItemRepoImpl_Factory;
import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.local.HoroscopeRepoImpl;
import com.selvivex.data.local.HoroscopeRepoImpl_Factory;
import com.selvivex.data.local.InterestsRepo;
import com.selvivex.data.local.InterestsRepoImpl;
import com.selvivex.data.local.InterestsRepoImpl_Factory;
import com.selvivex.data.local.MoreRepo;
import com.selvivex.data.local.MoreRepoImpl;
import com.selvivex.data.local.MoreRepoImpl_Factory;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.PrefRepoImpl;
import com.selvivex.data.local.PrefRepoImpl_Factory;
import com.selvivex.data.local.PushChannelsRepo;
import com.selvivex.data.local.PushChannelsRepoImpl;
import com.selvivex.data.local.PushChannelsRepoImpl_Factory;
import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.local.RegionRepoImpl;
import com.selvivex.data.local.RegionRepoImpl_Factory;
import com.selvivex.data.local.RessortRepo;
import com.selvivex.data.local.RessortRepoImpl;
import com.selvivex.data.local.RessortRepoImpl_Factory;
import com.selvivex.data.local.StatusRepo;
import com.selvivex.data.local.StatusRepoImpl;
import com.selvivex.data.local.StatusRepoImpl_Factory;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.local.UserRepoImpl;
import com.selvivex.data.local.UserRepoImpl_Factory;
import com.selvivex.data.local.WeatherLocationRepo;
import com.selvivex.data.local.WeatherLocationRepoImpl;
import com.selvivex.data.local.WeatherLocationRepoImpl_Factory;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.ArticleProviderImpl;
import com.selvivex.data.provider.ArticleProviderImpl_Factory;
import com.selvivex.data.provider.GalleryProvider;
import com.selvivex.data.provider.GalleryProviderImpl;
import com.selvivex.data.provider.GalleryProviderImpl_Factory;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.InterestProviderImpl;
import com.selvivex.data.provider.MoreProvider;
import com.selvivex.data.provider.MoreProviderImpl;
import com.selvivex.data.provider.MoreProviderImpl_Factory;
import com.selvivex.data.provider.PushChannelsProvider;
import com.selvivex.data.provider.PushChannelsProviderImpl;
import com.selvivex.data.provider.PushChannelsProviderImpl_Factory;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RegionProviderImpl;
import com.selvivex.data.provider.RegionProviderImpl_Factory;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.data.provider.RessortProviderImpl;
import com.selvivex.data.provider.RessortProviderImpl_Factory;
import com.selvivex.data.provider.StatusProvider;
import com.selvivex.data.provider.StatusProviderImpl;
import com.selvivex.data.provider.StatusProviderImpl_Factory;
import com.selvivex.data.provider.VideoProvider;
import com.selvivex.data.provider.VideoProviderImpl;
import com.selvivex.data.provider.VideoProviderImpl_Factory;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.data.provider.WeatherProviderImpl;
import com.selvivex.data.provider.WeatherProviderImpl_Factory;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.injection.module.AppModule;
import com.selvivex.injection.module.AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvideConnectivityManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvideObjectWatcher$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvidePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.AppModule_ProvideResources$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.NetModule;
import com.selvivex.injection.module.NetModule_ProvideGson$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.NetModule_ProvideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.injection.module.NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.AppLifecycleObserver;
import com.selvivex.refresh.AppLifecycleObserver_Factory;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.refresh.RefreshManager_Factory;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.advertisement.TargetStringFormatter_Factory;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.article.diashow.GalleryManager_Factory;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager_Factory;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.tracking.Tracker_Factory;
import com.selvivex.util.network.OfflineCheckInterceptor;
import com.selvivex.util.network.OfflineCheckInterceptor_Factory;

import k.f.d.x.q_2;
import k.f.e.Gson;

import n.e.Realm;
import n.e.RealmConfiguration;

import o.a.Provider;

import r.ObjectWatcher;

import t.OkHttpClient;

import l.b.DoubleCheck;

/**
 * Every provider field is public and non-final, and the accessors read the field each time they
 * are called, so a field replaced after initialize() changes what later calls return. Factories
 * that already captured the old field value keep it.
 */
public final class DaggerAppComponent implements AppComponent {
  public final DaggerAppComponent appComponent = this;

  /**
   * Application context provider. It feeds the OkHttp client, PrefRepoImpl, the Piano API,
   * UserRepoImpl and Tracker, so it must be assigned before any of them in initialize().
   */
  public Provider<Context> provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Read in two places: by the provideRealm factory, and directly by realm(), which calls get() on
   * it each time.
   */
  public Provider<RealmConfiguration> provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<ObjectWatcher> provideObjectWatcher$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<ConnectivityManager> provideConnectivityManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * Assigned as a bare factory without DoubleCheck. Its only consumer is the OkHttp client
   * factory.
   */
  public Provider<OfflineCheckInterceptor> offlineCheckInterceptorProvider;

  public Provider<OkHttpClient> provideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<Gson> provideGson$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<Resources> provideResources$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<PrefRepoImpl> prefRepoImplProvider;

  public Provider<PianoAbohubApi> providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  /**
   * A bare factory, not wrapped in DoubleCheck. All ten Realm-backed repo factories (region,
   * weather location, more, interests, content item, ressort, status, push channels, comment vote,
   * horoscope) receive this factory itself, so each get() they make goes through AppModule's
   * provideRealm again.
   */
  public Provider<Realm> provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<RegionRepoImpl> regionRepoImplProvider;

  /**
   * Shoreline API provider, built from Gson, the OkHttp client and the Piano API. It is the
   * network source for the region, weather, more, article, ressort, status, push-channel, video,
   * gallery and interest providers.
   */
  public Provider<ShorelineApi> provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<RegionProviderImpl> regionProviderImplProvider;

  public Provider<UserRepoImpl> userRepoImplProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public Provider<WeatherLocationRepoImpl> weatherLocationRepoImplProvider;

  public Provider<WeatherProviderImpl> weatherProviderImplProvider;

  public Provider<MoreRepoImpl> moreRepoImplProvider;

  public Provider<MoreProviderImpl> moreProviderImplProvider;

  public Provider<InterestsRepoImpl> interestsRepoImplProvider;

  public Provider<ContentItemRepoImpl> contentItemRepoImplProvider;

  public Provider<ArticleProviderImpl> articleProviderImplProvider;

  public Provider<RessortRepoImpl> ressortRepoImplProvider;

  public Provider<RessortProviderImpl> ressortProviderImplProvider;

  public Provider<StatusRepoImpl> statusRepoImplProvider;

  /**
   * Used by TargetStringFormatter only. The statusProvider() accessor builds its own instance
   * through statusProviderImpl() instead of reading this field.
   */
  public Provider<StatusProviderImpl> statusProviderImplProvider;

  public Provider<PushChannelsRepoImpl> pushChannelsRepoImplProvider;

  /**
   * Consumed by PushChannelManager. pushChannelsProvider() does not read it and builds a new
   * instance instead.
   */
  public Provider<PushChannelsProviderImpl> pushChannelsProviderImplProvider;

  public Provider<PushChannelManager> pushChannelManagerProvider;

  public Provider<CommentVoteRepoImpl> commentVoteRepoImplProvider;

  public Provider<VideoProviderImpl> videoProviderImplProvider;

  public Provider<GalleryProviderImpl> galleryProviderImplProvider;

  public Provider<HoroscopeRepoImpl> horoscopeRepoImplProvider;

  public Provider<GalleryManager> galleryManagerProvider;

  public Provider<TargetStringFormatter> targetStringFormatterProvider;

  /**
   * Declared last but assigned in the middle of initialize(), just before
   * appLifecycleObserverProvider, which needs it. The order of assignment matters here, not the
   * order of declaration.
   */
  public Provider<RefreshManager> refreshManagerProvider;

  /**
   * Kept after construction because realm() passes it to the module's provide method on each call.
   */
  public final AppModule appModule;

  /**
   * The module is stored before initialize() runs, yet initialize() works from the parameter.
   * Fields only become usable once initialize() returns.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No provider field backs InterestProviderImpl. Each call constructs a new one from the current
   * get() results of the interests repo and the Shoreline API, so callers of interestProvider()
   * never share an instance through this method.
   */
  private InterestProviderImpl interestProviderImpl() {
    return new InterestProviderImpl(interestsRepoImplProvider.get(), provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get());
  }

  /**
   * Each factory's create(...) receives the current value of the fields passed to it. A field
   * still null at that moment would stay null inside the dependent factory, so every dependency
   * must be assigned on an earlier line. For example, Tracker's five inputs are all assigned above
   * it.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam));
    this.provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam));
    this.provideObjectWatcher$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvideObjectWatcher$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam));
    this.provideConnectivityManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvideConnectivityManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam));
    // Receives the connectivity manager provider assigned on the line above. Being unwrapped, it
    // is handed to the OkHttp factory as a plain factory.
    this.offlineCheckInterceptorProvider = OfflineCheckInterceptor_Factory.create(provideConnectivityManager$klzrelaunch_v6_0_6_vc389_liveReleaseProvider);
    // Needs the interceptor and context fields, both assigned above. Moving this line earlier
    // would hand null providers to the client factory.
    this.provideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(offlineCheckInterceptorProvider, provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.provideGson$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(NetModule_ProvideGson$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create());
    this.provideResources$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvideResources$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam));
    this.prefRepoImplProvider = DoubleCheck.provider(PrefRepoImpl_Factory.create(provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(AppModule_ProvidePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam, provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // Left unwrapped, unlike its neighbours. Each repo below that receives it reaches AppModule's
    // Realm method on every get(), using the configuration provider assigned at the top.
    this.provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(appModuleParam, provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseProvider);
    this.regionRepoImplProvider = DoubleCheck.provider(RegionRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // Needs Gson, the OkHttp client and the Piano API, all assigned on earlier lines. Every
    // network-backed provider below depends on this field, so it must stay ahead of them.
    this.provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = DoubleCheck.provider(NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(provideGson$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, provideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // The raw (Provider) cast drops the type argument of regionRepoImplProvider, so the compiler
    // does not match it against the factory parameter's generic type. The same pattern appears
    // wherever an Impl-typed field is passed on.
    this.regionProviderImplProvider = DoubleCheck.provider(RegionProviderImpl_Factory.create((Provider) regionRepoImplProvider, provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.userRepoImplProvider = DoubleCheck.provider(UserRepoImpl_Factory.create(provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, provideGson$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // Tracker draws on context, preferences, the Piano API, the region provider and the user repo.
    // Every one of these is assigned on an earlier line of this method.
    this.trackerProvider = DoubleCheck.provider(Tracker_Factory.create(provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, (Provider) prefRepoImplProvider, providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, (Provider) regionProviderImplProvider, (Provider) userRepoImplProvider));
    this.refreshManagerProvider = DoubleCheck.provider(RefreshManager_Factory.create());
    // Depends on refreshManagerProvider from the previous line. The KlzApp injection and
    // appLifecycleObserver() both read this field.
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create(refreshManagerProvider));
    this.weatherLocationRepoImplProvider = DoubleCheck.provider(WeatherLocationRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.weatherProviderImplProvider = DoubleCheck.provider(WeatherProviderImpl_Factory.create(weatherLocationRepoImplProvider, provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.moreRepoImplProvider = DoubleCheck.provider(MoreRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.moreProviderImplProvider = DoubleCheck.provider(MoreProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.interestsRepoImplProvider = DoubleCheck.provider(InterestsRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.contentItemRepoImplProvider = DoubleCheck.provider(ContentItemRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.articleProviderImplProvider = DoubleCheck.provider(ArticleProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.ressortRepoImplProvider = DoubleCheck.provider(RessortRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.ressortProviderImplProvider = DoubleCheck.provider(RessortProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, (Provider) ressortRepoImplProvider, (Provider) regionProviderImplProvider));
    this.statusRepoImplProvider = DoubleCheck.provider(StatusRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // A bare factory, not wrapped in DoubleCheck. It is passed on to TargetStringFormatter at the
    // end of initialize().
    this.statusProviderImplProvider = StatusProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, (Provider) statusRepoImplProvider);
    this.pushChannelsRepoImplProvider = DoubleCheck.provider(PushChannelsRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.pushChannelsProviderImplProvider = PushChannelsProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider, (Provider) pushChannelsRepoImplProvider);
    // PushChannelManager wraps the unwrapped push-channel provider factory created just above.
    this.pushChannelManagerProvider = DoubleCheck.provider(PushChannelManager_Factory.create(pushChannelsProviderImplProvider));
    this.commentVoteRepoImplProvider = DoubleCheck.provider(CommentVoteRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.videoProviderImplProvider = DoubleCheck.provider(VideoProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.galleryProviderImplProvider = DoubleCheck.provider(GalleryProviderImpl_Factory.create(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    this.horoscopeRepoImplProvider = DoubleCheck.provider(HoroscopeRepoImpl_Factory.create(provideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
    // GalleryManager's factory takes no inputs, so its position in the order is free.
    this.galleryManagerProvider = DoubleCheck.provider(GalleryManager_Factory.create());
    // Assigned last because it needs the status, region and Piano API fields set earlier. The raw
    // region provider is passed here without a cast.
    this.targetStringFormatterProvider = DoubleCheck.provider(TargetStringFormatter_Factory.create(statusProviderImplProvider, regionProviderImplProvider, providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider));
  }

  @Override
  public void inject(KlzApp app) {
    // Delegates to injectKlzApp, which sets the observer on the given app instance.
    injectKlzApp(app);
  }

  @Override
  public Context context() {
    return provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public Realm realm() {
    // Skips the provideRealm field and calls the module's static provide method directly, with the
    // stored module and the configuration from get(). So each realm() call goes to AppModule
    // again.
    return AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease(appModule, provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get());
  }

  @Override
  public ObjectWatcher objectWatcher() {
    return provideObjectWatcher$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGson$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClient$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public Resources res() {
    return provideResources$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public PrefRepo prefRepo() {
    return prefRepoImplProvider.get();
  }

  @Override
  public PianoAbohubApi pianoAbohubApi() {
    return providePianoAbohubApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public ShorelineApi articleApi() {
    // Despite its name, this accessor returns the shared Shoreline API provider's value, the same
    // client that every network-backed provider uses.
    return provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get();
  }

  @Override
  public RegionProvider regionProvider() {
    return regionProviderImplProvider.get();
  }

  @Override
  public UserRepo userRepo() {
    return userRepoImplProvider.get();
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return appLifecycleObserverProvider.get();
  }

  @Override
  public RefreshManager refreshManager() {
    return refreshManagerProvider.get();
  }

  @Override
  public WeatherProvider weatherLocationsProvider() {
    // Returns WeatherProviderImpl, whose inputs are the weather location repo and the Shoreline
    // API.
    return weatherProviderImplProvider.get();
  }

  @Override
  public WeatherLocationRepo weatherLocationsRepo() {
    return weatherLocationRepoImplProvider.get();
  }

  @Override
  public MoreRepo moreRepo() {
    return moreRepoImplProvider.get();
  }

  @Override
  public MoreProvider moreProvider() {
    return moreProviderImplProvider.get();
  }

  @Override
  public InterestsRepo interestsRepo() {
    return interestsRepoImplProvider.get();
  }

  @Override
  public ContentItemRepo contentItemRepo() {
    return contentItemRepoImplProvider.get();
  }

  @Override
  public ArticleProvider articleProvider() {
    return articleProviderImplProvider.get();
  }

  @Override
  public RessortRepo ressortRepo() {
    return ressortRepoImplProvider.get();
  }

  @Override
  public RessortProvider ressortProvider() {
    return ressortProviderImplProvider.get();
  }

  @Override
  public StatusRepo statusRepo() {
    return statusRepoImplProvider.get();
  }

  @Override
  public StatusProvider statusProvider() {
    // Builds a new StatusProviderImpl on every call rather than returning
    // statusProviderImplProvider.get().
    return statusProviderImpl();
  }

  @Override
  public InterestProvider interestProvider() {
    return interestProviderImpl();
  }

  @Override
  public PushChannelsRepo pushChannelsRepo() {
    return pushChannelsRepoImplProvider.get();
  }

  @Override
  public PushChannelsProvider pushChannelsProvider() {
    // Builds a new PushChannelsProviderImpl on every call, separate from the one reached through
    // PushChannelManager's provider.
    return pushChannelsProviderImpl();
  }

  @Override
  public PushChannelManager pushChannelManager() {
    return pushChannelManagerProvider.get();
  }

  /**
   * Returns the comment vote repo itself, not a provider, despite the method's name.
   */
  @Override
  public CommentVoteRepo commentVoteRepoProvider() {
    return commentVoteRepoImplProvider.get();
  }

  @Override
  public VideoProvider videoProvider() {
    return videoProviderImplProvider.get();
  }

  @Override
  public GalleryProvider galleryProvider() {
    return galleryProviderImplProvider.get();
  }

  @Override
  public HoroscopeRepo dbRepo() {
    // Returns the horoscope repo under the name dbRepo.
    return horoscopeRepoImplProvider.get();
  }

  @Override
  public GalleryManager galleryManager() {
    return galleryManagerProvider.get();
  }

  @Override
  public TargetStringFormatter targetStringFormatter() {
    return targetStringFormatterProvider.get();
  }

  private KlzApp injectKlzApp(KlzApp instance) {
    // Takes the observer from the same field that appLifecycleObserver() reads, and passes it to
    // KlzApp's members injector.
    KlzApp_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    return instance;
  }

  /**
   * Combines the Shoreline API and the status repo as they are when called. The repo field is
   * wrapped in DoubleCheck, while the StatusProviderImpl itself is constructed afresh.
   */
  private StatusProviderImpl statusProviderImpl() {
    return new StatusProviderImpl(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get(), statusRepoImplProvider.get());
  }

  /**
   * Same shape as statusProviderImpl(): a new object on each call, built from the Shoreline API
   * and the push-channels repo.
   */
  private PushChannelsProviderImpl pushChannelsProviderImpl() {
    return new PushChannelsProviderImpl(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get(), pushChannelsRepoImplProvider.get());
  }

  /**
   * Collects the AppModule before the component is built. appModule(...) is the only method that
   * stores anything.
   */
  public static final class Builder {
    public AppModule appModule;

    private Builder() {
    }

    @Deprecated
    public Builder netModule(NetModule netModule) {
      // Throwing a null reference in Java raises a NullPointerException, so passing null fails
      // here. A non-null module is not stored.
      if (netModule == null) {
        throw null;
      }
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // A null module raises a NullPointerException, because throw null throws that exception. The
      // field keeps its previous value.
      if (appModule == null) {
        throw null;
      }
      this.appModule = appModule;
      return this;
    }

    public AppComponent build() {
      // The appModule field stays null unless appModule(...) was called first. Whatever it holds
      // is then passed to the constructor.
      q_2.c0(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
