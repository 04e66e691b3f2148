/*
 * Supplies fragments and dialogs with their view models and collaborators, drawing every shared
 * object from an ActivityComponent and one navigator from a FragmentModule. Builder collects those
 * two inputs, and build() hands them to the private constructor, which stores the component and
 * calls initialize to assign every Provider field. Most fields are either small nested classes
 * that forward each get() to one ActivityComponent accessor, or view model factories built from
 * them and passed through l.b.a.a. Each public inject overload calls a private helper that sets
 * the view model, the object watcher and any extra members through the matching MembersInjector
 * classes. The helpers read the Provider fields, so initialize must finish before any inject call.
 */
package com.selvivex.injection.component;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.injection.module.FragmentModule;
import com.selvivex.injection.module.FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ArticleFragment;
import com.selvivex.ui.article.ArticleFragmentViewModel;
import com.selvivex.ui.article.ArticleFragmentViewModel_Factory;
import com.selvivex.ui.article.ArticleFragment_MembersInjector;
import com.selvivex.ui.authorization.abo.AboFragment;
import com.selvivex.ui.authorization.abo.AboInfoFragment;
import com.selvivex.ui.authorization.abo.AboInfoViewModel;
import com.selvivex.ui.authorization.abo.AboInfoViewModel_Factory;
import com.selvivex.ui.authorization.abo.AboViewModel;
import com.selvivex.ui.authorization.abo.AboViewModel_Factory;
import com.selvivex.ui.base.BaseDialogFragment_MembersInjector;
import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.base.BasePreferenceFragment_MembersInjector;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.FragmentNavigator;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.comment.AddUsernameDialog;
import com.selvivex.ui.comment.AddUsernameViewModel;
import com.selvivex.ui.comment.AddUsernameViewModel_Factory;
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingFragment;
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingFragment_MembersInjector;
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingViewModel;
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingViewModel_Factory;
import com.selvivex.ui.forme.ForMeFragment;
import com.selvivex.ui.forme.ForMeViewModel;
import com.selvivex.ui.forme.ForMeViewModel_Factory;
import com.selvivex.ui.locationmanager.KlzLocationManager;
import com.selvivex.ui.more.MoreFragment;
import com.selvivex.ui.more.MoreFragment_MembersInjector;
import com.selvivex.ui.more.MorePreferenceFragment;
import com.selvivex.ui.more.MorePreferenceFragment_MembersInjector;
import com.selvivex.ui.more.MorePreferenceSettingsFragment;
import com.selvivex.ui.more.MorePreferenceSettingsFragment_MembersInjector;
import com.selvivex.ui.mysite.MySiteFragment;
import com.selvivex.ui.mysite.MySiteFragment_MembersInjector;
import com.selvivex.ui.mysite.MySiteViewModel;
import com.selvivex.ui.mysite.MySiteViewModel_Factory;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsFragmentInMain;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsFragmentInTabHost;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel_Factory;
import com.selvivex.ui.mysite.interests.my.MyInterestsFragment;
import com.selvivex.ui.mysite.interests.my.MyInterestsViewModel;
import com.selvivex.ui.mysite.interests.my.MyInterestsViewModel_Factory;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter_Factory;
import com.selvivex.ui.onboarding.OnboardingRegionFragment;
import com.selvivex.ui.onboarding.OnboardingRegionFragment_MembersInjector;
import com.selvivex.ui.onboarding.OnboardingRegionViewModel;
import com.selvivex.ui.onboarding.OnboardingRegionViewModel_Factory;
import com.selvivex.ui.onboarding.OnboardingSortFragment;
import com.selvivex.ui.onboarding.OnboardingSortViewModel;
import com.selvivex.ui.onboarding.OnboardingSortViewModel_Factory;
import com.selvivex.ui.onboarding.OnboardingStartFragment;
import com.selvivex.ui.onboarding.OnboardingStartViewModel;
import com.selvivex.ui.onboarding.OnboardingStartViewModel_Factory;
import com.selvivex.ui.onboarding.OnboardingTopicsFragment;
import com.selvivex.ui.onboarding.OnboardingTopicsViewModel;
import com.selvivex.ui.onboarding.OnboardingTopicsViewModel_Factory;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.region.RegionFragment;
import com.selvivex.ui.region.RegionFragment_MembersInjector;
import com.selvivex.ui.region.RegionViewModel;
import com.selvivex.ui.region.RegionViewModel_Factory;
import com.selvivex.ui.region.RegionViewModel_State_Factory;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.sections.SectionAdapter_Factory;
import com.selvivex.ui.sections.manager.SectionAdapterManager_Factory;
import com.selvivex.ui.topnews.TopNewsFragment;
import com.selvivex.ui.topnews.TopNewsFragment_MembersInjector;
import com.selvivex.ui.topnews.TopNewsViewModel;
import com.selvivex.ui.topnews.TopNewsViewModel_Factory;
import com.selvivex.ui.topnews.dialog.RessortChooserDialog;
import com.selvivex.ui.topnews.dialog.RessortChooserDialogViewModel;
import com.selvivex.ui.topnews.dialog.RessortChooserDialogViewModel_Factory;
import com.selvivex.ui.topnews.dialog.RessortChooserState_Factory;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter_Factory;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.WeatherFragment;
import com.selvivex.ui.weather.WeatherFragment_MembersInjector;
import com.selvivex.ui.weather.WeatherViewModel;
import com.selvivex.ui.weather.WeatherViewModel_Factory;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment_MembersInjector;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel_Factory;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment_MembersInjector;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel_Factory;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter_Factory;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter_MembersInjector;
import com.selvivex.util.UrlHandler;

