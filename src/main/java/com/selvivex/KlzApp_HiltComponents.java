/*
 * Declares, as abstract classes and interfaces for Dagger to implement, a tree of Hilt components
 * that inject the app, its activities, fragments, views, view models and services. Each component
 * reaches its children through builder accessors: SingletonC yields the retained and service
 * builders, ActivityRetainedC the activity builder, ActivityC the fragment, view model and view
 * builders, and FragmentC the view-with-fragment builder. Each nested Builder takes the Android
 * object or state the new component belongs to, and build then returns the component. The long
 * implements lists attach each screen's injector interface to the component of its kind, so a
 * listed activity is injected from ActivityC and a listed fragment from FragmentC.
 */
package com.selvivex;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.selvivex.ui.article.ArticleFragment_GeneratedInjector;
import com.selvivex.ui.article.diashow.detail.DiashowActivity_GeneratedInjector;
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity_GeneratedInjector;
import com.selvivex.ui.article.singleimage.SingleImageActivity_GeneratedInjector;
import com.selvivex.ui.article.video.VideoActivity_GeneratedInjector;
import com.selvivex.ui.authorization.AuthActivity_GeneratedInjector;
import com.selvivex.ui.bookmarks.BookmarksFragment_GeneratedInjector;
import com.selvivex.ui.club.ClubFragment_GeneratedInjector;
import com.selvivex.ui.comments.CommentScreen_GeneratedInjector;
import com.selvivex.ui.epaper.archive.IssueArchiveScreen_GeneratedInjector;
import com.selvivex.ui.epaper.current.CurrentIssueFragment_GeneratedInjector;
import com.selvivex.ui.epaper.search.EpaperSearchFragment_GeneratedInjector;
import com.selvivex.ui.feedback.FeedbackFragment_GeneratedInjector;
import com.selvivex.ui.freehtml.FreeHtmlActivity_GeneratedInjector;
import com.selvivex.ui.main.MainActivity_GeneratedInjector;
import com.selvivex.ui.more.MoreFragment_GeneratedInjector;
import com.selvivex.ui.more.MorePreferenceFragment_GeneratedInjector;
import com.selvivex.ui.myapp.MyAppFragment_GeneratedInjector;
import com.selvivex.ui.mysite.MySiteFragment_GeneratedInjector;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity_GeneratedInjector;
import com.selvivex.ui.news.NewsFragment_GeneratedInjector;
import com.selvivex.ui.news.mainregion.MainRegionFragment_GeneratedInjector;
import com.selvivex.ui.news.topnews.TopNewsFragment_GeneratedInjector;
import com.selvivex.ui.onboarding.OnboardingFragment_GeneratedInjector;
import com.selvivex.ui.onboarding.intro.OnboardingIntroFragment_GeneratedInjector;
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragment_GeneratedInjector;
import com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragment_GeneratedInjector;
import com.selvivex.ui.personalization.interests.InterestsSelectionFragment_GeneratedInjector;
import com.selvivex.ui.personalization.pushselection.PushSelectionFragment_GeneratedInjector;
import com.selvivex.ui.personalization.region.RegionSelectionFragment_GeneratedInjector;
import com.selvivex.ui.personalization.regioninterestselector.PersonalizationFragment_GeneratedInjector;
import com.selvivex.ui.personalization.sort.OnboardingSortFragment_GeneratedInjector;
import com.selvivex.ui.ressort.SingleRessortFragment_GeneratedInjector;
import com.selvivex.ui.search.SearchScreen_GeneratedInjector;
import com.selvivex.ui.ticker.TickerFragment_GeneratedInjector;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity_GeneratedInjector;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment_GeneratedInjector;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment_GeneratedInjector;
import com.selvivex.ui.web.WebFragment_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

public final class KlzApp_HiltComponents {
  /**
   * Private and empty, so the class cannot be instantiated from outside and only groups the nested
   * component types.
   */
  private KlzApp_HiltComponents() {
  }

