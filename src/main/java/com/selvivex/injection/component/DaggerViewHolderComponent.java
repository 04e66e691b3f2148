/*
 * Supplies view models to the app's list view holders, drawing every shared dependency from an
 * ActivityComponent. Builder takes the ActivityComponent, and the private constructor runs
 * initialize, which wraps each needed ActivityComponent accessor in a small adapter class and
 * feeds those adapters into the view-model and list-adapter factories, storing each result in a
 * field. Each public inject overload forwards to a private helper that calls get() on the matching
 * field and hands the result to BaseViewHolder_MembersInjector.injectViewModel. Divider and
 * free-HTML holders instead receive a new NoOpViewModel, and the free-HTML holder also gets the
 * navigator and resources read straight from the ActivityComponent.
 */
package com.selvivex.injection.component;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.CommentVoteRepo;
import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.injection.module.ViewHolderModule;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.article.diashow.overview.DiashowImageViewHolder;
import com.selvivex.ui.article.diashow.overview.DiashowItemViewModel;
import com.selvivex.ui.article.diashow.overview.DiashowItemViewModel_Factory;
import com.selvivex.ui.base.BaseViewHolder_MembersInjector;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.comment.adapter.CommentListItemViewHolder;
import com.selvivex.ui.comment.adapter.CommentListItemViewModel;
import com.selvivex.ui.comment.adapter.CommentListItemViewModel_CommentState_Factory;
import com.selvivex.ui.comment.adapter.CommentListItemViewModel_Factory;
import com.selvivex.ui.help.recyclerview.HelpItemViewHolder;
import com.selvivex.ui.help.recyclerview.HelpItemViewModel;
import com.selvivex.ui.help.recyclerview.HelpItemViewModel_Factory;
import com.selvivex.ui.klzapps.recyclerview.KlzAppHeaderViewHolder;
import com.selvivex.ui.klzapps.recyclerview.KlzAppItemViewModel;
import com.selvivex.ui.klzapps.recyclerview.KlzAppItemViewModel_Factory;
import com.selvivex.ui.klzapps.recyclerview.KlzAppViewHolder;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemViewHolder;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemViewModel;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemViewModel_Factory;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemViewHolder;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemViewModel;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemViewModel_Factory;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.push.recyclerview.PushChannelItemViewHolder;
import com.selvivex.ui.push.recyclerview.PushChannelItemViewModel;
import com.selvivex.ui.push.recyclerview.PushChannelItemViewModel_Factory;
import com.selvivex.ui.sections.ads.AdsViewHolder;
import com.selvivex.ui.sections.ads.AdsViewModel;
import com.selvivex.ui.sections.ads.AdsViewModel_Factory;
import com.selvivex.ui.sections.divider.DividerViewHolder;
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionViewHolder;
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionViewHolder_MembersInjector;
import com.selvivex.ui.sections.header.HeaderViewHolder;
import com.selvivex.ui.sections.header.HeaderViewModel;
import com.selvivex.ui.sections.header.HeaderViewModel_Factory;
import com.selvivex.ui.sections.horoscope.HoroscopeAdapter;
import com.selvivex.ui.sections.horoscope.HoroscopeAdapter_Factory;
import com.selvivex.ui.sections.horoscope.HoroscopeItemViewHolder;
import com.selvivex.ui.sections.horoscope.HoroscopeItemViewModel;
import com.selvivex.ui.sections.horoscope.HoroscopeItemViewModel_Factory;
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewHolder;
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewModel;
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewModel_Factory;
import com.selvivex.ui.sections.lead.LeadViewHolder;
import com.selvivex.ui.sections.lead.LeadViewModel;
import com.selvivex.ui.sections.lead.LeadViewModel_Factory;
import com.selvivex.ui.sections.loveis.LoveItemViewHolder;
import com.selvivex.ui.sections.loveis.LoveItemViewModel;
import com.selvivex.ui.sections.loveis.LoveItemViewModel_Factory;
import com.selvivex.ui.sections.media.item.MediaItemAdapter;
import com.selvivex.ui.sections.media.item.MediaItemAdapter_Factory;
import com.selvivex.ui.sections.media.item.MediaItemSectionViewHolder;
import com.selvivex.ui.sections.media.item.MediaItemSectionViewModel;
import com.selvivex.ui.sections.media.item.MediaItemSectionViewModel_Factory;
import com.selvivex.ui.sections.media.item.MediaItemViewHolder;
import com.selvivex.ui.sections.media.item.MediaItemViewModel;
import com.selvivex.ui.sections.media.item.MediaItemViewModel_Factory;
import com.selvivex.ui.sections.media.title.MediaTitleViewHolder;
import com.selvivex.ui.sections.media.title.MediaTitleViewModel;
import com.selvivex.ui.sections.media.title.MediaTitleViewModel_Factory;
import com.selvivex.ui.sections.more.item.MoreViewHolder;
import com.selvivex.ui.sections.more.item.MoreViewModel;
import com.selvivex.ui.sections.more.item.MoreViewModel_Factory;
import com.selvivex.ui.sections.more.title.MoreTitleViewHolder;
import com.selvivex.ui.sections.more.title.MoreTitleViewModel;
import com.selvivex.ui.sections.more.title.MoreTitleViewModel_Factory;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortAdapter;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortAdapter_Factory;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemViewHolder;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemViewModel;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemViewModel_Factory;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionViewHolder;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionViewModel;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionViewModel_Factory;
import com.selvivex.ui.sections.notification.NotificationSectionViewHolder;
import com.selvivex.ui.sections.notification.NotificationSectionViewModel;
import com.selvivex.ui.sections.notification.NotificationSectionViewModel_Factory;
import com.selvivex.ui.sections.placeholder.PlaceholderViewHolder;
import com.selvivex.ui.sections.placeholder.PlaceholderViewModel;
import com.selvivex.ui.sections.placeholder.PlaceholderViewModel_Factory;
import com.selvivex.ui.sections.ressort.item.RessortItemViewHolder;
import com.selvivex.ui.sections.ressort.item.RessortItemViewModel;
import com.selvivex.ui.sections.ressort.item.RessortItemViewModel_Factory;
import com.selvivex.ui.sections.ressort.title.RessortTitleViewHolder;
import com.selvivex.ui.sections.ressort.title.RessortTitleViewModel;
import com.selvivex.ui.sections.ressort.title.RessortTitleViewModel_Factory;
import com.selvivex.ui.sections.subsequent.SubsequentViewHolder;
import com.selvivex.ui.sections.subsequent.SubsequentViewModel;
import com.selvivex.ui.sections.subsequent.SubsequentViewModel_Factory;
import com.selvivex.ui.sections.weather.WeatherItemViewHolder;
import com.selvivex.ui.sections.weather.WeatherItemViewModel;
import com.selvivex.ui.sections.weather.WeatherItemViewModel_Factory;
import com.selvivex.ui.sections.weather.WeatherListAdapter;
import com.selvivex.ui.sections.weather.WeatherListAdapter_Factory;
import com.selvivex.ui.sections.weather.WeatherListSectionViewHolder;
import com.selvivex.ui.sections.weather.WeatherListSectionViewModel;
import com.selvivex.ui.sections.weather.WeatherListSectionViewModel_Factory;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemViewHolder;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemViewModel;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemViewModel_Factory;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemViewHolder;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemViewModel;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemViewModel_Factory;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemViewHolder;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemViewModel;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemViewModel_Factory;
import com.selvivex.util.UrlHandler;

