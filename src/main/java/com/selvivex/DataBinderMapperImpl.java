package com.selvivex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.databinding.ActivityHoroscopeDetailBindingImpl;
import com.selvivex.databinding.ActivityPersonalizationBindingImpl;
import com.selvivex.databinding.DialogElronexConsentBindingImpl;
import com.selvivex.databinding.FragmentAuthAboInfoBindingImpl;
import com.selvivex.databinding.FragmentMoreBindingImpl;
import com.selvivex.databinding.FragmentSingleRessortBindingImpl;
import com.selvivex.databinding.ItemHelpBindingImpl;
import com.selvivex.databinding.ItemHoroscopeDetailBindingImpl;
import com.selvivex.databinding.ItemPushChannelBindingImpl;
import com.selvivex.databinding.LayoutToolbarArchiveBindingImpl;
import com.selvivex.databinding.LayoutToolbarBindingImpl;
import com.selvivex.databinding.LayoutToolbarBlueBindingImpl;
import com.selvivex.databinding.LayoutToolbarMyAppBindingImpl;
import com.selvivex.databinding.LayoutToolbarNewsBindingImpl;
import com.selvivex.databinding.LayoutToolbarPersonalizationBindingImpl;
import com.selvivex.databinding.LayoutToolbarSearchFullBindingImpl;
import com.selvivex.databinding.ModuleArticleAudioBindingImpl;
import com.selvivex.databinding.ModuleArticleFactboxBindingImpl;
import com.selvivex.databinding.ModuleArticleQuoteBindingImpl;
import com.selvivex.databinding.SectionMoreTitleBindingImpl;
import com.selvivex.databinding.SectionRecommendationListBindingImpl;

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
   * getDataBinder reads 0 as "not this mapper's layout". Each of the 21 constants must stay
   * unique, above 0, and match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYHOROSCOPEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYPERSONALIZATION = 2;

  private static final int LAYOUT_DIALOGCLEVERPUSHCONSENT = 3;

  private static final int LAYOUT_FRAGMENTAUTHABOINFO = 4;

  private static final int LAYOUT_FRAGMENTMORE = 5;

  private static final int LAYOUT_FRAGMENTSINGLERESSORT = 6;

  private static final int LAYOUT_ITEMHELP = 7;

  private static final int LAYOUT_ITEMHOROSCOPEDETAIL = 8;

  private static final int LAYOUT_ITEMPUSHCHANNEL = 9;

  private static final int LAYOUT_LAYOUTTOOLBAR = 10;

  private static final int LAYOUT_LAYOUTTOOLBARARCHIVE = 11;

  private static final int LAYOUT_LAYOUTTOOLBARBLUE = 12;

  private static final int LAYOUT_LAYOUTTOOLBARMYAPP = 13;

  private static final int LAYOUT_LAYOUTTOOLBARNEWS = 14;

  private static final int LAYOUT_LAYOUTTOOLBARPERSONALIZATION = 15;

  private static final int LAYOUT_LAYOUTTOOLBARSEARCHFULL = 16;

  private static final int LAYOUT_MODULEARTICLEAUDIO = 17;

  private static final int LAYOUT_MODULEARTICLEFACTBOX = 18;

  private static final int LAYOUT_MODULEARTICLEQUOTE = 19;

  private static final int LAYOUT_SECTIONMORETITLE = 20;

  private static final int LAYOUT_SECTIONRECOMMENDATIONLIST = 21;

  /**
   * The initial capacity of 21 equals the number of entries added below. Going past it only makes
   * the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id added here needs a matching case in getDataBinder and a matching tag string
    // in InnerLayoutIdLookup, or binding that layout fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_horoscope_detail, LAYOUT_ACTIVITYHOROSCOPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_personalization, LAYOUT_ACTIVITYPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.dialog_elronex_consent, LAYOUT_DIALOGCLEVERPUSHCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_abo_info, LAYOUT_FRAGMENTAUTHABOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_single_ressort, LAYOUT_FRAGMENTSINGLERESSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_horoscope_detail, LAYOUT_ITEMHOROSCOPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_push_channel, LAYOUT_ITEMPUSHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_archive, LAYOUT_LAYOUTTOOLBARARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_blue, LAYOUT_LAYOUTTOOLBARBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_my_app, LAYOUT_LAYOUTTOOLBARMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_news, LAYOUT_LAYOUTTOOLBARNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_personalization, LAYOUT_LAYOUTTOOLBARPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.layout_toolbar_search_full, LAYOUT_LAYOUTTOOLBARSEARCHFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_audio, LAYOUT_MODULEARTICLEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_factbox, LAYOUT_MODULEARTICLEFACTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_quote, LAYOUT_MODULEARTICLEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_more_title, LAYOUT_SECTIONMORETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_recommendation_list, LAYOUT_SECTIONRECOMMENDATIONLIST);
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
        case  LAYOUT_ACTIVITYHOROSCOPEDETAIL: {
          if("layout/activity_horoscope_detail_0".equals(tag)) {
            return new ActivityHoroscopeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horoscope_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZATION: {
          if("layout/activity_personalization_0".equals(tag)) {
            return new ActivityPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEVERPUSHCONSENT: {
          if("layout/dialog_elronex_consent_0".equals(tag)) {
            return new DialogElronexConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_elronex_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHABOINFO: {
          if("layout/fragment_auth_abo_info_0".equals(tag)) {
            return new FragmentAuthAboInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_abo_info is invalid. Received: " + tag);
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
        case  LAYOUT_ITEMHELP: {
          if("layout/item_help_0".equals(tag)) {
            return new ItemHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOROSCOPEDETAIL: {
          if("layout/item_horoscope_detail_0".equals(tag)) {
            return new ItemHoroscopeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horoscope_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHCHANNEL: {
          if("layout/item_push_channel_0".equals(tag)) {
            return new ItemPushChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_channel is invalid. Received: " + tag);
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
        case  LAYOUT_MODULEARTICLEQUOTE: {
          if("layout/module_article_quote_0".equals(tag)) {
            return new ModuleArticleQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMORETITLE: {
          if("layout/section_more_title_0".equals(tag)) {
            return new SectionMoreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_more_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONRECOMMENDATIONLIST: {
          if("layout/section_recommendation_list_0".equals(tag)) {
            return new SectionRecommendationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_recommendation_list is invalid. Received: " + tag);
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
   * Returns null for any id outside 0..89, since SparseArray.get yields null for absent keys.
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
   * Property names keyed by binding id: 0 is "_all" and 1..89 are the names in alphabetical order.
   * These are read only through convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 90 matches ids 0 through 89.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "agb");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "badge");
      sKeys.put(5, "badgeColor");
      sKeys.put(6, "badgeColorDark");
      sKeys.put(7, "bottomNavVisible");
      sKeys.put(8, "buttonEnabled");
      sKeys.put(9, "buttonText");
      sKeys.put(10, "buying");
      sKeys.put(11, "clickableSection");
      sKeys.put(12, "clickedFollowTopics");
      sKeys.put(13, "color");
      sKeys.put(14, "data");
      sKeys.put(15, "description");
      sKeys.put(16, "eMail");
      sKeys.put(17, "eMailError");
      sKeys.put(18, "email");
      sKeys.put(19, "emptyRegionData");
      sKeys.put(20, "error");
      sKeys.put(21, "errorLoadingArticle");
      sKeys.put(22, "errorLoadingComments");
      sKeys.put(23, "errorLoadingHeadlines");
      sKeys.put(24, "errorLoadingRegionData");
      sKeys.put(25, "errorLoadingWeather");
      sKeys.put(26, "favoriteIcon");
      sKeys.put(27, "finishedSorting");
      sKeys.put(28, "firstName");
      sKeys.put(29, "firstNameError");
      sKeys.put(30, "handler");
      sKeys.put(31, "hasDescriptionText");
      sKeys.put(32, "hasInternet");
      sKeys.put(33, "headlineText");
      sKeys.put(34, "icon");
      sKeys.put(35, "iconVisibility");
      sKeys.put(36, "imageUrl");
      sKeys.put(37, "isLoading");
      sKeys.put(38, "isMoreLoadingVisible");
      sKeys.put(39, "isVisible");
      sKeys.put(40, "kicker");
      sKeys.put(41, "lastName");
      sKeys.put(42, "lastNameError");
      sKeys.put(43, "lead");
      sKeys.put(44, "loaded");
      sKeys.put(45, "loading");
      sKeys.put(46, "loadingHeadlines");
      sKeys.put(47, "loadingRegionData");
      sKeys.put(48, "loadingWeather");
      sKeys.put(49, "message");
      sKeys.put(50, "messageError");
      sKeys.put(51, "moreLoadingVisible");
      sKeys.put(52, "newsletter");
      sKeys.put(53, "noCommentsFound");
      sKeys.put(54, "noInterestsSelected");
      sKeys.put(55, "password");
      sKeys.put(56, "passwordCheck");
      sKeys.put(57, "passwordCheckError");
      sKeys.put(58, "passwordError");
      sKeys.put(59, "player");
      sKeys.put(60, "progress");
      sKeys.put(61, "reason");
      sKeys.put(62, "regionSelected");
      sKeys.put(63, "sendAnonymous");
      sKeys.put(64, "showComments");
      sKeys.put(65, "showDescriptionOverlay");
      sKeys.put(66, "showEmptyView");
      sKeys.put(67, "showIndicator");
      sKeys.put(68, "showMoreRepliesButton");
      sKeys.put(69, "showSelectedWeather");
      sKeys.put(70, "source");
      sKeys.put(71, "startButtonText");
      sKeys.put(72, "startPoster");
      sKeys.put(73, "startPosterVisibility");
      sKeys.put(74, "subject");
      sKeys.put(75, "subjectError");
      sKeys.put(76, "textColor");
      sKeys.put(77, "thumbedDown");
      sKeys.put(78, "thumbedUp");
      sKeys.put(79, "title");
      sKeys.put(80, "titleError");
      sKeys.put(81, "toolbarTitle");
      sKeys.put(82, "userName");
      sKeys.put(83, "userNameError");
      sKeys.put(84, "username");
      sKeys.put(85, "vm");
      sKeys.put(86, "weatherIcon");
      sKeys.put(87, "weatherIconVisibility");
      sKeys.put(88, "weatherText");
      sKeys.put(89, "webPageLoading");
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
     * Sized for the 21 entries below. Being a nested class, it is only initialised when
     * getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_horoscope_detail_0", com.selvivex.R.layout.activity_horoscope_detail);
      sKeys.put("layout/activity_personalization_0", com.selvivex.R.layout.activity_personalization);
      sKeys.put("layout/dialog_elronex_consent_0", com.selvivex.R.layout.dialog_elronex_consent);
      sKeys.put("layout/fragment_auth_abo_info_0", com.selvivex.R.layout.fragment_auth_abo_info);
      sKeys.put("layout/fragment_more_0", com.selvivex.R.layout.fragment_more);
      sKeys.put("layout/fragment_single_ressort_0", com.selvivex.R.layout.fragment_single_ressort);
      sKeys.put("layout/item_help_0", com.selvivex.R.layout.item_help);
      sKeys.put("layout/item_horoscope_detail_0", com.selvivex.R.layout.item_horoscope_detail);
      sKeys.put("layout/item_push_channel_0", com.selvivex.R.layout.item_push_channel);
      sKeys.put("layout/layout_toolbar_0", com.selvivex.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_archive_0", com.selvivex.R.layout.layout_toolbar_archive);
      sKeys.put("layout/layout_toolbar_blue_0", com.selvivex.R.layout.layout_toolbar_blue);
      sKeys.put("layout/layout_toolbar_my_app_0", com.selvivex.R.layout.layout_toolbar_my_app);
      sKeys.put("layout/layout_toolbar_news_0", com.selvivex.R.layout.layout_toolbar_news);
      sKeys.put("layout/layout_toolbar_personalization_0", com.selvivex.R.layout.layout_toolbar_personalization);
      sKeys.put("layout/layout_toolbar_search_full_0", com.selvivex.R.layout.layout_toolbar_search_full);
      sKeys.put("layout/module_article_audio_0", com.selvivex.R.layout.module_article_audio);
      sKeys.put("layout/module_article_factbox_0", com.selvivex.R.layout.module_article_factbox);
      sKeys.put("layout/module_article_quote_0", com.selvivex.R.layout.module_article_quote);
      sKeys.put("layout/section_more_title_0", com.selvivex.R.layout.section_more_title);
      sKeys.put("layout/section_recommendation_list_0", com.selvivex.R.layout.section_recommendation_list);
    }

    /**
     * Holds static data only; the private constructor keeps it from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