  /**
   * Pairs ServiceC.Builder with Hilt's ServiceComponentBuilder: bind takes the concrete builder
   * and returns it as the general type, which type-checks because ServiceC.Builder extends
   * ServiceComponentBuilder.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * The same pairing for the retained level; there are seven of these modules, one for each nested
   * Builder in this class.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The last pairing, for the view-with-fragment level, which is reached only through FragmentC.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree. Besides acting as KlzApp's injector, it exposes the two child builders and
   * the set that FragmentGetContextFix reads through its entry point.
   */
  public abstract static class SingletonC implements KlzApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Starts the retained path, which leads through ActivityRetainedC to activities and everything
     * below them.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Services get their component straight from the root and skip the retained and activity
     * levels.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Raw Set that overrides the FragmentGetContextFixEntryPoint accessor, so the fix reads its
     * contents from this component.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();
  }

  /**
   * Middle layer between the root and activities; its two entry points let
   * ActivityComponentManager get an activity builder and let the retained component manager read
   * the lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      /**
       * Returns the builder, so the holder can be set and build called in one chained expression.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder p0);
    }

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Hands out the lifecycle object of this retained component through the lifecycle entry point
     * it implements.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Component for the nine activities whose injector interfaces are listed; each of those activity
   * types is injected from here.
   */
  public abstract static class ActivityC implements DiashowActivity_GeneratedInjector,
      DiashowOverviewActivity_GeneratedInjector,
      SingleImageActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      FreeHtmlActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      HoroscopeDetailActivity_GeneratedInjector,
      WeatherLocationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityComponentBuilder {
      /**
       * The Activity passed here is the instance the new component is built for; build then
       * returns the component as an ActivityComponent.
       */
      @Override
      ActivityComponentBuilder activity(Activity p0);

      @Override
      ActivityComponent build();
    }

    public abstract Map getViewModelKeys();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Overrides the ActivityEntryPoint accessor, through which DefaultViewModelFactories gets the
     * factory for view models created in an activity.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * The view model builder is reached from the activity level, and what it builds is a
     * ViewModelC.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Views built from this builder get a ViewC, whose parent is the activity and not a fragment,
     * unlike ViewWithFragmentC.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();
  }

  /**
   * build returns ViewModelComponent, which this class implements. savedStateHandle and viewModelLifecycle are
   * both set on the Builder before build.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle p0);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle p0);
    }

    /**
     * Map of view model factories, read by HiltViewModelFactory through
     * ViewModelFactoriesEntryPoint.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * A separate map for view models created with assisted injection, kept apart from the plain
     * map.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();
  }

  /**
   * Component for a View whose parent is the activity component; it declares no accessors beyond
   * its Builder.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      /**
       * Takes the View the component is built for before build is called.
       */
      ViewComponentBuilder view(View p0);
    }
  }

  /**
   * Component for the thirty types whose injector interfaces are listed, including those named
   * Screen, so all of them are injected as fragments.
   */
  public abstract static class FragmentC implements ArticleFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      ClubFragment_GeneratedInjector,
      CommentScreen_GeneratedInjector,
      IssueArchiveScreen_GeneratedInjector,
      CurrentIssueFragment_GeneratedInjector,
      EpaperSearchFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      MorePreferenceFragment_GeneratedInjector,
      MyAppFragment_GeneratedInjector,
      MySiteFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      MainRegionFragment_GeneratedInjector,
      TopNewsFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      OnboardingIntroFragment_GeneratedInjector,
      OnboardingMainRegionFragment_GeneratedInjector,
      MyAppOnboardingIntroFragment_GeneratedInjector,
      InterestsSelectionFragment_GeneratedInjector,
      PushSelectionFragment_GeneratedInjector,
      RegionSelectionFragment_GeneratedInjector,
      PersonalizationFragment_GeneratedInjector,
      OnboardingSortFragment_GeneratedInjector,
      SingleRessortFragment_GeneratedInjector,
      SearchScreen_GeneratedInjector,
      TickerFragment_GeneratedInjector,
      AllWeatherLocationsFragment_GeneratedInjector,
      MyWeatherLocationsFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * The Fragment passed here is the one the component is built for; its parent is the activity
       * component, because FragmentC builders come from ActivityC.
       */
      @Override
      FragmentComponentBuilder fragment(Fragment p0);
    }

    /**
     * The same factory accessor as in ActivityC, but taken through FragmentEntryPoint, so
     * fragments get a view model factory of their own.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Only way down to ViewWithFragmentC.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * View component whose parent is a fragment rather than an activity; its Builder likewise takes
   * the View.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View p0);
    }
  }

  /**
   * Service-level component and direct child of SingletonC; its Builder takes the Service instance
   * before build.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service p0);
    }
  }
}
