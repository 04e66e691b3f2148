/*
 * Builds one settings object for the reader app from Android resources, and keeps a few values
 * that can change at runtime in local storage. The constructor opens a CCILocalAccessStore over
 * the default SharedPreferences and resolves the portal URL. It then fills each field through its
 * setter, mostly from boolean, integer, color, string, float, fraction and dimension resources.
 * Five values are first looked up in the store and fall back to a default only when nothing is
 * stored: issue limit, online-article flag, text-to-speech service, interstitial service and
 * article view type. Their setters write back to the store, so a value chosen at runtime outlives
 * the instance. The remaining setters only change in-memory fields.
 */
package com.valtalia.enews.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.valtalia.enews.authentication.CCIAccessStoreData;
import com.valtalia.enews.authentication.CCILocalAccessStore;
import com.valtalia.enews.util.Preferences;
import com.valtalia.enews.util.logger.TimberUtils;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import java.util.Arrays;

import app.resources.BoolRes;
import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.FractionRes;
import app.resources.IntegerRes;
import app.resources.StringRes;

/**
 * Each instance takes its values once, in the constructor. Getters then return the fields as they
 * are and never re-read resources or storage. A second instance built later sees any values the
 * persisting setters saved in between, but not in-memory changes made through the other setters.
 */
public class CCIEmbedKitSettings {

    /**
     * The constructor reads these keys from the store and the matching setters write them. Both
     * sides use the same static field, so the reading and the saving stay in step as long as the
     * value is not reassigned while the app runs. The fields are public and not final, so any code
     * can change which stored entry is used.
     */
    public static String SELECTED_TTS_SERVICE_NAME_KEY = "selectedTTSServiceName";
    public static String SELECTED_INTERSTITIAL_SERVICE_NAME_KEY = "selectedInterstitialServiceName";

    /**
     * Holds either the portal URL preference exactly as returned, or the portal_url string
     * resource with a trailing slash added. The preference path gets no slash added.
     */
    private String mPortalUrl;

    /**
     * Comes from the bookmark_enabled_in_page resource, while the three fields below cover
     * article, native portal and reader-view bottom navigation separately.
     */
    private boolean mIsBookmarkEnabled;

    private boolean mIsBookmarkEnabledInArticle;

    private boolean mIsBookmarkEnabledInNativePortal;
    private boolean mIsBookmarkEnabledInReaderView;

    private boolean mDigitalLocationIndicatorEnabled;
    /**
     * Color fields hold packed ARGB ints resolved through ContextCompat.getColor, not resource
     * ids, so they can be passed straight to drawing and view color setters.
     */
    private int mLocationIndicatorBackgroundColor;
    private int mLocationIndicatorColor;
    private boolean mDigitalLocationAutoHide;
    /**
     * Copied unchanged from an integer resource; this class applies no unit or range check to it.
     */
    private int mLocationIndicatorTimeOut;
    private int mArticleRowBaseColor;

    private boolean enableFilterIssueByDate;
    /**
     * Persisted under the key "enableOnlineArticle". There is no resource default: with nothing
     * stored, the constructor treats it as false.
     */
    private boolean enableOnlineArticle;
    private int mArticleRowSelectedColor;
    /**
     * Not assigned by the constructor, so it stays null until setHomeActivityActionString is
     * called.
     */
    private String mHomeActivityActionString;
    private int mIssueOverviewInitialBackgroundColor;
    private int mAdministrationInitialBackgroundColor;
    /**
     * Mirrored in the store under "issueLimit". Once a value is stored, it wins over the
     * issue_limit integer resource on every later construction.
     */
    private int issueLimit;
    private boolean mScrubberEnabled;
    private boolean mSingleRowOverviewScrubberEnabled;
    /**
     * Read as a plain integer resource; no percent or bounds conversion happens here.
     */
    private int mMinimumLocationPercentWidth;
    private boolean mPortalNavigationBarHidden;
    private boolean mPortalControlsReload;
    private boolean mNavigationHistoryEnabled;
    private boolean mContentShareEnabled;
    private boolean articleShareEnabled;
    private String articleSharingType;
    private String articleShareCustomWebsiteEndpointName;
    private int mScrubberSelectionColor;
    private int mImageGalleryIndicatorDefaultColor;
    private int mImageGalleryIndicatorSelectedColor;
    private boolean mPullRefreshEnabled;
    private boolean mPortalPositionEventEnabled;
    private boolean mHideSettingsMenu;
    private int mIssuePreviewHtmlBackgroundColor;
    /**
     * Read with getInteger rather than as a dimension, so no density conversion to pixels takes
     * place.
     */
    private int mIssuePreviewLandscapeGutterWidth;
    private int mShareImageContentWidth;
    private String mShareContentCustomLink;
    private boolean mHideTopMenuAppIcon;
    private boolean mShowTopMenuAtOpening;
    private boolean mIsPortalNavigatorEnabled;
    private String mCustomPageViewTitle;
    private int mNetworkRequestTimeoutLimit;
    private boolean mIsNavigationDrawerEnabled;

    private String mSectionTabCustomFontFileName;
    private boolean mSectionTabTextUpperCase;
    private int mSectionTabBackgroundColor;
    private int mSectionTabSelectionColor;
    private int mSectionTabTextColor;
    private int mSectionTabIndicatorColor;
    private boolean mShowCustomHomeButton;
    private String mImageGalleryImageScaleType;
    /**
     * Not assigned by the constructor, so it is false until setShouldShowBookmark is called.
     */
    private boolean shouldShowBookmark;
    private String mDownloadProgressNotificationType;
    private boolean mIssueAutoDeleteEnabled;
    private int mDaysBeforeIssueAutoDelete;
    private int mNumberOfIssueSavedBeforeAutoDelete;
    private boolean mUserSettingsEnabled;
    private boolean mEnableNativeAdministrationPage;
    private boolean mHasSplashScreen;
    private boolean mEnableAutoMoveToOfflineDownloadedPage;
    private boolean mCallingJavascriptWithEvalute;
    private int maxZoomScaleOnPage;
    private boolean enableCrop;
    /**
     * Starts as an empty array so it is never null, even before the constructor reaches
     * setResponseCodesForAuthRetry. That setter always replaces it with a new array that can also
     * be empty.
     */
    private int[] responseCodesForAuthRetry = new int[0];
    /**
     * Filled through parseFloatResourceValue from a DimenRes id, so the resource must hold a raw
     * float rather than a dimension with units.
     */
    private float cropMaxZoom;
    private boolean cropShouldDrawCornerResizingArrows;
    /**
     * A fraction resolved with base 1. For example, a 10% resource becomes 0.1 here.
     */
    private float cropInitialSelectionMarginPct;
    private boolean cropShouldDrawSelectionGridLines;
    private boolean fullScreenButtonAutoDisappear;
    private boolean disableActivityTransitionAnimation;
    private int cropSelectionOuterColor;
    private int cropSelectionBorderColor;
    /**
     * Already converted to whole pixels for the current display by parseDimenPX.
     */
    private int cropSelectionBorderThickness;
    private int widgetViewBackgroundColor;

    private String privacyUrl;
    private boolean showBottomNavigation;
    private boolean shouldShowFutureIssue;
    private String termsAndConditionsUrl;
    private boolean accessControlEnabled;
    private boolean shouldShowHistoryButton;
    private boolean showBackButtonInReader;
    private boolean shouldShowTitleInReader;
    private boolean enableReaderNavigationInTopMenu;
    private boolean enableInAppPurchase;
    private boolean enableAds;
    private boolean enableGoogleBannerAds;
    private String bannerAdsUnitID;
    private boolean showDownloadFailedUI;