import javax.inject.Provider;

import k.f.d.x.q_2;

import r.c;

/**
 * Implements FragmentComponent by filling fragments in place. View models come from the Provider
 * fields, while most other members are fetched from activityComponent each time a helper runs.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Like every Provider field below, assigned once in initialize. The name and the ShorelineApi
   * type differ; its value comes from activityComponent.articleApi(). TopNews, Region, Abo, ForMe
   * and AddUsername view models take it.
   */
  public Provider<ShorelineApi> articleApiProvider;

  public Provider<Context> contextProvider;

  public Provider<InterestProvider> interestProvider;

  public Provider<ArticleProvider> articleProvider;

  public Provider<ContentItemRepo> contentItemRepoProvider;

  public Provider<PrefRepo> prefRepoProvider;

  public Provider<UserRepo> userRepoProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<Resources> resProvider;

  /**
   * Forwards to activityComponent.weatherLocationsProvider(). myWeatherLocationsAdapter calls that
   * accessor directly rather than going through this field.
   */
  public Provider<WeatherProvider> weatherLocationsProvider;

  public Provider<RegionProvider> regionProvider;

  public Provider<RefreshManager> refreshManagerProvider;

  public Provider<Tracker> trackerProvider;

  /**
   * Only the AllWeatherLocationsViewModel factory takes this provider. The fragment and
   * MyWeatherLocationsAdapter call activityComponent.adapter() themselves.
   */
  public Provider<AllWeatherLocationsAdapter> adapterProvider;

  public Provider<PianoAbohubApi> pianoAbohubApiProvider;

  public Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  public Provider<RessortProvider> ressortProvider;

  public Provider<RegionRepo> regionRepoProvider;

  public Provider<PushChannelManager> pushChannelManagerProvider;

  public Provider<UrlHandler> urlHandlerProvider;

  /**
   * Holds the SectionAdapter factory as created, without l.b.a.a. The Weather, TopNews, MySite,
   * Region and ForMe view model factories all take this same field.
   */
  public Provider<SectionAdapter> sectionAdapterProvider;

  public Provider<TopNewsViewModel> topNewsViewModelProvider;

  public Provider<RegionViewModel> regionViewModelProvider;

  public Provider<AllWeatherLocationsViewModel> allWeatherLocationsViewModelProvider;

  public Provider<MyWeatherLocationsViewModel> myWeatherLocationsViewModelProvider;

  public Provider<ChooseInterestsViewModel> chooseInterestsViewModelProvider;

  public Provider<MyInterestsViewModel> myInterestsViewModelProvider;

  /**
   * Stored exactly as MyInterestsAdapter_Factory.create returns it. initialize later downcasts
   * this field to MyInterestsAdapter_Factory, so it must keep that runtime type.
   */
  public Provider<MyInterestsAdapter> myInterestsAdapterProvider;

  public Provider<ArticleFragmentViewModel> articleFragmentViewModelProvider;

  public Provider<MoreFeedbackRatingViewModel> moreFeedbackRatingViewModelProvider;

  /**
   * Unlike sectionAdapterProvider and myInterestsAdapterProvider, this adapter factory is passed
   * through l.b.a.a.
   */
  public Provider<RessortChooserAdapter> ressortChooserAdapterProvider;

  public Provider<RessortChooserDialogViewModel> ressortChooserDialogViewModelProvider;

  public Provider<AboViewModel> aboViewModelProvider;

  public Provider<AboInfoViewModel> aboInfoViewModelProvider;

  public Provider<OnboardingStartViewModel> onboardingStartViewModelProvider;

  public Provider<OnboardingRegionViewModel> onboardingRegionViewModelProvider;

  public Provider<OnboardingTopicsViewModel> onboardingTopicsViewModelProvider;

  public Provider<OnboardingSortViewModel> onboardingSortViewModelProvider;

  public Provider<WeatherViewModel> weatherViewModelProvider;

  /**
   * The only provider built from the FragmentModule rather than from activityComponent. Of the
   * inject helpers, only injectMoreFragment reads it.
   */
  public Provider<FragmentNavigator> provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider;

  public Provider<MySiteViewModel> mySiteViewModelProvider;

  public Provider<ForMeViewModel> forMeViewModelProvider;

  public Provider<AddUsernameViewModel> addUsernameViewModelProvider;

  /**
   * Gives access to every object not built in this class. The inject helpers call its accessors on
   * each injection, so they see whatever it returns at that moment.
   */
  public final ActivityComponent activityComponent;

  /**
   * A field initializer, so it is set before the constructor body runs and always refers to this
   * instance.
   */
  public final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Private, so build() is the only caller. The field is stored before initialize runs, but
   * initialize itself works from its parameter. The field is read later by the inject helpers.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    initialize(fragmentModuleParam, activityComponent);

  }

  /**
   * Start here: set both the module and the activity component on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout. Each create call receives the current value of the fields passed to
   * it, so every provider must be assigned above the first factory that takes it. Otherwise that
   * factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam, final ActivityComponent activityComponent) {
    this.sectionAdapterProvider = SectionAdapter_Factory.create(SectionAdapterManager_Factory.create());
    // Building these wrappers only stores the component. No ActivityComponent accessor runs until
    // a wrapper's get() is called.
    this.weatherLocationsProvider = new com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider(activityComponent);
    this.navigatorProvider = new com_selvivex_injection_component_ActivityComponent_navigator(activityComponent);
    this.resProvider = new com_selvivex_injection_component_ActivityComponent_res(activityComponent);
    this.regionProvider = new com_selvivex_injection_component_ActivityComponent_regionProvider(activityComponent);
    this.refreshManagerProvider = new com_selvivex_injection_component_ActivityComponent_refreshManager(activityComponent);
    this.trackerProvider = new com_selvivex_injection_component_ActivityComponent_tracker(activityComponent);
    // Seven inputs, all set on the lines above. The result goes through l.b.a.a before it is
    // stored, as does every view model factory in this method.
    this.weatherViewModelProvider = l.b.a.a(WeatherViewModel_Factory.create(sectionAdapterProvider, weatherLocationsProvider, navigatorProvider, resProvider, regionProvider, refreshManagerProvider, trackerProvider));
    // Assigned here rather than earlier because WeatherViewModel does not take it, while
    // TopNewsViewModel on the next line does.
    this.articleApiProvider = new com_selvivex_injection_component_ActivityComponent_articleApi(activityComponent);
    this.topNewsViewModelProvider = l.b.a.a(TopNewsViewModel_Factory.create(sectionAdapterProvider, articleApiProvider, navigatorProvider, regionProvider, resProvider, weatherLocationsProvider, refreshManagerProvider, trackerProvider));
    // Built from the module parameter only. The navigator it yields is separate from
    // navigatorProvider, which forwards to activityComponent.navigator().
    this.provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider = l.b.a.a(
            FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory.create(fragmentModuleParam));
    this.interestProvider = new com_selvivex_injection_component_ActivityComponent_interestProvider(activityComponent);
    this.articleProvider = new com_selvivex_injection_component_ActivityComponent_articleProvider(activityComponent);
    // interestProvider and articleProvider are first needed here, so they are assigned on the two
    // lines above.
    this.mySiteViewModelProvider = l.b.a.a(MySiteViewModel_Factory.create(sectionAdapterProvider, interestProvider, resProvider, articleProvider, regionProvider, refreshManagerProvider, weatherLocationsProvider, trackerProvider));
    this.regionRepoProvider = new com_selvivex_injection_component_ActivityComponent_regionRepo(activityComponent);
    // RegionViewModel_State_Factory.create() is made inline for this one factory.
    // regionRepoProvider, assigned just above, has no other factory user in this method.
    this.regionViewModelProvider = l.b.a.a(RegionViewModel_Factory.create(regionRepoProvider, sectionAdapterProvider, articleApiProvider, resProvider, refreshManagerProvider, RegionViewModel_State_Factory.create(), trackerProvider));
    this.adapterProvider = new com_selvivex_injection_component_ActivityComponent_adapter(activityComponent);
    // adapterProvider is assigned on the line above because this is its only factory user.
    this.allWeatherLocationsViewModelProvider = l.b.a.a(AllWeatherLocationsViewModel_Factory.create(weatherLocationsProvider, adapterProvider, trackerProvider));
    this.myWeatherLocationsViewModelProvider = l.b.a.a(MyWeatherLocationsViewModel_Factory.create(weatherLocationsProvider, trackerProvider));
    this.chooseInterestsViewModelProvider = l.b.a.a(ChooseInterestsViewModel_Factory.create(interestProvider, trackerProvider));
    // Stored without l.b.a.a. The next line depends on this field still holding the object
    // returned here.
    this.myInterestsAdapterProvider = MyInterestsAdapter_Factory.create(interestProvider);
    this.myInterestsViewModelProvider = l.b.a.a(MyInterestsViewModel_Factory.create(navigatorProvider, interestProvider, (MyInterestsAdapter_Factory) myInterestsAdapterProvider, trackerProvider));
    // Takes only the tracker provider.
    this.moreFeedbackRatingViewModelProvider = l.b.a.a(MoreFeedbackRatingViewModel_Factory.create(trackerProvider));
    this.pianoAbohubApiProvider = new com_selvivex_injection_component_ActivityComponent_pianoAbohubApi(activityComponent);
    this.contentItemRepoProvider = new com_selvivex_injection_component_ActivityComponent_contentItemRepo(activityComponent);
    this.urlHandlerProvider = new com_selvivex_injection_component_ActivityComponent_urlHandler(activityComponent);
    // pianoAbohubApiProvider, contentItemRepoProvider and urlHandlerProvider are first needed by
    // this factory, so the three lines above assign them. Of the view model factories here, only
    // this one takes them.
    this.articleFragmentViewModelProvider = l.b.a.a(ArticleFragmentViewModel_Factory.create(articleProvider, navigatorProvider, pianoAbohubApiProvider, contentItemRepoProvider, urlHandlerProvider, refreshManagerProvider, trackerProvider));
    // The adapter factory takes no arguments, so nothing from activityComponent reaches it.
    this.ressortChooserAdapterProvider = l.b.a.a(RessortChooserAdapter_Factory.create());
    this.ressortProvider = new com_selvivex_injection_component_ActivityComponent_ressortProvider(activityComponent);
    this.ressortChooserDialogViewModelProvider = l.b.a.a(RessortChooserDialogViewModel_Factory.create(ressortChooserAdapterProvider, ressortProvider, regionProvider, RessortChooserState_Factory.create(), trackerProvider));
    this.contextProvider = new com_selvivex_injection_component_ActivityComponent_context(activityComponent);
    this.klzPurchaseManagerProvider = new com_selvivex_injection_component_ActivityComponent_klzPurchaseManager(activityComponent);
    this.userRepoProvider = new com_selvivex_injection_component_ActivityComponent_userRepo(activityComponent);
    this.aboViewModelProvider = l.b.a.a(AboViewModel_Factory.create(contextProvider, navigatorProvider, klzPurchaseManagerProvider, resProvider, userRepoProvider, articleApiProvider, trackerProvider));
    this.aboInfoViewModelProvider = l.b.a.a(AboInfoViewModel_Factory.create(resProvider, trackerProvider));
    this.onboardingStartViewModelProvider = l.b.a.a(OnboardingStartViewModel_Factory.create(navigatorProvider, trackerProvider));
    // prefRepoProvider and pushChannelManagerProvider are needed only by
    // OnboardingRegionViewModel, so they are assigned just before it.
    this.prefRepoProvider = new com_selvivex_injection_component_ActivityComponent_prefRepo(activityComponent);
    this.pushChannelManagerProvider = new com_selvivex_injection_component_ActivityComponent_pushChannelManager(activityComponent);
    this.onboardingRegionViewModelProvider = l.b.a.a(OnboardingRegionViewModel_Factory.create(prefRepoProvider, regionProvider, interestProvider, pushChannelManagerProvider, resProvider, trackerProvider));
    this.onboardingTopicsViewModelProvider = l.b.a.a(OnboardingTopicsViewModel_Factory.create(regionProvider, interestProvider, resProvider, trackerProvider));
    // Receives the same myInterestsAdapterProvider as MyInterestsViewModel, passed without the
    // cast.
    this.onboardingSortViewModelProvider = l.b.a.a(OnboardingSortViewModel_Factory.create(myInterestsAdapterProvider, interestProvider, navigatorProvider, resProvider, trackerProvider));
    this.forMeViewModelProvider = l.b.a.a(ForMeViewModel_Factory.create(sectionAdapterProvider, articleApiProvider, navigatorProvider, refreshManagerProvider, trackerProvider));
    // Last assignment. After it, every Provider field declared above has been assigned, which the
    // inject helpers rely on.
    this.addUsernameViewModelProvider = l.b.a.a(AddUsernameViewModel_Factory.create(userRepoProvider, articleApiProvider, resProvider, trackerProvider));
  }

  /**
   * Every public inject overload discards the instance returned by its helper. The fragment passed
   * in is filled in place.
   */
  @Override
  public void inject(WeatherFragment fragment) {
    injectWeatherFragment(fragment);
  }

  @Override
  public void inject(TopNewsFragment fragment) {
    injectTopNewsFragment(fragment);
  }

  @Override
  public void inject(MoreFragment fragment) {
    injectMoreFragment(fragment);
  }

  @Override
  public void inject(MorePreferenceFragment fragment) {
    // Preference fragments use a helper that sets no view model.
    injectMorePreferenceFragment(fragment);
  }

  @Override
  public void inject(MorePreferenceSettingsFragment fragment) {
    injectMorePreferenceSettingsFragment(fragment);
  }

  @Override
  public void inject(MySiteFragment fragment) {
    injectMySiteFragment(fragment);
  }

  @Override
  public void inject(RegionFragment fragment) {
    injectRegionFragment(fragment);
  }

  @Override
  public void inject(AllWeatherLocationsFragment fragment) {
    injectAllWeatherLocationsFragment(fragment);
  }

  @Override
  public void inject(MyWeatherLocationsFragment fragment) {
    injectMyWeatherLocationsFragment(fragment);
  }

  @Override
  public void inject(ChooseInterestsFragmentInMain fragment) {
    injectChooseInterestsFragmentInMain(fragment);
  }

  @Override
  public void inject(ChooseInterestsFragmentInTabHost fragment) {
    injectChooseInterestsFragmentInTabHost(fragment);
  }

  @Override
  public void inject(MyInterestsFragment fragment) {
    injectMyInterestsFragment(fragment);
  }

  @Override
  public void inject(MoreFeedbackRatingFragment fragment) {
    injectMoreFeedbackRatingFragment(fragment);
  }

  @Override
  public void inject(ArticleFragment fragment) {
    // ArticleFragment is one of the fragments that also gets extra members beyond the view model
    // and watcher.
    injectArticleFragment(fragment);
  }

  /**
   * Dialog types follow the same forwarding. Their helpers use BaseDialogFragment_MembersInjector.
   */
  @Override
  public void inject(RessortChooserDialog dialog) {
    injectRessortChooserDialog(dialog);
  }

  @Override
  public void inject(AboFragment fragment) {
    injectAboFragment(fragment);
  }

  @Override
  public void inject(AboInfoFragment fragment) {
    injectAboInfoFragment(fragment);
  }

  @Override
  public void inject(OnboardingStartFragment fragment) {
    injectOnboardingStartFragment(fragment);
  }

  @Override
  public void inject(OnboardingRegionFragment fragment) {
    injectOnboardingRegionFragment(fragment);
  }

  @Override
  public void inject(OnboardingTopicsFragment fragment) {
    injectOnboardingTopicsFragment(fragment);
  }

  @Override
  public void inject(OnboardingSortFragment fragment) {
    injectOnboardingSortFragment(fragment);
  }

  @Override
  public void inject(ForMeFragment fragment) {
    injectForMeFragment(fragment);
  }

  @Override
  public void inject(AddUsernameDialog addUsernameDialog) {
    // The parameter name differs from the other overloads, but the flow is the same.
    injectAddUsernameDialog(addUsernameDialog);
  }

  /**
   * Most helpers share this shape. The view model is taken from its provider first;
   * objectWatcher() is then read from activityComponent, passed to q_2.f0 and stored. Any
   * type-specific members follow.
   */
  private AboFragment injectAboFragment(AboFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, aboViewModelProvider.get());
    // objectWatcher() is called again on every injection; no copy is kept in a field of this
    // class.
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private AboInfoFragment injectAboInfoFragment(AboInfoFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, aboInfoViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * A dialog, so both shared members go through BaseDialogFragment_MembersInjector instead of
   * BaseFragment_MembersInjector.
   */
  private AddUsernameDialog injectAddUsernameDialog(AddUsernameDialog instance) {
    BaseDialogFragment_MembersInjector.injectViewModel(instance, addUsernameViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseDialogFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * After the shared members, the fragment gets an AllWeatherLocationsAdapter from
   * activityComponent.adapter(). The view model reaches the same accessor through adapterProvider.
   */
  private AllWeatherLocationsFragment injectAllWeatherLocationsFragment(AllWeatherLocationsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, allWeatherLocationsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    AllWeatherLocationsAdapter adapter = activityComponent.adapter();
    q_2.f0(adapter);
    AllWeatherLocationsFragment_MembersInjector.injectAdapter(instance, adapter);
    return instance;
  }

  /**
   * Adds the activity Navigator and a TargetStringFormatter, each read from activityComponent and
   * passed to q_2.f0 before ArticleFragment_MembersInjector stores it.
   */
  private ArticleFragment injectArticleFragment(ArticleFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, articleFragmentViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    ArticleFragment_MembersInjector.injectNavigator(instance, navigator);
    TargetStringFormatter targetStringFormatter = activityComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    ArticleFragment_MembersInjector.injectTargetStringFormatter(instance, targetStringFormatter);
    return instance;
  }

  /**
   * Uses the same view model provider as the tab host variant below. The two helpers differ only
   * in the fragment type they accept.
   */
  private ChooseInterestsFragmentInMain injectChooseInterestsFragmentInMain(ChooseInterestsFragmentInMain instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, chooseInterestsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  private ChooseInterestsFragmentInTabHost injectChooseInterestsFragmentInTabHost(ChooseInterestsFragmentInTabHost instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, chooseInterestsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private ForMeFragment injectForMeFragment(ForMeFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, forMeViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * A dialog injector, plus the Navigator from activityComponent. MoreFragment instead gets the
   * navigator built from the FragmentModule.
   */
  private MoreFeedbackRatingFragment injectMoreFeedbackRatingFragment(MoreFeedbackRatingFragment instance) {
    BaseDialogFragment_MembersInjector.injectViewModel(instance, moreFeedbackRatingViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseDialogFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    MoreFeedbackRatingFragment_MembersInjector.injectNavigator(instance, navigator);
    return instance;
  }

  /**
   * There is no provider for this view model, so each injection creates a new NoOpViewModel. The
   * navigator comes from the FragmentModule provider, not from activityComponent.navigator().
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    MoreFragment_MembersInjector.injectNavigator(instance, provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseProvider.get());
    return instance;
  }

  /**
   * No view model here. BasePreferenceFragment_MembersInjector sets only the object watcher. Then
   * Navigator, Tracker, PrefRepo, PianoAbohubApi and UserRepo are read from activityComponent one
   * by one and set in that order.
   */
  private MorePreferenceFragment injectMorePreferenceFragment(MorePreferenceFragment instance) {
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BasePreferenceFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    MorePreferenceFragment_MembersInjector.injectNavigator(instance, navigator);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    MorePreferenceFragment_MembersInjector.injectTracker(instance, tracker);
    PrefRepo prefRepo = activityComponent.prefRepo();
    q_2.f0(prefRepo);
    MorePreferenceFragment_MembersInjector.injectPrefRepo(instance, prefRepo);
    PianoAbohubApi pianoAbohubApi = activityComponent.pianoAbohubApi();
    q_2.f0(pianoAbohubApi);
    MorePreferenceFragment_MembersInjector.injectPianoAbohubApi(instance, pianoAbohubApi);
    UserRepo userRepo = activityComponent.userRepo();
    q_2.f0(userRepo);
    MorePreferenceFragment_MembersInjector.injectUserRepo(instance, userRepo);
    return instance;
  }

  /**
   * Same first four members as MorePreferenceFragment. In place of UserRepo it receives
   * KlzPurchaseManager and ProgressDialogManager.
   */
  private MorePreferenceSettingsFragment injectMorePreferenceSettingsFragment(MorePreferenceSettingsFragment instance) {
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BasePreferenceFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    MorePreferenceSettingsFragment_MembersInjector.injectNavigator(instance, navigator);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    MorePreferenceSettingsFragment_MembersInjector.injectTracker(instance, tracker);
    PrefRepo prefRepo = activityComponent.prefRepo();
    q_2.f0(prefRepo);
    MorePreferenceSettingsFragment_MembersInjector.injectPrefRepo(instance, prefRepo);
    PianoAbohubApi pianoAbohubApi = activityComponent.pianoAbohubApi();
    q_2.f0(pianoAbohubApi);
    MorePreferenceSettingsFragment_MembersInjector.injectPianoAbohubApi(instance, pianoAbohubApi);
    KlzPurchaseManager klzPurchaseManager = activityComponent.klzPurchaseManager();
    q_2.f0(klzPurchaseManager);
    MorePreferenceSettingsFragment_MembersInjector.injectKlzPurchaseManager(instance, klzPurchaseManager);
    ProgressDialogManager progressDialogManager = activityComponent.progressDialogManager();
    q_2.f0(progressDialogManager);
    MorePreferenceSettingsFragment_MembersInjector.injectProgressDialogManager(instance, progressDialogManager);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private MyInterestsFragment injectMyInterestsFragment(MyInterestsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, myInterestsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * After the shared members it receives a TargetStringFormatter and a Tracker, both read straight
   * from activityComponent.
   */
  private MySiteFragment injectMySiteFragment(MySiteFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, mySiteViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    TargetStringFormatter targetStringFormatter = activityComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    MySiteFragment_MembersInjector.injectTargetStringFormatter(instance, targetStringFormatter);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    MySiteFragment_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * The second stage of building a MyWeatherLocationsAdapter. It sets the
   * AllWeatherLocationsAdapter member on an adapter already constructed by
   * myWeatherLocationsAdapter.
   */
  private MyWeatherLocationsAdapter injectMyWeatherLocationsAdapter(MyWeatherLocationsAdapter instance) {
    AllWeatherLocationsAdapter adapter = activityComponent.adapter();
    q_2.f0(adapter);
    MyWeatherLocationsAdapter_MembersInjector.injectAdapter(instance, adapter);
    return instance;
  }

  /**
   * myWeatherLocationsAdapter() runs on every call, so each injection gives the fragment a newly
   * built adapter rather than one held in a field.
   */
  private MyWeatherLocationsFragment injectMyWeatherLocationsFragment(MyWeatherLocationsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, myWeatherLocationsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    MyWeatherLocationsFragment_MembersInjector.injectAdapter(instance, myWeatherLocationsAdapter());
    return instance;
  }

  /**
   * Adds a KlzLocationManager, fetched from activityComponent when the helper runs.
   */
  private OnboardingRegionFragment injectOnboardingRegionFragment(OnboardingRegionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, onboardingRegionViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    KlzLocationManager locationManager = activityComponent.locationManager();
    q_2.f0(locationManager);
    OnboardingRegionFragment_MembersInjector.injectKlzLocationManager(instance, locationManager);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private OnboardingSortFragment injectOnboardingSortFragment(OnboardingSortFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, onboardingSortViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private OnboardingStartFragment injectOnboardingStartFragment(OnboardingStartFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, onboardingStartViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * Only the two shared members.
   */
  private OnboardingTopicsFragment injectOnboardingTopicsFragment(OnboardingTopicsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, onboardingTopicsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * Carries the most extra members of the BaseFragment helpers: formatter, navigator, region repo
   * and tracker, read from activityComponent in that order. Its view model instead receives
   * regionRepo through regionRepoProvider.
   */
  private RegionFragment injectRegionFragment(RegionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, regionViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    TargetStringFormatter targetStringFormatter = activityComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    RegionFragment_MembersInjector.injectTargetStringFormatter(instance, targetStringFormatter);
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    RegionFragment_MembersInjector.injectNavigator(instance, navigator);
    RegionRepo regionRepo = activityComponent.regionRepo();
    q_2.f0(regionRepo);
    RegionFragment_MembersInjector.injectRegionRepo(instance, regionRepo);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    RegionFragment_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * A dialog with only the two shared members.
   */
  private RessortChooserDialog injectRessortChooserDialog(RessortChooserDialog instance) {
    BaseDialogFragment_MembersInjector.injectViewModel(instance, ressortChooserDialogViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseDialogFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    return instance;
  }

  /**
   * TargetStringFormatter is the one extra member.
   */
  private TopNewsFragment injectTopNewsFragment(TopNewsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, topNewsViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    TargetStringFormatter targetStringFormatter = activityComponent.targetStringFormatter();
    q_2.f0(targetStringFormatter);
    TopNewsFragment_MembersInjector.injectTargetStringFormatter(instance, targetStringFormatter);
    return instance;
  }

  /**
   * Tracker is the one extra member. It is read from activityComponent directly even though
   * trackerProvider also exists.
   */
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, weatherViewModelProvider.get());
    c objectwatcher = activityComponent.objectWatcher();
    q_2.f0(objectwatcher);
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectwatcher);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    WeatherFragment_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * Builds the adapter in two stages. The weather provider and tracker go to newInstance as
   * constructor arguments, then injectMyWeatherLocationsAdapter sets the
   * AllWeatherLocationsAdapter on the new object and returns it.
   */
  private MyWeatherLocationsAdapter myWeatherLocationsAdapter() {
    WeatherProvider weatherProvider = activityComponent.weatherLocationsProvider();
    q_2.f0(weatherProvider);
    Tracker tracker = activityComponent.tracker();
    q_2.f0(tracker);
    return injectMyWeatherLocationsAdapter(MyWeatherLocationsAdapter_Factory.newInstance(weatherProvider, tracker));
  }

  /**
   * Collects the two inputs for build(). Both setters reject null as soon as they are called.
   */
  public static final class Builder {
    public FragmentModule fragmentModule;

    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * throw null raises a NullPointerException here, so a null module fails at the caller instead
     * of later inside initialize.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw null;
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Same null handling as fragmentModule. The component stored here is the one every forwarding
     * provider and inject helper reads.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      if (activityComponent == null) {
        throw null;
      }
      this.activityComponent = activityComponent;
      return this;
    }

    /**
     * Both fields are passed, with their classes, to q_2.c0 before construction. Each call creates
     * a new component, so two builds yield two separate sets of providers over the same inputs.
     */
    public FragmentComponent build() {
      q_2.c0(fragmentModule, FragmentModule.class);
      q_2.c0(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(fragmentModule, activityComponent);
    }
  }

  /**
   * Forwards each get() to activityComponent.articleApi() and runs the result through q_2.f0.
   * Every nested provider class below follows this pattern for one accessor.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_articleApi implements Provider<ShorelineApi> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_articleApi(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ShorelineApi get() {
      // The accessor is called again on every get(); this class keeps no copy of the result.
      ShorelineApi shorelineApi = activityComponent.articleApi();
      q_2.f0(shorelineApi);
      return shorelineApi;
    }
  }

  /**
   * Of the factories in initialize, only AboViewModel takes this provider.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_context implements Provider<Context> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      Context context = activityComponent.context();
      q_2.f0(context);
      return context;
    }
  }

  /**
   * Taken by the MySite, ChooseInterests, MyInterests, OnboardingRegion, OnboardingTopics and
   * OnboardingSort view models and by the MyInterests adapter factory.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_interestProvider implements Provider<InterestProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_interestProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public InterestProvider get() {
      InterestProvider interestProvider = activityComponent.interestProvider();
      q_2.f0(interestProvider);
      return interestProvider;
    }
  }

  /**
   * Taken only by the MySite and ArticleFragment view model factories.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_articleProvider implements Provider<ArticleProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_articleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ArticleProvider get() {
      ArticleProvider articleProvider = activityComponent.articleProvider();
      q_2.f0(articleProvider);
      return articleProvider;
    }
  }

  /**
   * Taken only by the ArticleFragment view model factory.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_contentItemRepo implements Provider<ContentItemRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_contentItemRepo(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ContentItemRepo get() {
      ContentItemRepo contentItemRepo = activityComponent.contentItemRepo();
      q_2.f0(contentItemRepo);
      return contentItemRepo;
    }
  }

  /**
   * Taken only by OnboardingRegionViewModel. The preference fragments call
   * activityComponent.prefRepo() directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_prefRepo implements Provider<PrefRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_prefRepo(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PrefRepo get() {
      PrefRepo prefRepo = activityComponent.prefRepo();
      q_2.f0(prefRepo);
      return prefRepo;
    }
  }

  /**
   * Taken by the Abo and AddUsername view model factories. MorePreferenceFragment reads the
   * accessor directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_userRepo implements Provider<UserRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_userRepo(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UserRepo get() {
      UserRepo userRepo = activityComponent.userRepo();
      q_2.f0(userRepo);
      return userRepo;
    }
  }

  /**
   * Given to several view model factories. Fragment helpers that need a navigator call
   * activityComponent.navigator() themselves.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_navigator implements Provider<Navigator> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_navigator(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Navigator get() {
      Navigator navigator = activityComponent.navigator();
      q_2.f0(navigator);
      return navigator;
    }
  }

  /**
   * Supplies Resources to most of the view model factories in initialize.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_res implements Provider<Resources> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_res(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Resources get() {
      Resources resources = activityComponent.res();
      q_2.f0(resources);
      return resources;
    }
  }

  /**
   * Taken by the Weather, TopNews, MySite, AllWeatherLocations and MyWeatherLocations view model
   * factories.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider implements Provider<WeatherProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public WeatherProvider get() {
      WeatherProvider weatherProvider = activityComponent.weatherLocationsProvider();
      q_2.f0(weatherProvider);
      return weatherProvider;
    }
  }

  /**
   * Taken by the Weather, TopNews, MySite, RessortChooserDialog, OnboardingRegion and
   * OnboardingTopics view model factories.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_regionProvider implements Provider<RegionProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_regionProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RegionProvider get() {
      RegionProvider regionProvider = activityComponent.regionProvider();
      q_2.f0(regionProvider);
      return regionProvider;
    }
  }

  /**
   * Taken by the Weather, TopNews, MySite, Region, ArticleFragment and ForMe view model factories.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_refreshManager implements Provider<RefreshManager> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_refreshManager(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RefreshManager get() {
      RefreshManager refreshManager = activityComponent.refreshManager();
      q_2.f0(refreshManager);
      return refreshManager;
    }
  }

  /**
   * Every view model factory in initialize receives this provider, making it the most widely
   * shared one.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_tracker implements Provider<Tracker> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_tracker(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Tracker get() {
      Tracker tracker = activityComponent.tracker();
      q_2.f0(tracker);
      return tracker;
    }
  }

  /**
   * Used only by the AllWeatherLocationsViewModel factory. The helpers call
   * activityComponent.adapter() directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_adapter implements Provider<AllWeatherLocationsAdapter> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_adapter(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AllWeatherLocationsAdapter get() {
      AllWeatherLocationsAdapter allWeatherLocationsAdapter = activityComponent.adapter();
      q_2.f0(allWeatherLocationsAdapter);
      return allWeatherLocationsAdapter;
    }
  }

  /**
   * Used only by the ArticleFragment view model factory. The preference fragments read the same
   * accessor directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_pianoAbohubApi implements Provider<PianoAbohubApi> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_pianoAbohubApi(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PianoAbohubApi get() {
      PianoAbohubApi pianoAbohubApi = activityComponent.pianoAbohubApi();
      q_2.f0(pianoAbohubApi);
      return pianoAbohubApi;
    }
  }

  /**
   * Used only by AboViewModel. MorePreferenceSettingsFragment reads the accessor directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_klzPurchaseManager implements Provider<KlzPurchaseManager> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_klzPurchaseManager(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public KlzPurchaseManager get() {
      KlzPurchaseManager klzPurchaseManager = activityComponent.klzPurchaseManager();
      q_2.f0(klzPurchaseManager);
      return klzPurchaseManager;
    }
  }

  /**
   * Used only by the ressort chooser dialog's view model factory.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_ressortProvider implements Provider<RessortProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_ressortProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RessortProvider get() {
      RessortProvider ressortProvider = activityComponent.ressortProvider();
      q_2.f0(ressortProvider);
      return ressortProvider;
    }
  }

  /**
   * Used only by RegionViewModel. RegionFragment gets its RegionRepo from
   * activityComponent.regionRepo() directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_regionRepo implements Provider<RegionRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_regionRepo(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RegionRepo get() {
      RegionRepo regionRepo = activityComponent.regionRepo();
      q_2.f0(regionRepo);
      return regionRepo;
    }
  }

  /**
   * Used only by OnboardingRegionViewModel.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_pushChannelManager implements Provider<PushChannelManager> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_pushChannelManager(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PushChannelManager get() {
      PushChannelManager pushChannelManager = activityComponent.pushChannelManager();
      q_2.f0(pushChannelManager);
      return pushChannelManager;
    }
  }

  /**
   * Used only by the ArticleFragment view model factory.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_urlHandler implements Provider<UrlHandler> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_urlHandler(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UrlHandler get() {
      UrlHandler urlHandler = activityComponent.urlHandler();
      q_2.f0(urlHandler);
      return urlHandler;
    }
  }
}
