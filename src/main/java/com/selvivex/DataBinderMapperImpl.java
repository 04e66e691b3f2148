/*
 * Turns inflated layouts into their binding objects, and translates between layout tags, layout
 * resource ids and binding property names for the 68 layouts of this package. getDataBinder
 * converts an R.layout id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and constructs the matching
 * binding class; a layout it does not know yields null. getLayoutId goes the other way, from a tag
 * string to the R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a property
 * id into its name through InnerBrLookup. Three structures have to list the same layouts and
 * agree: the internal id constants with their switch cases, the sparse lookup, and the tag map.
 * collectDependencies names one other mapper alongside this one.
 */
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
import com.selvivex.databinding.ActivityArticleDetailBindingImpl;
import com.selvivex.databinding.ActivityAuthBindingImpl;
import com.selvivex.databinding.ActivityChooseRegionBindingImpl;
import com.selvivex.databinding.ActivityCommentCreateBindingImpl;
import com.selvivex.databinding.ActivityCommentReportBindingImpl;
import com.selvivex.databinding.ActivityDiashowBindingImpl;
import com.selvivex.databinding.ActivityDiashowOverviewBindingImpl;
import com.selvivex.databinding.ActivityInterestsBindingImpl;
import com.selvivex.databinding.ActivityMyaccountBindingImpl;
import com.selvivex.databinding.ActivityPushpreferenceBindingImpl;
import com.selvivex.databinding.ActivitySingleRessortBindingImpl;
import com.selvivex.databinding.ActivitySplashscreenBindingImpl;
import com.selvivex.databinding.ActivityWeatherLocationBindingImpl;
import com.selvivex.databinding.ActivityWelcomeBindingImpl;
import com.selvivex.databinding.DialogMoreFeedbackBindingImpl;
import com.selvivex.databinding.FragmentAuthAboBindingImpl;
import com.selvivex.databinding.FragmentAuthForgotPasswordBindingImpl;
import com.selvivex.databinding.FragmentAuthPaymentDeeplinkBindingImpl;
import com.selvivex.databinding.FragmentAuthPaymentOverviewBindingImpl;
import com.selvivex.databinding.FragmentAuthRegisterBindingImpl;
import com.selvivex.databinding.FragmentAuthRegisterConfirmationBindingImpl;
import com.selvivex.databinding.FragmentMyInterestsBindingImpl;
import com.selvivex.databinding.FragmentOnboardingRegionBindingImpl;
import com.selvivex.databinding.FragmentOnboardingStartBindingImpl;
import com.selvivex.databinding.FragmentOnboardingTopicsBindingImpl;
import com.selvivex.databinding.FragmentWeatherBindingImpl;
import com.selvivex.databinding.FragmentWeatherLocationsAllBindingImpl;
import com.selvivex.databinding.FragmentWeatherLocationsMyBindingImpl;
import com.selvivex.databinding.ItemKlzAppsBindingImpl;
import com.selvivex.databinding.ItemKlzAppsHeaderBindingImpl;
import com.selvivex.databinding.ItemRessortBindingImpl;
import com.selvivex.databinding.ModuleArticleMoreTopicBindingImpl;
import com.selvivex.databinding.ModuleArticleRecommendationsBindingImpl;
import com.selvivex.databinding.SectionDividerBindingImpl;
import com.selvivex.databinding.SectionHeaderBindingImpl;
import com.selvivex.databinding.SectionLeadBindingImpl;
import com.selvivex.databinding.SectionLoveIsBindingImpl;
import com.selvivex.databinding.SectionMediaItemBindingImpl;
import com.selvivex.databinding.SectionMediaTitleBindingImpl;
import com.selvivex.databinding.SectionMoreBindingImpl;
import com.selvivex.databinding.SectionMySiteRessortItemBindingImpl;
import com.selvivex.databinding.SectionNotificationBindingImpl;
import com.selvivex.databinding.SectionRessortItemBindingImpl;
import com.selvivex.databinding.SectionSubsequentBindingImpl;
import com.selvivex.databinding.ToolbarOnboardingBindingImpl;
import com.selvivex.databinding.ViewBadgeBindingImpl;
import com.selvivex.databinding.ViewNoInternetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this package's layouts. Every table it reads is static and filled once by static
 * initialisers and never changed afterwards, so instances carry no state of their own and any
 * number of them read the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not this mapper's layout". Each of the 68 constants must stay
   * unique, above 0, and match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYHOROSCOPEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYPERSONALIZATION = 2;

  /**
   * Paired with the dialog_elronex_consent layout, both in the static lookup below and in the
   * switch of getDataBinder, so trace it by its value 3 rather than by its name.
   */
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
   * Ids 1 to 21 and ids 22 to 68 each run in alphabetical order of layout name, but the two runs
   * are not sorted together; the values are only used as switch keys and lookup values, so their
   * order carries no meaning and only uniqueness and the range above 0 matter.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYAUTH = 23;

  private static final int LAYOUT_ACTIVITYCHOOSEREGION = 24;

  private static final int LAYOUT_ACTIVITYCOMMENTCREATE = 25;

  private static final int LAYOUT_ACTIVITYCOMMENTREPORT = 26;

  private static final int LAYOUT_ACTIVITYDIASHOW = 27;

  private static final int LAYOUT_ACTIVITYDIASHOWOVERVIEW = 28;

  private static final int LAYOUT_ACTIVITYINTERESTS = 29;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 30;

  private static final int LAYOUT_ACTIVITYPUSHPREFERENCE = 31;

  private static final int LAYOUT_ACTIVITYSINGLERESSORT = 32;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 33;

  private static final int LAYOUT_ACTIVITYWEATHERLOCATION = 34;

  private static final int LAYOUT_ACTIVITYWELCOME = 35;

  private static final int LAYOUT_DIALOGMOREFEEDBACK = 36;

  private static final int LAYOUT_FRAGMENTAUTHABO = 37;

  private static final int LAYOUT_FRAGMENTAUTHFORGOTPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTAUTHPAYMENTDEEPLINK = 39;

  private static final int LAYOUT_FRAGMENTAUTHPAYMENTOVERVIEW = 40;

  private static final int LAYOUT_FRAGMENTAUTHREGISTER = 41;

  private static final int LAYOUT_FRAGMENTAUTHREGISTERCONFIRMATION = 42;

  private static final int LAYOUT_FRAGMENTMYINTERESTS = 43;

  private static final int LAYOUT_FRAGMENTONBOARDINGREGION = 44;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTART = 45;

  private static final int LAYOUT_FRAGMENTONBOARDINGTOPICS = 46;

  private static final int LAYOUT_FRAGMENTWEATHER = 47;

  private static final int LAYOUT_FRAGMENTWEATHERLOCATIONSALL = 48;

  private static final int LAYOUT_FRAGMENTWEATHERLOCATIONSMY = 49;

  private static final int LAYOUT_ITEMKLZAPPS = 50;

  private static final int LAYOUT_ITEMKLZAPPSHEADER = 51;

  private static final int LAYOUT_ITEMRESSORT = 52;

  private static final int LAYOUT_MODULEARTICLEMORETOPIC = 53;

  private static final int LAYOUT_MODULEARTICLERECOMMENDATIONS = 54;

  private static final int LAYOUT_SECTIONDIVIDER = 55;

  private static final int LAYOUT_SECTIONHEADER = 56;

  private static final int LAYOUT_SECTIONLEAD = 57;

  private static final int LAYOUT_SECTIONLOVEIS = 58;

  private static final int LAYOUT_SECTIONMEDIAITEM = 59;

  private static final int LAYOUT_SECTIONMEDIATITLE = 60;

  private static final int LAYOUT_SECTIONMORE = 61;

  private static final int LAYOUT_SECTIONMYSITERESSORTITEM = 62;

  private static final int LAYOUT_SECTIONNOTIFICATION = 63;

  private static final int LAYOUT_SECTIONRESSORTITEM = 64;

  private static final int LAYOUT_SECTIONSUBSEQUENT = 65;

  private static final int LAYOUT_TOOLBARONBOARDING = 66;

  private static final int LAYOUT_VIEWBADGE = 67;

  /**
   * Highest internal id. A new layout takes 69 and also needs a lookup entry, a switch case and a
   * tag entry in InnerLayoutIdLookup, or one of the two directions of lookup will miss it.
   */
  private static final int LAYOUT_VIEWNOINTERNET = 68;

  /**
   * The initial capacity of 68 equals the number of entries added below. Going past it only makes
   * the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Keys are R.layout resource ids, whose numbers the build assigns; only the internal values on
    // the right are fixed in this file. A layout left out of this block makes get return 0, so
    // getDataBinder returns null for it even though a switch case exists, and putting the same key
    // twice keeps only the later value.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_choose_region, LAYOUT_ACTIVITYCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_comment_create, LAYOUT_ACTIVITYCOMMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_comment_report, LAYOUT_ACTIVITYCOMMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_diashow, LAYOUT_ACTIVITYDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_diashow_overview, LAYOUT_ACTIVITYDIASHOWOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_interests, LAYOUT_ACTIVITYINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_myaccount, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_pushpreference, LAYOUT_ACTIVITYPUSHPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_single_ressort, LAYOUT_ACTIVITYSINGLERESSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_weather_location, LAYOUT_ACTIVITYWEATHERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.dialog_more_feedback, LAYOUT_DIALOGMOREFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_abo, LAYOUT_FRAGMENTAUTHABO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_forgot_password, LAYOUT_FRAGMENTAUTHFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_payment_deeplink, LAYOUT_FRAGMENTAUTHPAYMENTDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_payment_overview, LAYOUT_FRAGMENTAUTHPAYMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_register, LAYOUT_FRAGMENTAUTHREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_auth_register_confirmation, LAYOUT_FRAGMENTAUTHREGISTERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_my_interests, LAYOUT_FRAGMENTMYINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_onboarding_region, LAYOUT_FRAGMENTONBOARDINGREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_onboarding_start, LAYOUT_FRAGMENTONBOARDINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_onboarding_topics, LAYOUT_FRAGMENTONBOARDINGTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_weather_locations_all, LAYOUT_FRAGMENTWEATHERLOCATIONSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.fragment_weather_locations_my, LAYOUT_FRAGMENTWEATHERLOCATIONSMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_klz_apps, LAYOUT_ITEMKLZAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_klz_apps_header, LAYOUT_ITEMKLZAPPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.item_ressort, LAYOUT_ITEMRESSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_more_topic, LAYOUT_MODULEARTICLEMORETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.module_article_recommendations, LAYOUT_MODULEARTICLERECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_divider, LAYOUT_SECTIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_header, LAYOUT_SECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_lead, LAYOUT_SECTIONLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_love_is, LAYOUT_SECTIONLOVEIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_media_item, LAYOUT_SECTIONMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_media_title, LAYOUT_SECTIONMEDIATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_more, LAYOUT_SECTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_my_site_ressort_item, LAYOUT_SECTIONMYSITERESSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_notification, LAYOUT_SECTIONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_ressort_item, LAYOUT_SECTIONRESSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.section_subsequent, LAYOUT_SECTIONSUBSEQUENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.toolbar_onboarding, LAYOUT_TOOLBARONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.view_badge, LAYOUT_VIEWBADGE);
    // Sixty-eight puts in all, matching the capacity. SparseIntArray keeps its keys sorted, so
    // each get in getDataBinder is a binary search over these 68 resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvivex.R.layout.view_no_internet, LAYOUT_VIEWNOINTERNET);
  }

  /**
   * Resolves the binding for one inflated root view. Worked example: R.layout.item_help maps to 7,
   * case 7 requires the tag "layout/item_help_0", and an ItemHelpBindingImpl is built over that
   * view with the given component. A layout id absent from the lookup returns null before view is
   * read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates an arbitrary resource id into the dense 1..68 range that the switch below is
    // keyed on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this mapper's, so views of
      // unrelated layouts are never inspected.
      final Object tag = view.getTag();
      // Unlike an unknown layout, which returns null, a known layout whose root carries no tag
      // ends in a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 68 internal ids has a case here, and each case either returns a new binding or
      // throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        // Every case has this shape: compare the exact tag, construct the binding, otherwise throw
        // IllegalArgumentException. A tag that belongs to another layout, for example
        // "layout/item_help_0" arriving here, ends in the throw rather than in a wrong binding.
        case  LAYOUT_ACTIVITYHOROSCOPEDETAIL: {
          // Calling equals on the literal means a tag that is not a String, such as an Integer,
          // simply fails the test instead of throwing ClassCastException.
          if("layout/activity_horoscope_detail_0".equals(tag)) {
            return new ActivityHoroscopeDetailBindingImpl(component, view);
          }
          // The message joins the layout name with the tag it received, so a mismatch reads as
          // "... Received: layout/item_help_0" and shows which layout was actually inflated.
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
        // Tags are compared whole, so "layout/layout_toolbar_archive_0" does not match here even
        // though it begins with this layout's name; that variant is accepted only by its own case
        // further down.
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
        // The cases from here on follow the second alphabetical run of internal ids, starting at
        // 22.
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEREGION: {
          if("layout/activity_choose_region_0".equals(tag)) {
            return new ActivityChooseRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTCREATE: {
          if("layout/activity_comment_create_0".equals(tag)) {
            return new ActivityCommentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTREPORT: {
          if("layout/activity_comment_report_0".equals(tag)) {
            return new ActivityCommentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_report is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYINTERESTS: {
          if("layout/activity_interests_0".equals(tag)) {
            return new ActivityInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if("layout/activity_myaccount_0".equals(tag)) {
            return new ActivityMyaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHPREFERENCE: {
          if("layout/activity_pushpreference_0".equals(tag)) {
            return new ActivityPushpreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pushpreference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLERESSORT: {
          if("layout/activity_single_ressort_0".equals(tag)) {
            return new ActivitySingleRessortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_ressort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERLOCATION: {
          if("layout/activity_weather_location_0".equals(tag)) {
            return new ActivityWeatherLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREFEEDBACK: {
          if("layout/dialog_more_feedback_0".equals(tag)) {
            return new DialogMoreFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHABO: {
          if("layout/fragment_auth_abo_0".equals(tag)) {
            return new FragmentAuthAboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_abo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHFORGOTPASSWORD: {
          if("layout/fragment_auth_forgot_password_0".equals(tag)) {
            return new FragmentAuthForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPAYMENTDEEPLINK: {
          if("layout/fragment_auth_payment_deeplink_0".equals(tag)) {
            return new FragmentAuthPaymentDeeplinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_payment_deeplink is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPAYMENTOVERVIEW: {
          if("layout/fragment_auth_payment_overview_0".equals(tag)) {
            return new FragmentAuthPaymentOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_payment_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREGISTER: {
          if("layout/fragment_auth_register_0".equals(tag)) {
            return new FragmentAuthRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREGISTERCONFIRMATION: {
          if("layout/fragment_auth_register_confirmation_0".equals(tag)) {
            return new FragmentAuthRegisterConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_register_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINTERESTS: {
          if("layout/fragment_my_interests_0".equals(tag)) {
            return new FragmentMyInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGREGION: {
          if("layout/fragment_onboarding_region_0".equals(tag)) {
            return new FragmentOnboardingRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTART: {
          if("layout/fragment_onboarding_start_0".equals(tag)) {
            return new FragmentOnboardingStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGTOPICS: {
          if("layout/fragment_onboarding_topics_0".equals(tag)) {
            return new FragmentOnboardingTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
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
        case  LAYOUT_ITEMKLZAPPS: {
          if("layout/item_klz_apps_0".equals(tag)) {
            return new ItemKlzAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_klz_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKLZAPPSHEADER: {
          if("layout/item_klz_apps_header_0".equals(tag)) {
            return new ItemKlzAppsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_klz_apps_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESSORT: {
          if("layout/item_ressort_0".equals(tag)) {
            return new ItemRessortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ressort is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLEMORETOPIC: {
          if("layout/module_article_more_topic_0".equals(tag)) {
            return new ModuleArticleMoreTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_more_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEARTICLERECOMMENDATIONS: {
          if("layout/module_article_recommendations_0".equals(tag)) {
            return new ModuleArticleRecommendationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_article_recommendations is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONDIVIDER: {
          if("layout/section_divider_0".equals(tag)) {
            return new SectionDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHEADER: {
          if("layout/section_header_0".equals(tag)) {
            return new SectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONLEAD: {
          if("layout/section_lead_0".equals(tag)) {
            return new SectionLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONLOVEIS: {
          if("layout/section_love_is_0".equals(tag)) {
            return new SectionLoveIsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_love_is is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMEDIAITEM: {
          if("layout/section_media_item_0".equals(tag)) {
            return new SectionMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMEDIATITLE: {
          if("layout/section_media_title_0".equals(tag)) {
            return new SectionMediaTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_media_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMORE: {
          if("layout/section_more_0".equals(tag)) {
            return new SectionMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMYSITERESSORTITEM: {
          if("layout/section_my_site_ressort_item_0".equals(tag)) {
            return new SectionMySiteRessortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_my_site_ressort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONNOTIFICATION: {
          if("layout/section_notification_0".equals(tag)) {
            return new SectionNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONRESSORTITEM: {
          if("layout/section_ressort_item_0".equals(tag)) {
            return new SectionRessortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_ressort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSUBSEQUENT: {
          if("layout/section_subsequent_0".equals(tag)) {
            return new SectionSubsequentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_subsequent is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARONBOARDING: {
          if("layout/toolbar_onboarding_0".equals(tag)) {
            return new ToolbarOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGE: {
          if("layout/view_badge_0".equals(tag)) {
            return new ViewBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
        }
        // Last case, internal id 68; after it the switch ends, with no default branch.
        case  LAYOUT_VIEWNOINTERNET: {
          if("layout/view_no_internet_0".equals(tag)) {
            return new ViewNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_internet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the lookup, because every case above returns or
    // throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views, keyed by the tag of the first view. No
   * layout has a case here, so any input ends in null, or in a RuntimeException when the layout is
   * known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error can occur on that
    // path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, control leaves the switch straight away and reaches the return null
      // below for every known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id: "layout/view_badge_0" returns
   * R.layout.view_badge, while null or any tag not in the map returns 0, the same value the layout
   * lookup uses for absence.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without reading InnerLayoutIdLookup, so its static table is not
    // initialised for it.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer objects, so a missing key gives null, which the next line turns into
    // 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0..89, since SparseArray.get yields null for absent keys.
   */
  public String convertBrIdToString(int localId) {
    // Worked example: id 16 gives "eMail" and id 18 gives "email", two separate properties whose
    // names differ only in case.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list each time it is called, naming the base-adapters mapper from
   * the androidx data binding library as the only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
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
      // Keys are put in ascending order from 0 to 89 with no gaps, so each put lands at the end of
      // the sparse array and never shifts earlier entries.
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
      // Distinct from "eMail" at 16: the sort is case-sensitive and 'M' comes before 'm', which is
      // why "eMail" and "eMailError" both come before "email".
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
      // Same ordering rule as for "email": "userName" and "userNameError" at 82 and 83 come before
      // "username", because an uppercase 'N' sorts ahead of a lowercase 'n'.
      sKeys.put(84, "username");
      sKeys.put(85, "vm");
      sKeys.put(86, "weatherIcon");
      sKeys.put(87, "weatherIconVisibility");
      sKeys.put(88, "weatherText");
      sKeys.put(89, "webPageLoading");
    }

    /**
     * A private constructor means the class cannot be instantiated from outside; it exists only to
     * hold the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of the layout lookup, from tag string to R.layout id, read by getLayoutId. Its keys
   * have to match the tag literals tested in getDataBinder exactly, or a tag resolved here would
   * have no case that accepts it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 68 entries below. Being a nested class, it is only initialised when
     * getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Every key ends in "_0", the same suffix the switch checks for; a tag with any other suffix
      // is absent from the map and maps to 0.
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
      sKeys.put("layout/activity_article_detail_0", com.selvivex.R.layout.activity_article_detail);
      sKeys.put("layout/activity_auth_0", com.selvivex.R.layout.activity_auth);
      sKeys.put("layout/activity_choose_region_0", com.selvivex.R.layout.activity_choose_region);
      sKeys.put("layout/activity_comment_create_0", com.selvivex.R.layout.activity_comment_create);
      sKeys.put("layout/activity_comment_report_0", com.selvivex.R.layout.activity_comment_report);
      sKeys.put("layout/activity_diashow_0", com.selvivex.R.layout.activity_diashow);
      sKeys.put("layout/activity_diashow_overview_0", com.selvivex.R.layout.activity_diashow_overview);
      sKeys.put("layout/activity_interests_0", com.selvivex.R.layout.activity_interests);
      sKeys.put("layout/activity_myaccount_0", com.selvivex.R.layout.activity_myaccount);
      sKeys.put("layout/activity_pushpreference_0", com.selvivex.R.layout.activity_pushpreference);
      sKeys.put("layout/activity_single_ressort_0", com.selvivex.R.layout.activity_single_ressort);
      sKeys.put("layout/activity_splashscreen_0", com.selvivex.R.layout.activity_splashscreen);
      sKeys.put("layout/activity_weather_location_0", com.selvivex.R.layout.activity_weather_location);
      sKeys.put("layout/activity_welcome_0", com.selvivex.R.layout.activity_welcome);
      sKeys.put("layout/dialog_more_feedback_0", com.selvivex.R.layout.dialog_more_feedback);
      sKeys.put("layout/fragment_auth_abo_0", com.selvivex.R.layout.fragment_auth_abo);
      sKeys.put("layout/fragment_auth_forgot_password_0", com.selvivex.R.layout.fragment_auth_forgot_password);
      sKeys.put("layout/fragment_auth_payment_deeplink_0", com.selvivex.R.layout.fragment_auth_payment_deeplink);
      sKeys.put("layout/fragment_auth_payment_overview_0", com.selvivex.R.layout.fragment_auth_payment_overview);
      sKeys.put("layout/fragment_auth_register_0", com.selvivex.R.layout.fragment_auth_register);
      sKeys.put("layout/fragment_auth_register_confirmation_0", com.selvivex.R.layout.fragment_auth_register_confirmation);
      sKeys.put("layout/fragment_my_interests_0", com.selvivex.R.layout.fragment_my_interests);
      sKeys.put("layout/fragment_onboarding_region_0", com.selvivex.R.layout.fragment_onboarding_region);
      sKeys.put("layout/fragment_onboarding_start_0", com.selvivex.R.layout.fragment_onboarding_start);
      sKeys.put("layout/fragment_onboarding_topics_0", com.selvivex.R.layout.fragment_onboarding_topics);
      sKeys.put("layout/fragment_weather_0", com.selvivex.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_locations_all_0", com.selvivex.R.layout.fragment_weather_locations_all);
      sKeys.put("layout/fragment_weather_locations_my_0", com.selvivex.R.layout.fragment_weather_locations_my);
      sKeys.put("layout/item_klz_apps_0", com.selvivex.R.layout.item_klz_apps);
      sKeys.put("layout/item_klz_apps_header_0", com.selvivex.R.layout.item_klz_apps_header);
      sKeys.put("layout/item_ressort_0", com.selvivex.R.layout.item_ressort);
      sKeys.put("layout/module_article_more_topic_0", com.selvivex.R.layout.module_article_more_topic);
      sKeys.put("layout/module_article_recommendations_0", com.selvivex.R.layout.module_article_recommendations);
      sKeys.put("layout/section_divider_0", com.selvivex.R.layout.section_divider);
      sKeys.put("layout/section_header_0", com.selvivex.R.layout.section_header);
      sKeys.put("layout/section_lead_0", com.selvivex.R.layout.section_lead);
      sKeys.put("layout/section_love_is_0", com.selvivex.R.layout.section_love_is);
      sKeys.put("layout/section_media_item_0", com.selvivex.R.layout.section_media_item);
      sKeys.put("layout/section_media_title_0", com.selvivex.R.layout.section_media_title);
      sKeys.put("layout/section_more_0", com.selvivex.R.layout.section_more);
      sKeys.put("layout/section_my_site_ressort_item_0", com.selvivex.R.layout.section_my_site_ressort_item);
      sKeys.put("layout/section_notification_0", com.selvivex.R.layout.section_notification);
      sKeys.put("layout/section_ressort_item_0", com.selvivex.R.layout.section_ressort_item);
      sKeys.put("layout/section_subsequent_0", com.selvivex.R.layout.section_subsequent);
      sKeys.put("layout/toolbar_onboarding_0", com.selvivex.R.layout.toolbar_onboarding);
      sKeys.put("layout/view_badge_0", com.selvivex.R.layout.view_badge);
      // Final entry, which makes sixty-eight in all, one for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_no_internet_0", com.selvivex.R.layout.view_no_internet);
    }

    /**
     * Private, as with InnerBrLookup: only the static map is used, and no instance can be created
     * from outside.
     */
    private InnerLayoutIdLookup() {}
  }
}