import k.f.d.x.q_2;

import o.a.a;

/**
 * Every field ending in Provider is assigned once in initialize. The fields are read only
 * afterwards, by the inject helpers or as inputs to later factories.
 */
public final class DaggerViewHolderComponent implements ViewHolderComponent {
  /**
   * Reads urlHandler() from the ActivityComponent. The ressort-title and more view models are the
   * two factories that take it.
   */
  public a<UrlHandler> urlHandlerProvider;

  /**
   * Holds the ShorelineApi returned by the accessor articleApi(), whose name differs from the
   * type's. Only the comment-list view model receives it.
   */
  public a<ShorelineApi> articleApiProvider;

  /**
   * Wraps the ActivityComponent accessor commentVoteRepoProvider(). Its sole consumer is the
   * comment-list view model.
   */
  public a<CommentVoteRepo> commentVoteRepoProvider;

  /**
   * Holds a HoroscopeRepo read through dbRepo(). Both the horoscope item and horoscope section
   * view models take it.
   */
  public a<HoroscopeRepo> dbRepoProvider;

  /**
   * Input only to the push-channel item view model.
   */
  public a<PushChannelManager> pushChannelManagerProvider;

  /**
   * Reads context(), a different accessor from activityContext() used by activityContextProvider.
   * The ressort-chooser and horoscope item view models take this one, so swapping the two fields
   * would change which Context they get.
   */
  public a<Context> contextProvider;

  /**
   * Passed to most view-model factories. The free-HTML holder does not use this field; it reads
   * the navigator from the ActivityComponent itself.
   */
  public a<Navigator> navigatorProvider;

  /**
   * Resources for the factories that need them. As with the navigator, the free-HTML holder
   * bypasses this field.
   */
  public a<Resources> resProvider;

  public a<HeaderViewModel> headerViewModelProvider;

  /**
   * The list adapter created here is passed as the first argument of
   * WeatherListSectionViewModel_Factory and is not given to any holder directly.
   */
  public a<WeatherListAdapter> weatherListAdapterProvider;

  public a<WeatherListSectionViewModel> weatherListSectionViewModelProvider;

  /**
   * Read through galleryManager(); only the diashow item view model depends on it.
   */
  public a<GalleryManager> galleryManagerProvider;

  /**
   * Backs DiashowImageViewHolder, whose view model type is named DiashowItemViewModel rather than
   * after the holder.
   */
  public a<DiashowItemViewModel> diashowItemViewModelProvider;

  public a<MoreViewModel> moreViewModelProvider;

  public a<MoreTitleViewModel> moreTitleViewModelProvider;

  public a<MediaTitleViewModel> mediaTitleViewModelProvider;

  /**
   * Like the other adapter fields, this is built from a factory with no inputs and is consumed
   * only by its section's view-model factory.
   */
  public a<MediaItemAdapter> mediaItemAdapterProvider;

