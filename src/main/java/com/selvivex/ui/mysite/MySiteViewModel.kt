/*
 * Drives the my-site feed screen through a controller. Each action becomes a Flow of Mutation, and
 * these flows are merged with long-lived sources for weather locations, bookmark ids, clicked tags
 * and refresh triggers. reduce folds every mutation into MySite.State. refresh is the main load
 * path: it reads the selected interests, region and weather locations, fetches the feed from
 * ArticleProvider, and emits loading, section, tracking-path and error mutations. A view-tracking
 * request that arrives before a tracking path is known is parked in state and completed by the
 * reducer.
 */
package com.selvivex.ui.mysite

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerLog
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.model.remote.patron.SectionType
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import io.piano.android.cxense.model.WidgetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.HttpException
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/**
 * Exposes MySite actions, state and effects through the controller declared below; the constructor
 * dependencies are read by the mutator, refresh and the tracking helpers.
 */
class MySiteViewModel(
  internal val provider: InterestProvider,
  internal val res: Resources,
  internal val articleProvider: ArticleProvider,
  internal val regionProvider: RegionProvider,
  internal val refreshManager: RefreshManager,
  private val weatherProvider: WeatherProvider,
  internal val horoscopeRepo: HoroscopeRepo,
  internal val userRepo: UserRepo,
  internal val bookmarkProvider: BookmarkProvider,
) : ControllerViewModel<MySite.Action, MySite.State, MySite.Effect>() {

    /**
     * The mutator turns each action into mutations; for section item actions every emission is
     * also sent out as an effect, and only the Mutation instances reach the reducer.
     * mutationsTransformer adds the other sources: a refresh at start, forced when state has no
     * items at that moment, and a refresh on every change of interests, favorite horoscopes or
     * weather locations, or on the refresh key. drop(1) skips each observable's first value, and
     * flatMapLatest cancels a running refresh when a newer trigger arrives. Tags are mapped only
     * when non-empty.
     */
    override val controller: EffectController<MySite.Action, MySite.State, MySite.Effect> =
      viewModelScope.createEffectController<MySite.Action, Mutation, MySite.State, MySite.Effect>(
        initialState = MySite.State(),
        mutator = { action ->
          when (action) {
            is MySite.Action.AdsLoaded -> onAdsLoadedRefreshView(action.bannerWrappers)
            is MySite.Action.Reload -> refresh(action.force)
            is MySite.Action.RecommendationDataReceived -> onRecommendationData(action.trackingId, action.data)
            is MySite.Action.TrackView -> flow {
              // Tracking needs the path from a successful feed load; without one, the request is
              // stored as needTrackView and completed in reduce when SetOewa arrives.
              val oewaPath = currentState.oewaPath
              if (oewaPath != null) {
                trackView(oewaPath)
              } else {
                emit(Mutation.SetNeedsTrackView(true))
              }
            }
            is MySite.Action.TrackUserLeftView -> flow {
              trackUserLeftView()
            }
            is MySite.Action.HandleSectionItemAction -> handleSectionAction(
              action.action,
              tracker,
              null,
              bookmarkProvider,
            )
              .onEach { emitEffect(MySite.Effect.HandleSectionEffect(it)) }
              .filterIsInstance<Mutation>()
            is MySite.Action.UpdateUser -> updateUser(action.weatherId)
          }
        },
        reducer = { mutation, state -> reduce(state, mutation) },
        mutationsTransformer = { emissions ->
          merge(
            emissions,
            weatherProvider.getMyWeatherLocationsObservable()
              .map { locations -> locations.map { it.id } }
              .map { Mutation.UpdateWeatherLocations(it) },
            refresh(currentState.items.isEmpty()),
            // reload the feed whenever the user's selection changes
            merge(
              refreshManager.refreshFlowFor("my_site_refresh_key").map { true },
              provider.myInterestItemObservable().distinctUntilChanged().drop(1).map { true },
              horoscopeRepo.observeFavoriteHoroscopes().distinctUntilChanged().drop(1).map { true },
              weatherProvider.getMyWeatherLocationsObservable().distinctUntilChanged().drop(1).map { true },
            ).flatMapLatest { refresh(it) },
            bookmarkProvider.myBookmarksIdsObservable
              .onEach { Timber.i("bookmark ids: $it") }
              .map { Mutation.SetBookmarkIds(it) },
            TagUtils.tagClickState
              .map { tag -> if (tag.isNotEmpty()) Mutation.SetClickedTag(tag) else null }
              .filterIsInstance<Mutation>(),
          )
        },
        controllerLog = ControllerLog.Custom { Timber.i(it) },
      )

    /**
     * Every branch copies the state without side effects except SetOewa, which may call trackView.
     * SetItems also derives hasItems, so an empty list sets hasItems to false.
     */
    private fun reduce(
      state: MySite.State,
      mutation: Mutation,
    ): MySite.State = when (mutation) {
      is Mutation.SetLoading -> state.copy(
        isLoading = mutation.loading,
      )
      is Mutation.SetHasInternet -> state.copy(hasInternet = mutation.hasInternet)
      is Mutation.SetHasItems -> state.copy(hasItems = mutation.hasItems)
      is Mutation.SetGetRecommendations -> state.copy(getRecommendations = mutation.getRecommendations)
      is Mutation.SetRecommendationItems -> state.copy(recommendationItems = mutation.recommendationItems)
      is Mutation.SetSections -> state.copy(sections = mutation.sections)
      is Mutation.SetItems -> state.copy(
        items = mutation.items,
        hasItems = mutation.items.isNotEmpty(),
      )
      is Mutation.UpdateWeatherLocations -> state.copy(weatherLocations = mutation.locations)
      is Mutation.SetBannerWrappers -> state.copy(bannerWrappers = mutation.bannerWrappers)
      is Mutation.SetRegions -> state.copy(regions = mutation.regions)
      is Mutation.SetBookmarkIds -> state.copy(bookmarkIds = mutation.bookmarkIds)
      is Mutation.SetClickedTag -> state.copy(clickedTag = mutation.clickedTag)
      is Mutation.SetShowError -> state.copy(showErrorScreen = mutation.showErrorScreen)
      is Mutation.SetOewa -> if (state.needTrackView && mutation.oewaPath != null) {
        // Example: TrackView comes first with no path, so needTrackView becomes true; refresh
        // later emits SetOewa("p"), trackView("p") runs here once, and the flag is cleared so that
        // later paths do not track again.
        trackView(mutation.oewaPath)
        state.copy(needTrackView = false, oewaPath = mutation.oewaPath)
      } else {
        // A null path also overwrites a previously stored path.
        state.copy(oewaPath = mutation.oewaPath)
      }
      is Mutation.SetNeedsTrackView -> state.copy(needTrackView = mutation.needTrackView)
    }

    private fun onAdsLoadedRefreshView(bannerWrappers: Map<Int, AdViewWrapper>): Flow<Mutation> = flow {
      // Passes the banner map, keyed by Int, to refreshSections together with this view model.
      refreshSections(bannerWrappers, this@MySiteViewModel)
    }

    private fun onError(throwable: Throwable): Flow<Mutation> = flow {
      // Only these network and HTTP failure types turn the error screen on; any other exception
      // yields no mutation and leaves showErrorScreen unchanged.
      if (throwable is UnknownHostException ||
          throwable is SocketTimeoutException ||
          throwable is ConnectException ||
          throwable is EOFException ||
          throwable is HttpException) {
        emit(Mutation.SetShowError(true))
      }
    }

    private fun onRecommendationData(trackingId: String, data: List<WidgetItem>): Flow<Mutation> = flow {
      // Hands the widget items and tracking id to emitRecommendations with this view model.
      emitRecommendations(this@MySiteViewModel, data, trackingId)
    }

    /**
     * Always starts by resetting the recommendation request and showing loading, then builds the
     * feed request from current state and providers.
     */
    internal fun refresh(force: Boolean): Flow<Mutation> = flow {
      emit(Mutation.SetGetRecommendations(false))
      emit(Mutation.SetLoading(true))
      try {
        // Recommendation impression positions are reset before each fetch.
        tracker.resetTrackedRecommendationImpressionsPositions()
        // A forced refresh reloads interest items before reading the selection and empties the
        // stored banner wrappers.
        if (force) {
          provider.getAndUpdateInterestItems()
          emit(Mutation.SetBannerWrappers(emptyMap()))
        }

        // Interest ids are lowercased with the German locale, e.g. "Sport" becomes "sport"; an
        // empty selection is passed to getMyFeed as null rather than as an empty list.
        provider.getSelectedInterests().map { interest ->
          interest.id.lowercase(Locale.GERMAN)
        }.let { selectedInterests ->

          val ressort = regionProvider.selectedRegion?.ressort
          val result = articleProvider.getMyFeed(
            ressort?.id,
            // fall back to the selected region's weather location
            currentState.weatherLocations.ifEmpty {
              // With no stored weather locations, the selected region's weather id is used, or
              // this fixed id when no region is selected.
              listOf(regionProvider.selectedRegion?.weatherId ?: 89)
            },
            selectedInterests.ifEmpty { null },
            regionProvider.selectedRegion?.ressortName,
          )

          // The tracking path is emitted only on success and before the sections, so a pending
          // view track fires as the feed arrives.
          result.onSuccess {
            emit(Mutation.SetOewa(it.oewaPath))
          }

          // getOrThrow rethrows a failed result's exception into the catch block, which skips
          // SetSections and SetShowError(false).
          val sectionItems = result.map { it.sections }.getOrThrow()

          // currentState is read per section; each recommendations section found while
          // recommendationItems is empty emits another SetGetRecommendations(true).
          sectionItems.forEach { section ->
            if (section.sectionType == SectionType.RECOMMENDATIONS && currentState.recommendationItems.isEmpty()) {
              emit(Mutation.SetGetRecommendations(true))
            }
          }

          emit(Mutation.SetSections(sectionItems))
        }
        emit(Mutation.SetShowError(false))
        emit(Mutation.SetLoading(false))
      } catch (throwable: Exception) {
        Timber.e("loading my-feed failed")
        emitAll(onError(throwable))
      }
      // Runs after success and after a caught failure, so loading ends false either way.
      emit(Mutation.SetLoading(false))
    }

    /**
     * Passes true as the second argument to the same ChartBeat element that trackView uses.
     */
    internal fun trackUserLeftView() {
      tracker.trackChartBeat(GeneralNavigationElement.CB_MEINE_APP_FOLGE, true)
    }

    /**
     * Sends the page view, the Piano overview display and the ChartBeat event for the same page.
     */
    internal fun trackView(oewaPath: String) {
      val page = Page.MEINE_APP_FOLGE
      tracker.trackView(page, oewaPath)

      tracker.trackPianoOverviewPageDisplay(page)
      tracker.trackChartBeat(GeneralNavigationElement.CB_MEINE_APP_FOLGE)
    }

    /**
     * No mutation is emitted. The update is launched in viewModelScope, so it does not depend on
     * this flow staying collected. Only the stored places are handed on: the state's empty list
     * before they are read is no change of the user's places.
     */
    private fun updateUser(weatherId: List<Int>): Flow<Mutation> = flow {
      viewModelScope.launch {
        // The lists are compared in order: [3, 5] against stored [5, 3] is unequal and nothing is
        // updated.
        if (weatherId == weatherProvider.getMyWeatherLocationsObservable().first().map { it.id }) {
          userRepo.updateLocalUserWeatherList(weatherId)
        }
      }
    }

    /**
     * Each subtype is handled by exactly one branch in reduce; only SetOewa can trigger tracking
     * there.
     */
    sealed interface Mutation {
      data class SetBannerWrappers(val bannerWrappers: Map<Int, AdViewWrapper>) : Mutation
      data class SetBookmarkIds(val bookmarkIds: List<Int>) : Mutation
      data class SetClickedTag(val clickedTag: String) : Mutation
      data class SetGetRecommendations(val getRecommendations: Boolean) : Mutation
      data class SetHasInternet(val hasInternet: Boolean) : Mutation
      data class SetHasItems(val hasItems: Boolean) : Mutation
      data class SetItems(val items: List<SectionItem>) : Mutation
      data class SetLoading(val loading: Boolean) : Mutation
      data class SetNeedsTrackView(val needTrackView: Boolean) : Mutation
      data class SetOewa(val oewaPath: String?) : Mutation
      data class SetRecommendationItems(val recommendationItems: List<RecommendationItem>) : Mutation
      data class SetRegions(val regions: List<Region>) : Mutation
      data class SetSections(val sections: List<SectionNestedResponseDto>) : Mutation
      data class SetShowError(val showErrorScreen: Boolean) : Mutation
      data class UpdateWeatherLocations(val locations: List<Int>) : Mutation
    }
  }
