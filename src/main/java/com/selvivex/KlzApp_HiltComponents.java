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

import pg.b_2;
import pg.c_2;
import pg.d_2;
import pg.e_2;
import pg.f_2;
import pg.g_2;

/**
 * Holder for the nested component types only. The private constructor keeps the holder itself from
 * being instantiated.
 */
public final class KlzApp_HiltComponents {
  private KlzApp_HiltComponents() {
  }

  /**
   * Each nested Builder extends the type its bind method returns, so every bind here is a plain
   * upcast. It lets a request for that type be served by the matching Builder.
   */
  public interface ServiceCBuilderModule {
    sg.d_2 bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    sg.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    sg.a_2 bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    sg.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    sg.e_2 bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    sg.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    sg.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Top of the tree built here. It hands out the retained-activity builder and the service
   * builder. ActivityRetainedC, ActivityC and FragmentC each hand out the builders one level
   * further down.
   */
  public abstract static class SingletonC implements KlzApp_GeneratedInjector,
      qg.a_2.a_3,
      ug.b_2.b_3,
      wg.a_2 {
    @Override
    public abstract sg.b_2 retainedComponentBuilder();

    public abstract sg.d_2 serviceComponentBuilder();

    /**
     * Raw Set, so the element type is not checked here and callers must cast on read.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();
  }

  /**
   * Sits between SingletonC and ActivityC. An ActivityC can only come from the builder that
   * activityComponentBuilder returns.
   */
  public abstract static class ActivityRetainedC implements b_2,
      ug.a_2.a_3,
      ug.b_2.d_2,
      wg.a_2 {
    public interface Builder extends sg.b_2 {
      @Override
      b_2 build();

      @Override
      sg.b_2 savedStateHandleHolder(ug.g_2 p0);
    }

    @Override
    public abstract sg.a_2 activityComponentBuilder();

    @Override
    public abstract og.a_2 getActivityRetainedLifecycle();
  }

  /**
   * Every activity injected through this component must appear in this list. An activity left out
   * has no injector method on this type.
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
      pg.a_2,
      tg.a_2.a_3,
      ug.f_2.a_2,
      wg.a_2 {
    /**
     * The setter returns the builder for chaining. The activity must be supplied before build is
     * called.
     */
    public interface Builder extends sg.a_2 {
      @Override
      sg.a_2 activity(Activity p0);

      @Override
      pg.a_2 build();
    }

    /**
     * Raw Map, like the other maps below, so key and value types are not checked here.
     */
    public abstract Map getViewModelKeys();

    @Override
    public abstract sg.c_2 fragmentComponentBuilder();

    @Override
    public abstract tg.a_2.c_2 getHiltInternalFactoryFactory();

    /**
     * The ViewModel and view builders both come from the activity level, so those components sit
     * beside FragmentC, not under it.
     */
    public abstract sg.f_2 getViewModelComponentBuilder();

    public abstract sg.e_2 viewComponentBuilder();
  }

  /**
   * build returns f_2, which this class implements. savedStateHandle and viewModelLifecycle are
   * both set on the Builder before build.
   */
  public abstract static class ViewModelC implements f_2,
      tg.c_2.c_3,
      wg.a_2 {
    public interface Builder extends sg.f_2 {
      @Override
      f_2 build();

      @Override
      sg.f_2 savedStateHandle(SavedStateHandle p0);

      @Override
      sg.f_2 viewModelLifecycle(og.c_2 p0);
    }

    /**
     * The plain and assisted ViewModel maps are kept as two separate raw Maps.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    @Override
    public abstract Map getHiltViewModelAssistedMap();
  }

  public abstract static class ViewC implements e_2, wg.a_2 {
    public interface Builder extends sg.e_2 {
      e_2 build();

      sg.e_2 view(View p0);
    }
  }

  /**
   * Same rule as ActivityC: each injected fragment or screen needs its injector interface listed
   * here.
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
      c_2,
      tg.a_2.b_2,
      wg.a_2 {
    public interface Builder extends sg.c_2 {
      @Override
      c_2 build();

      @Override
      sg.c_2 fragment(Fragment p0);
    }

    @Override
    public abstract tg.a_2.c_2 getHiltInternalFactoryFactory();

    /**
     * Views built from here belong to a fragment. ViewC, which is built from ActivityC, does not.
     */
    public abstract sg.g_2 viewWithFragmentComponentBuilder();
  }

  public abstract static class ViewWithFragmentC implements g_2, wg.a_2 {
    public interface Builder extends sg.g_2 {
      g_2 build();

      sg.g_2 view(View p0);
    }
  }

  /**
   * Built from SingletonC rather than from any activity level, so it sits outside the activity
   * branch.
   */
  public abstract static class ServiceC implements d_2, wg.a_2 {
    public interface Builder extends sg.d_2 {
      d_2 build();

      sg.d_2 service(Service p0);
    }
  }
}
