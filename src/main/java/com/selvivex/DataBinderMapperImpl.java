package com.selvivex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.databinding.ActivityAuthBindingImpl;
import com.selvivex.databinding.ActivityDiashowBindingImpl;
import com.selvivex.databinding.ActivityDiashowOverviewBindingImpl;
import com.selvivex.databinding.ActivityHoroscopeDetailBindingImpl;
import com.selvivex.databinding.ActivityWeatherLocationBindingImpl;
import com.selvivex.databinding.DialogElronexConsentBindingImpl;
import com.selvivex.databinding.FragmentMoreBindingImpl;
import com.selvivex.databinding.FragmentSingleRessortBindingImpl;
import com.selvivex.databinding.FragmentWeatherLocationsAllBindingImpl;
import com.selvivex.databinding.FragmentWeatherLocationsMyBindingImpl;
import com.selvivex.databinding.ItemHoroscopeDetailBindingImpl;
import com.selvivex.databinding.LayoutToolbarArchiveBindingImpl;
import com.selvivex.databinding.LayoutToolbarBindingImpl;
import com.selvivex.databinding.LayoutToolbarBlueBindingImpl;
import com.selvivex.databinding.LayoutToolbarMyAppBindingImpl;
import com.selvivex.databinding.LayoutToolbarNewsBindingImpl;
import com.selvivex.databinding.LayoutToolbarPersonalizationBindingImpl;
import com.selvivex.databinding.LayoutToolbarSearchFullBindingImpl;
import com.selvivex.databinding.ModuleArticleAudioBindingImpl;
import com.selvivex.databinding.ModuleArticleFactboxBindingImpl;
import com.selvivex.databinding.ModuleArticleMoreTopicBindingImpl;
import com.selvivex.databinding.ModuleArticleQuoteBindingImpl;
import com.selvivex.databinding.ModuleArticleRecommendationsBindingImpl;
import com.selvivex.databinding.SectionRecommendationListBindingImpl;
import com.selvivex.databinding.ViewNoInternetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to their binding classes, and turns binding ids back into
 * property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not this mapper's layout". Each of the 25 constants must stay
   * unique, above 0, and match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYDIASHOW = 2;

  private static final int LAYOUT_ACTIVITYDIASHOWOVERVIEW = 3;

  private static final int LAYOUT_ACTIVITYHOROSCOPEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYWEATHERLOCATION = 5;

  private static final int LAYOUT_DIALOGCLEVERPUSHCONSENT = 6;

  private static final int LAYOUT_FRAGMENTMORE = 7;

  private static final int LAYOUT_FRAGMENTSINGLERESSORT = 8;

  private static final int LAYOUT_FRAGMENTWEATHERLOCATIONSALL = 9;

  private static final int LAYOUT_FRAGMENTWEATHERLOCATIONSMY = 10;

  private static final int LAYOUT_ITEMHOROSCOPEDETAIL = 11;

  private static final int LAYOUT_LAYOUTTOOLBAR = 12;

  private static final int LAYOUT_LAYOUTTOOLBARARCHIVE = 13;

  private static final int LAYOUT_LAYOUTTOOLBARBLUE = 14;

  private static final int LAYOUT_LAYOUTTOOLBARMYAPP = 15;

  private static final int LAYOUT_LAYOUTTOOLBARNEWS = 16;

  private static final int LAYOUT_LAYOUTTOOLBARPERSONALIZATION = 17;

  private static final int LAYOUT_LAYOUTTOOLBARSEARCHFULL = 18;

  private static final int LAYOUT_MODULEARTICLEAUDIO = 19;

  private static final int LAYOUT_MODULEARTICLEFACTBOX = 20;

  private static final int LAYOUT_MODULEARTICLEMORETOPIC = 21;

  private static final int LAYOUT_MODULEARTICLEQUOTE = 22;

  private static final int LAYOUT_MODULEARTICLERECOMMENDATIONS = 23;

  private static final int LAYOUT_SECTIONRECOMMENDATIONLIST = 24;

  private static final int LAYOUT_VIEWNOINTERNET = 25;

  /**
   * The initial capacity of 25 equals the number of entries added below. Going past it only makes
   * the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each R.layout id added here needs a matching case in getDataBinder and a matching tag string
    // in InnerLayoutIdLookup, or binding that layout fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_diashow, LAYOUT_ACTIVITYDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_diashow_overview, LAYOUT_ACTIVITYDIASHOWOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_horoscope_detail, LAYOUT_ACTIVITYHOROSCOPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_weather_location, LAYOUT_ACTIVITYWEATHERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.dialog_elronex_consent, LAYOUT_DIALOGCLEVERPUSHCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_single_ressort, LAYOUT_FRAGMENTSINGLERESSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_weather_locations_all, LAYOUT_FRAGMENTWEATHERLOCATIONSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_weather_locations_my, LAYOUT_FRAGMENTWEATHERLOCATIONSMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_horoscope_detail, LAYOUT_ITEMHOROSCOPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_archive, LAYOUT_LAYOUTTOOLBARARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_blue, LAYOUT_LAYOUTTOOLBARBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_my_app, LAYOUT_LAYOUTTOOLBARMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_news, LAYOUT_LAYOUTTOOLBARNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_personalization, LAYOUT_LAYOUTTOOLBARPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_search_full, LAYOUT_LAYOUTTOOLBARSEARCHFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_audio, LAYOUT_MODULEARTICLEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_factbox, LAYOUT_MODULEARTICLEFACTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_more_topic, LAYOUT_MODULEARTICLEMORETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_quote, LAYOUT_MODULEARTICLEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_recommendations, LAYOUT_MODULEARTICLERECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_recommendation_list, LAYOUT_SECTIONRECOMMENDATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.view_no_internet, LAYOUT_VIEWNOINTERNET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 and falls through to return null, which tells the caller
    // this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so foreign views never reach
      // the tag checks.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout on an untagged view throws instead of returning null. A view not inflated
        // from that layout must not be bound silently.
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the same string used as a key in InnerLayoutIdLookup.
      // Renaming a layout means changing both places.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          // A tag that does not match a known layout throws IllegalArgumentException rather than
          // returning null, so binding the wrong view fails at once. The received tag is included
          // in the message.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIASHOW: {
          if("layout/activity_diashow_0".equals(tag)) {
            return new ActivityDiashowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diashow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIASHOWOVERVIEW: {
          if("layout/activity_diashow_overview_0".equals(tag)) {
            return new ActivityDiashowOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diashow_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOROSCOPEDETAIL: {
          if("layout/activity_horoscope_detail_0".equals(tag)) {
            return new ActivityHoroscopeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horoscope_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERLOCATION: {
          if("layout/activity_weather_location_0".equals(tag)) {
            return new ActivityWeatherLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEVERPUSHCONSENT: {
          if("layout/dialog_elronex_consent_0".equals(tag)) {
            return new DialogElronexConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elronex_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLERESSORT: {
          if("layout/fragment_single_ressort_0".equals(tag)) {
            return new FragmentSingleRessortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_ressort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLOCATIONSALL: {
          if("layout/fragment_weather_locations_all_0".equals(tag)) {
            return new FragmentWeatherLocationsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_locations_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLOCATIONSMY: {
          if("layout/fragment_weather_locations_my_0".equals(tag)) {
            return new FragmentWeatherLocationsMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_locations_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOROSCOPEDETAIL: {
          if("layout/item_horoscope_detail_0".equals(tag)) {
            return new ItemHoroscopeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horoscope_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARARCHIVE: {
          if("layout/layout_toolbar_archive_0".equals(tag)) {
            return new LayoutToolbarArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBLUE: {
          if("layout/layout_toolbar_blue_0".equals(tag)) {
            return new LayoutToolbarBlueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARMYAPP: {
          if("layout/layout_toolbar_my_app_0".equals(tag)) {
            return new LayoutToolbarMyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_my_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARNEWS: {
          if("layout/layout_toolbar_news_0".equals(tag)) {
            return new LayoutToolbarNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARPERSONALIZATION: {
          if("layout/layout_toolbar_personalization_0".equals(tag)) {
            return new LayoutToolbarPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSEARCHFULL: {
          if("layout/layout_toolbar_search_full_0".equals(tag)) {
            return new LayoutToolbarSearchFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_search_full is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLEAUDIO: {
          if("layout/module_article_audio_0".equals(tag)) {
            return new ModuleArticleAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLEFACTBOX: {
          if("layout/module_article_factbox_0".equals(tag)) {
            return new ModuleArticleFactboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_factbox is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLEMORETOPIC: {
          if("layout/module_article_more_topic_0".equals(tag)) {
            return new ModuleArticleMoreTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_more_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLEQUOTE: {
          if("layout/module_article_quote_0".equals(tag)) {
            return new ModuleArticleQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLERECOMMENDATIONS: {
          if("layout/module_article_recommendations_0".equals(tag)) {
            return new ModuleArticleRecommendationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_recommendations is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONRECOMMENDATIONLIST: {
          if("layout/section_recommendation_list_0".equals(tag)) {
            return new SectionRecommendationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_recommendation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOINTERNET: {
          if("layout/view_no_internet_0".equals(tag)) {
            return new ViewNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_internet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup. A null views[0] throws NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other roots are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a known layout with an untagged first root throws.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout whose first root is tagged still returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null or unregistered
   * tag, for example "layout/fragment_more_0" maps to R.layout.fragment_more and any other string
   * maps to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0..13, since SparseArray.get yields null for absent keys.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The returned list holds a single base-adapters mapper, sized to exactly one entry. Only
   * layouts this class does not recognise are left to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names keyed by binding id: 0 is "_all" and 1..13 are the names in alphabetical order.
   * These are read only through convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 14 matches ids 0 through 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "color");
      sKeys.put(3, "data");
      sKeys.put(4, "description");
      sKeys.put(5, "favoriteIcon");
      sKeys.put(6, "handler");
      sKeys.put(7, "hasDescriptionText");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "loading");
      sKeys.put(10, "showDescriptionOverlay");
      sKeys.put(11, "source");
      sKeys.put(12, "title");
      sKeys.put(13, "vm");
    }

    /**
     * Holds static data only; the private constructor keeps it from being instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout table behind getLayoutId. Its keys must equal the tag strings checked in
   * getDataBinder, one per registered layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 25 entries below. Being a nested class, it is only initialised when
     * getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_auth_0", com.selvivex.R.layout.activity_auth);
      sKeys.put("layout/activity_diashow_0", com.selvivex.R.layout.activity_diashow);
      sKeys.put("layout/activity_diashow_overview_0", com.selvivex.R.layout.activity_diashow_overview);
      sKeys.put("layout/activity_horoscope_detail_0", com.selvivex.R.layout.activity_horoscope_detail);
      sKeys.put("layout/activity_weather_location_0", com.selvivex.R.layout.activity_weather_location);
      sKeys.put("layout/dialog_elronex_consent_0", com.selvivex.R.layout.dialog_elronex_consent);
      sKeys.put("layout/fragment_more_0", com.selvivex.R.layout.fragment_more);
      sKeys.put("layout/fragment_single_ressort_0", com.selvivex.R.layout.fragment_single_ressort);
      sKeys.put("layout/fragment_weather_locations_all_0", com.selvivex.R.layout.fragment_weather_locations_all);
      sKeys.put("layout/fragment_weather_locations_my_0", com.selvivex.R.layout.fragment_weather_locations_my);
      sKeys.put("layout/item_horoscope_detail_0", com.selvivex.R.layout.item_horoscope_detail);
      sKeys.put("layout/layout_toolbar_0", com.selvivex.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_archive_0", com.selvivex.R.layout.layout_toolbar_archive);
      sKeys.put("layout/layout_toolbar_blue_0", com.selvivex.R.layout.layout_toolbar_blue);
      sKeys.put("layout/layout_toolbar_my_app_0", com.selvivex.R.layout.layout_toolbar_my_app);
      sKeys.put("layout/layout_toolbar_news_0", com.selvivex.R.layout.layout_toolbar_news);
      sKeys.put("layout/layout_toolbar_personalization_0", com.selvivex.R.layout.layout_toolbar_personalization);
      sKeys.put("layout/layout_toolbar_search_full_0", com.selvivex.R.layout.layout_toolbar_search_full);
      sKeys.put("layout/module_article_audio_0", com.selvivex.R.layout.module_article_audio);
      sKeys.put("layout/module_article_factbox_0", com.selvivex.R.layout.module_article_factbox);
      sKeys.put("layout/module_article_more_topic_0", com.selvivex.R.layout.module_article_more_topic);
      sKeys.put("layout/module_article_quote_0", com.selvivex.R.layout.module_article_quote);
      sKeys.put("layout/module_article_recommendations_0", com.selvivex.R.layout.module_article_recommendations);
      sKeys.put("layout/section_recommendation_list_0", com.selvivex.R.layout.section_recommendation_list);
      sKeys.put("layout/view_no_internet_0", com.selvivex.R.layout.view_no_internet);
    }

    /**
     * Holds static data only; the private constructor keeps it from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