    private boolean readoutLoudEnabled;
    private boolean readoutLoudOfflineEnabled;
    /**
     * These float fields are read with parseFloatResourceValue from DimenRes ids. The resources
     * must therefore be float-format items, not unit dimensions.
     */
    private float readoutLoudSpeechRate;
    private float readoutLoudPauseSeconds;
    private float readoutPreviousSeconds;
    private String readoutLoudPreferredLanguage;

    private boolean enableSearch;
    private String searchPath;
    private String searchSortedBy;
    /**
     * Persisted under SELECTED_TTS_SERVICE_NAME_KEY. A stored name takes priority over the
     * tts_service_selected resource.
     */
    private String selectedTTSServiceName;
    /**
     * Has two setters: setSelectedInterstitialService also saves to the store, while
     * setSelectedInterstitialServiceName changes only this field.
     */
    private String selectedInterstitialServiceName;
    private boolean showToggleFitToWidthMennu;
    private boolean showPageCropPrintMenu;
    private boolean showPageCropEmailMenu;
    private boolean enableBackOnPortalTopbar;
    private boolean willRetryFailedDownload;
    private boolean articleViewFontSizeIsGlobal;
    private boolean doubleTapToOpenArticle;
    private boolean displayPageViewSectionBar;
    private boolean articlesEnabled;
    /**
     * Package-private and created first in the constructor. Every persisting setter dereferences
     * it, so it must exist before any of them runs.
     */
    CCILocalAccessStore cciLocalAccessStore;
    private boolean articelCutoutViewEnabled;
    private boolean scrubberShouldCloseOnOutsideTouch;
    /**
     * Persisted under "currentArticleViewType" as a decimal string. A stored value wins over the
     * current_article_view_type resource.
     */
    private int currentArticleViewType;
    /**
     * Not assigned by the constructor and not persisted, so every new instance starts with false.
     */
    private boolean isPageFitToWidth;
    private boolean adViewEnabled;

    public String getReadoutLoudPreferredLanguage(String readoutLoudPreferredLanguage) {
        return this.readoutLoudPreferredLanguage;
    }

    public String getReadoutLoudPreferredLanguage() {
        return readoutLoudPreferredLanguage;
    }

    /**
     * getValue with resolveRefs true follows resource references down to the final value. getFloat
     * then reinterprets the raw data bits as a float. This only gives the intended number for
     * float-format resources. A dimension such as "16dp" stores a packed unit value in those bits
     * instead.
     */
    private float parseFloatResourceValue(Context context, int resourceID){
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(resourceID, outValue, true);

        return outValue.getFloat();
    }

    /**
     * Passing 1 as both base and parent base makes plain and parent-relative fractions give the
     * same number. For example, "25%" and "25%p" both return 0.25.
     */
    private float parseFractionResourceValue(Context context, int resourceID){
        float result = context.getResources().getFraction(resourceID, 1, 1);
        return result;
    }