  public a<MediaItemSectionViewModel> mediaItemSectionViewModelProvider;

  public a<MediaItemViewModel> mediaItemViewModelProvider;

  public a<NotificationSectionViewModel> notificationSectionViewModelProvider;

  public a<PlaceholderViewModel> placeholderViewModelProvider;

  public a<LeadViewModel> leadViewModelProvider;

  public a<SubsequentViewModel> subsequentViewModelProvider;

  public a<RessortTitleViewModel> ressortTitleViewModelProvider;

  public a<RessortItemViewModel> ressortItemViewModelProvider;

  public a<AdsViewModel> adsViewModelProvider;

  /**
   * Its factory takes nine inputs, more than any other here: activity context, navigator,
   * ShorelineApi, vote repo, resources, user repo, PianoAbohubApi, a CommentState factory and the
   * tracker.
   */
  public a<CommentListItemViewModel> commentListItemViewModelProvider;

  public a<LoveItemViewModel> loveItemViewModelProvider;

  public a<HoroscopeItemViewModel> horoscopeItemViewModelProvider;

  /**
   * Passed only into the horoscope section view-model factory, together with dbRepoProvider.
   */
  public a<HoroscopeAdapter> horoscopeAdapterProvider;

  public a<HoroscopeSectionViewModel> horoscopeSectionViewModelProvider;

  public a<HoroscopeDetailItemViewModel> horoscopeDetailItemViewModelProvider;

  public a<HelpItemViewModel> helpItemViewModelProvider;

  public a<RessortChooserItemViewModel> ressortChooserItemViewModelProvider;

  public a<AllWeatherLocationsItemViewModel> allWeatherLocationsItemViewModelProvider;

  public a<MyWeatherLocationsItemViewModel> myWeatherLocationsItemViewModelProvider;

  /**
   * A WeatherProvider read through weatherLocationsProvider(). It feeds both weather-location item
   * view models, the "all" and the "my" lists.
   */
  public a<WeatherProvider> weatherLocationsProvider;

  public a<WeatherItemViewModel> weatherItemViewModelProvider;

  /**
   * Every view-model factory in initialize takes this tracker; the three list-adapter factories
   * take nothing.
   */
  public a<Tracker> trackerProvider;

  public a<MySiteRessortItemViewModel> mySiteRessortItemViewModelProvider;

  /**
   * Read through contentItemRepo(). Only the my-site ressort item view model uses it.
   */
  public a<ContentItemRepo> contentItemRepoProvider;

  public a<MyInterestsItemViewModel> myInterestsItemViewModelProvider;

  /**
   * Shared by two holder types. KlzAppViewHolder and KlzAppHeaderViewHolder both take their view
   * model from this field's get().
   */
  public a<KlzAppItemViewModel> klzAppItemViewModelProvider;

  public a<MySiteRessortAdapter> mySiteRessortAdapterProvider;

  public a<MySiteRessortSectionViewModel> mySiteRessortSectionViewModelProvider;

  public a<PushChannelItemViewModel> pushChannelItemViewModelProvider;

  /**
   * Reads activityContext(), kept apart from contextProvider. The comment-list view model is its
   * only consumer.
   */
  public a<Context> activityContextProvider;

  /**
   * Only the comment-list view model receives the PianoAbohubApi.
   */
  public a<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * Read through userRepo(); the comment-list view model is the sole user.
   */
  public a<UserRepo> userRepoProvider;

  /**
   * Kept after construction because injectFreeHtmlSectionViewHolder calls navigator() and res() on
   * it directly instead of going through the fields.
   */
  public final ActivityComponent activityComponent;

  public final DaggerViewHolderComponent viewHolderComponent = this;

  /**
   * Private, so instances come only from Builder.build(). Every Provider field is filled before
   * the constructor returns, so no inject call can see an unassigned field.
   */
  private DaggerViewHolderComponent(ActivityComponent activityComponentParam) {

    this.activityComponent = activityComponentParam;
    initialize(activityComponentParam);

  }

