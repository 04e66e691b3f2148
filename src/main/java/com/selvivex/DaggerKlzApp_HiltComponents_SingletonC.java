/*
 * Builds every dependency the app needs and hands it to the application, activities, fragments and
 * view models. SingletonCImpl is the root: it keeps shared objects in lazily filled providers and
 * builds all others anew for each request, while each child component holds its parents so it can
 * reach singletonCImpl or activityCImpl. Components are made top-down: builder().build() first,
 * then retainedComponentBuilder(), activityComponentBuilder() and fragmentComponentBuilder(), each
 * reachable only from its parent. Inject methods set fields one by one through private helpers,
 * and view models come from a map of class-name keys to switch-based providers.
 */
package com.selvivex;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.selvivex.injection.module.ActivityModule;
import com.selvivex.injection.module.AppModule;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The component tree of KlzApp, as Hilt generates it from KlzApp_HiltComponents: the application
 * component and, below it, the retained-activity, activity, fragment, view, view-model and service
 * components. Bindings come from AppModule, NetModule, DataModule and ActivityModule through their
 * factories, from the {@code @Inject} constructors through their {@code _Factory} classes, and the
 * view models from their {@code _HiltModules}. Bindings without a scope are made anew for each
 * request; scoped ones are held by the component that owns their scope.
 */