    /**
     * getDimensionPixelSize converts the dimension to pixels for the current display and rounds to
     * an int. A non-zero size gives at least one pixel. For example, 2dp at density 2.0 gives 4.
     */
    private int parseDimenPX(Context context, int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Returns the raw data field after resolving references. For an integer resource that is the
     * integer itself; for other value types it is their encoded form.
     */
    private int parseIntResourceValue(Context context, int resourceID) {
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(resourceID, outValue, true);

        return outValue.data;
    }

    /**
     * Order matters here: the access store is created before any persisting setter runs. The five
     * store-backed values are then resolved and saved again on every construction. A resource id
     * that does not exist makes the Resources call throw, and the constructor fails with it.
     */
    public CCIEmbedKitSettings(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // setIssueLimit, called a few steps below, saves through this store. Creating the store
        // later would leave it null at that point.
        cciLocalAccessStore = new CCILocalAccessStore(sharedPreferences);

        // If the preference value does not contain the marker text, it is used unchanged.
        // Otherwise the resource URL is used. Preferences.getPortalUrl is called twice, once for
        // the check and once for the value.
        if(!(Preferences.getPortalUrl(context).contains("<portal url preference not read>"))){
            setPortalUrl(Preferences.getPortalUrl(context));
        }else {
            // Fallback path: a non-empty resource URL gets a slash appended when it lacks one, so
            // ".../news" becomes ".../news/" and ".../news/" is left as it is. An empty string
            // stays empty.
            String portalUrl = context.getResources().getString(StringRes.portal_url);
            if (portalUrl.length() > 0) {
                // add trailing slash if not already present
                if (!portalUrl.endsWith("/")) {
                    portalUrl += "/";
                }
            }
            setPortalUrl(portalUrl);
        }

        // A stored string such as "12" is parsed and used regardless of the resource. A stored
        // value that is not a number makes Integer.parseInt throw out of the constructor. With
        // nothing stored, the resource value is used, and setIssueLimit then saves it. From then
        // on, later changes to the resource are not seen while the stored value remains.
        int defaultIssueLimit = (cciLocalAccessStore.getData("issueLimit").getValue() != null) ? Integer.parseInt(cciLocalAccessStore.getData("issueLimit").getValue()) : context.getResources().getInteger(IntegerRes.issue_limit);
        setIssueLimit(defaultIssueLimit);

        // From here on, most settings are copied straight from resources with no stored override:
        // booleans via getBoolean, colors via ContextCompat.getColor, integers via getInteger and
        // strings via getString.
        setDigitalLocationIndicatorEnabled(context.getResources().getBoolean(
                BoolRes.digital_location_indicator_enabled));

        // Colors are resolved against the given Context, so a themed context can affect which
        // value is read.
        setLocationIndicatorBackgroundColor(ContextCompat.getColor(context,
                ColorRes.location_indicator_background_color));
        setLocationIndicatorColor(ContextCompat.getColor(context,
                ColorRes.location_indicator_color));

        setDigitalLocationAutoHide(context.getResources().getBoolean(
                BoolRes.digital_location_auto_hide));

        setLocationIndicatorTimeOut(context.getResources().getInteger(
                IntegerRes.location_indicator_timeout));

        setArticleRowBaseColor(ContextCompat.getColor(context,
                ColorRes.articlerow_base));

        setArticleRowSelectedColor(ContextCompat.getColor(context,
                ColorRes.articlerow_selected));

        setIssueOverviewInitialBackgroundColor(ContextCompat.getColor(context,
                ColorRes.issue_overview_initial_background_color));

        setAdministrationInitialBackgroundColor(ContextCompat.getColor(context,
                ColorRes.administration_initial_background_color));

        setScrubberEnabled(context.getResources().getBoolean(
                BoolRes.scrubber_enabled));

        setSingleRowOverviewScrubberEnabled(context.getResources().getBoolean(
                BoolRes.single_row_overview_scrubber_enabled));

        setMinimumLocationPercentWidth(context.getResources()
                .getInteger(IntegerRes.min_location_percent_width));

        setPortalNavigationBarHidden(context.getResources().getBoolean(
                BoolRes.portal_navigation_bar_hidden));

        setPortalControlsReload(context.getResources().getBoolean(
                BoolRes.portal_controls_reload));

        setNavigationHistoryEnabled(context.getResources().getBoolean(
                BoolRes.navigation_history_enabled));

        setContentShareEnabled(context.getResources().getBoolean(
                BoolRes.content_share_enabled));

        setArticleShareEnabled(context.getResources().getBoolean(
                BoolRes.article_share_enabled));

        // Stored as the raw resource string; this class does not check it against any set of
        // allowed sharing types.
        setArticleSharingType(context.getResources().getString(
                StringRes.article_sharing_type));

        setScrubberSelectionColor(ContextCompat.getColor(context,
                ColorRes.scrubber_selection_color));

        setImageGalleryIndicatorDefaultColor(ContextCompat.getColor(context,
                ColorRes.image_gallery_indicator_default_color));

        setImageGalleryIndicatorSelectedColor(ContextCompat.getColor(context,
                ColorRes.image_gallery_indicator_selected_color));

        setPullRefreshEnabled(context.getResources().getBoolean(
                BoolRes.pull_refresh_enabled));

        setPortalPositionEventEnabled(context.getResources().getBoolean(
                BoolRes.portal_position_event_enabled));

        setHideSettingsMenu(context.getResources().getBoolean(
                BoolRes.hide_settings_menu));

        setIssuePreviewHtmlBackgroundColor(ContextCompat.getColor(context,
                ColorRes.issue_preview_html_background_color));

        // The gutter width comes from an integer resource, not a dimension, so callers get the
        // number without density scaling.
        setIssuePreviewLandscapeGutterWidth(context.getResources()
                .getInteger(IntegerRes.issue_preview_landscape_gutter_width));

        setHideTopMenuAppIcon(context.getResources().getBoolean(
                BoolRes.hide_top_menu_app_icon));

        setShowTopMenuAtOpening(context.getResources().getBoolean(
                BoolRes.top_menu_show_at_opening));

        setShareImageContentWidth(context.getResources().getInteger(
                IntegerRes.share_image_content_width));

        setShareContentCustomLink(context.getResources().getString(
                StringRes.share_content_link));

        setIsPortalNavigatorEnabled(context.getResources().getBoolean(
                BoolRes.portal_navigator_enabled));

        setCustomPageViewTitle(context.getResources().getString(
                StringRes.page_view_custome_title));

        setNetworkRequestTimeoutLimit(context.getResources().getInteger(
                IntegerRes.network_request_timeout_limit));

        setIsNavigationDrawerEnabled(context.getResources().getBoolean(
                BoolRes.slide_navigation_drawer_enabled));

        // The resource named for pages feeds the general bookmark flag. The three per-area
        // bookmark flags that follow each have their own resource.
        setIsBookmarkEnabled(context.getResources().getBoolean(
                BoolRes.bookmark_enabled_in_page));

        setmIsBookmarkEnabledInArticle(context.getResources().getBoolean(
                BoolRes.bookmark_enabled_in_article));

        setmIsBookmarkEnabledInNativePortal(context.getResources().getBoolean(
                BoolRes.bookmark_enable_in_native_portal));

        setmIsBookmarkEnabledInReaderView(context.getResources().getBoolean(
                BoolRes.bookmark_enable_in_reader_view_bottom_nav));

        setSectionTabBackgroundColor(ContextCompat.getColor(context,
                ColorRes.section_tab_background_color));

        setSectionTabSelectionColor(ContextCompat.getColor(context,
                ColorRes.section_tab_selection_color));

        setSectionTabTextColor(ContextCompat.getColor(context,
                ColorRes.section_tab_text_color));

        setSectionTabIndicatorColor(ContextCompat.getColor(context,
                ColorRes.section_tab_indicator_color));

        setSectionTabTextUpperCase(context.getResources().getBoolean(
                BoolRes.section_tab_text_uppercase));

        setShowCustomHomeButton(context.getResources().getBoolean(
                BoolRes.show_custom_home_button));

        // The string is kept as a font file name. Nothing here checks that the file exists.
        setSectionTabCustomFont(context.getResources().getString(
                StringRes.section_tab_custom_font));

        setImageGalleryImageScaleType(context.getResources().getString(
                StringRes.image_gallery_image_scale_type));

        setDownloadProgressNotificationType(context.getResources().getString(
                StringRes.download_progress_notification_type));

        setIssueAutoDeleteEnabled(context.getResources().getBoolean(
                BoolRes.issue_auto_delete_enabled));

        // The auto-delete age and count come from integer resources. Whether auto-delete runs at
        // all is the separate flag set just above.
        setDaysBeforeIssueAutoDelete(context.getResources().getInteger(
                IntegerRes.days_before_issue_auto_delete));

        setNumberOfIssueSavedBeforeAutoDelete(context.getResources()
                .getInteger(IntegerRes.number_of_issues_saved_before_auto_delete));

        setUserSettingsEnabled(context.getResources().getBoolean(
                BoolRes.user_settings_enabled));

        setEnableNativeAdministrationPage(context.getResources().getBoolean(
                BoolRes.enable_native_administration_page));

        setHasSplashScreen(context.getResources().getBoolean(
                BoolRes.has_splash_screen));

        setEnableAutoMoveToOfflineDownloadedPage(context.getResources().getBoolean(
                BoolRes.enable_auto_move_to_offline_downloaded_page));

        setmCallingJavascriptWithEvalute(context.getResources().getBoolean(
                BoolRes.calling_js_with_evalute));

        // The maximum page zoom is an integer resource, unlike the crop zoom below, which is read
        // as a float.
        setMaxZoomScaleOnPage(context.getResources().getInteger(
                IntegerRes.max_zoom_scale_for_page_zoom));

        setEnableAds(context.getResources().getBoolean(
                BoolRes.enable_ads));

        setReadoutLoudEnabled(context.getResources().getBoolean(
                BoolRes.readout_loud_enabled));

        setReadoutLoudOfflineEnabled(context.getResources().getBoolean(
                BoolRes.readout_loud_offline_enabled));

        // The three readout timing and rate values go through parseFloatResourceValue. Fractional
        // values such as 1.5 survive, which getInteger would not allow.
        setReadoutLoudSpeechRate(parseFloatResourceValue(context, DimenRes.readout_loud_speech_rate));

        setReadoutLoudPauseSeconds(parseFloatResourceValue(context, DimenRes.readout_loud_pause_seconds));

        setReadoutPreviousSeconds(parseFloatResourceValue(context, DimenRes.readout_loud_previous_seconds));

        setReadoutLoudPreferredLanguage(context.getResources().getString(StringRes.preferred_readout_loud_language));

        setEnableCrop(context.getResources().getBoolean(
                BoolRes.enable_crop));

        // The crop margin is a fraction resource, so the field holds a ratio such as 0.1 rather
        // than a percentage number.
        setCropInitialSelectionMarginPct(parseFractionResourceValue(context,FractionRes.crop_initial_selection_margin_pct));

        setCropMaxZoom(parseFloatResourceValue(context, DimenRes.crop_max_zoom));

        setCropSelectionBorderColor(ContextCompat.getColor(context,
                ColorRes.crop_selection_border_color));

        setCropSelectionOuterColor(ContextCompat.getColor(context,
                ColorRes.crop_selection_outer_color));

        // The border thickness is converted to pixels here, unlike the integer width values read
        // earlier.
        setCropSelectionBorderThickness(parseDimenPX(context,
                DimenRes.crop_selection_border_thickness));

        setCropShouldDrawSelectionGridLines(context.getResources().
                getBoolean(BoolRes.crop_should_draw_selection_grid_lines));

        setCropShouldDrawCornerResizingArrows(context.getResources().
                getBoolean(BoolRes.crop_should_draw_corner_resizing_arrows));

        setDisableActivityTransitionAnimation(context.getResources().
                getBoolean(BoolRes.disable_activity_transition_animation));

        // The show_reader_bottom_navigation resource fills the showBottomNavigation field.
        setShowBottomNavigation(context.getResources().getBoolean(
                BoolRes.show_reader_bottom_navigation));

        setShouldShowFutureIssue(context.getResources().getBoolean(
                BoolRes.should_show_future_issue));

        setAccessControlEnabled(context.getResources().getBoolean(
                BoolRes.access_control_enable));

        setPrivacyUrl(context.getResources().getString(
                StringRes.privacy_url));

        setTermsAndConditionsUrl(context.getResources().getString(
                StringRes.terms_n_condtions_url));

        setShouldShowHistoryButton(context.getResources().getBoolean(
                BoolRes.should_show_history_button));

        setShowBackbuttonInReader(context.getResources().getBoolean(
                BoolRes.show_back_button_in_reader));

        setShouldShowTitleInReader(context.getResources().getBoolean(
                BoolRes.should_show_title_in_reder));

        // Boolean.parseBoolean returns true only for "true" in any letter case, so a stored "TRUE"
        // gives true and "yes" or "1" gives false. With nothing stored, the string "false" is
        // parsed. The setter then saves the result, so the key exists after the first
        // construction.
        boolean isOnlineArticleEnabled = Boolean.parseBoolean((cciLocalAccessStore
                .getData("enableOnlineArticle").getValue() != null) ? cciLocalAccessStore.getData("enableOnlineArticle").getValue() : String.valueOf(
                false));
        setEnableOnlineArticle(isOnlineArticleEnabled);

        setEnableInAppPurchase(context.getResources().getBoolean(
                BoolRes.in_app_purchase_enabled));

        setEnableFilterIssueByDate(context.getResources().getBoolean(
                BoolRes.enable_filter_issue_by_date));

        setSearchPath(context.getResources().getString(
                StringRes.search_path));

        setSearchSortedBy(context.getResources().getString(
                StringRes.search_sorted_by));

        setEnableSearch(context.getResources().getBoolean(
                BoolRes.enable_search));

        // A stored service name is preferred. With none, the tts_service_selected resource is
        // used, and setSelectedTTSService saves that name, which fixes it for later instances.
        String selTTSservice = (cciLocalAccessStore
                .getData(SELECTED_TTS_SERVICE_NAME_KEY).getValue() != null) ? cciLocalAccessStore.getData(SELECTED_TTS_SERVICE_NAME_KEY).getValue()
                : context.getResources().getString(StringRes.tts_service_selected);

        setSelectedTTSService(selTTSservice);

        // Same pattern as the text-to-speech service: stored name first, else the
        // interstitial_default resource. The saving setter is used, so the resource value is
        // stored on first run.
        String selectedInterstitialService = (cciLocalAccessStore
                .getData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY).getValue() != null) ? cciLocalAccessStore.getData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY).getValue()
                : context.getResources().getString(StringRes.interstitial_default);