  /**
   * Callers must pass an ActivityComponent to the returned Builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory call receives the field values as they stand at that moment,
   * so any field passed as an argument must be assigned on an earlier line. For example,
   * resProvider, navigatorProvider and trackerProvider are set before
   * weatherItemViewModelProvider, which takes all three. Moving a factory call above the
   * assignment of one of its inputs would hand that factory null. No ActivityComponent accessor is
   * called here; the adapter constructors only store the component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponent activityComponentParam) {
    // These first three adapters feed most of the factories below, so they come before any view
    // model.
    this.resProvider = new com_selvivex_injection_component_ActivityComponent_res(activityComponentParam);
    this.navigatorProvider = new com_selvivex_injection_component_ActivityComponent_navigator(activityComponentParam);
    this.trackerProvider = new com_selvivex_injection_component_ActivityComponent_tracker(activityComponentParam);
    // Each factory result is passed through l.b.a.a before being stored. The same wrapping is
    // applied to every view-model and list-adapter factory, while the ActivityComponent adapters
    // are stored as they are.
    this.weatherItemViewModelProvider = l.b.a.a(WeatherItemViewModel_Factory.create(resProvider, navigatorProvider, trackerProvider));
    // Must precede the next two lines, which both pass this field.
    this.weatherLocationsProvider = new com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider(activityComponentParam);
    this.allWeatherLocationsItemViewModelProvider = l.b.a.a(AllWeatherLocationsItemViewModel_Factory.create(weatherLocationsProvider, trackerProvider));
    this.myWeatherLocationsItemViewModelProvider = l.b.a.a(MyWeatherLocationsItemViewModel_Factory.create(weatherLocationsProvider, trackerProvider));
    this.myInterestsItemViewModelProvider = l.b.a.a(MyInterestsItemViewModel_Factory.create(trackerProvider));
    this.klzAppItemViewModelProvider = l.b.a.a(KlzAppItemViewModel_Factory.create(navigatorProvider, trackerProvider));
    // MySiteRessortAdapter_Factory takes no inputs. It still has to run before the next line,
    // which passes the stored adapter field into the section factory.
    this.mySiteRessortAdapterProvider = l.b.a.a(MySiteRessortAdapter_Factory.create());
    this.mySiteRessortSectionViewModelProvider = l.b.a.a(MySiteRessortSectionViewModel_Factory.create(mySiteRessortAdapterProvider, navigatorProvider, trackerProvider));
    // Assigned immediately before its only consumer on the next line.
    this.contentItemRepoProvider = new com_selvivex_injection_component_ActivityComponent_contentItemRepo(activityComponentParam);
    this.mySiteRessortItemViewModelProvider = l.b.a.a(MySiteRessortItemViewModel_Factory.create(navigatorProvider, contentItemRepoProvider, resProvider, trackerProvider));
    // galleryManagerProvider must exist before the diashow factory that follows.
    this.galleryManagerProvider = new com_selvivex_injection_component_ActivityComponent_galleryManager(activityComponentParam);
    this.diashowItemViewModelProvider = l.b.a.a(DiashowItemViewModel_Factory.create(navigatorProvider, galleryManagerProvider, trackerProvider));
    // contextProvider is set here, ahead of both the ressort-chooser factory and the horoscope
    // item factory further down.
    this.contextProvider = new com_selvivex_injection_component_ActivityComponent_context(activityComponentParam);
    this.ressortChooserItemViewModelProvider = l.b.a.a(RessortChooserItemViewModel_Factory.create(contextProvider, trackerProvider));
    this.helpItemViewModelProvider = l.b.a.a(HelpItemViewModel_Factory.create(trackerProvider));
    this.pushChannelManagerProvider = new com_selvivex_injection_component_ActivityComponent_pushChannelManager(activityComponentParam);
    this.pushChannelItemViewModelProvider = l.b.a.a(PushChannelItemViewModel_Factory.create(pushChannelManagerProvider, trackerProvider));
    // The next four adapters serve only the comment-list view model, so all of them must be
    // assigned before that factory call.
    this.activityContextProvider = new com_selvivex_injection_component_ActivityComponent_activityContext(activityComponentParam);
    this.articleApiProvider = new com_selvivex_injection_component_ActivityComponent_articleApi(activityComponentParam);
    this.commentVoteRepoProvider = new com_selvivex_injection_component_ActivityComponent_commentVoteRepoProvider(activityComponentParam);
    this.userRepoProvider = new com_selvivex_injection_component_ActivityComponent_userRepo(activityComponentParam);
    this.pianoAbohubApiProvider = new com_selvivex_injection_component_ActivityComponent_pianoAbohubApi(activityComponentParam);
    // CommentListItemViewModel_CommentState_Factory.create() is called inline, so no field holds
    // it and nothing else shares it.
    this.commentListItemViewModelProvider = l.b.a.a(CommentListItemViewModel_Factory.create(activityContextProvider, navigatorProvider, articleApiProvider, commentVoteRepoProvider, resProvider, userRepoProvider, pianoAbohubApiProvider, CommentListItemViewModel_CommentState_Factory.create(), trackerProvider));
    this.loveItemViewModelProvider = l.b.a.a(LoveItemViewModel_Factory.create(resProvider, navigatorProvider, trackerProvider));
    // dbRepoProvider is needed by both horoscope factories below, the item one and the section
    // one.
    this.dbRepoProvider = new com_selvivex_injection_component_ActivityComponent_dbRepo(activityComponentParam);
    this.horoscopeItemViewModelProvider = l.b.a.a(HoroscopeItemViewModel_Factory.create(resProvider, navigatorProvider, dbRepoProvider, contextProvider, trackerProvider));
    // The horoscope adapter is created before the section view model because that factory takes it
    // as its first argument.
    this.horoscopeAdapterProvider = l.b.a.a(HoroscopeAdapter_Factory.create());
    this.horoscopeSectionViewModelProvider = l.b.a.a(HoroscopeSectionViewModel_Factory.create(horoscopeAdapterProvider, dbRepoProvider, trackerProvider));
    this.horoscopeDetailItemViewModelProvider = l.b.a.a(HoroscopeDetailItemViewModel_Factory.create(trackerProvider));
    this.leadViewModelProvider = l.b.a.a(LeadViewModel_Factory.create(resProvider, navigatorProvider, trackerProvider));
    this.subsequentViewModelProvider = l.b.a.a(SubsequentViewModel_Factory.create(resProvider, navigatorProvider, trackerProvider));
    // urlHandlerProvider must be assigned before the ressort-title factory here and the more
    // factory a few lines later.
    this.urlHandlerProvider = new com_selvivex_injection_component_ActivityComponent_urlHandler(activityComponentParam);
    this.ressortTitleViewModelProvider = l.b.a.a(RessortTitleViewModel_Factory.create(navigatorProvider, urlHandlerProvider, trackerProvider));
    this.ressortItemViewModelProvider = l.b.a.a(RessortItemViewModel_Factory.create(navigatorProvider, resProvider, trackerProvider));
    this.adsViewModelProvider = l.b.a.a(AdsViewModel_Factory.create(trackerProvider));
    this.moreViewModelProvider = l.b.a.a(MoreViewModel_Factory.create(urlHandlerProvider, trackerProvider));
    this.moreTitleViewModelProvider = l.b.a.a(MoreTitleViewModel_Factory.create(resProvider, trackerProvider));
    this.mediaTitleViewModelProvider = l.b.a.a(MediaTitleViewModel_Factory.create(trackerProvider));
    // Same adapter-then-section order as for the horoscope and my-site ressort sections.
    this.mediaItemAdapterProvider = l.b.a.a(MediaItemAdapter_Factory.create());
    this.mediaItemSectionViewModelProvider = l.b.a.a(MediaItemSectionViewModel_Factory.create(mediaItemAdapterProvider, trackerProvider));
    this.mediaItemViewModelProvider = l.b.a.a(MediaItemViewModel_Factory.create(navigatorProvider, trackerProvider));
    this.notificationSectionViewModelProvider = l.b.a.a(NotificationSectionViewModel_Factory.create(navigatorProvider, trackerProvider));
    this.headerViewModelProvider = l.b.a.a(HeaderViewModel_Factory.create(navigatorProvider, trackerProvider));
    // Same adapter-then-section order again: the weather list adapter precedes its section view
    // model.
    this.weatherListAdapterProvider = l.b.a.a(WeatherListAdapter_Factory.create());
    this.weatherListSectionViewModelProvider = l.b.a.a(WeatherListSectionViewModel_Factory.create(weatherListAdapterProvider, trackerProvider));
    // Last assignment. Nothing later in initialize reads placeholderViewModelProvider, so its
    // position only needs its three inputs set earlier.
    this.placeholderViewModelProvider = l.b.a.a(PlaceholderViewModel_Factory.create(navigatorProvider, resProvider, trackerProvider));
  }

  /**
   * Each public inject overload delegates to a private helper with the matching name. The holder
   * the helper returns is dropped, and the caller's own reference is the one filled in.
   */
  @Override
  public void inject(WeatherItemViewHolder viewHolder) {
    injectWeatherItemViewHolder(viewHolder);
  }

