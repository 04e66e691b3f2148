/*
 * Gives each view holder class its own inject overload. These include section holders for feeds
 * (lead, media, ressort, horoscope, weather, more, ads, notification, placeholder, divider) and
 * item holders for comments, push channels, interests and weather locations. They also include
 * holders for the help, app-list, diashow, horoscope-detail and ressort-chooser screens. The
 * interface has no supertype and no accessors, so nothing can be fetched from it and it only
 * receives holder instances. Overloads match the argument's static type, so a holder typed only as
 * a general view holder matches none and must be passed as its concrete class.
 */
package com.selvivex.injection.component

import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.diashow.overview.DiashowImageViewHolder
import com.selvivex.ui.comment.adapter.CommentListItemViewHolder
import com.selvivex.ui.help.recyclerview.HelpItemViewHolder
import com.selvivex.ui.klzapps.recyclerview.KlzAppHeaderViewHolder
import com.selvivex.ui.klzapps.recyclerview.KlzAppViewHolder
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailItemViewHolder
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemViewHolder
import com.selvivex.ui.push.recyclerview.PushChannelItemViewHolder
import com.selvivex.ui.sections.ads.AdsViewHolder
import com.selvivex.ui.sections.divider.DividerViewHolder
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionViewHolder
import com.selvivex.ui.sections.header.HeaderViewHolder
import com.selvivex.ui.sections.horoscope.HoroscopeItemViewHolder
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewHolder
import com.selvivex.ui.sections.lead.LeadViewHolder
import com.selvivex.ui.sections.loveis.LoveItemViewHolder
import com.selvivex.ui.sections.media.item.MediaItemSectionViewHolder
import com.selvivex.ui.sections.media.item.MediaItemViewHolder
import com.selvivex.ui.sections.media.title.MediaTitleViewHolder
import com.selvivex.ui.sections.more.item.MoreViewHolder
import com.selvivex.ui.sections.more.title.MoreTitleViewHolder
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemViewHolder
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionViewHolder
import com.selvivex.ui.sections.notification.NotificationSectionViewHolder
import com.selvivex.ui.sections.placeholder.PlaceholderViewHolder
import com.selvivex.ui.sections.ressort.item.RessortItemViewHolder
import com.selvivex.ui.sections.ressort.title.RessortTitleViewHolder
import com.selvivex.ui.sections.subsequent.SubsequentViewHolder
import com.selvivex.ui.sections.weather.WeatherItemViewHolder
import com.selvivex.ui.sections.weather.WeatherListSectionViewHolder
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemViewHolder
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemViewHolder
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemViewHolder

@PerViewHolder
interface ViewHolderComponent {

    fun inject(viewHolder: FreeHtmlSectionViewHolder)

    fun inject(viewHolder: AdsViewHolder)

    /**
     * A section holder and its item holders, such as the horoscope pair here, each have a separate
     * overload. A call with the section holder reaches only the section holder's own overload.
     */
    fun inject(viewHolder: HoroscopeItemViewHolder)

    fun inject(viewHolder: LoveItemViewHolder)

    fun inject(viewHolder: SubsequentViewHolder)

    fun inject(viewHolder: NotificationSectionViewHolder)

    fun inject(viewHolder: HoroscopeSectionViewHolder)

    fun inject(viewHolder: MySiteRessortSectionViewHolder)

    /**
     * The weather section and weather item holders form another section-and-item pair, each with
     * its own overload.
     */
    fun inject(viewHolder: WeatherListSectionViewHolder)

    fun inject(viewHolder: WeatherItemViewHolder)

    /**
     * These holders belong to the weather-location screens, whose fragments go through
     * FragmentComponent and whose adapter comes from ActivityComponent.
     */
    fun inject(viewHolder: AllWeatherLocationsItemViewHolder)

    fun inject(holder: MyWeatherLocationsItemViewHolder)

    fun inject(holder: MyInterestsItemViewHolder)

    /**
     * This item holder is injected here, while CommentListActivity goes through ActivityComponent.
     */
    fun inject(holder: CommentListItemViewHolder)

    fun inject(viewHolder: HeaderViewHolder)

    /**
     * The more title and more item holders form another section-and-item pair, injected
     * separately.
     */
    fun inject(moreTitleViewHolder: MoreTitleViewHolder)

    fun inject(moreViewHolder: MoreViewHolder)

    fun inject(pushChannelItemViewHolder: PushChannelItemViewHolder)

    fun inject(holder: MySiteRessortItemViewHolder)

    fun inject(holder: HoroscopeDetailItemViewHolder)

    /**
     * The help and app-list holders come from the same packages as HelpActivity and
     * KlzAppsActivity, which are injected through ActivityComponent.
     */
    fun inject(holder: HelpItemViewHolder)
    fun inject(holder: KlzAppHeaderViewHolder)
    fun inject(holder: KlzAppViewHolder)

    /**
     * DiashowImageViewHolder is the only diashow type here. Both diashow activities use
     * ActivityComponent, and GalleryManager comes from AppComponent.
     */
    fun inject(viewHolder: DiashowImageViewHolder)

    fun inject(viewHolder: DividerViewHolder)

    fun inject(viewHolder: LeadViewHolder)

    /**
     * The media section, item and title holders are three distinct classes, each needing its own
     * overload.
     */
    fun inject(viewHolder: MediaItemSectionViewHolder)

    fun inject(viewHolder: MediaItemViewHolder)

    fun inject(viewHolder: MediaTitleViewHolder)

    fun inject(viewHolder: PlaceholderViewHolder)

    /**
     * The ressort item and ressort title holders are separate classes with separate overloads.
     */
    fun inject(viewHolder: RessortItemViewHolder)

    fun inject(viewHolder: RessortTitleViewHolder)

    /**
     * This holder comes from the same package tree as RessortChooserDialog, which is injected
     * through FragmentComponent.
     */
    fun inject(viewHolder: RessortChooserItemViewHolder)
}