        setSelectedInterstitialService(selectedInterstitialService);

        setShowToogleFitToWidthMenu(context.getResources().getBoolean(
                BoolRes.show_toogle_fit_width_menu));

        setEnableBackOnPortalTopbar(context.getResources().getBoolean(
                BoolRes.enable_back_on_portal_top_bar));

        setArticleViewFontSizeIsGlobal(context.getResources().getBoolean(
                BoolRes.article_view_font_size_is_global));

        setShowDownloadFailedUI(context.getResources().getBoolean(
                BoolRes.should_show_download_failed_dialog));

        setRetryDownload(context.getResources().getBoolean(
                BoolRes.will_retry_failed_download));

        // The resource string is comma-separated. Unparsable entries are dropped by the setter
        // instead of aborting construction.
        setResponseCodesForAuthRetry(context.getResources().getString(StringRes.response_codes_for_authentication_retry));

        setDoubleTapToOpenArticle(context.getResources().getBoolean(
                BoolRes.double_tap_to_open_article));

        setEnableReaderNavigationInTopMenu(context.getResources().getBoolean(
                BoolRes.enable_reader_navigation_in_top_menu));

        setDisplayPageViewSectionBar(context.getResources().getBoolean(
                BoolRes.display_page_view_section_bar));

        setShowPageCropPrintMenu(context.getResources().getBoolean(
                BoolRes.show_page_crop_print_menu));

        setShowPageCropEmailMenu(context.getResources().getBoolean(
                BoolRes.show_page_crop_email_menu));

        setArticlesEnabled(context.getResources().getBoolean(
                BoolRes.articles_enabled));

        setArticleShareCustomWebsiteEndpointName(context.getResources().getString(
                StringRes.article_share_custom_endpoint_name));

        setScrubberShouldCloseOnOutsideTouch(context.getResources().getBoolean(
                BoolRes.scrubber_should_close_on_outside_touch));

        // A stored decimal string is parsed and overrides the resource. A stored value that is not
        // a number throws out of the constructor, as for the issue limit.
        int defaultArticleViewType = (cciLocalAccessStore
                .getData("currentArticleViewType").getValue() != null) ? Integer.parseInt(cciLocalAccessStore.getData("currentArticleViewType").getValue())
                : context.getResources().getInteger(IntegerRes.current_article_view_type);

        setCurrentArticleViewType(defaultArticleViewType);

        // This flag has only a private setter, so after construction it can change only from
        // inside this class.
        setArticelCutoutViewEnabled(context.getResources().getBoolean(BoolRes.article_cutout_view_enabled));

        setFullScreenButtonAutoDisappear(context.getResources().getBoolean(BoolRes.full_screen_button_auto_disappear));

        setWidgetViewBackgroundColor(ContextCompat.getColor(context,
                ColorRes.widget_view_background_colour));