  @Override
  public void inject(AllWeatherLocationsItemViewHolder viewHolder) {
    injectAllWeatherLocationsItemViewHolder(viewHolder);
  }

  @Override
  public void inject(MyWeatherLocationsItemViewHolder viewHolder) {
    injectMyWeatherLocationsItemViewHolder(viewHolder);
  }

  @Override
  public void inject(MyInterestsItemViewHolder viewHolder) {
    injectMyInterestsItemViewHolder(viewHolder);
  }

  /**
   * This holder and KlzAppHeaderViewHolder end up reading the same klzAppItemViewModelProvider
   * field.
   */
  @Override
  public void inject(KlzAppViewHolder viewHolder) {
    injectKlzAppViewHolder(viewHolder);
  }

  @Override
  public void inject(KlzAppHeaderViewHolder viewHolder) {
    injectKlzAppHeaderViewHolder(viewHolder);
  }

  @Override
  public void inject(MySiteRessortSectionViewHolder viewHolder) {
    injectMySiteRessortSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(MySiteRessortItemViewHolder viewHolder) {
    injectMySiteRessortItemViewHolder(viewHolder);
  }

  @Override
  public void inject(DiashowImageViewHolder viewHolder) {
    injectDiashowImageViewHolder(viewHolder);
  }

  @Override
  public void inject(RessortChooserItemViewHolder viewHolder) {
    injectRessortChooserItemViewHolder(viewHolder);
  }

  @Override
  public void inject(HelpItemViewHolder viewHolder) {
    injectHelpItemViewHolder(viewHolder);
  }

  @Override
  public void inject(PushChannelItemViewHolder viewHolder) {
    injectPushChannelItemViewHolder(viewHolder);
  }

  @Override
  public void inject(CommentListItemViewHolder viewHolder) {
    injectCommentListItemViewHolder(viewHolder);
  }

  @Override
  public void inject(LoveItemViewHolder viewHolder) {
    injectLoveItemViewHolder(viewHolder);
  }

  @Override
  public void inject(HoroscopeItemViewHolder viewHolder) {
    injectHoroscopeItemViewHolder(viewHolder);
  }

  @Override
  public void inject(HoroscopeSectionViewHolder viewHolder) {
    injectHoroscopeSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(HoroscopeDetailItemViewHolder viewHolder) {
    injectHoroscopeDetailItemViewHolder(viewHolder);
  }

  @Override
  public void inject(LeadViewHolder viewHolder) {
    injectLeadViewHolder(viewHolder);
  }

  @Override
  public void inject(SubsequentViewHolder viewHolder) {
    injectSubsequentViewHolder(viewHolder);
  }

  @Override
  public void inject(RessortTitleViewHolder viewHolder) {
    injectRessortTitleViewHolder(viewHolder);
  }

  @Override
  public void inject(RessortItemViewHolder viewHolder) {
    injectRessortItemViewHolder(viewHolder);
  }

  @Override
  public void inject(AdsViewHolder viewHolder) {
    injectAdsViewHolder(viewHolder);
  }

  /**
   * No Provider field backs this holder; see injectDividerViewHolder.
   */
  @Override
  public void inject(DividerViewHolder viewHolder) {
    injectDividerViewHolder(viewHolder);
  }

  @Override
  public void inject(MoreViewHolder viewHolder) {
    injectMoreViewHolder(viewHolder);
  }

  @Override
  public void inject(MoreTitleViewHolder viewHolder) {
    injectMoreTitleViewHolder(viewHolder);
  }

  @Override
  public void inject(MediaTitleViewHolder viewHolder) {
    injectMediaTitleViewHolder(viewHolder);
  }

  @Override
  public void inject(MediaItemSectionViewHolder viewHolder) {
    injectMediaItemSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(MediaItemViewHolder viewHolder) {
    injectMediaItemViewHolder(viewHolder);
  }

  @Override
  public void inject(NotificationSectionViewHolder viewHolder) {
    injectNotificationSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(HeaderViewHolder viewHolder) {
    injectHeaderViewHolder(viewHolder);
  }

  /**
   * The one overload whose helper injects more than a view model.
   */
  @Override
  public void inject(FreeHtmlSectionViewHolder viewHolder) {
    injectFreeHtmlSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(WeatherListSectionViewHolder viewHolder) {
    injectWeatherListSectionViewHolder(viewHolder);
  }

  @Override
  public void inject(PlaceholderViewHolder viewHolder) {
    injectPlaceholderViewHolder(viewHolder);
  }

  /**
   * Calls get() on weatherItemViewModelProvider once per injection and passes the result to
   * BaseViewHolder_MembersInjector.injectViewModel. Every helper below except the divider and
   * free-HTML ones has this same shape with its own field.
   */
  private WeatherItemViewHolder injectWeatherItemViewHolder(
      WeatherItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, weatherItemViewModelProvider.get());
    return instance;
  }

  /**
   * Draws on the same weatherLocationsProvider chain as the "my" locations helper below, through a
   * different view-model factory.
   */
  private AllWeatherLocationsItemViewHolder injectAllWeatherLocationsItemViewHolder(
      AllWeatherLocationsItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, allWeatherLocationsItemViewModelProvider.get());
    return instance;
  }

  private MyWeatherLocationsItemViewHolder injectMyWeatherLocationsItemViewHolder(
      MyWeatherLocationsItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, myWeatherLocationsItemViewModelProvider.get());
    return instance;
  }

  private MyInterestsItemViewHolder injectMyInterestsItemViewHolder(
      MyInterestsItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, myInterestsItemViewModelProvider.get());
    return instance;
  }

  /**
   * Reads klzAppItemViewModelProvider, the field the header helper below also reads.
   */
  private KlzAppViewHolder injectKlzAppViewHolder(KlzAppViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, klzAppItemViewModelProvider.get());
    return instance;
  }