public final class DaggerKlzApp_HiltComponents_SingletonC {
  /**
   * Never instantiated; the class only groups builder() and the nested component and builder
   * types.
   */
  private DaggerKlzApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent builder; nothing is created until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the root component. A null argument fails at once in checkNotNull
   * with a NullPointerException, and calling a setter again replaces the earlier module.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * applicationContextModule is mandatory because application() and context() read from it, and
     * checkBuilderRequirement throws IllegalStateException when it was never set. appModule is
     * optional: when absent, a new AppModule is made here, so a caller only passes one to supply a
     * specific instance.
     */
    public KlzApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The new root assigns all its scoped providers in its constructor but creates none of their
      // objects until one is first requested.
      return new SingletonCImpl(applicationContextModule, appModule);
    }
  }

  /**
   * Builds the retained component under the root; it keeps the singleton reference so the retained
   * component, and every activity component below it, reach the same shared objects.
   */
  private static final class ActivityRetainedCBuilder implements KlzApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here; skipping this call altogether is caught instead by build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Collects the Activity for one ActivityCImpl; the singleton and retained components come from
   * the retained component that created this builder.
   */
  private static final class ActivityCBuilder implements KlzApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityModule is made for every activity component, and its provider methods are
      // always passed this component's activity.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), activity);
    }
  }

  /**
   * Holds all three ancestors so the fragment component can take shared objects from the root and
   * window-size or dialog helpers from the activity component.
   */
  private static final class FragmentCBuilder implements KlzApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment() was not called; otherwise the fragment is
      // stored in the new component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Only the root reference is passed in, so views attached to fragments reach no activity or
   * fragment bindings through this builder.
   */
  private static final class ViewWithFragmentCBuilder implements KlzApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ViewWithFragmentC build() {
      // The view must be set before build(), although the component returned declares no members
      // of its own.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /**
   * Made from the activity component with only the root reference; like the fragment-view builder,
   * it checks the view and returns a component with no members.
   */
  private static final class ViewCBuilder implements KlzApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Collects the inputs for one view-model component. Both savedStateHandle() and
   * viewModelLifecycle() must be called before build(), or checkBuilderRequirement throws
   * IllegalStateException.
   */
  private static final class ViewModelCBuilder implements KlzApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle passes into ViewModelCImpl, where the view models that take one, such as
      // ArticleFragmentControllerViewModel or WebViewModel, receive this same object.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * service() must be called before build(), but the returned component declares no inject
   * methods, so no service gets fields from it here.
   */
  private static final class ServiceCBuilder implements KlzApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public KlzApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  /**
   * Empty component types: their builders only check their view or service argument before making
   * them.
   */
  private static final class ViewWithFragmentCImpl extends KlzApp_HiltComponents.ViewWithFragmentC {
  }

  private static final class ViewCImpl extends KlzApp_HiltComponents.ViewC {
  }

  private static final class ServiceCImpl extends KlzApp_HiltComponents.ServiceC {
  }

  /**
   * Sets the injectable fields of each fragment type. Values reached through a ...Provider.get()
   * on singletonCImpl are the shared scoped objects, so every fragment, activity and view model
   * sees the same instance; all others, such as tracker() or targetStringFormatter(), are built
   * again for each field. Window-size and progress-dialog helpers come from activityCImpl and are
   * built with the hosting activity.
   */
  private static final class FragmentCImpl extends KlzApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final Fragment fragment;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }



    /**
     * Every public inject method here has the same shape: it forwards to a private helper with the
     * same name plus 2, which sets the fields in a fixed order and returns the instance.
     */
    @Override
    public void injectArticleFragment(com.selvivex.ui.article.ArticleFragment articleFragment) {
      injectArticleFragment2(articleFragment);
    }

    /**
     * Seven fields: galleryManager and contentItemManager are shared scoped objects;
     * targetStringFormatter and tracker are new objects for this fragment; prefDataRepo and
     * elroNexManager each come from a new AppModule call; the size-class helper is a new one built
     * with the hosting activity.
     */
    private com.selvivex.ui.article.ArticleFragment injectArticleFragment2(com.selvivex.ui.article.ArticleFragment instance) {
      // targetStringFormatter() is not cached: each call builds a StatusProviderImpl, a
      // RegionProviderImpl and a new formatter.
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectGalleryManager(instance, singletonCImpl.galleryManagerProvider.get());
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      // tracker() builds a new Tracker with nine arguments on every call, so this fragment gets
      // its own Tracker object.
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      com.selvivex.ui.article.ArticleFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectBookmarksFragment(com.selvivex.ui.bookmarks.BookmarksFragment bookmarksFragment) {
      injectBookmarksFragment2(bookmarksFragment);
    }

    /**
     * bookmarkProviderImpl() returns the one scoped BookmarkProviderImpl, so this fragment and the
     * view models that take a BookmarkProviderImpl all hold the same object.
     */
    private com.selvivex.ui.bookmarks.BookmarksFragment injectBookmarksFragment2(com.selvivex.ui.bookmarks.BookmarksFragment instance) {
      com.selvivex.ui.bookmarks.BookmarksFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.bookmarks.BookmarksFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.bookmarks.BookmarksFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.bookmarks.BookmarksFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.bookmarks.BookmarksFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      return instance;
    }

    @Override
    public void injectClubFragment(com.selvivex.ui.club.ClubFragment clubFragment) {
      injectClubFragment2(clubFragment);
    }

    /**
     * Seven fields. pianoAbohubApi is the shared scoped instance, while klzPurchaseManager comes
     * from a new AppModule call each time, passed that same pianoAbohubApi and the shared Gson.
     */
    private com.selvivex.ui.club.ClubFragment injectClubFragment2(com.selvivex.ui.club.ClubFragment instance) {
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectHoroscopeRepo(instance, singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.club.ClubFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      return instance;
    }

    @Override
    public void injectCommentScreen(com.selvivex.ui.comments.CommentScreen commentScreen) {
      injectCommentScreen2(commentScreen);
    }

    /**
     * Three fields, none of them scoped: a new Tracker and fresh AppModule calls for prefDataRepo
     * and elroNexManager.
     */
    private com.selvivex.ui.comments.CommentScreen injectCommentScreen2(com.selvivex.ui.comments.CommentScreen instance) {
      com.selvivex.ui.comments.CommentScreen_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.comments.CommentScreen_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      com.selvivex.ui.comments.CommentScreen_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectIssueArchiveScreen(com.selvivex.ui.epaper.archive.IssueArchiveScreen issueArchiveScreen) {
      injectIssueArchiveScreen2(issueArchiveScreen);
    }

    /**
     * Eight fields; bottomNavManager is the scoped instance also given to MainScreenViewModel, so
     * both hold the same object.
     */
    private com.selvivex.ui.epaper.archive.IssueArchiveScreen injectIssueArchiveScreen2(com.selvivex.ui.epaper.archive.IssueArchiveScreen instance) {
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectBottomNavManager(instance, singletonCImpl.bottomNavManagerProvider.get());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      com.selvivex.ui.epaper.archive.IssueArchiveScreen_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectCurrentIssueFragment(com.selvivex.ui.epaper.current.CurrentIssueFragment currentIssueFragment) {
      injectCurrentIssueFragment2(currentIssueFragment);
    }

    /**
     * Five fields, all taken from the root; none comes from the activity component.
     */
    private com.selvivex.ui.epaper.current.CurrentIssueFragment injectCurrentIssueFragment2(com.selvivex.ui.epaper.current.CurrentIssueFragment instance) {
      com.selvivex.ui.epaper.current.CurrentIssueFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.epaper.current.CurrentIssueFragment_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.epaper.current.CurrentIssueFragment_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.epaper.current.CurrentIssueFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      com.selvivex.ui.epaper.current.CurrentIssueFragment_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      return instance;
    }

    @Override
    public void injectEpaperSearchFragment(com.selvivex.ui.epaper.search.EpaperSearchFragment epaperSearchFragment) {
      injectEpaperSearchFragment2(epaperSearchFragment);
    }

    /**
     * The same kinds of fields as CurrentIssueFragment minus the purchase manager: four values
     * from the root.
     */
    private com.selvivex.ui.epaper.search.EpaperSearchFragment injectEpaperSearchFragment2(com.selvivex.ui.epaper.search.EpaperSearchFragment instance) {
      com.selvivex.ui.epaper.search.EpaperSearchFragment_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.epaper.search.EpaperSearchFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.epaper.search.EpaperSearchFragment_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      com.selvivex.ui.epaper.search.EpaperSearchFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectFeedbackFragment(com.selvivex.ui.feedback.FeedbackFragment feedbackFragment) {
      injectFeedbackFragment2(feedbackFragment);
    }

    /**
     * Only the activity's window-size helper is set.
     */
    private com.selvivex.ui.feedback.FeedbackFragment injectFeedbackFragment2(com.selvivex.ui.feedback.FeedbackFragment instance) {
      com.selvivex.ui.feedback.FeedbackFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      return instance;
    }

    @Override
    public void injectMoreFragment(com.selvivex.ui.more.MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    /**
     * Two fields, both built again for this fragment.
     */
    private com.selvivex.ui.more.MoreFragment injectMoreFragment2(com.selvivex.ui.more.MoreFragment instance) {
      com.selvivex.ui.more.MoreFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      com.selvivex.ui.more.MoreFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    @Override
    public void injectMorePreferenceFragment(com.selvivex.ui.more.MorePreferenceFragment morePreferenceFragment) {
      injectMorePreferenceFragment2(morePreferenceFragment);
    }

    /**
     * Ten fields. This is the one fragment here given progressDialogManager(), the ActivityModule
     * binding, while BaseActivity subclasses get ActivityProgressDialogManager instead; it also
     * takes the scoped database and the scoped PatronApi.
     */
    private com.selvivex.ui.more.MorePreferenceFragment injectMorePreferenceFragment2(com.selvivex.ui.more.MorePreferenceFragment instance) {
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectPrefRepo(instance, singletonCImpl.prefRepoImpl());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectProgressDialogManager(instance, activityCImpl.progressDialogManager());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectKlzDatabase(instance, singletonCImpl.klzDatabase());
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      // If PatronApi was never requested before, this get() first creates Gson, then the
      // OkHttpClient with its offline interceptor, then PianoAbohubApi, and caches the result;
      // later calls anywhere return that cached object.
      com.selvivex.ui.more.MorePreferenceFragment_MembersInjector.injectPatronApi(instance, singletonCImpl.patronApiProvider.get());
      return instance;
    }

    @Override
    public void injectMyAppFragment(com.selvivex.ui.myapp.MyAppFragment myAppFragment) {
      injectMyAppFragment2(myAppFragment);
    }

    /**
     * Only elroNexManager is set.
     */
    private com.selvivex.ui.myapp.MyAppFragment injectMyAppFragment2(com.selvivex.ui.myapp.MyAppFragment instance) {
      com.selvivex.ui.myapp.MyAppFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectMySiteFragment(com.selvivex.ui.mysite.MySiteFragment mySiteFragment) {
      injectMySiteFragment2(mySiteFragment);
    }

    /**
     * Six fields; refreshManager and contentItemManager are the shared scoped objects also held by
     * the news, ressort and ticker fragments.
     */
    private com.selvivex.ui.mysite.MySiteFragment injectMySiteFragment2(com.selvivex.ui.mysite.MySiteFragment instance) {
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectRefreshManager(instance, singletonCImpl.refreshManagerProvider.get());
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.mysite.MySiteFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      return instance;
    }

    @Override
    public void injectNewsFragment(com.selvivex.ui.news.NewsFragment newsFragment) {
      injectNewsFragment2(newsFragment);
    }

    /**
     * Only elroNexManager is set on this fragment.
     */
    private com.selvivex.ui.news.NewsFragment injectNewsFragment2(com.selvivex.ui.news.NewsFragment instance) {
      com.selvivex.ui.news.NewsFragment_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      return instance;
    }

    @Override
    public void injectMainRegionFragment(com.selvivex.ui.news.mainregion.MainRegionFragment mainRegionFragment) {
      injectMainRegionFragment2(mainRegionFragment);
    }

    /**
     * Seven fields, the same seven that TopNewsFragment receives; both get a new HoroscopeRepoImpl
     * built over a new HoroscopeItemDao lookup on the shared database.
     */
    private com.selvivex.ui.news.mainregion.MainRegionFragment injectMainRegionFragment2(com.selvivex.ui.news.mainregion.MainRegionFragment instance) {
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectHoroscopeRepo(instance, singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.news.mainregion.MainRegionFragment_MembersInjector.injectRefreshManager(instance, singletonCImpl.refreshManagerProvider.get());
      return instance;
    }

    @Override
    public void injectTopNewsFragment(com.selvivex.ui.news.topnews.TopNewsFragment topNewsFragment) {
      injectTopNewsFragment2(topNewsFragment);
    }

    /**
     * The same binding set as MainRegionFragment, applied in the same order.
     */
    private com.selvivex.ui.news.topnews.TopNewsFragment injectTopNewsFragment2(com.selvivex.ui.news.topnews.TopNewsFragment instance) {
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectHoroscopeRepo(instance, singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.news.topnews.TopNewsFragment_MembersInjector.injectRefreshManager(instance, singletonCImpl.refreshManagerProvider.get());
      return instance;
    }

    @Override
    public void injectOnboardingFragment(com.selvivex.ui.onboarding.OnboardingFragment onboardingFragment) {
      injectOnboardingFragment2(onboardingFragment);
    }

    /**
     * Only the window-size helper is set.
     */
    private com.selvivex.ui.onboarding.OnboardingFragment injectOnboardingFragment2(com.selvivex.ui.onboarding.OnboardingFragment instance) {
      com.selvivex.ui.onboarding.OnboardingFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      return instance;
    }

    @Override
    public void injectOnboardingIntroFragment(com.selvivex.ui.onboarding.intro.OnboardingIntroFragment onboardingIntroFragment) {
      injectOnboardingIntroFragment2(onboardingIntroFragment);
    }

    /**
     * No field is set and the fragment is returned unchanged; the same holds for the other helpers
     * below that only return their argument.
     */
    private com.selvivex.ui.onboarding.intro.OnboardingIntroFragment injectOnboardingIntroFragment2(com.selvivex.ui.onboarding.intro.OnboardingIntroFragment instance) {
      return instance;
    }

    @Override
    public void injectOnboardingMainRegionFragment(com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragment onboardingMainRegionFragment) {
      injectOnboardingMainRegionFragment2(onboardingMainRegionFragment);
    }

    private com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragment injectOnboardingMainRegionFragment2(com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragment instance) {
      return instance;
    }

    @Override
    public void injectMyAppOnboardingIntroFragment(com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragment myAppOnboardingIntroFragment) {
      injectMyAppOnboardingIntroFragment2(myAppOnboardingIntroFragment);
    }

    private com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragment injectMyAppOnboardingIntroFragment2(com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragment instance) {
      return instance;
    }

    @Override
    public void injectInterestsSelectionFragment(com.selvivex.ui.personalization.interests.InterestsSelectionFragment interestsSelectionFragment) {
      injectInterestsSelectionFragment2(interestsSelectionFragment);
    }

    /**
     * Three fields; contentItemManager is the shared scoped instance.
     */
    private com.selvivex.ui.personalization.interests.InterestsSelectionFragment injectInterestsSelectionFragment2(com.selvivex.ui.personalization.interests.InterestsSelectionFragment instance) {
      com.selvivex.ui.personalization.interests.InterestsSelectionFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.personalization.interests.InterestsSelectionFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.personalization.interests.InterestsSelectionFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      return instance;
    }

    @Override
    public void injectPushSelectionFragment(com.selvivex.ui.personalization.pushselection.PushSelectionFragment pushSelectionFragment) {
      injectPushSelectionFragment2(pushSelectionFragment);
    }

    /**
     * Two fields: a new Tracker and the shared content item manager.
     */
    private com.selvivex.ui.personalization.pushselection.PushSelectionFragment injectPushSelectionFragment2(com.selvivex.ui.personalization.pushselection.PushSelectionFragment instance) {
      com.selvivex.ui.personalization.pushselection.PushSelectionFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.personalization.pushselection.PushSelectionFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      return instance;
    }

    @Override
    public void injectRegionSelectionFragment(com.selvivex.ui.personalization.region.RegionSelectionFragment regionSelectionFragment) {
      injectRegionSelectionFragment2(regionSelectionFragment);
    }

    /**
     * Only a new Tracker is set.
     */
    private com.selvivex.ui.personalization.region.RegionSelectionFragment injectRegionSelectionFragment2(com.selvivex.ui.personalization.region.RegionSelectionFragment instance) {
      com.selvivex.ui.personalization.region.RegionSelectionFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    @Override
    public void injectPersonalizationFragment(com.selvivex.ui.personalization.regioninterestselector.PersonalizationFragment personalizationFragment) {
      injectPersonalizationFragment2(personalizationFragment);
    }

    private com.selvivex.ui.personalization.regioninterestselector.PersonalizationFragment injectPersonalizationFragment2(com.selvivex.ui.personalization.regioninterestselector.PersonalizationFragment instance) {
      return instance;
    }

    @Override
    public void injectOnboardingSortFragment(com.selvivex.ui.personalization.sort.OnboardingSortFragment onboardingSortFragment) {
      injectOnboardingSortFragment2(onboardingSortFragment);
    }

    /**
     * The window-size helper and a new Tracker.
     */
    private com.selvivex.ui.personalization.sort.OnboardingSortFragment injectOnboardingSortFragment2(com.selvivex.ui.personalization.sort.OnboardingSortFragment instance) {
      com.selvivex.ui.personalization.sort.OnboardingSortFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.personalization.sort.OnboardingSortFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    @Override
    public void injectSingleRessortFragment(com.selvivex.ui.ressort.SingleRessortFragment singleRessortFragment) {
      injectSingleRessortFragment2(singleRessortFragment);
    }

    /**
     * Five fields; refreshManager and contentItemManager are shared, while the formatter and
     * tracker are new for this fragment.
     */
    private com.selvivex.ui.ressort.SingleRessortFragment injectSingleRessortFragment2(com.selvivex.ui.ressort.SingleRessortFragment instance) {
      com.selvivex.ui.ressort.SingleRessortFragment_MembersInjector.injectRefreshManager(instance, singletonCImpl.refreshManagerProvider.get());
      com.selvivex.ui.ressort.SingleRessortFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.ressort.SingleRessortFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.ressort.SingleRessortFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.ressort.SingleRessortFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      return instance;
    }

    @Override
    public void injectSearchScreen(com.selvivex.ui.search.SearchScreen searchScreen) {
      injectSearchScreen2(searchScreen);
    }

    /**
     * Five fields; unlike the news fragments, it gets no refresh manager and no formatter.
     */
    private com.selvivex.ui.search.SearchScreen injectSearchScreen2(com.selvivex.ui.search.SearchScreen instance) {
      com.selvivex.ui.search.SearchScreen_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.search.SearchScreen_MembersInjector.injectHoroscopeRepo(instance, singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.search.SearchScreen_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.search.SearchScreen_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.search.SearchScreen_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      return instance;
    }

    @Override
    public void injectTickerFragment(com.selvivex.ui.ticker.TickerFragment tickerFragment) {
      injectTickerFragment2(tickerFragment);
    }

    /**
     * Eight fields: the news set plus userRepo, which is the scoped UserRepoImpl shared with the
     * rest of the app.
     */
    private com.selvivex.ui.ticker.TickerFragment injectTickerFragment2(com.selvivex.ui.ticker.TickerFragment instance) {
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectWindowSizeClassHelper(instance, activityCImpl.windowSizeClassHelper());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectHoroscopeRepo(instance, singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectTargetStringFormatter(instance, singletonCImpl.targetStringFormatter());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectRefreshManager(instance, singletonCImpl.refreshManagerProvider.get());
      com.selvivex.ui.ticker.TickerFragment_MembersInjector.injectBookmarkProvider(instance, singletonCImpl.bookmarkProviderImpl());
      return instance;
    }

    @Override
    public void injectAllWeatherLocationsFragment(com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment allWeatherLocationsFragment) {
      injectAllWeatherLocationsFragment2(allWeatherLocationsFragment);
    }

    private com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment injectAllWeatherLocationsFragment2(com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment instance) {
      return instance;
    }

    @Override
    public void injectMyWeatherLocationsFragment(com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment myWeatherLocationsFragment) {
      injectMyWeatherLocationsFragment2(myWeatherLocationsFragment);
    }

    private com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment injectMyWeatherLocationsFragment2(com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment instance) {
      return instance;
    }

    @Override
    public void injectWebFragment(com.selvivex.ui.web.WebFragment webFragment) {
      injectWebFragment2(webFragment);
    }

    /**
     * Only pianoAbohubApi is set, the shared scoped instance.
     */
    private com.selvivex.ui.web.WebFragment injectWebFragment2(com.selvivex.ui.web.WebFragment instance) {
      com.selvivex.ui.web.WebFragment_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      return instance;
    }

    /**
     * Fragments delegate to their activity, so view models requested from a fragment are found
     * under the same 36 keys and built through a component under the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on each call, carrying only the root reference.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl);
    }
  }

  /**
   * Sets activity fields and produces the view-model factory and child builders for one Activity.
   * Its helpers are not cached: activityProgressDialogManager(), progressDialogManager() and
   * windowSizeClassHelper() each build a new object on every call, always with this component's
   * activity.
   */
  private static final class ActivityCImpl extends KlzApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, so this component can be handed to child builders like the other parent
     * fields.
     */
    private final ActivityCImpl activityCImpl = this;

    private final ActivityModule activityModule;

    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityModule activityModule, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activity;
    }

    /**
     * Built through its constructor with this activity; BaseActivity subclasses receive this type
     * for their progress dialog field.
     */
    private com.selvivex.ui.base.feedback.ActivityProgressDialogManager activityProgressDialogManager() {
      return com.selvivex.ui.base.feedback.ActivityProgressDialogManager_Factory.newInstance(activity);
    }

    /**
     * Obtained from ActivityModule instead; MorePreferenceFragment is its only consumer in this
     * graph.
     */
    private com.selvivex.ui.base.feedback.ProgressDialogManager progressDialogManager() {
      return com.selvivex.injection.module.ActivityModule_ProvideProgressDialogManagerFactory.provideProgressDialogManager(activityModule, activity);
    }

    /**
     * Each call yields a new helper built with this activity, so the activity and each of its
     * fragments hold separate helpers.
     */
    private com.selvivex.util.WindowSizeClassHelper windowSizeClassHelper() {
      return com.selvivex.injection.module.ActivityModule_ProvideWindowsSizeClassHelperFactory.provideWindowsSizeClassHelper(activityModule, activity);
    }

    @Override
    public void injectDiashowActivity(com.selvivex.ui.article.diashow.detail.DiashowActivity diashowActivity) {
      injectDiashowActivity2(diashowActivity);
    }

    /**
     * BaseActivity's five fields come first (progress dialog, tracker, purchase manager, user
     * repo, user provider), then DiashowActivity's adapter and the shared gallery manager. Every
     * activity below that uses BaseActivity_MembersInjector sets the same five base fields in this
     * order.
     */
    private com.selvivex.ui.article.diashow.detail.DiashowActivity injectDiashowActivity2(com.selvivex.ui.article.diashow.detail.DiashowActivity instance) {
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectMProgressDialogManager(instance, activityProgressDialogManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      // diashowPagerAdapter() creates a new adapter with the application context on each call.
      com.selvivex.ui.article.diashow.detail.DiashowActivity_MembersInjector.injectAdapter(instance, singletonCImpl.diashowPagerAdapter());
      com.selvivex.ui.article.diashow.detail.DiashowActivity_MembersInjector.injectGalleryManager(instance, singletonCImpl.galleryManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDiashowOverviewActivity(com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity diashowOverviewActivity) {
      injectDiashowOverviewActivity2(diashowOverviewActivity);
    }

    private com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity injectDiashowOverviewActivity2(com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity instance) {
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectMProgressDialogManager(instance, activityProgressDialogManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      // The gallery manager is the scoped instance, so the overview and detail activities,
      // ArticleFragment and DiashowViewModel all share it.
      com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity_MembersInjector.injectGalleryManager(instance, singletonCImpl.galleryManagerProvider.get());
      return instance;
    }

    @Override
    public void injectSingleImageActivity(com.selvivex.ui.article.singleimage.SingleImageActivity singleImageActivity) {
      injectSingleImageActivity2(singleImageActivity);
    }

    /**
     * Three fields and no BaseActivity ones; res is the application's Resources from AppModule,
     * not this activity's.
     */
    private com.selvivex.ui.article.singleimage.SingleImageActivity injectSingleImageActivity2(com.selvivex.ui.article.singleimage.SingleImageActivity instance) {
      com.selvivex.ui.article.singleimage.SingleImageActivity_MembersInjector.injectRes(instance, singletonCImpl.resources());
      com.selvivex.ui.article.singleimage.SingleImageActivity_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.article.singleimage.SingleImageActivity_MembersInjector.injectWindowSizeClassHelper(instance, windowSizeClassHelper());
      return instance;
    }

    @Override
    public void injectVideoActivity(com.selvivex.ui.article.video.VideoActivity videoActivity) {
      injectVideoActivity2(videoActivity);
    }

    /**
     * Only the shared content item manager is set.
     */
    private com.selvivex.ui.article.video.VideoActivity injectVideoActivity2(com.selvivex.ui.article.video.VideoActivity instance) {
      com.selvivex.ui.article.video.VideoActivity_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      return instance;
    }

    @Override
    public void injectAuthActivity(com.selvivex.ui.authorization.AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    /**
     * The base fields, then pianoAbohubApi and the shared content item manager.
     */
    private com.selvivex.ui.authorization.AuthActivity injectAuthActivity2(com.selvivex.ui.authorization.AuthActivity instance) {
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectMProgressDialogManager(instance, activityProgressDialogManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      com.selvivex.ui.authorization.AuthActivity_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.authorization.AuthActivity_MembersInjector.injectContentItemManager(instance, singletonCImpl.contentItemManagerProvider.get());
      return instance;
    }

    @Override
    public void injectFreeHtmlActivity(com.selvivex.ui.freehtml.FreeHtmlActivity freeHtmlActivity) {
      injectFreeHtmlActivity2(freeHtmlActivity);
    }

    /**
     * Only a new Tracker; no BaseActivity fields are set here.
     */
    private com.selvivex.ui.freehtml.FreeHtmlActivity injectFreeHtmlActivity2(com.selvivex.ui.freehtml.FreeHtmlActivity instance) {
      com.selvivex.ui.freehtml.FreeHtmlActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    @Override
    public void injectMainActivity(com.selvivex.ui.main.MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Twelve fields and no BaseActivity_MembersInjector calls: the tracker, user repo, purchase
     * manager and user provider are set through MainActivity_MembersInjector instead.
     * interstitialServiceHandler is the scoped instance shared with KlzApp and the two e-paper
     * issue view models.
     */
    private com.selvivex.ui.main.MainActivity injectMainActivity2(com.selvivex.ui.main.MainActivity instance) {
      com.selvivex.ui.main.MainActivity_MembersInjector.injectPianoAbohubApi(instance, singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectWindowSizeClassHelper(instance, windowSizeClassHelper());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectInterstitialServiceHandler(instance, singletonCImpl.interstitialServiceHandler());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectRegionProvider(instance, singletonCImpl.regionProviderImpl());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectInterestProvider(instance, singletonCImpl.interestProviderImpl());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectElroNexManager(instance, singletonCImpl.elroNexManager());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectPrefDataRepo(instance, singletonCImpl.prefDataRepo());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManager());
      com.selvivex.ui.main.MainActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      return instance;
    }

    @Override
    public void injectHoroscopeDetailActivity(com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity horoscopeDetailActivity) {
      injectHoroscopeDetailActivity2(horoscopeDetailActivity);
    }

    /**
     * Only the five BaseActivity fields.
     */
    private com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity injectHoroscopeDetailActivity2(com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity instance) {
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectMProgressDialogManager(instance, activityProgressDialogManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      return instance;
    }

    @Override
    public void injectWeatherLocationActivity(com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity weatherLocationActivity) {
      injectWeatherLocationActivity2(weatherLocationActivity);
    }

    /**
     * Only the five BaseActivity fields, as for HoroscopeDetailActivity.
     */
    private com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity injectWeatherLocationActivity2(com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity instance) {
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectMProgressDialogManager(instance, activityProgressDialogManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepoImpl());
      com.selvivex.ui.base.BaseActivity_MembersInjector.injectUserProvider(instance, singletonCImpl.userProviderImpl());
      return instance;
    }

    /**
     * Lists all 36 view models this graph can build, keyed by class-name strings so no class has
     * to load until it is looked up; the map is sized to 36 up front. Each key here has a matching
     * entry and provider id in ViewModelCImpl.getHiltViewModelMap, and a class added to one map
     * but not the other would be listed without a way to build it, or the reverse.
     */
    @Override
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(36)
          .put(com.selvivex.ui.article.ArticleFragmentControllerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.article.ArticleFragmentControllerViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.article.diashow.detail.DiashowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.article.diashow.detail.DiashowViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.article.video.VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.article.video.VideoViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.authorization.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.authorization.AuthViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.base.viewmodel.NoOpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.base.viewmodel.NoOpViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.bookmarks.BookmarksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.bookmarks.BookmarksViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.club.ClubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.club.ClubViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.comments.CommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.comments.CommentViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.epaper.archive.IssueArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.epaper.archive.IssueArchiveViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.epaper.current.CurrentIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.epaper.current.CurrentIssueViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.epaper.search.EpaperSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.epaper.search.EpaperSearchViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.feedback.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.feedback.FeedbackViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.freehtml.FreeHtmlViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.freehtml.FreeHtmlViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.main.MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.main.MainScreenViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.myapp.MyAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.myapp.MyAppViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.mysite.MySiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.mysite.MySiteViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.news.NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.news.NewsViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.news.mainregion.MainRegionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.news.mainregion.MainRegionViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.news.topnews.TopNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.news.topnews.TopNewsViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.onboarding.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.onboarding.OnboardingViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.personalization.interests.InterestsSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.personalization.interests.InterestsSelectionViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.personalization.pushselection.PushSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.personalization.pushselection.PushSelectionViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.personalization.region.RegionSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.personalization.region.RegionSelectionViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.personalization.sort.OnboardingSortViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.personalization.sort.OnboardingSortViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.ressort.SingleRessortViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.ressort.SingleRessortViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.search.SearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.search.SearchScreenViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.ticker.TickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.ticker.TickerViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel_HiltModules.KeyModule.provide())
          .put(com.selvivex.ui.web.WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.selvivex.ui.web.WebViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    /**
     * Returns a new factory on each call, pairing the key map with a new ViewModelCBuilder; no
     * view model exists yet, because view models are built only after the builder receives a
     * SavedStateHandle and a lifecycle.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call yields an independent builder tied to this activity's retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component, so the fragment component can reach the activity's helpers.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Only the root reference goes in; plain views get nothing from this activity component.
      return new ViewCBuilder(singletonCImpl);
    }
  }

  /**
   * Builds view models for one SavedStateHandle and lifecycle pair. Each private method calls the
   * class's _Factory.newInstance with its constructor arguments and then sets the tracker field
   * through ControllerViewModel_MembersInjector or BaseViewModel_MembersInjector, matching the
   * class's base; NoOpViewModel is the only one that gets no tracker.
   */
  private static final class ViewModelCImpl extends KlzApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Eleven constructor arguments, with the handle first. The tracker is set only after the
     * constructor returns, so the view model's constructor and initializers cannot use it yet.
     */
    private com.selvivex.ui.article.ArticleFragmentControllerViewModel articleFragmentControllerViewModel() {
      com.selvivex.ui.article.ArticleFragmentControllerViewModel instance = com.selvivex.ui.article.ArticleFragmentControllerViewModel_Factory.newInstance(savedStateHandle, singletonCImpl.contentItemManagerProvider.get(), singletonCImpl.articleProviderImpl(), singletonCImpl.context(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.pianoAbohubApi(), singletonCImpl.refreshManagerProvider.get(), singletonCImpl.userRepoImpl(), singletonCImpl.galleryManagerProvider.get(), singletonCImpl.klzPurchaseManager(), singletonCImpl.patronApiProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.article.diashow.detail.DiashowViewModel diashowViewModel() {
      // DiashowViewModel takes no handle; its tracker is set through
      // BaseViewModel_MembersInjector, like the other BaseViewModel subclasses.
      com.selvivex.ui.article.diashow.detail.DiashowViewModel instance = com.selvivex.ui.article.diashow.detail.DiashowViewModel_Factory.newInstance(singletonCImpl.resources(), singletonCImpl.context(), singletonCImpl.targetStringFormatter(), singletonCImpl.articleProviderImpl(), singletonCImpl.galleryManagerProvider.get());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel diashowOverviewViewModel() {
      // diashowItemAdapter() returns a new adapter on each call, so every DiashowOverviewViewModel
      // owns its own.
      com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel instance = com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel_Factory.newInstance(singletonCImpl.resources(), singletonCImpl.diashowItemAdapter(), singletonCImpl.articleProviderImpl(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.contentItemManagerProvider.get(), singletonCImpl.pianoAbohubApi());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.article.video.VideoViewModel videoViewModel() {
      // Here the handle is the second argument, after the article provider.
      com.selvivex.ui.article.video.VideoViewModel instance = com.selvivex.ui.article.video.VideoViewModel_Factory.newInstance(singletonCImpl.articleProviderImpl(), savedStateHandle, singletonCImpl.contentItemManagerProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.authorization.AuthViewModel authViewModel() {
      // Seven arguments; kLZCoralApi() asks AppModule again on each call, passing the shared
      // OkHttpClient and PianoAbohubApi.
      com.selvivex.ui.authorization.AuthViewModel instance = com.selvivex.ui.authorization.AuthViewModel_Factory.newInstance(singletonCImpl.userRepoImpl(), singletonCImpl.patronApiProvider.get(), singletonCImpl.pianoAbohubApi(), singletonCImpl.klzPurchaseManager(), singletonCImpl.kLZCoralApi(), singletonCImpl.userProviderImpl(), singletonCImpl.context());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.base.viewmodel.NoOpViewModel noOpViewModel() {
      // No arguments and no injected tracker; the factory result is returned directly.
      return com.selvivex.ui.base.viewmodel.NoOpViewModel_Factory.newInstance();
    }

    private com.selvivex.ui.bookmarks.BookmarksViewModel bookmarksViewModel() {
      // bookmarkProviderImpl() is called twice, but it is scoped, so both constructor parameters
      // receive the same BookmarkProviderImpl object.
      com.selvivex.ui.bookmarks.BookmarksViewModel instance = com.selvivex.ui.bookmarks.BookmarksViewModel_Factory.newInstance(singletonCImpl.bookmarkProviderImpl(), singletonCImpl.bookmarkProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.club.ClubViewModel clubViewModel() {
      // Four arguments, including the scoped PatronApi and a new RegionProviderImpl.
      com.selvivex.ui.club.ClubViewModel instance = com.selvivex.ui.club.ClubViewModel_Factory.newInstance(singletonCImpl.patronApiProvider.get(), singletonCImpl.regionProviderImpl(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.elroNexManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.comments.CommentViewModel commentViewModel() {
      // Uses the handle together with both API clients and a new UserProviderImpl.
      com.selvivex.ui.comments.CommentViewModel instance = com.selvivex.ui.comments.CommentViewModel_Factory.newInstance(savedStateHandle, singletonCImpl.pianoAbohubApi(), singletonCImpl.userRepoImpl(), singletonCImpl.kLZCoralApi(), singletonCImpl.userProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.epaper.archive.IssueArchiveViewModel issueArchiveViewModel() {
      // Six arguments; interstitialServiceHandler() is the shared scoped object, and
      // cCIIssueManager() calls AppModule again for each view model.
      com.selvivex.ui.epaper.archive.IssueArchiveViewModel instance = com.selvivex.ui.epaper.archive.IssueArchiveViewModel_Factory.newInstance(singletonCImpl.pianoAbohubApi(), singletonCImpl.patronApiProvider.get(), singletonCImpl.interstitialServiceHandler(), singletonCImpl.prefDataRepo(), singletonCImpl.cCIIssueManager(), singletonCImpl.networkConnectionManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.epaper.current.CurrentIssueViewModel currentIssueViewModel() {
      // The same six dependencies as IssueArchiveViewModel in a different order, with the network
      // manager before the issue manager.
      com.selvivex.ui.epaper.current.CurrentIssueViewModel instance = com.selvivex.ui.epaper.current.CurrentIssueViewModel_Factory.newInstance(singletonCImpl.pianoAbohubApi(), singletonCImpl.patronApiProvider.get(), singletonCImpl.interstitialServiceHandler(), singletonCImpl.prefDataRepo(), singletonCImpl.networkConnectionManager(), singletonCImpl.cCIIssueManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.epaper.search.EpaperSearchViewModel epaperSearchViewModel() {
      // Two arguments: the shared PianoAbohubApi and a purchase manager from a new AppModule call.
      com.selvivex.ui.epaper.search.EpaperSearchViewModel instance = com.selvivex.ui.epaper.search.EpaperSearchViewModel_Factory.newInstance(singletonCImpl.pianoAbohubApi(), singletonCImpl.klzPurchaseManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.feedback.FeedbackViewModel feedbackViewModel() {
      // Takes the application context, not an activity.
      com.selvivex.ui.feedback.FeedbackViewModel instance = com.selvivex.ui.feedback.FeedbackViewModel_Factory.newInstance(singletonCImpl.patronApiProvider.get(), singletonCImpl.pianoAbohubApi(), singletonCImpl.userRepoImpl(), singletonCImpl.context());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.freehtml.FreeHtmlViewModel freeHtmlViewModel() {
      // Only the handle and the shared PatronApi.
      com.selvivex.ui.freehtml.FreeHtmlViewModel instance = com.selvivex.ui.freehtml.FreeHtmlViewModel_Factory.newInstance(savedStateHandle, singletonCImpl.patronApiProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.main.MainScreenViewModel mainScreenViewModel() {
      // Twenty arguments, evaluated left to right. tracker() runs three times for one
      // MainScreenViewModel: inside userSyncManager(), as the nineteenth argument, and again for
      // the injected field, giving three separate Tracker objects. firstIDApiProvider is requested
      // nowhere else, so the first MainScreenViewModel causes its creation.
      com.selvivex.ui.main.MainScreenViewModel instance = com.selvivex.ui.main.MainScreenViewModel_Factory.newInstance(singletonCImpl.prefRepoImpl(), singletonCImpl.statusProviderImpl(), singletonCImpl.pianoAbohubApi(), singletonCImpl.userRepoImpl(), singletonCImpl.klzPurchaseManager(), singletonCImpl.context(), savedStateHandle, singletonCImpl.mainDrawerManagerProvider.get(), singletonCImpl.ressortProviderImpl(), singletonCImpl.prefDataRepo(), singletonCImpl.regionProviderImpl(), singletonCImpl.interestProviderImpl(), singletonCImpl.elroNexManager(), singletonCImpl.bottomNavManagerProvider.get(), singletonCImpl.bottomNavTrackerProvider.get(), singletonCImpl.regionRepoImpl(), singletonCImpl.userSyncManager(), singletonCImpl.patronApiProvider.get(), singletonCImpl.tracker(), singletonCImpl.firstIDApiProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.myapp.MyAppViewModel myAppViewModel() {
      // No constructor arguments; only the tracker is set.
      com.selvivex.ui.myapp.MyAppViewModel instance = com.selvivex.ui.myapp.MyAppViewModel_Factory.newInstance();
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.mysite.MySiteViewModel mySiteViewModel() {
      // Nine arguments, among them a new WeatherProviderImpl and a new HoroscopeRepoImpl built for
      // this view model.
      com.selvivex.ui.mysite.MySiteViewModel instance = com.selvivex.ui.mysite.MySiteViewModel_Factory.newInstance(singletonCImpl.interestProviderImpl(), singletonCImpl.resources(), singletonCImpl.articleProviderImpl(), singletonCImpl.regionProviderImpl(), singletonCImpl.refreshManagerProvider.get(), singletonCImpl.weatherProviderImpl(), singletonCImpl.horoscopeRepoImpl(), singletonCImpl.userRepoImpl(), singletonCImpl.bookmarkProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel horoscopeDetailViewModel() {
      // horoscopeDetailAdapter() makes a new adapter for each view model.
      com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel instance = com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel_Factory.newInstance(singletonCImpl.horoscopeDetailAdapter(), singletonCImpl.resources(), singletonCImpl.horoscopeRepoImpl());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.news.NewsViewModel newsViewModel() {
      // mainDrawerManager is the scoped object, so this view model and MainScreenViewModel hold
      // the same drawer manager.
      com.selvivex.ui.news.NewsViewModel instance = com.selvivex.ui.news.NewsViewModel_Factory.newInstance(singletonCImpl.mainDrawerManagerProvider.get(), singletonCImpl.regionProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.news.mainregion.MainRegionViewModel mainRegionViewModel() {
      // Five arguments, sharing the scoped PatronApi, BookmarkProviderImpl and RefreshManager.
      com.selvivex.ui.news.mainregion.MainRegionViewModel instance = com.selvivex.ui.news.mainregion.MainRegionViewModel_Factory.newInstance(singletonCImpl.patronApiProvider.get(), singletonCImpl.regionProviderImpl(), singletonCImpl.userRepoImpl(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.refreshManagerProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.news.topnews.TopNewsViewModel topNewsViewModel() {
      // The same shape as MainRegionViewModel, with elroNexManager in place of userRepo.
      com.selvivex.ui.news.topnews.TopNewsViewModel instance = com.selvivex.ui.news.topnews.TopNewsViewModel_Factory.newInstance(singletonCImpl.patronApiProvider.get(), singletonCImpl.regionProviderImpl(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.refreshManagerProvider.get(), singletonCImpl.elroNexManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.onboarding.OnboardingViewModel onboardingViewModel() {
      // The region and interest providers are new, and prefDataRepo comes from a fresh AppModule
      // call.
      com.selvivex.ui.onboarding.OnboardingViewModel instance = com.selvivex.ui.onboarding.OnboardingViewModel_Factory.newInstance(singletonCImpl.regionProviderImpl(), singletonCImpl.interestProviderImpl(), singletonCImpl.prefDataRepo());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel onboardingIntroViewModel() {
      // No constructor arguments.
      com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel instance = com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel_Factory.newInstance();
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel onboardingMainRegionViewModel() {
      // Two new providers, each built over a new repo and the shared PatronApi.
      com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel instance = com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel_Factory.newInstance(singletonCImpl.regionProviderImpl(), singletonCImpl.interestProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel myAppOnboardingIntroViewModel() {
      com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel instance = com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel_Factory.newInstance();
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.personalization.interests.InterestsSelectionViewModel interestsSelectionViewModel() {
      // Three arguments: the same provider types as onboarding plus PatronApi.
      com.selvivex.ui.personalization.interests.InterestsSelectionViewModel instance = com.selvivex.ui.personalization.interests.InterestsSelectionViewModel_Factory.newInstance(singletonCImpl.interestProviderImpl(), singletonCImpl.regionProviderImpl(), singletonCImpl.patronApiProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.personalization.pushselection.PushSelectionViewModel pushSelectionViewModel() {
      // Takes the application context and an ElroNexManager from AppModule.
      com.selvivex.ui.personalization.pushselection.PushSelectionViewModel instance = com.selvivex.ui.personalization.pushselection.PushSelectionViewModel_Factory.newInstance(singletonCImpl.elroNexManager(), singletonCImpl.context());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.personalization.region.RegionSelectionViewModel regionSelectionViewModel() {
      // prefRepoImpl() is new on each call, built from the application context.
      com.selvivex.ui.personalization.region.RegionSelectionViewModel instance = com.selvivex.ui.personalization.region.RegionSelectionViewModel_Factory.newInstance(singletonCImpl.prefRepoImpl(), singletonCImpl.regionProviderImpl(), singletonCImpl.interestProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel personalizationViewModel() {
      com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel instance = com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel_Factory.newInstance();
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.personalization.sort.OnboardingSortViewModel onboardingSortViewModel() {
      // Only an InterestProviderImpl is passed.
      com.selvivex.ui.personalization.sort.OnboardingSortViewModel instance = com.selvivex.ui.personalization.sort.OnboardingSortViewModel_Factory.newInstance(singletonCImpl.interestProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.ressort.SingleRessortViewModel singleRessortViewModel() {
      // Eight arguments with the handle sixth; refreshManager and bookmarkProvider are the shared
      // instances.
      com.selvivex.ui.ressort.SingleRessortViewModel instance = com.selvivex.ui.ressort.SingleRessortViewModel_Factory.newInstance(singletonCImpl.ressortProviderImpl(), singletonCImpl.regionProviderImpl(), singletonCImpl.resources(), singletonCImpl.refreshManagerProvider.get(), singletonCImpl.horoscopeRepoImpl(), savedStateHandle, singletonCImpl.bookmarkProviderImpl(), singletonCImpl.patronApiProvider.get());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.search.SearchScreenViewModel searchScreenViewModel() {
      // A new SearchProviderImpl over the shared PatronApi, plus the shared bookmark provider.
      com.selvivex.ui.search.SearchScreenViewModel instance = com.selvivex.ui.search.SearchScreenViewModel_Factory.newInstance(singletonCImpl.searchProviderImpl(), singletonCImpl.bookmarkProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.ticker.TickerViewModel tickerViewModel() {
      // Five arguments, sharing RefreshManager and BookmarkProviderImpl with the fields injected
      // into TickerFragment.
      com.selvivex.ui.ticker.TickerViewModel instance = com.selvivex.ui.ticker.TickerViewModel_Factory.newInstance(singletonCImpl.articleProviderImpl(), singletonCImpl.bookmarkProviderImpl(), singletonCImpl.refreshManagerProvider.get(), singletonCImpl.regionProviderImpl(), singletonCImpl.elroNexManager());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel allWeatherLocationsViewModel() {
      // allWeatherLocationsAdapter() is new for each view model; the tracker is set through
      // BaseViewModel_MembersInjector.
      com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel instance = com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel_Factory.newInstance(singletonCImpl.weatherProviderImpl(), singletonCImpl.allWeatherLocationsAdapter());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel myWeatherLocationsViewModel() {
      // Only a new WeatherProviderImpl, which itself builds a WeatherLocationRepoImpl over a DAO
      // from the shared database.
      com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel instance = com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel_Factory.newInstance(singletonCImpl.weatherProviderImpl());
      com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    private com.selvivex.ui.web.WebViewModel webViewModel() {
      // The handle first, then the application context, prefDataRepo and a new RegionProviderImpl.
      com.selvivex.ui.web.WebViewModel instance = com.selvivex.ui.web.WebViewModel_Factory.newInstance(savedStateHandle, singletonCImpl.context(), singletonCImpl.prefDataRepo(), singletonCImpl.regionProviderImpl());
      com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    /**
     * Returns a new SwitchingProvider on each call; nothing is cached, and the id alone selects
     * what get() builds.
     */
    private Provider<ViewModel> viewModelProvider(int id) {
      return new SwitchingProvider(id);
    }

    /**
     * Pairs each class-name key with a provider id from 0 to 35, in the same package order as
     * ActivityCImpl.getViewModelKeys. Each id must match the case in SwitchingProvider.get() that
     * builds that class; for example, the TickerViewModel key gets id 32, and case 32 calls
     * tickerViewModel().
     */
    @Override
    public Map getHiltViewModelMap() {
      return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(36)
          .put(com.selvivex.ui.article.ArticleFragmentControllerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(0))
          .put(com.selvivex.ui.article.diashow.detail.DiashowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(1))
          .put(com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(2))
          .put(com.selvivex.ui.article.video.VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(3))
          .put(com.selvivex.ui.authorization.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(4))
          .put(com.selvivex.ui.base.viewmodel.NoOpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(5))
          .put(com.selvivex.ui.bookmarks.BookmarksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(6))
          .put(com.selvivex.ui.club.ClubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(7))
          .put(com.selvivex.ui.comments.CommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(8))
          .put(com.selvivex.ui.epaper.archive.IssueArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(9))
          .put(com.selvivex.ui.epaper.current.CurrentIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(10))
          .put(com.selvivex.ui.epaper.search.EpaperSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(11))
          .put(com.selvivex.ui.feedback.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(12))
          .put(com.selvivex.ui.freehtml.FreeHtmlViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(13))
          .put(com.selvivex.ui.main.MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(14))
          .put(com.selvivex.ui.myapp.MyAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(15))
          .put(com.selvivex.ui.mysite.MySiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(16))
          .put(com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(17))
          .put(com.selvivex.ui.news.NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(18))
          .put(com.selvivex.ui.news.mainregion.MainRegionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(19))
          .put(com.selvivex.ui.news.topnews.TopNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(20))
          .put(com.selvivex.ui.onboarding.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(21))
          .put(com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(22))
          .put(com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(23))
          .put(com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(24))
          .put(com.selvivex.ui.personalization.interests.InterestsSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(25))
          .put(com.selvivex.ui.personalization.pushselection.PushSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(26))
          .put(com.selvivex.ui.personalization.region.RegionSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(27))
          .put(com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(28))
          .put(com.selvivex.ui.personalization.sort.OnboardingSortViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(29))
          .put(com.selvivex.ui.ressort.SingleRessortViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(30))
          .put(com.selvivex.ui.search.SearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(31))
          .put(com.selvivex.ui.ticker.TickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(32))
          .put(com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(33))
          .put(com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(34))
          .put(com.selvivex.ui.web.WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider(35))
          .build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty because none of these view models is built with assisted injection.
      return Collections.emptyMap();
    }

    /**
     * One provider per view model of the map above: each get() builds a new view model with this
     * component's saved-state handle.
     */
    private final class SwitchingProvider implements Provider<ViewModel> {
      /**
       * Index into the switch below; the valid values are 0 to 35.
       */
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @Override
      public ViewModel get() {
        // Builds and returns a new view model on every call; any reuse depends on the caller that
        // stores the result.
        switch (id) {
          case 0: // com.selvivex.ui.article.ArticleFragmentControllerViewModel
            return articleFragmentControllerViewModel();
          case 1: // com.selvivex.ui.article.diashow.detail.DiashowViewModel
            return diashowViewModel();
          case 2: // com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel
            return diashowOverviewViewModel();
          case 3: // com.selvivex.ui.article.video.VideoViewModel
            return videoViewModel();
          case 4: // com.selvivex.ui.authorization.AuthViewModel
            return authViewModel();
          case 5: // com.selvivex.ui.base.viewmodel.NoOpViewModel
            return noOpViewModel();
          case 6: // com.selvivex.ui.bookmarks.BookmarksViewModel
            return bookmarksViewModel();
          case 7: // com.selvivex.ui.club.ClubViewModel
            return clubViewModel();
          case 8: // com.selvivex.ui.comments.CommentViewModel
            return commentViewModel();
          case 9: // com.selvivex.ui.epaper.archive.IssueArchiveViewModel
            return issueArchiveViewModel();
          case 10: // com.selvivex.ui.epaper.current.CurrentIssueViewModel
            return currentIssueViewModel();
          case 11: // com.selvivex.ui.epaper.search.EpaperSearchViewModel
            return epaperSearchViewModel();
          case 12: // com.selvivex.ui.feedback.FeedbackViewModel
            return feedbackViewModel();
          case 13: // com.selvivex.ui.freehtml.FreeHtmlViewModel
            return freeHtmlViewModel();
          case 14: // com.selvivex.ui.main.MainScreenViewModel
            return mainScreenViewModel();
          case 15: // com.selvivex.ui.myapp.MyAppViewModel
            return myAppViewModel();
          case 16: // com.selvivex.ui.mysite.MySiteViewModel
            return mySiteViewModel();
          case 17: // com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel
            return horoscopeDetailViewModel();
          case 18: // com.selvivex.ui.news.NewsViewModel
            return newsViewModel();
          case 19: // com.selvivex.ui.news.mainregion.MainRegionViewModel
            return mainRegionViewModel();
          case 20: // com.selvivex.ui.news.topnews.TopNewsViewModel
            return topNewsViewModel();
          case 21: // com.selvivex.ui.onboarding.OnboardingViewModel
            return onboardingViewModel();
          case 22: // com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel
            return onboardingIntroViewModel();
          case 23: // com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel
            return onboardingMainRegionViewModel();
          case 24: // com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel
            return myAppOnboardingIntroViewModel();
          case 25: // com.selvivex.ui.personalization.interests.InterestsSelectionViewModel
            return interestsSelectionViewModel();
          case 26: // com.selvivex.ui.personalization.pushselection.PushSelectionViewModel
            return pushSelectionViewModel();
          case 27: // com.selvivex.ui.personalization.region.RegionSelectionViewModel
            return regionSelectionViewModel();
          case 28: // com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel
            return personalizationViewModel();
          case 29: // com.selvivex.ui.personalization.sort.OnboardingSortViewModel
            return onboardingSortViewModel();
          case 30: // com.selvivex.ui.ressort.SingleRessortViewModel
            return singleRessortViewModel();
          case 31: // com.selvivex.ui.search.SearchScreenViewModel
            return searchScreenViewModel();
          case 32: // com.selvivex.ui.ticker.TickerViewModel
            return tickerViewModel();
          case 33: // com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel
            return allWeatherLocationsViewModel();
          case 34: // com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel
            return myWeatherLocationsViewModel();
          case 35: // com.selvivex.ui.web.WebViewModel
            return webViewModel();
          // Reached only for an id outside 0 to 35, which would mean getHiltViewModelMap and this
          // switch disagree; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and the activity components and can create any number of activity
   * components.
   */
  private static final class ActivityRetainedCImpl extends KlzApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one ActivityRetainedLifecycle is created on the first
     * getActivityRetainedLifecycle() call and returned on every later one.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
          @Override
          public ActivityRetainedLifecycle get() {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          }
        });

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Root component, made once per Builder.build(). Fields named ...Provider hold the scoped
   * objects; every other private method builds or fetches its value again on each call, so callers
   * that need one shared object must go through a provider.
   */
  private static final class SingletonCImpl extends KlzApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    /**
     * Self-reference handed to child builders, each of which keeps it to reach the shared objects.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * All fifteen provider fields are assigned once in the constructor through
     * DoubleCheck.provider, which creates the object on the first get() and returns that same
     * instance afterwards, from any thread.
     */
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<com.selvivex.data.remote.FirstIDApi> firstIDApiProvider;
    private Provider<com.selvivex.data.remote.PatronApi> patronApiProvider;
    private Provider<com.selvivex.refresh.RefreshManager> refreshManagerProvider;
    private Provider<com.selvivex.ui.article.ContentItemManager> contentItemManagerProvider;
    private Provider<com.selvivex.ui.article.diashow.GalleryManager> galleryManagerProvider;
    private Provider<com.selvivex.ui.main.BottomNavTracker> bottomNavTrackerProvider;
    private Provider<com.selvivex.util.BottomNavManager> bottomNavManagerProvider;
    private Provider<com.selvivex.util.MainDrawerManager> mainDrawerManagerProvider;
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private Provider<com.selvivex.data.KlzDatabase> klzDatabaseProvider;
    private Provider<com.selvivex.pianoabohublibandroid.init.PianoAbohubApi> pianoAbohubApiProvider;
    private Provider<com.selvivex.util.services.InterstitialServiceHandler> interstitialServiceHandlerProvider;
    private Provider<com.selvivex.data.provider.BookmarkProviderImpl> bookmarkProviderImplProvider;
    private Provider<com.selvivex.data.local.UserRepoImpl> userRepoImplProvider;

    /**
     * The anonymous providers refer to fields and methods lazily, so the order of assignment in
     * this body does not matter: firstIDApiProvider names okHttpClientProvider, and
     * bookmarkProviderImplProvider names userRepoImplProvider, both assigned later. This holds
     * only while no get() runs inside this constructor, since such a call would meet a field that
     * is still null.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule, AppModule appModule) {
      this.applicationContextModule = applicationContextModule;
      this.appModule = appModule;
      this.gsonProvider = DoubleCheck.provider(new Provider<com.google.gson.Gson>() {
        @Override
        public com.google.gson.Gson get() {
        // Gson has no dependencies and is created once, then shared by PatronApi, FirstIDApi,
        // UserRepoImpl and the purchase manager.
        return com.selvivex.injection.module.NetModule_ProvideGson$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideGson$klzrelaunch_v10_6_3_vc714_liveRelease();
        }
      });
      this.firstIDApiProvider = DoubleCheck.provider(new Provider<com.selvivex.data.remote.FirstIDApi>() {
        @Override
        public com.selvivex.data.remote.FirstIDApi get() {
        // Uses the shared Gson and OkHttpClient; only MainScreenViewModel requests this API.
        return com.selvivex.injection.module.NetModule_ProvideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveRelease(gsonProvider.get(), okHttpClientProvider.get());
        }
      });
      this.interstitialServiceHandlerProvider = DoubleCheck.provider(new Provider<com.selvivex.util.services.InterstitialServiceHandler>() {
        @Override
        public com.selvivex.util.services.InterstitialServiceHandler get() {
        // Created once, with the application context and a PrefDataRepo obtained at that moment;
        // later PrefDataRepo requests elsewhere make their own AppModule call.
        return com.selvivex.injection.module.AppModule_ProvideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context(), prefDataRepo());
        }
      });
      this.patronApiProvider = DoubleCheck.provider(new Provider<com.selvivex.data.remote.PatronApi>() {
        @Override
        public com.selvivex.data.remote.PatronApi get() {
        // On first use this creates or reuses Gson, the OkHttpClient and PianoAbohubApi, then
        // keeps the PatronApi for the lifetime of this component.
        return com.selvivex.injection.module.NetModule_ProvidePatronApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.providePatronApi$klzrelaunch_v10_6_3_vc714_liveRelease(gsonProvider.get(), okHttpClientProvider.get(), pianoAbohubApi());
        }
      });
      this.refreshManagerProvider = DoubleCheck.provider(new Provider<com.selvivex.refresh.RefreshManager>() {
        @Override
        public com.selvivex.refresh.RefreshManager get() {
        // RefreshManager is created with no arguments and then shared with AppLifecycleObserver,
        // fragments and view models.
        return com.selvivex.refresh.RefreshManager_Factory.newInstance();
        }
      });
      this.contentItemManagerProvider = DoubleCheck.provider(new Provider<com.selvivex.ui.article.ContentItemManager>() {
        @Override
        public com.selvivex.ui.article.ContentItemManager get() {
        // One ContentItemManager from AppModule, shared by every fragment and activity that takes
        // one.
        return com.selvivex.injection.module.AppModule_ContentItemManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.contentItemManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule);
        }
      });
      this.galleryManagerProvider = DoubleCheck.provider(new Provider<com.selvivex.ui.article.diashow.GalleryManager>() {
        @Override
        public com.selvivex.ui.article.diashow.GalleryManager get() {
        return com.selvivex.ui.article.diashow.GalleryManager_Factory.newInstance();
        }
      });
      this.bottomNavTrackerProvider = DoubleCheck.provider(new Provider<com.selvivex.ui.main.BottomNavTracker>() {
        @Override
        public com.selvivex.ui.main.BottomNavTracker get() {
        return com.selvivex.ui.main.BottomNavTracker_Factory.newInstance();
        }
      });
      this.bottomNavManagerProvider = DoubleCheck.provider(new Provider<com.selvivex.util.BottomNavManager>() {
        @Override
        public com.selvivex.util.BottomNavManager get() {
        // BottomNavManager and MainDrawerManager are built with their constructors directly, with
        // no factory class in between.
        return new com.selvivex.util.BottomNavManager();
        }
      });
      this.mainDrawerManagerProvider = DoubleCheck.provider(new Provider<com.selvivex.util.MainDrawerManager>() {
        @Override
        public com.selvivex.util.MainDrawerManager get() {
        return new com.selvivex.util.MainDrawerManager();
        }
      });
      this.okHttpClientProvider = DoubleCheck.provider(new Provider<okhttp3.OkHttpClient>() {
        @Override
        public okhttp3.OkHttpClient get() {
        // offlineCheckInterceptor() builds a new interceptor on each call, but because this
        // provider is scoped it runs once, so a single interceptor with its ConnectivityManager
        // serves this one client.
        return com.selvivex.injection.module.NetModule_ProvideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveRelease(offlineCheckInterceptor(), context());
        }
      });
      this.klzDatabaseProvider = DoubleCheck.provider(new Provider<com.selvivex.data.KlzDatabase>() {
        @Override
        public com.selvivex.data.KlzDatabase get() {
        // The database is built from the Application rather than the Context binding, and only
        // once; each DAO method below reads from this one instance.
        return com.selvivex.injection.module.AppModule_ProvideRoomDB$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideRoomDB$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, application());
        }
      });
      this.pianoAbohubApiProvider = DoubleCheck.provider(new Provider<com.selvivex.pianoabohublibandroid.init.PianoAbohubApi>() {
        @Override
        public com.selvivex.pianoabohublibandroid.init.PianoAbohubApi get() {
        // One PianoAbohubApi for the whole graph; PatronApi, the purchase manager, kLZCoralApi,
        // UserProviderImpl and Tracker all receive this instance.
        return com.selvivex.injection.module.AppModule_ProvidePianoAbohubApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.providePianoAbohubApi$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context());
        }
      });
      this.bookmarkProviderImplProvider = DoubleCheck.provider(new Provider<com.selvivex.data.provider.BookmarkProviderImpl>() {
        @Override
        public com.selvivex.data.provider.BookmarkProviderImpl get() {
        // Created on first use with the shared UserRepoImpl and PatronApi, and may in turn create
        // both of them.
        return com.selvivex.data.provider.BookmarkProviderImpl_Factory.newInstance(userRepoImpl(), patronApiProvider.get());
        }
      });
      this.userRepoImplProvider = DoubleCheck.provider(new Provider<com.selvivex.data.local.UserRepoImpl>() {
        @Override
        public com.selvivex.data.local.UserRepoImpl get() {
        // UserRepoImpl is built from the application context and the shared Gson.
        return com.selvivex.data.local.UserRepoImpl_Factory.newInstance(context(), gsonProvider.get());
        }
      });
    }

    /**
     * Not cached: each call asks ApplicationContextModule again.
     */
    private android.app.Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private android.content.Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Resources are taken from the Application through AppModule on every call.
     */
    private android.content.res.Resources resources() {
      return com.selvivex.injection.module.AppModule_ProvideResources$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideResources$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, application());
    }

    /**
     * Used only to build the offline interceptor, so it is requested once, when the OkHttpClient
     * is created.
     */
    private android.net.ConnectivityManager connectivityManager() {
      return com.selvivex.injection.module.AppModule_ProvideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, application());
    }

    /**
     * The single shared database; every DAO method goes through here.
     */
    private com.selvivex.data.KlzDatabase klzDatabase() {
      return klzDatabaseProvider.get();
    }

    /**
     * Each DAO call asks AppModule again, but always against the one shared database; the same
     * holds for the interest, region and weather-location DAOs below.
     */
    private com.selvivex.data.dao.HoroscopeItemDao horoscopeItemDao() {
      return com.selvivex.injection.module.AppModule_HoroscopeItemDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.horoscopeItemDao$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, klzDatabase());
    }

    private com.selvivex.data.dao.InterestItemDao interestItemDao() {
      return com.selvivex.injection.module.AppModule_InterestDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.interestDao$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, klzDatabase());
    }

    private com.selvivex.data.dao.RegionDao regionDao() {
      return com.selvivex.injection.module.AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, klzDatabase());
    }

    private com.selvivex.data.dao.WeatherLocationDao weatherLocationDao() {
      return com.selvivex.injection.module.AppModule_WeatherLocationDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.weatherLocationDao$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, klzDatabase());
    }

    /**
     * Repos built over a DAO are not scoped: each call makes a new repo with a new DAO lookup.
     */
    private com.selvivex.data.local.HoroscopeRepoImpl horoscopeRepoImpl() {
      return com.selvivex.data.local.HoroscopeRepoImpl_Factory.newInstance(horoscopeItemDao());
    }

    private com.selvivex.data.local.InterestsRepoImpl interestsRepoImpl() {
      return com.selvivex.data.local.InterestsRepoImpl_Factory.newInstance(interestItemDao());
    }

    /**
     * A new AppModule call each time, with the application context.
     */
    private com.selvivex.data.local.PrefDataRepo prefDataRepo() {
      return com.selvivex.injection.module.AppModule_ProvidePrefDataRepo$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.providePrefDataRepo$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context());
    }

    /**
     * A new PrefRepoImpl on each call, built from the application context.
     */
    private com.selvivex.data.local.PrefRepoImpl prefRepoImpl() {
      return com.selvivex.data.local.PrefRepoImpl_Factory.newInstance(context());
    }

    private com.selvivex.data.local.RegionRepoImpl regionRepoImpl() {
      return com.selvivex.data.local.RegionRepoImpl_Factory.newInstance(regionDao());
    }

    /**
     * Shared: every caller gets the one UserRepoImpl held by userRepoImplProvider.
     */
    private com.selvivex.data.local.UserRepoImpl userRepoImpl() {
      return userRepoImplProvider.get();
    }

    private com.selvivex.data.local.WeatherLocationRepoImpl weatherLocationRepoImpl() {
      return com.selvivex.data.local.WeatherLocationRepoImpl_Factory.newInstance(weatherLocationDao());
    }

    /**
     * Not scoped. One call creates a new ArticleProviderImpl, a new RegionProviderImpl, a new
     * RegionRepoImpl and a RegionDao lookup, while PatronApi is the shared instance, so two view
     * models that each take an article provider do not share it.
     */
    private com.selvivex.data.provider.ArticleProviderImpl articleProviderImpl() {
      return com.selvivex.data.provider.ArticleProviderImpl_Factory.newInstance(patronApiProvider.get(), regionProviderImpl());
    }

    private com.selvivex.data.provider.BookmarkProviderImpl bookmarkProviderImpl() {
      return bookmarkProviderImplProvider.get();
    }

    /**
     * New on each call: a new InterestsRepoImpl over an InterestItemDao lookup, plus the shared
     * PatronApi.
     */
    private com.selvivex.data.provider.InterestProviderImpl interestProviderImpl() {
      return com.selvivex.data.provider.InterestProviderImpl_Factory.newInstance(interestsRepoImpl(), patronApiProvider.get());
    }

    /**
     * New on each call, built from a new RegionRepoImpl and the shared PatronApi; many methods
     * here call it, so each use gets its own region provider.
     */
    private com.selvivex.data.provider.RegionProviderImpl regionProviderImpl() {
      return com.selvivex.data.provider.RegionProviderImpl_Factory.newInstance(regionRepoImpl(), patronApiProvider.get());
    }

    /**
     * Builds its own RegionProviderImpl in addition to using the shared PatronApi.
     */
    private com.selvivex.data.provider.RessortProviderImpl ressortProviderImpl() {
      return com.selvivex.data.provider.RessortProviderImpl_Factory.newInstance(patronApiProvider.get(), regionProviderImpl());
    }

    private com.selvivex.data.provider.SearchProviderImpl searchProviderImpl() {
      return com.selvivex.data.provider.SearchProviderImpl_Factory.newInstance(patronApiProvider.get());
    }

    /**
     * Combines the shared PatronApi with a new PrefRepoImpl; targetStringFormatter() and
     * MainScreenViewModel each get a new one.
     */
    private com.selvivex.data.provider.StatusProviderImpl statusProviderImpl() {
      return com.selvivex.data.provider.StatusProviderImpl_Factory.newInstance(patronApiProvider.get(), prefRepoImpl());
    }

    /**
     * New on each call, over the shared PatronApi and PianoAbohubApi.
     */
    private com.selvivex.data.provider.UserProviderImpl userProviderImpl() {
      return com.selvivex.data.provider.UserProviderImpl_Factory.newInstance(patronApiProvider.get(), pianoAbohubApi());
    }

    /**
     * New on each call, with a new WeatherLocationRepoImpl.
     */
    private com.selvivex.data.provider.WeatherProviderImpl weatherProviderImpl() {
      return com.selvivex.data.provider.WeatherProviderImpl_Factory.newInstance(weatherLocationRepoImpl(), patronApiProvider.get());
    }

    /**
     * Asks AppModule on each call, always with the shared OkHttpClient, so every result is built
     * on the same HTTP client and interceptor.
     */
    private com.selvivex.data.remote.KLZCoralApi kLZCoralApi() {
      return com.selvivex.injection.module.AppModule_ProvideKLZApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideKLZApi$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, okHttpClientProvider.get(), pianoAbohubApi());
    }

    private com.selvivex.pianoabohublibandroid.init.PianoAbohubApi pianoAbohubApi() {
      return pianoAbohubApiProvider.get();
    }

    /**
     * The observer is new on each call but holds the scoped RefreshManager, the same one that
     * fragments and view models receive.
     */
    private com.selvivex.refresh.AppLifecycleObserver appLifecycleObserver() {
      return com.selvivex.refresh.AppLifecycleObserver_Factory.newInstance(refreshManagerProvider.get());
    }

    /**
     * Asks AppModule on each call with the application context; whether the same manager comes
     * back is up to AppModule.
     */
    private com.selvivex.ui.ElroNexManager elroNexManager() {
      return com.selvivex.injection.module.AppModule_ProvideElroNexManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideElroNexManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context());
    }

    /**
     * Three arguments: a new StatusProviderImpl, a new RegionProviderImpl and the shared
     * PianoAbohubApi.
     */
    private com.selvivex.ui.advertisement.TargetStringFormatter targetStringFormatter() {
      return com.selvivex.ui.advertisement.TargetStringFormatter_Factory.newInstance(statusProviderImpl(), regionProviderImpl(), pianoAbohubApi());
    }

    private com.selvivex.ui.article.diashow.detail.DiashowPagerAdapter diashowPagerAdapter() {
      return com.selvivex.ui.article.diashow.detail.DiashowPagerAdapter_Factory.newInstance(context());
    }

    private com.selvivex.ui.article.diashow.overview.DiashowItemAdapter diashowItemAdapter() {
      return com.selvivex.ui.article.diashow.overview.DiashowItemAdapter_Factory.newInstance();
    }

    /**
     * Asks AppModule on each call with the shared PianoAbohubApi and Gson.
     */
    private com.selvivex.ui.billing.KlzPurchaseManager klzPurchaseManager() {
      return com.selvivex.injection.module.AppModule_ProvideKlzPurchaseManagerFactory.provideKlzPurchaseManager(appModule, pianoAbohubApi(), gsonProvider.get());
    }

    private com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter horoscopeDetailAdapter() {
      return com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter_Factory.newInstance();
    }

    /**
     * Not scoped: every Tracker gets nine arguments, which means a new PrefRepoImpl, a new
     * RegionProviderImpl with its repo, and fresh AppModule calls for PianoAnalytics,
     * ElroNexManager and PrefDataRepo, plus the shared PianoAbohubApi, UserRepoImpl and
     * BottomNavTracker.
     */
    private com.selvivex.ui.tracking.Tracker tracker() {
      return com.selvivex.ui.tracking.Tracker_Factory.newInstance(context(), prefRepoImpl(), pianoAbohubApi(), pianoAnalytics(), regionProviderImpl(), userRepoImpl(), elroNexManager(), bottomNavTrackerProvider.get(), prefDataRepo());
    }

    private com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter allWeatherLocationsAdapter() {
      return com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter_Factory.newInstance();
    }

    /**
     * Eight arguments to the AppModule method, including a new Tracker and three new providers, so
     * each call builds a full set of its own.
     */
    private com.selvivex.util.UserSyncManager userSyncManager() {
      return com.selvivex.injection.module.AppModule_UserSyncManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.userSyncManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, interestProviderImpl(), regionProviderImpl(), userProviderImpl(), tracker(), userRepoImpl(), weatherProviderImpl(), pianoAbohubApi());
    }

    private com.selvivex.util.network.NetworkConnectionManager networkConnectionManager() {
      return com.selvivex.injection.module.AppModule_ProvideNetworkConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideNetworkConnectivityManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context());
    }

    /**
     * Constructed directly, with a new ConnectivityManager lookup.
     */
    private com.selvivex.util.network.OfflineCheckInterceptor offlineCheckInterceptor() {
      return new com.selvivex.util.network.OfflineCheckInterceptor(connectivityManager());
    }

    /**
     * The shared scoped instance.
     */
    private com.selvivex.util.services.InterstitialServiceHandler interstitialServiceHandler() {
      return interstitialServiceHandlerProvider.get();
    }

    /**
     * Asks AppModule with no other argument; IssueArchiveViewModel and CurrentIssueViewModel each
     * cause a new call.
     */
    private com.valtalia.enews.api.CCIIssueManager cCIIssueManager() {
      return com.selvivex.injection.module.AppModule_ProvideIssueManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.provideIssueManager$klzrelaunch_v10_6_3_vc714_liveRelease(appModule);
    }

    /**
     * Asked from AppModule for each Tracker, its only consumer here.
     */
    private io.piano.analytics.PianoAnalytics pianoAnalytics() {
      return com.selvivex.injection.module.AppModule_ProvidePianoTracker$klzrelaunch_v10_6_3_vc714_liveReleaseFactory.providePianoTracker$klzrelaunch_v10_6_3_vc714_liveRelease(appModule, context());
    }

    /**
     * Called with the application object; forwards to the helper that fills its fields.
     */
    @Override
    public void injectKlzApp(com.selvivex.KlzApp klzApp) {
      injectKlzApp2(klzApp);
    }

    /**
     * Nine fields, set in this order. The lifecycle observer holds the shared RefreshManager;
     * pianoAbohubApi, userRepo and interstitialServiceHandler are the scoped objects; the tracker,
     * prefRepo, kLZCoralApi, elroNexManager and prefDataRepo come from new calls. By the time
     * pianoAbohubApi is set it already exists, because tracker() just above requested it.
     */
    private com.selvivex.KlzApp injectKlzApp2(com.selvivex.KlzApp instance) {
      com.selvivex.KlzApp_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserver());
      com.selvivex.KlzApp_MembersInjector.injectTracker(instance, tracker());
      com.selvivex.KlzApp_MembersInjector.injectPianoAbohubApi(instance, pianoAbohubApi());
      com.selvivex.KlzApp_MembersInjector.injectPrefRepo(instance, prefRepoImpl());
      com.selvivex.KlzApp_MembersInjector.injectKlzApi(instance, kLZCoralApi());
      com.selvivex.KlzApp_MembersInjector.injectUserRepo(instance, userRepoImpl());
      com.selvivex.KlzApp_MembersInjector.injectElroNexManager(instance, elroNexManager());
      com.selvivex.KlzApp_MembersInjector.injectInterstitialServiceHandler(instance, interstitialServiceHandler());
      com.selvivex.KlzApp_MembersInjector.injectPrefDataRepo(instance, prefDataRepo());
      return instance;
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call, each making its own retained component over this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call; services get a component that has no members.
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