        // Last resource read. Any persisting setter added to this constructor needs the access
        // store, which already exists at this point.
        setAdViewEnabled(context.getResources().getBoolean(BoolRes.ad_view_enabled));
    }

    /**
     * Private: the constructor is the only caller, so the cutout flag always reflects the
     * article_cutout_view_enabled resource.
     */
    private void setArticelCutoutViewEnabled(boolean enabled) {
        articelCutoutViewEnabled = enabled;
    }

    /**
     * Private as well: the scrubber outside-touch flag is fixed at construction from its resource.
     */
    private void setScrubberShouldCloseOnOutsideTouch(boolean scrubberShouldCloseOnOutsideTouch) {
        this.scrubberShouldCloseOnOutsideTouch = scrubberShouldCloseOnOutsideTouch;
    }

    public String getArticleShareCustomWebsiteEndpointName() {
        return articleShareCustomWebsiteEndpointName;
    }

    public void setArticleShareCustomWebsiteEndpointName(String articleShareCustomWebsiteEndpointName) {
        this.articleShareCustomWebsiteEndpointName = articleShareCustomWebsiteEndpointName;
    }

    /**
     * getReadoutLoudEnabled and isReadoutLoudEnabled return the same field.
     */
    public boolean getReadoutLoudEnabled() {
        return readoutLoudEnabled;
    }

    public void setReadoutLoudEnabled(boolean readoutLoudEnabled) {
        this.readoutLoudEnabled = readoutLoudEnabled;
    }

    public float getReadoutLoudSpeechRate() {
        return readoutLoudSpeechRate;
    }

    public void setReadoutLoudSpeechRate(float readoutLoudSpeechRate) {
        this.readoutLoudSpeechRate = readoutLoudSpeechRate;
    }

    public float getReadoutPreviousSeconds() {
        return readoutPreviousSeconds;
    }

    public void setReadoutPreviousSeconds(float readoutPreviousSeconds) {
        this.readoutPreviousSeconds = readoutPreviousSeconds;
    }

    public boolean isReadoutLoudEnabled() {
        return readoutLoudEnabled;
    }

    public boolean getReadoutLoudOfflineEnabled() {
        return readoutLoudOfflineEnabled;
    }

    public void setReadoutLoudOfflineEnabled(boolean readoutLoudOfflineEnabled) {
        this.readoutLoudOfflineEnabled = readoutLoudOfflineEnabled;
    }

    public float getReadoutLoudPauseSeconds() {
        return readoutLoudPauseSeconds;
    }

    public void setReadoutLoudPauseSeconds(float readoutLoudPauseSeconds) {
        this.readoutLoudPauseSeconds = readoutLoudPauseSeconds;
    }

    public void setReadoutLoudPreferredLanguage(String readoutLoudPreferredLanguage) {
        this.readoutLoudPreferredLanguage = readoutLoudPreferredLanguage;
    }

    public boolean isShouldShowBookmark() {
        return this.shouldShowBookmark;
    }

    public void setShouldShowBookmark(boolean shouldShowBookmark) {
        this.shouldShowBookmark = shouldShowBookmark;
    }

    public boolean isArticleViewFontSizeIsGlobal() {
        return this.articleViewFontSizeIsGlobal;
    }

    public void setArticleViewFontSizeIsGlobal(boolean articleViewFontSizeIsGlobal) {
        this.articleViewFontSizeIsGlobal = articleViewFontSizeIsGlobal;
    }

    public boolean isEnableBackOnPortalTopbar() {
        return this.enableBackOnPortalTopbar;
    }

    public void setEnableBackOnPortalTopbar(boolean enableBackOnPortalTopbar) {
        this.enableBackOnPortalTopbar = enableBackOnPortalTopbar;
    }

    public boolean isShowToggleFitToWidthMenu() {
        return this.showToggleFitToWidthMennu;
    }

    public void setShowToogleFitToWidthMenu(boolean showToggleFitToWidthMennu) {
        this.showToggleFitToWidthMennu = showToggleFitToWidthMennu;
    }

    public boolean isShowPageCropEmailMenu() {
        return this.showPageCropEmailMenu;
    }

    public void setShowPageCropEmailMenu(boolean showPageCropEmailMenu) {
        this.showPageCropEmailMenu = showPageCropEmailMenu;
    }

    public boolean isShowPageCropPrintMenu() {
        return this.showPageCropPrintMenu;
    }

    public void setShowPageCropPrintMenu(boolean showPageCropPrintMenu) {
        this.showPageCropPrintMenu = showPageCropPrintMenu;
    }

    public boolean isShouldShowTitleInReader() {
        return this.shouldShowTitleInReader;
    }

    public void setShouldShowTitleInReader(boolean shouldShowTitleInReader) {
        this.shouldShowTitleInReader = shouldShowTitleInReader;
    }

    public boolean isShowBackButtonInReader() {
        return this.showBackButtonInReader;
    }

    public void setShowBackbuttonInReader(boolean showBackButtonInReader) {
        this.showBackButtonInReader = showBackButtonInReader;
    }

    public boolean isShouldShowHistoryButton() {
        return shouldShowHistoryButton;
    }

    public void setShouldShowHistoryButton(boolean shouldShowHistoryButton) {
        this.shouldShowHistoryButton = shouldShowHistoryButton;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    /**
     * Returns the value just assigned, because an assignment expression yields the new value.
     */
    public String setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        return this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public boolean isAccessControlEnabled() {
        return accessControlEnabled;
    }

    public void setAccessControlEnabled(boolean accessControlEnabled) {
        this.accessControlEnabled = accessControlEnabled;
    }

    public boolean isShouldShowFutureIssue() {
        return shouldShowFutureIssue;
    }

    public void setShouldShowFutureIssue(boolean shouldShowFutureIssue) {
        this.shouldShowFutureIssue = shouldShowFutureIssue;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public boolean isShowBottomNavigation() {
        return showBottomNavigation;
    }

    public void setShowBottomNavigation(boolean showBottomNavigation) {
        this.showBottomNavigation = showBottomNavigation;
    }

    public int getAdministrationInitialBackgroundColor() {
        return mAdministrationInitialBackgroundColor;
    }

    public void setAdministrationInitialBackgroundColor(
            int administrationInitialBackgroundColor) {
        mAdministrationInitialBackgroundColor = administrationInitialBackgroundColor;
    }

    public int getArticleRowBaseColor() {
        return mArticleRowBaseColor;
    }

    public void setArticleRowBaseColor(int articleRowBaseColor) {
        mArticleRowBaseColor = articleRowBaseColor;
    }

    public int getArticleRowSelectedColor() {
        return mArticleRowSelectedColor;
    }

    public void setArticleRowSelectedColor(int articleRowSelectedColor) {
        mArticleRowSelectedColor = articleRowSelectedColor;
    }

    public double getIssueMaxZoomFactor() {
        return -1;
    }

    public String getHomeActivityActionString() {
        return mHomeActivityActionString;
    }

    public void setHomeActivityActionString(String homeActivityActionString) {
        mHomeActivityActionString = homeActivityActionString;
    }

    public int getIssueOverviewInitialBackgroundColor() {
        return mIssueOverviewInitialBackgroundColor;
    }

    public void setIssueOverviewInitialBackgroundColor(
            int issueOverviewInitialBackgroundColor) {
        mIssueOverviewInitialBackgroundColor = issueOverviewInitialBackgroundColor;
    }

    public boolean isScrubberEnabled() {
        return mScrubberEnabled;
    }

    public boolean isSingleRowOverviewScrubberEnabled() {
        return mSingleRowOverviewScrubberEnabled;
    }

    public void setSingleRowOverviewScrubberEnabled(
            boolean singleRowOverviewScrubberEnabled) {
        mSingleRowOverviewScrubberEnabled = singleRowOverviewScrubberEnabled;
    }

    public int getMinimumLocationPercentWidth() {
        return mMinimumLocationPercentWidth;
    }

    public void setMinimumLocationPercentWidth(int minimumLocationPercentWidth) {
        mMinimumLocationPercentWidth = minimumLocationPercentWidth;
    }

    public boolean isNavigationHistoryEnabled() {
        return mNavigationHistoryEnabled;
    }

    public void setNavigationHistoryEnabled(boolean navigationHistoryEnabled) {
        mNavigationHistoryEnabled = navigationHistoryEnabled;
    }

    public void setScrubberEnabled(boolean scrubberEnabled) {
        mScrubberEnabled = scrubberEnabled;
    }

    public int getScrubberSelectionColor() {
        return mScrubberSelectionColor;
    }

    public void setScrubberSelectionColor(int scrubberSelectionColor) {
        mScrubberSelectionColor = scrubberSelectionColor;
    }

    public int getImageGalleryIndicatorDefaultColor() {
        return mImageGalleryIndicatorDefaultColor;
    }

    public void setImageGalleryIndicatorDefaultColor(int indicatorColor) {
        mImageGalleryIndicatorDefaultColor = indicatorColor;
    }

    public int getImageGalleryIndicatorSelectedColor() {
        return mImageGalleryIndicatorSelectedColor;
    }

    public void setImageGalleryIndicatorSelectedColor(int indicatorColor) {
        mImageGalleryIndicatorSelectedColor = indicatorColor;
    }

    public boolean isPortalNavigationBarHidden() {
        return mPortalNavigationBarHidden;
    }

    public void setPortalNavigationBarHidden(boolean portalNavigationBarHidden) {
        mPortalNavigationBarHidden = portalNavigationBarHidden;
    }

    public boolean isPortalControlsReload() {
        return mPortalControlsReload;
    }

    public void setPortalControlsReload(boolean portalControlsReload) {
        mPortalControlsReload = portalControlsReload;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isPortalPositionEventEnabled() {
        return mPortalPositionEventEnabled;
    }

    public void setPortalPositionEventEnabled(boolean portalPositionEventEnabled) {
        mPortalPositionEventEnabled = portalPositionEventEnabled;
    }

    public boolean isContentShareEnabled() {
        return mContentShareEnabled;
    }

    public void setContentShareEnabled(boolean contentShareEnabled) {
        mContentShareEnabled = contentShareEnabled;
    }

    public boolean getArticleShareEnabled() {
        return articleShareEnabled;
    }

    public void setArticleShareEnabled(boolean articleShareEnabled) {
        this.articleShareEnabled = articleShareEnabled;
    }

    public String getArticleSharingType() {
        return articleSharingType;
    }

    public void setArticleSharingType(String articleSharingType) {
        this.articleSharingType = articleSharingType;
    }

    public boolean isHideSettingsMenu() {
        return mHideSettingsMenu;
    }

    public void setHideSettingsMenu(boolean hideSettingsMenu) {
        mHideSettingsMenu = hideSettingsMenu;
    }

    public int getIssuePreviewHtmlBackgroundColor() {
        return mIssuePreviewHtmlBackgroundColor;
    }

    public void setIssuePreviewHtmlBackgroundColor(
            int issuePreviewHtmlBackgroundColor) {
        mIssuePreviewHtmlBackgroundColor = issuePreviewHtmlBackgroundColor;
    }

    public int getIssuePreviewLandscapeGutterWidth() {
        return mIssuePreviewLandscapeGutterWidth;
    }

    public void setIssuePreviewLandscapeGutterWidth(
            int issuePreviewLandscapeGutterWidth) {
        mIssuePreviewLandscapeGutterWidth = issuePreviewLandscapeGutterWidth;
    }

    public int getShareImageContentWidth() {
        return mShareImageContentWidth;
    }

    public void setShareImageContentWidth(int shareImageContentWidth) {
        mShareImageContentWidth = shareImageContentWidth;
    }

    public String getShareContentCustomLink() {
        return mShareContentCustomLink;
    }

    public void setShareContentCustomLink(String shareContentCustomLink) {
        mShareContentCustomLink = shareContentCustomLink;
    }

    public boolean isHideTopMenuAppIcon() {
        return mHideTopMenuAppIcon;
    }

    public void setHideTopMenuAppIcon(boolean hideTopMenuAppIcon) {
        mHideTopMenuAppIcon = hideTopMenuAppIcon;
    }

    public boolean isShowTopMenuAtOpening() {
        return mShowTopMenuAtOpening;
    }

    public void setShowTopMenuAtOpening(boolean showTopMenuAtOpening) {
        mShowTopMenuAtOpening = showTopMenuAtOpening;
    }

    public boolean isIsPortalNavigatorEnabled() {
        return mIsPortalNavigatorEnabled;
    }

    public void setIsPortalNavigatorEnabled(boolean isPortalNavigatorEnabled) {
        mIsPortalNavigatorEnabled = isPortalNavigatorEnabled;
    }

    public String getCustomPageViewTitle() {
        return mCustomPageViewTitle;
    }

    public void setCustomPageViewTitle(String customPageViewTitle) {
        mCustomPageViewTitle = customPageViewTitle;
    }

    public int getNetworkRequestTimeoutLimit() {
        return mNetworkRequestTimeoutLimit;
    }

    public void setNetworkRequestTimeoutLimit(int networkRequestTimeoutLimit) {
        mNetworkRequestTimeoutLimit = networkRequestTimeoutLimit;
    }

    public boolean isNavigationDrawerEnabled() {
        return mIsNavigationDrawerEnabled;
    }

    public void setIsNavigationDrawerEnabled(boolean isNavigationDrawerEnabled) {
        mIsNavigationDrawerEnabled = isNavigationDrawerEnabled;
    }

    public boolean isBookmarkEnabled() {
        return mIsBookmarkEnabled;
    }

    public void setIsBookmarkEnabled(boolean isBookmarkEnabled) {
        mIsBookmarkEnabled = isBookmarkEnabled;
    }

    public boolean isBookmarkEnabledInArticle() {
        return mIsBookmarkEnabledInArticle;
    }

    public void setmIsBookmarkEnabledInArticle(boolean mIsBookmarkEnabledInArticle) {
        this.mIsBookmarkEnabledInArticle = mIsBookmarkEnabledInArticle;
    }

    public boolean isBookmarkEnabledInNativePortal() {
        return mIsBookmarkEnabledInNativePortal;
    }

    public void setmIsBookmarkEnabledInNativePortal(boolean mIsBookmarkEnabledInNativePortal) {
        this.mIsBookmarkEnabledInNativePortal = mIsBookmarkEnabledInNativePortal;
    }

    public boolean isBookmarkEnabledInReaderView() {
        return mIsBookmarkEnabledInReaderView;
    }

    public void setmIsBookmarkEnabledInReaderView(boolean mIsBookmarkEnabledInReaderView) {
        this.mIsBookmarkEnabledInReaderView = mIsBookmarkEnabledInReaderView;
    }

    public String getSectionTabCustomFont() {
        return mSectionTabCustomFontFileName;
    }

    public void setSectionTabCustomFont(String sectionTabCustomFontFileName) {
        mSectionTabCustomFontFileName = sectionTabCustomFontFileName;
    }

    public int getSectionTabBackgroundColor() {
        return mSectionTabBackgroundColor;
    }

    public void setSectionTabBackgroundColor(int sectionTabBackgroundColor) {
        mSectionTabBackgroundColor = sectionTabBackgroundColor;
    }

    public int getSectionTabSelectionColor() {
        return mSectionTabSelectionColor;
    }

    /**
     * Returns the color just assigned, the same value the caller passed in.
     */
    public int setSectionTabSelectionColor(int sectionTabSelectionColor) {
        return mSectionTabSelectionColor = sectionTabSelectionColor;
    }

    public int getSectionTabTextColor() {
        return mSectionTabTextColor;
    }

    public void setSectionTabTextColor(int sectionTabTextColor) {
        mSectionTabTextColor = sectionTabTextColor;
    }

    public int getSectionTabIndicatorColor() {
        return mSectionTabIndicatorColor;
    }

    public void setSectionTabIndicatorColor(int sectionTabIndicatorColor) {
        mSectionTabIndicatorColor = sectionTabIndicatorColor;
    }

    public boolean isShowCustomHomeButton() {
        return mShowCustomHomeButton;
    }

    public void setShowCustomHomeButton(boolean showCustomHomeButton) {
        mShowCustomHomeButton = showCustomHomeButton;
    }

    public boolean isSectionTabTextUpperCase() {
        return mSectionTabTextUpperCase;
    }

    public void setSectionTabTextUpperCase(boolean sectionTabTextUpperCase) {
        mSectionTabTextUpperCase = sectionTabTextUpperCase;
    }

    public String getImageGalleryImageScaleType() {
        return mImageGalleryImageScaleType;
    }

    public void setImageGalleryImageScaleType(
            String imageGalleryImageScaleType) {
        mImageGalleryImageScaleType = imageGalleryImageScaleType;
    }

    public boolean isDigitalLocationIndicatorEnabled() {
        return mDigitalLocationIndicatorEnabled;
    }

    public void setDigitalLocationIndicatorEnabled(boolean digitalLocationIndicatorEnabled) {
        mDigitalLocationIndicatorEnabled = digitalLocationIndicatorEnabled;
    }

    public int getLocationIndicatorBackgroundColor() {
        return mLocationIndicatorBackgroundColor;
    }

    public void setLocationIndicatorBackgroundColor(int locationIndicatorBackgroundColor) {
        mLocationIndicatorBackgroundColor = locationIndicatorBackgroundColor;
    }

    public int getLocationIndicatorColor() {
        return mLocationIndicatorColor;
    }

    public void setLocationIndicatorColor(int locationIndicatorColor) {
        mLocationIndicatorColor = locationIndicatorColor;
    }

    public boolean isDigitalLocationAutoHide() {
        return mDigitalLocationAutoHide;
    }

    public void setDigitalLocationAutoHide(boolean digitalLocationAutoHide) {
        mDigitalLocationAutoHide = digitalLocationAutoHide;
    }

    public int getLocationIndicatorTimeOut() {
        return mLocationIndicatorTimeOut;
    }

    public void setLocationIndicatorTimeOut(int locationIndicatorTimeOut) {
        mLocationIndicatorTimeOut = locationIndicatorTimeOut;
    }

    public int getNumberOfIssueSavedBeforeAutoDelete() {
        return mNumberOfIssueSavedBeforeAutoDelete;
    }

    public void setNumberOfIssueSavedBeforeAutoDelete(
            int mNumberOfIssueSavedBeforeAutoDelete) {
        this.mNumberOfIssueSavedBeforeAutoDelete = mNumberOfIssueSavedBeforeAutoDelete;
    }

    public String getDownloadProgressNotificationType() {
        return mDownloadProgressNotificationType;
    }

    public void setDownloadProgressNotificationType(
            String downloadProgressNotificationType) {
        mDownloadProgressNotificationType = downloadProgressNotificationType;
    }

    public boolean isIssueAutoDeleteEnabled() {
        return mIssueAutoDeleteEnabled;
    }

    public void setIssueAutoDeleteEnabled(boolean mIssueAutoDeleteEnabled) {
        this.mIssueAutoDeleteEnabled = mIssueAutoDeleteEnabled;
    }

    public int getDaysBeforeIssueAutoDelete() {
        return mDaysBeforeIssueAutoDelete;
    }

    public void setDaysBeforeIssueAutoDelete(int mDaysBeforeIssueAutoDelete) {
        this.mDaysBeforeIssueAutoDelete = mDaysBeforeIssueAutoDelete;
    }

    public boolean isUserSettingsEnabled() {
        return mUserSettingsEnabled;
    }

    public void setUserSettingsEnabled(boolean mUserSettingsEnabled) {
        this.mUserSettingsEnabled = mUserSettingsEnabled;
    }

    public boolean isEnableNativeAdministrationPage() {
        return mEnableNativeAdministrationPage;
    }

    public void setEnableNativeAdministrationPage(boolean mEnableNativeAdministrationPage) {
        this.mEnableNativeAdministrationPage = mEnableNativeAdministrationPage;
    }

    public boolean getHasSplashScreen() {
        return mHasSplashScreen;
    }

    public void setHasSplashScreen(boolean hasSplashScreen) {
        mHasSplashScreen = hasSplashScreen;
    }

    public boolean isEnableAutoMoveToOfflineDownloadedPage() {
        return mEnableAutoMoveToOfflineDownloadedPage;
    }

    public void setEnableAutoMoveToOfflineDownloadedPage(boolean mEnableAutoMoveToOfflineDownloadedPage) {
        this.mEnableAutoMoveToOfflineDownloadedPage = mEnableAutoMoveToOfflineDownloadedPage;
    }

    public boolean ismCallingJavascriptWithEvalute() {
        return mCallingJavascriptWithEvalute;
    }

    public void setmCallingJavascriptWithEvalute(boolean mCallingJavascriptWithEvalute) {
        this.mCallingJavascriptWithEvalute = mCallingJavascriptWithEvalute;
    }

    public int getMaxZoomScaleOnPage() {
        return maxZoomScaleOnPage;
    }

    public void setMaxZoomScaleOnPage(int maxZoomScaleOnPage) {
        this.maxZoomScaleOnPage = maxZoomScaleOnPage;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public int getCropSelectionOuterColor() {
        return cropSelectionOuterColor;
    }

    public void setCropSelectionOuterColor(int cropSelectionOuterColor){
        this.cropSelectionOuterColor = cropSelectionOuterColor;
    }

    public int getWidgetViewBackgroundColor() {
        return widgetViewBackgroundColor;
    }

    public void setWidgetViewBackgroundColor(int widgetViewBackgroundColor) {
        this.widgetViewBackgroundColor = widgetViewBackgroundColor;
    }

    public float getCropMaxZoom() {
        return cropMaxZoom;
    }

    public void setCropMaxZoom(float cropMaxZoom) {
        this.cropMaxZoom = cropMaxZoom;
    }

    public boolean getCropShouldDrawSelectionGridLines() {
        return cropShouldDrawSelectionGridLines;
    }

    public void setCropShouldDrawSelectionGridLines(boolean cropShouldDrawSelectionGridLines) {
        this.cropShouldDrawSelectionGridLines = cropShouldDrawSelectionGridLines;
    }

    public boolean getCropShouldDrawCornerResizingArrows() {
        return cropShouldDrawCornerResizingArrows;
    }

    public void setCropShouldDrawCornerResizingArrows(boolean cropShouldDrawCornerResizingArrows) {
        this.cropShouldDrawCornerResizingArrows = cropShouldDrawCornerResizingArrows;
    }

    public float getCropInitialSelectionMarginPct() {
        return cropInitialSelectionMarginPct;
    }

    public void setCropInitialSelectionMarginPct(float cropInitialSelectionMarginPct) {
        this.cropInitialSelectionMarginPct = cropInitialSelectionMarginPct;
    }

    public int getCropSelectionBorderColor() {
        return cropSelectionBorderColor;
    }

    public void setCropSelectionBorderColor(int cropSelectionBorderColor) {
        this.cropSelectionBorderColor = cropSelectionBorderColor;
    }

    public int getCropSelectionBorderThickness() {
        return cropSelectionBorderThickness;
    }

    public void setCropSelectionBorderThickness(int cropSelectionBorderThickness) {
        this.cropSelectionBorderThickness = cropSelectionBorderThickness;
    }

    public boolean isFullScreenButtonAutoDisappear() {
        return fullScreenButtonAutoDisappear;
    }

    public void setFullScreenButtonAutoDisappear(boolean fullScreenButtonAutoDisappear) {
        this.fullScreenButtonAutoDisappear = fullScreenButtonAutoDisappear;
    }

    public boolean getDisableActivityTransitionAnimation() {
        return this.disableActivityTransitionAnimation;
    }

    public void setDisableActivityTransitionAnimation(boolean disableActivityTransitionAnimation) {
        this.disableActivityTransitionAnimation = disableActivityTransitionAnimation;
    }

    public boolean isEnableAds() {
        return enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    public String getSearchPath() {
        return searchPath;
    }

    public void setSearchPath(String searchPath) {
        this.searchPath = searchPath;
    }

    public String getSearchSortedBy() {
        return searchSortedBy;
    }

    public void setSearchSortedBy(String searchSortedBy) {
        this.searchSortedBy = searchSortedBy;
    }

    public boolean isEnableSearch() {
        return enableSearch;
    }

    public void setEnableSearch(boolean enableSearch) {
        this.enableSearch = enableSearch;
    }

    /**
     * Returns the in-memory value; it is not re-read from the store on each call.
     */
    public int getIssueLimit() {
        return issueLimit;
    }

    /**
     * Updates the field and saves the number as a decimal string, for example 25 as "25". The
     * constructor reads it back with Integer.parseInt, so the value round-trips across instances.
     */
    public void setIssueLimit(int issueLimit) {
        this.issueLimit = issueLimit;
        final CCIAccessStoreData accessStoreData = new CCIAccessStoreData("issueLimit", Integer.toString(issueLimit));
        cciLocalAccessStore.saveData(accessStoreData);
    }

    /**
     * The portal URL is never written to the access store by this class; it lives only in this
     * instance.
     */
    public String getPortalUrl() {
        return mPortalUrl;
    }

    /**
     * Stores the argument as given. The trailing-slash rule applies only to the resource fallback
     * in the constructor.
     */
    public void setPortalUrl(String portalUrl) {
        mPortalUrl = portalUrl;
    }

    public void setEnableFilterIssueByDate(boolean enableFilterIssueByDate) {
        this.enableFilterIssueByDate = enableFilterIssueByDate;
    }

    public boolean isEnableFilterIssueByDate() {
        return enableFilterIssueByDate;
    }

    public void setEnableInAppPurchase(boolean enableInAppPurchase) {
        this.enableInAppPurchase = enableInAppPurchase;
    }

    public boolean isEnableInAppPurchase() {
        return enableInAppPurchase;
    }

    /**
     * String.valueOf writes "true" or "false". Those are exactly the forms Boolean.parseBoolean in
     * the constructor maps back to the same boolean.
     */
    public void setEnableOnlineArticle(boolean enableOnlineArticle) {
        this.enableOnlineArticle = enableOnlineArticle;
        final CCIAccessStoreData accessStoreData = new CCIAccessStoreData("enableOnlineArticle", String.valueOf(enableOnlineArticle));
        cciLocalAccessStore.saveData(accessStoreData);
    }

    public boolean isEnableOnlineArticle() {
        return enableOnlineArticle;
    }

    /**
     * Updates the field and saves the name under SELECTED_TTS_SERVICE_NAME_KEY, so the next
     * instance starts with this service instead of the resource default.
     */
    public void setSelectedTTSService(String serviceName) {
        this.selectedTTSServiceName = serviceName;
        final CCIAccessStoreData accessStoreData = new CCIAccessStoreData(SELECTED_TTS_SERVICE_NAME_KEY, serviceName);
        cciLocalAccessStore.saveData(accessStoreData);
    }


    /**
     * Returns the in-memory name, which matches the store unless something else wrote the store
     * after this instance set it.
     */
    public String getSelectedTTSServiceName() {
        return this.selectedTTSServiceName;
    }


    public String getSelectedInterstitialServiceName() {
        return selectedInterstitialServiceName;
    }

    /**
     * Sets selected interstitial service to the settings and save it to the local storage.
     * @param serviceName the selected interstitial service name.
     */
    public void setSelectedInterstitialService(String serviceName) {
        // The field is set before saving, so this instance reports the new name even if it is read
        // before the store write finishes.
        this.selectedInterstitialServiceName = serviceName;
        final CCIAccessStoreData accessStoreData = new CCIAccessStoreData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY, serviceName);
        cciLocalAccessStore.saveData(accessStoreData);
    }

    /**
     * Set selected interstitial service name to settings without saving it to the local storage.
     * @param selectedInterstitialServiceName the selected interstitial service.
     */
    public void setSelectedInterstitialServiceName(String selectedInterstitialServiceName) {
        // Leaves the stored value alone. A later instance therefore reverts to whatever
        // setSelectedInterstitialService last saved, or to the resource default.
        this.selectedInterstitialServiceName = selectedInterstitialServiceName;
    }

    public void setShowDownloadFailedUI(boolean showDownloadFailedUI) {
        this.showDownloadFailedUI = showDownloadFailedUI;
    }

    public boolean shouldShowDownloadFailedUI() {
        return showDownloadFailedUI;
    }

    /**
     * Copied from the will_retry_failed_download resource by the constructor; not persisted.
     */
    public void setRetryDownload(boolean retry) { willRetryFailedDownload = retry; }

    public boolean willRetryFailedDownload() { return willRetryFailedDownload; }

    /**
     * Returns the internal array itself, not a copy, so a caller that writes into it changes what
     * later callers see.
     */
    public int[] getResponseCodesForAuthRetry() {return responseCodesForAuthRetry;}

    /**
     * Parses a comma-separated list of response codes into a new array, replacing the previous one
     * even when parsing fails. Entries are trimmed, so "401, 403" gives [401, 403]. Entries that
     * cannot be parsed are skipped.
     */
    public void setResponseCodesForAuthRetry(String responseCodes) {
        // String.split drops trailing empty pieces, so "401,403," still yields two entries. Empty
        // or malformed pieces are skipped, so an empty string gives an empty array.
        String[] codes = responseCodes.split(",");
        // Only the entries that parse are kept: "401,x,403" gives [401, 403].
        int[] parsedCodes = new int[codes.length];
        // Counts the successful parses and doubles as the next write index into parsedCodes.
        int parsedCount = 0;

        // Each entry has its own try block, so a bad entry does not stop parsing of the rest.
        // No exception ever leaves this method.
        for (int i = 0; i < codes.length; i++) {
            try {
                // The write index is parsedCount, not i, so successes are packed at the front.
                // With "x,401", 401 lands in slot 0.
                parsedCodes[parsedCount] = Integer.parseInt(codes[i].trim());
                parsedCount++;
            } catch (NumberFormatException ne) {
                // log and continue
                final String message = "Unable to parse response codes " + responseCodes;
                // The failure is only logged at debug level. Callers get the codes that parsed
                // from getResponseCodesForAuthRetry.
                Timber.d(TimberUtils.processTimberLogMessage(message));
            }
        }
        // Trims the buffer to the parsed entries. With "401,,403", split gives three pieces, the
        // empty one fails to parse, parsedCount ends at 2, and the result is [401, 403].
        responseCodesForAuthRetry = Arrays.copyOf(parsedCodes, parsedCount);
    }

    public boolean isDoubleTapToOpenArticle() {
        return doubleTapToOpenArticle;
    }

    public void setDoubleTapToOpenArticle(boolean openArticleOnDoubleTap) {
        this.doubleTapToOpenArticle = openArticleOnDoubleTap;
    }

    public boolean isEnableReaderNavigationInTopMenu() {
        return enableReaderNavigationInTopMenu;
    }

    public void setEnableReaderNavigationInTopMenu(boolean enableReaderNavigationInTopMenu) {
        this.enableReaderNavigationInTopMenu = enableReaderNavigationInTopMenu;
    }

    public boolean isDisplayPageViewSectionBar() {
        return displayPageViewSectionBar;
    }

    public void setDisplayPageViewSectionBar(boolean displayPageViewSectionBar) {
        this.displayPageViewSectionBar = displayPageViewSectionBar;
    }

    public boolean isArticlesEnabled() {
        return articlesEnabled;
    }

    public void setArticlesEnabled(boolean articlesEnabled) {
        this.articlesEnabled = articlesEnabled;
    }

    public boolean isArticelCutoutViewEnabled() {
        return articelCutoutViewEnabled;
    }

    public boolean isScrubberShouldCloseOnOutsideTouch() {
        return scrubberShouldCloseOnOutsideTouch;
    }

    public int getCurrentArticleViewType() {
        return currentArticleViewType;
    }

    /**
     * Updates the field and saves the type as a decimal string under "currentArticleViewType",
     * which the constructor parses back on the next construction.
     */
    public void setCurrentArticleViewType(int currentArticleViewType) {
        this.currentArticleViewType = currentArticleViewType;
        CCIAccessStoreData currentArticleViewTypeStored = new CCIAccessStoreData("currentArticleViewType", Integer.toString(currentArticleViewType));
        cciLocalAccessStore.saveData(currentArticleViewTypeStored);
    }

    public boolean isPageFitToWidth() {
        return isPageFitToWidth;
    }

    /**
     * Only changes this instance: the flag is not saved, and the constructor never sets it.
     */
    public void setPageFitToWidth(boolean pageFitToWidth) {
        isPageFitToWidth = pageFitToWidth;
    }

    public boolean isAdViewEnabled() {
        return adViewEnabled;
    }

    /**
     * Set by the constructor from ad_view_enabled, independently of the enableAds flag, which
     * comes from its own resource.
     */
    public void setAdViewEnabled(boolean adViewEnabled) {
        this.adViewEnabled = adViewEnabled;
    }
}