  /**
   * Uses the same field as injectKlzAppViewHolder, so a change to KlzAppItemViewModel affects both
   * holder types.
   */
  private KlzAppHeaderViewHolder injectKlzAppHeaderViewHolder(KlzAppHeaderViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, klzAppItemViewModelProvider.get());
    return instance;
  }

  private MySiteRessortSectionViewHolder injectMySiteRessortSectionViewHolder(
      MySiteRessortSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, mySiteRessortSectionViewModelProvider.get());
    return instance;
  }

  private MySiteRessortItemViewHolder injectMySiteRessortItemViewHolder(
      MySiteRessortItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, mySiteRessortItemViewModelProvider.get());
    return instance;
  }

  /**
   * The holder type and the field name differ: DiashowImageViewHolder gets its view model from
   * diashowItemViewModelProvider.
   */
  private DiashowImageViewHolder injectDiashowImageViewHolder(DiashowImageViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, diashowItemViewModelProvider.get());
    return instance;
  }

  private RessortChooserItemViewHolder injectRessortChooserItemViewHolder(
      RessortChooserItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, ressortChooserItemViewModelProvider.get());
    return instance;
  }

  private HelpItemViewHolder injectHelpItemViewHolder(HelpItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, helpItemViewModelProvider.get());
    return instance;
  }

  private PushChannelItemViewHolder injectPushChannelItemViewHolder(
      PushChannelItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, pushChannelItemViewModelProvider.get());
    return instance;
  }

  /**
   * get() here goes through the factory with nine inputs, so any of those ActivityComponent
   * accessors may be reached when this holder is injected.
   */
  private CommentListItemViewHolder injectCommentListItemViewHolder(
      CommentListItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, commentListItemViewModelProvider.get());
    return instance;
  }

  private LoveItemViewHolder injectLoveItemViewHolder(LoveItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, loveItemViewModelProvider.get());
    return instance;
  }

  /**
   * Reached through a factory fed by both contextProvider and dbRepoProvider.
   */
  private HoroscopeItemViewHolder injectHoroscopeItemViewHolder(HoroscopeItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, horoscopeItemViewModelProvider.get());
    return instance;
  }

  /**
   * The section view model obtained here is built from horoscopeAdapterProvider, which no holder
   * receives directly.
   */
  private HoroscopeSectionViewHolder injectHoroscopeSectionViewHolder(
      HoroscopeSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, horoscopeSectionViewModelProvider.get());
    return instance;
  }

  private HoroscopeDetailItemViewHolder injectHoroscopeDetailItemViewHolder(
      HoroscopeDetailItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, horoscopeDetailItemViewModelProvider.get());
    return instance;
  }

  private LeadViewHolder injectLeadViewHolder(LeadViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, leadViewModelProvider.get());
    return instance;
  }

  private SubsequentViewHolder injectSubsequentViewHolder(SubsequentViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, subsequentViewModelProvider.get());
    return instance;
  }

  private RessortTitleViewHolder injectRessortTitleViewHolder(RessortTitleViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, ressortTitleViewModelProvider.get());
    return instance;
  }

  private RessortItemViewHolder injectRessortItemViewHolder(RessortItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, ressortItemViewModelProvider.get());
    return instance;
  }

  private AdsViewHolder injectAdsViewHolder(AdsViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, adsViewModelProvider.get());
    return instance;
  }

  /**
   * No field backs this holder. A NoOpViewModel is constructed on each call, so each divider
   * holder receives its own instance.
   */
  private DividerViewHolder injectDividerViewHolder(DividerViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    return instance;
  }

  private MoreViewHolder injectMoreViewHolder(MoreViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, moreViewModelProvider.get());
    return instance;
  }

  private MoreTitleViewHolder injectMoreTitleViewHolder(MoreTitleViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, moreTitleViewModelProvider.get());
    return instance;
  }

  private MediaTitleViewHolder injectMediaTitleViewHolder(MediaTitleViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, mediaTitleViewModelProvider.get());
    return instance;
  }

  /**
   * As with the horoscope and weather-list sections, the view model comes from a factory that was
   * given the section's list adapter.
   */
  private MediaItemSectionViewHolder injectMediaItemSectionViewHolder(
      MediaItemSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, mediaItemSectionViewModelProvider.get());
    return instance;
  }

  private MediaItemViewHolder injectMediaItemViewHolder(MediaItemViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, mediaItemViewModelProvider.get());
    return instance;
  }

  private NotificationSectionViewHolder injectNotificationSectionViewHolder(
      NotificationSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, notificationSectionViewModelProvider.get());
    return instance;
  }

  private HeaderViewHolder injectHeaderViewHolder(HeaderViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, headerViewModelProvider.get());
    return instance;
  }

  /**
   * Unlike the other helpers, this one injects three members: a fresh NoOpViewModel, then a
   * Navigator, then Resources.
   */
  private FreeHtmlSectionViewHolder injectFreeHtmlSectionViewHolder(
      FreeHtmlSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, new NoOpViewModel());
    // Reads navigator() directly from the ActivityComponent rather than through navigatorProvider,
    // then passes it through q_2.f0 before injecting, the same step each adapter class's get()
    // performs.
    Navigator navigator = activityComponent.navigator();
    q_2.f0(navigator);
    FreeHtmlSectionViewHolder_MembersInjector.injectNavigator(instance, navigator);
    // Resources are fetched the same way, via res() and q_2.f0, and injected after the navigator.
    Resources resources = activityComponent.res();
    q_2.f0(resources);
    FreeHtmlSectionViewHolder_MembersInjector.injectResources(instance, resources);
    return instance;
  }

  /**
   * The view model returned here comes from WeatherListSectionViewModel_Factory, which was given
   * weatherListAdapterProvider.
   */
  private WeatherListSectionViewHolder injectWeatherListSectionViewHolder(
      WeatherListSectionViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, weatherListSectionViewModelProvider.get());
    return instance;
  }

  private PlaceholderViewHolder injectPlaceholderViewHolder(PlaceholderViewHolder instance) {
    BaseViewHolder_MembersInjector.injectViewModel(instance, placeholderViewModelProvider.get());
    return instance;
  }

  /**
   * Collects the single required input, an ActivityComponent. Its constructor is private, so a
   * Builder is obtained only through builder().
   */
  public static final class Builder {
    /**
     * Stays null until activityComponent() is called with a non-null value.
     */
    public ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null and otherwise returns this without storing the module,
     * so passing one has no effect on the built component.
     */
    @Deprecated
    public Builder viewHolderModule(ViewHolderModule viewHolderModule) {
      if (viewHolderModule == null) {
        throw new NullPointerException();
      }
      return this;
    }

    /**
     * Rejects null with NullPointerException. A second call replaces the stored component, and the
     * last value set is the one build() uses.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      if (activityComponent == null) {
        throw new NullPointerException();
      }
      this.activityComponent = activityComponent;
      return this;
    }

    /**
     * Passes the stored component and ActivityComponent.class to q_2.c0 before constructing. If
     * activityComponent() was never called, the field is still null at that point.
     */
    public ViewHolderComponent build() {
      q_2.c0(activityComponent, ActivityComponent.class);
      return new DaggerViewHolderComponent(activityComponent);
    }
  }

  /**
   * Bridges ActivityComponent.tracker() to the a<Tracker> type the factories take. It stores only
   * the component, so tracker() is called on every get() rather than once at construction, and any
   * caching is left to the ActivityComponent.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_tracker implements a<Tracker> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_tracker(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Tracker get() {
      // The result goes through q_2.f0 before being returned; every adapter class below repeats
      // this step for its own accessor.
      Tracker tracker = activityComponent.tracker();
      q_2.f0(tracker);
      return tracker;
    }
  }

  /**
   * Calls res() on each get(). injectFreeHtmlSectionViewHolder calls the same accessor without
   * this class.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_res implements a<Resources> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_res(
        ActivityComponent activityComponent) {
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
   * Calls navigator() on each get(). The free-HTML helper also reads navigator() directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_navigator implements a<Navigator> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_navigator(
        ActivityComponent activityComponent) {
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
   * Calls the accessor weatherLocationsProvider(), which returns a WeatherProvider; the accessor
   * name, not the type, matches this class name.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider implements a<WeatherProvider> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_weatherLocationsProvider(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public WeatherProvider get() {
      WeatherProvider provider = activityComponent.weatherLocationsProvider();
      q_2.f0(provider);
      return provider;
    }
  }

  /**
   * Calls contentItemRepo() on each get(); used only for the my-site ressort item view model.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_contentItemRepo implements a<ContentItemRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_contentItemRepo(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ContentItemRepo get() {
      ContentItemRepo repo = activityComponent.contentItemRepo();
      q_2.f0(repo);
      return repo;
    }
  }

  /**
   * Calls galleryManager() on each get(); the diashow item view model is its only consumer.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_galleryManager implements a<GalleryManager> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_galleryManager(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GalleryManager get() {
      GalleryManager manager = activityComponent.galleryManager();
      q_2.f0(manager);
      return manager;
    }
  }

  /**
   * Calls context(). Compare the activityContext adapter below, which calls activityContext()
   * instead; the two are wired into different view models.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_context implements a<Context> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_context(
        ActivityComponent activityComponent) {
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
   * Calls pushChannelManager() on each get(); feeds only the push-channel item view model.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_pushChannelManager implements a<PushChannelManager> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_pushChannelManager(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PushChannelManager get() {
      PushChannelManager manager = activityComponent.pushChannelManager();
      q_2.f0(manager);
      return manager;
    }
  }

  /**
   * Calls activityContext(), not context(). Only the comment-list view model is built on it.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_activityContext implements a<Context> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_activityContext(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      Context context = activityComponent.activityContext();
      q_2.f0(context);
      return context;
    }
  }

  /**
   * Calls articleApi() and returns it as a ShorelineApi.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_articleApi implements a<ShorelineApi> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_articleApi(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ShorelineApi get() {
      ShorelineApi api = activityComponent.articleApi();
      q_2.f0(api);
      return api;
    }
  }

  /**
   * Despite the Provider suffix in its name, this adapter calls the accessor
   * commentVoteRepoProvider(), which returns a CommentVoteRepo directly.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_commentVoteRepoProvider implements a<CommentVoteRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_commentVoteRepoProvider(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public CommentVoteRepo get() {
      CommentVoteRepo repo = activityComponent.commentVoteRepoProvider();
      q_2.f0(repo);
      return repo;
    }
  }

  /**
   * Calls userRepo() on each get(); the comment-list view model is the only consumer.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_userRepo implements a<UserRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_userRepo(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UserRepo get() {
      UserRepo repo = activityComponent.userRepo();
      q_2.f0(repo);
      return repo;
    }
  }

  /**
   * Calls pianoAbohubApi() on each get(); the comment-list view model is the only consumer.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_pianoAbohubApi implements a<PianoAbohubApi> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_pianoAbohubApi(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PianoAbohubApi get() {
      PianoAbohubApi api = activityComponent.pianoAbohubApi();
      q_2.f0(api);
      return api;
    }
  }

  /**
   * Calls dbRepo(), which returns a HoroscopeRepo, on each get().
   */
  public static final class com_selvivex_injection_component_ActivityComponent_dbRepo implements a<HoroscopeRepo> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_dbRepo(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public HoroscopeRepo get() {
      HoroscopeRepo repo = activityComponent.dbRepo();
      q_2.f0(repo);
      return repo;
    }
  }

  /**
   * Calls urlHandler() on each get(). The ressort-title and more view models take it.
   */
  public static final class com_selvivex_injection_component_ActivityComponent_urlHandler implements a<UrlHandler> {
    public final ActivityComponent activityComponent;

    public com_selvivex_injection_component_ActivityComponent_urlHandler(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UrlHandler get() {
      UrlHandler handler = activityComponent.urlHandler();
      q_2.f0(handler);
      return handler;
    }
  }
}
