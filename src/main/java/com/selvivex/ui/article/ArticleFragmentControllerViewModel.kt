/*
 * Drives an article screen as a unidirectional controller. Each user or lifecycle Action is mapped
 * by the mutator to a flow of Mutations. The reducer folds those Mutations into an immutable
 * State, and one-shot Effects go to the screen through the effect emitter. At start, the mutations
 * transformer merges in three more streams: the initial article load, the first non-empty access
 * data from pianoAbohubApi, and refresh signals for the article id. Loading an article runs
 * loadArticle, then setArticleData, then requestAccessOrResume, so access handling always sees the
 * article's state after it has been reduced.
 */
package com.selvivex.ui.article

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerLog
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ArticleElementDto
import com.selvivex.data.model.remote.patron.ArticleElementFilledFormDto
import com.selvivex.data.model.remote.patron.ArticleElementFilledHubspotDto
import com.selvivex.data.model.remote.patron.ArticleElementFormDto
import com.selvivex.data.model.remote.patron.ArticleElementHubspotDto
import com.selvivex.data.model.remote.patron.ArticleElementRecommendations
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.WidgetItemSerializable
import com.selvivex.data.model.remote.patron.fromWidgetItem
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.util.network.OfflineException
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import io.piano.android.cxense.model.WidgetItem
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.supervisorScope
import timber.log.Timber
import io.piano.android.composer.Composer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Several collaborators are internal or public because the controller's helper functions reach
 * them from outside this class body, for example toggleBookmark and loadArticleIfNeeded.
 */
class ArticleFragmentControllerViewModel(
    savedStateHandle: SavedStateHandle,
    internal val contentItemManager: ContentItemManager,
    internal val articleProvider: ArticleProvider,
    internal val context: Context,
    internal val bookmarkProvider: BookmarkProvider,
    val pianoAbohubApi: PianoAbohubApi,
    private val refreshManager: RefreshManager,
    private val userRepo: UserRepo,
    private val galleryManager: GalleryManager,
    private val klzPurchaseManager: KlzPurchaseManager,
    internal val patronApi: PatronApi
) : ControllerViewModel<ArticleFragmentControllerViewModel.Action, ArticleFragmentControllerViewModel.State, ArticleFragmentControllerViewModel.Effect>() {

    /**
     * An articleId of -1 is treated by refreshFlow as "no id given", and the held content item's
     * id is used instead.
     */
    internal val args = ArticleFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Read once, when the view model is constructed. Later changes to the holder's item are not
     * seen here.
     */
    internal val contentItem = contentItemManager.contentItemHolder.contentItem

    /**
     * Inputs from the screen. Objects and data objects carry no payload. The data classes carry
     * what the mutator needs, such as recommendation widget ids or an access check result.
     */
    sealed class Action {
        object Retry : Action()
        object OnHeaderImageClick : Action()
        object OnPaywallTermImpression : Action()

        data class OnShowRecommendationsEvent(
            val widgetId: String,
            val experienceId: String,
            val trackingID: String
        ) : Action()

        data class LifecycleEvent(
            val event: Lifecycle.Event
        ) : Action()

        object ReadMore : Action()
        data object OnBulletPointsClick : Action()
        data object OnShortStoryClick : Action()
        object OnBookmarkClick : Action()
        data object OnAudioListenClick : Action()

        data object OnViewDestroyed : Action()

        data object OnFlexModulesBuild : Action()

        object ShareArticleClick : Action()

        object CommentsClick : Action()

        data class OnAiAccessResult(
            val hasAccess: Boolean,
            val aiAccessCheck: AiFeature
        ) : Action()

        data class OnAccessResult(
            val hasAccess: Boolean
        ) : Action()
    }

    /**
     * Each mutation replaces exactly one State field in the reducer. No mutation touches more than
     * one field.
     */
    sealed class Mutation {
        data class SetIsBookmarked(
            val isBookmarked: Boolean
        ) : Mutation()

        data class SetRecommendations(
            val recommendations: List<ArticleElementDto>
        ) : Mutation()

        data class SetAccessRequestResult(
            val accessRequestResult: Boolean
        ) : Mutation()

        data class SetIsLoading(
            val isLoading: Boolean
        ) : Mutation()

        data class SetErrorLoadingArticle(
            val errorLoadingArticle: Boolean
        ) : Mutation()

        data class SetContentItem(
            val contentItemDto: ContentItemDto
        ) : Mutation()

        data class SetContent(
            val content: List<ArticleElementDto>
        ) : Mutation()

        data class SetFlexModulesBuild(
            val build: Boolean
        ) : Mutation()

        data class SetArticleFullyLoaded(
            val articleFullyLoaded: Boolean
        ) : Mutation()

        data class SetAudioPlaying(
            val audioPlayerPlaying: Boolean
        ) : Mutation()
    }

    /**
     * Derived vals with initializers are computed when a State is built. Every reducer copy
     * therefore recomputes them from the current article and access result. Properties with
     * getters are evaluated on each read instead.
     */
    data class State(
        val article: ContentItemDto? = null,
        val isBookmarked: Boolean = false,
        val isLoading: Boolean = false,
        val errorLoadingArticle: Boolean = false,
        val accessRequestResult: Boolean? = null,
        val content: List<ArticleElementDto> = emptyList(),
        val articleFullyLoaded: Boolean = false,
        val recommendations: List<ArticleElementDto> = emptyList(),
        val flexModulesCreated: Boolean = false,
        val audioPlayerPlaying: Boolean = false
    ) {
        /**
         * Comments need isShowComments == true. Non-premium articles allow them outright, and
         * premium ones only after a granted access result. For example, isPremium null gives false
         * even when comments are shown, and isPremium true with accessRequestResult null also
         * gives false.
         */
        val isCommentingEnabled = run {
            val fields = article?.fields ?: return@run false
            if (fields.isShowComments != true) return@run false
            if (fields.isPremium == true && accessRequestResult == true) return@run true
            if (fields.isPremium == false) return@run true
            false
        }
        /**
         * Looks only at filled elements whose settings contain "vc". prepareContent swaps those
         * elements into article.content in place, so this becomes true in states built once
         * SetContent is reduced.
         */
        val hasForm = run {
            val content = article?.content ?: return@run false
            if (content.any { it is ArticleElementFilledFormDto && it.settings.contains("vc") }) return@run true
            content.any { it is ArticleElementFilledHubspotDto && it.settings.contains("vc") }
        }
        /**
         * Counts a form in any state, filled or not, without looking at its settings.
         */
        val hasAnyForm = run {
            val content = article?.content ?: return@run false
            content.any { it is ArticleElementFormDto || it is ArticleElementFilledFormDto }
        }

        /**
         * Recommendations always follow the article content and are rebuilt on every read.
         */
        val contentWithRecommendations: List<ArticleElementDto>
            get() = content + recommendations

        /**
         * True for any other content type, and also when no article is set yet, as long as nothing
         * is loading. For example, a TEASER that is not loading gives true, while a VIDEO gives
         * false.
         */
        val showReadMore: Boolean
            get() = article?.contentType != ContentType.ARTICLE
                    && article?.contentType != ContentType.PODCAST
                    && article?.contentType != ContentType.ADVERTORIAL
                    && article?.contentType != ContentType.DIASHOW
                    && article?.contentType != ContentType.VIDEO
                    && article?.contentType != ContentType.LIVE_TICKER
                    && !isLoading

        val isPremium: Boolean
            get() = article?.fields?.isPremium == true

        /**
         * Non-premium content always grants access. Premium content grants it only when
         * accessRequestResult is true, and false or null deny it.
         */
        val userHasAccess = !isPremium || accessRequestResult == true

        /**
         * Only a podcast with a non-blank podcastEmbed counts. Every other type gives false
         * regardless of podcastEmbed.
         */
        val isWebEmbedArticle = run {
            if (article?.contentType != ContentType.PODCAST) return@run false
            article?.podcastEmbed.isNullOrBlank().not()
        }
    }

    /**
     * The mutator returns one flow per action, and the reducer applies the mutations. Many
     * branches emit only effects or do side work, so they yield no mutation at all.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    is Action.OnBookmarkClick -> flow {
                        // Without a loaded article the tap is ignored.
                        toggleBookmark(this@createEffectController, this)
                    }
                    // The check reads the derived flag on the current state. That flag already
                    // folds in the premium and access rules.
                    Action.CommentsClick -> flow<Mutation> {
                        if (currentState.isCommentingEnabled) {
                            checkTokenAndShowComments(this@createEffectController)
                        } else {
                            emitEffect(Effect.ShowCommentsNotEnabledError)
                        }
                    }
                    Action.ShareArticleClick -> flow<Mutation> {
                        emitAll(shareArticle(this@createEffectController))
                    }
                    // Reloads by the navigation argument id, not by the id of the article
                    // currently in state.
                    Action.Retry -> loadArticle(this@createEffectController, args.articleId)
                    // isResume is false here, so article types without a special case are
                    // reloaded.
                    Action.ReadMore -> handleOnReadMore(this@createEffectController, false)
                    Action.OnHeaderImageClick -> flow<Mutation> {
                        emitAll(openArticleMedia(this@createEffectController))
                    }
                    is Action.LifecycleEvent -> flow<Mutation> {
                        // Hands the article back to the tracker on every resume. No state changes.
                        if (action.event == Lifecycle.Event.ON_RESUME) {
                            currentState.article?.let { tracker.trackingContentItemDto = it }
                        }
                    }
                    // Only refreshes subscription and access data. Any failure is logged inside
                    // refreshAccess, and nothing is emitted.
                    Action.OnPaywallTermImpression -> flow<Mutation> {
                        refreshAccess(this@createEffectController)
                    }
                    is Action.OnShowRecommendationsEvent -> flow<Mutation> {
                        // A failed lookup is dropped, so the previous recommendations stay in
                        // state. A success replaces them, even with an empty list.
                        getRecommendations(action.widgetId, action.experienceId, action.trackingID)
                            .getOrNull()
                            ?.let { emit(Mutation.SetRecommendations(it)) }
                    }
                    is Action.OnAccessResult -> flow {
                        emit(Mutation.SetAccessRequestResult(action.hasAccess))
                    }
                    // Together with OnViewDestroyed, this tracks whether the flexible modules
                    // exist for the current view.
                    Action.OnFlexModulesBuild -> flowOf(Mutation.SetFlexModulesBuild(true))
                    Action.OnViewDestroyed -> flowOf(Mutation.SetFlexModulesBuild(false))
                    // All three AI features go through the same access request effect, each tagged
                    // with its feature.
                    Action.OnAudioListenClick -> flow<Mutation> {
                        requestAccess(this@createEffectController, AiFeature.Audio)
                    }
                    Action.OnBulletPointsClick -> flow<Mutation> {
                        requestAccess(this@createEffectController, AiFeature.BulletPoints)
                    }
                    Action.OnShortStoryClick -> flow<Mutation> {
                        requestAccess(this@createEffectController, AiFeature.ShortStory)
                    }
                    is Action.OnAiAccessResult -> flow<Mutation> {
                        handleAiAccessResult(this@createEffectController, action, this)
                    }
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetIsLoading -> previousState.copy(isLoading = mutation.isLoading)
                    is Mutation.SetErrorLoadingArticle -> previousState.copy(errorLoadingArticle = mutation.errorLoadingArticle)
                    is Mutation.SetIsBookmarked -> previousState.copy(isBookmarked = mutation.isBookmarked)
                    is Mutation.SetContentItem -> previousState.copy(article = mutation.contentItemDto)
                    is Mutation.SetAccessRequestResult -> previousState.copy(accessRequestResult = mutation.accessRequestResult)
                    is Mutation.SetContent -> previousState.copy(content = mutation.content)
                    is Mutation.SetArticleFullyLoaded -> previousState.copy(articleFullyLoaded = mutation.articleFullyLoaded)
                    is Mutation.SetRecommendations -> previousState.copy(recommendations = mutation.recommendations)
                    is Mutation.SetFlexModulesBuild -> previousState.copy(flexModulesCreated = mutation.build)
                    is Mutation.SetAudioPlaying -> previousState.copy(audioPlayerPlaying = mutation.audioPlayerPlaying)
                }
            },
            mutationsTransformer = { emissions ->
                // side effect only: reacts once to the first access data, emits no mutations
                val accessFlow = pianoAbohubApi.accesses
                    .filter { it.isNotEmpty() }
                    .distinctUntilChanged()
                    .take(1)
                    .filter { currentState.article != null }
                    .onEach { requestAccess(this@createEffectController) }
                    .filterIsInstance<Mutation>()

                val initialFlow = flow<Mutation> {
                    // An item held by contentItemManager is shown only when it is the article
                    // asked for; otherwise the article is loaded by its argument id.
                    loadArticleIfNeeded(this, this@createEffectController)
                }

                val refreshFlow = (args.articleId.takeIf { it != -1 } ?: contentItem?.id)
                    ?.let { articleId ->
                        refreshManager.refreshFlowFor(articleId.toString())
                            .flatMapMerge {
                                // Each signal reloads whatever article is currently in state, by
                                // that article's own id. flatMapMerge lets several reloads run at
                                // the same time.
                                currentState.article?.let { article ->
                                    loadArticle(this@createEffectController, article.id)
                                } ?: emptyFlow()
                            }
                            .filterIsInstance<Mutation>()
                    }
                    ?: emptyFlow()

                merge(accessFlow, initialFlow, refreshFlow, emissions)
            },
            controllerLog = ControllerLog.Println
        )

    /**
     * Once a non-empty recommendations block has been built, later recommendation events reuse the
     * list already in state instead of loading again.
     */
    var recommendationsAdded = false
    /**
     * Kept on the view model, so it lives as long as the view model rather than one fragment view.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Mutates item.content in place and returns the same item. Only ArticleElementFormDto elements
     * whose settings contain "vc" are replaced, and every other element stays as it is. A null
     * content list stays null. Missing user fields become empty strings, and district is taken
     * from zip.
     */
    private fun fillFormWithUserData(item: ContentItemDto, userRepo: UserRepo): ContentItemDto {
        var userDto: UserDto? = null

        item.content = item.content
            ?.toMutableList()
            ?.map {
                when (it) {
                    is ArticleElementFormDto -> {
                        if (it.settings.contains("vc")) {
                            // The user is read from the repository only when the first matching
                            // form is reached, then reused. If that read gives null, it is read
                            // again for the next matching form.
                            userDto = userDto ?: userRepo.user
                            ArticleElementFilledFormDto(
                                id = it.id,
                                formId = it.formId,
                                settings = it.settings,
                                firstName = userDto?.firstName ?: "",
                                lastName = userDto?.lastName ?: "",
                                district = userDto?.zip ?: "",
                                city = userDto?.city ?: "",
                                email = userDto?.email ?: "",
                                customerNumber = userDto?.sapISMePaperkey ?: "",
                                street = userDto?.street ?: "",
                                houseNumber = userDto?.houseNr ?: ""
                            )
                        } else {
                            it
                        }
                    }
                    else -> {
                        it
                    }
                }
            }
        return item
    }

    /**
     * Runs after the form filler inside prepareContent, on the same item. The two fillers together
     * replace both kinds of "vc" element in one pass each.
     */
    private fun fillHubspotWithUserData(item: ContentItemDto, userRepo: UserRepo): ContentItemDto {
        var userDto: UserDto? = null

        item.content = item.content
            ?.toMutableList()
            ?.map {
                when (it) {
                    is ArticleElementHubspotDto -> {
                        if (it.settings.contains("vc")) {
                            userDto = userDto ?: userRepo.user
                            // pianoId comes from uid, and vtcNumber falls back to sapCRMePaperkey
                            // when sapISMePaperkey is null. The plain form filler has no such
                            // fallback.
                            ArticleElementFilledHubspotDto(
                                id = it.id,
                                html = it.html,
                                settings = it.settings,
                                pianoId = userDto?.uid ?: "",
                                firstName = userDto?.firstName ?: "",
                                lastName = userDto?.lastName ?: "",
                                district = userDto?.zip ?: "",
                                city = userDto?.city ?: "",
                                email = userDto?.email ?: "",
                                vtcNumber = userDto?.sapISMePaperkey ?: userDto?.sapCRMePaperkey
                                    ?: "",
                                street = userDto?.street ?: "",
                                houseNumber = userDto?.houseNr ?: ""
                            )
                        } else {
                            it
                        }
                    }
                    else -> {
                        it
                    }
                }
            }
        return item
    }

    private fun List<ArticleElementDto>.hasAnyForm(): Boolean =
        any { it is ArticleElementFormDto || it is ArticleElementFilledFormDto }

    /**
     * Bridges the Cxense callback API into a suspend call, then resolves each widget item into
     * content. Any failure in either step ends up in the returned Result instead of being thrown.
     * Display tracking runs only after both steps succeed, including when the cached list is
     * returned.
     */
    internal suspend fun getRecommendations(
        widgetId: String,
        experienceId: String,
        trackingID: String
    ): Result<List<ArticleElementDto>> = runCatching {
        // Suspends until the SDK calls one of the two callbacks. An error is rethrown at this
        // point and captured by the surrounding runCatching.
        val widgetItems = suspendCoroutine<List<WidgetItem>> { continuation ->
            CxenseSdk.getInstance()
                .loadWidgetRecommendations(
                    widgetId = widgetId,
                    experienceId = experienceId,
                    callback = object : LoadCallback<List<WidgetItem>> {
                        override fun onSuccess(data: List<WidgetItem>) = continuation.resume(data)

                        override fun onError(throwable: Throwable) = continuation.resumeWithException(throwable)
                    }
                )
        }
        // getOrThrow moves a failure of the inner Result into the outer Result.
        val recommendations = getRecommendationsData(
            trackingId = trackingID,
            widgetItems = widgetItems
        ).getOrThrow()
        Composer.getInstance()
            .trackRecommendationsDisplay(trackingID)
        recommendations
    }

    /**
     * Returns the recommendations already in state when a block was built before or the widget
     * returned no items. Otherwise it fetches one content item per widget url in parallel. It then
     * wraps the items that succeeded into a single recommendations element.
     */
    private suspend fun getRecommendationsData(
        trackingId: String,
        widgetItems: List<WidgetItem>
    ): Result<List<ArticleElementDto>> = runCatching {
        if (recommendationsAdded || widgetItems.isEmpty()) {
            currentState.recommendations
        } else {
            val recommendations = mutableListOf<ArticleElementDto>()
            val loadedItems = mutableListOf<Pair<Int, Pair<WidgetItemSerializable, ContentItemDto>>>()
            // supervisorScope keeps one failed fetch from cancelling the others. Each await
            // failure is caught, and that item is simply left out.
            supervisorScope {
                widgetItems.mapIndexed { index, widgetItem ->
                    async {
                        // A null url is sent as an empty string. If that call throws, the item is
                        // dropped like any other failure.
                        val contentItem = patronApi.getContentItemByUrl(widgetItem.url.orEmpty())
                        Pair(index, Pair(fromWidgetItem(widgetItem), contentItem))
                    }
                }.forEach { deferred ->
                    runCatching { deferred.await() }.onSuccess { loadedItems.add(it) }
                }
            }
            // restore the order in which the widget delivered the items
            loadedItems.sortBy { it.first }
            // For example, if items A, B and C are requested, B fails and C finishes before A, the
            // loaded list is [(2,C),(0,A)]. Sorting gives [A, C].
            val items = loadedItems.map { it.second }

            // When every fetch fails, an empty list is returned and the flag below stays false, so
            // a later event tries again.
            if (items.isNotEmpty()) {
                recommendations.add(
                    ArticleElementRecommendations(
                        id = "id",
                        trackingId = trackingId,
                        widgetContentItems = items
                    )
                )
            }
            recommendationsAdded = recommendationsAdded || recommendations.size > 0
            recommendations
        }
    }

    /**
     * Does nothing without an article in state. It always signals a refresh for the article id
     * before choosing an action by content type. TEASER and DIASHOW act only once the article is
     * fully loaded.
     */
    private fun handleOnReadMore(
        collector: EffectEmitter<Effect>,
        isResume: Boolean
    ): Flow<Mutation> = flow<Mutation> {
        val article = currentState.article ?: return@flow
        refreshManager.onRefresh(article.id.toString())
        when (article.contentType) {
            ContentType.TEASER -> {
                if (currentState.articleFullyLoaded) {
                    val href = article.href
                    tracker.trackOutboundLinkClick(href, article)
                    collector.emitEffect(Effect.HandleUrl(href))
                }
            }
            ContentType.FREEHTML -> collector.emitEffect(Effect.OpenFreeHtmlArticle(article.id))
            ContentType.DIASHOW -> {
                Timber.tag("sdadfdasf").d(currentState.articleFullyLoaded.toString())
                if (currentState.articleFullyLoaded) {
                    // The holder is filled before the effect is emitted, so it is already set when
                    // OpenGallery is handled.
                    galleryManager.galleryHolder =
                        GalleryManager.GalleryHolder(article)
                    collector.emitEffect(Effect.OpenGallery)
                }
            }
            else -> {
                // requestAccessOrResume calls this with isResume true at the end of every load.
                // Reloading here would start loadArticle again and repeat the cycle, so only an
                // explicit ReadMore reloads.
                if (!isResume) {
                    emitAll(loadArticle(collector, article.id))
                }
            }
        }
    }

    /**
     * Loading is always switched on first and off last, whether the fetch succeeds or fails. On
     * success, the error flag is cleared only after setArticleData, including its access handling,
     * has finished.
     */
    internal fun loadArticle(
        collector: EffectEmitter<Effect>,
        articleId: Int
    ): Flow<Mutation> = flow<Mutation> {
        emit(Mutation.SetIsLoading(true))
        articleProvider.getContentItemByIdSus(articleId)
            .onSuccess { article ->
                emitAll(setArticleData(collector, article))
                emit(Mutation.SetErrorLoadingArticle(false))
            }
            .onFailure { e ->
                emit(Mutation.SetErrorLoadingArticle(true))
                // Only offline failures are reported to the tracker. Other failures just set the
                // error flag.
                if (e is OfflineException) {
                    tracker.trackPianoError(context.resources.getString(R.string.article_no_data))
                }
            }
        emit(Mutation.SetIsLoading(false))
    }

    /**
     * Runs both fillers on the same article object, so article.content is changed in place as
     * well. The returned list is a separate copy, and a null or empty content gives an empty list.
     */
    private fun prepareContent(
        article: ContentItemDto
    ): List<ArticleElementDto> {
        val content = fillHubspotWithUserData(
            item = fillFormWithUserData(article, userRepo),
            userRepo
        ).content
        return when {
            content == null -> emptyList()
            content.isEmpty() -> emptyList()
            else -> content.toList()
        }
    }

    /**
     * The three calls run in order. The first one that throws skips the rest, and the failure is
     * only logged, never passed to the caller.
     */
    internal suspend fun refreshAccess(
        collector: EffectEmitter<Effect>
    ) {
        runCatching {
            pianoAbohubApi.refreshAboStatus { }
            pianoAbohubApi.updateAllAccessData { }
            klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(context, null, null)
        }.onFailure { Timber.e(it) }
    }

    /**
     * Builds the request from the current state. isFormVC is forced to false for premium content.
     * For example, a non-premium article with a filled "vc" form gives paidContentFlow false,
     * hasForm true and isFormVC true, while a premium one gives isFormVC false.
     */
    internal fun requestAccess(
        collector: EffectEmitter<Effect>,
        aiFeature: AiFeature? = null
    ) {
        collector.emitEffect(
            Effect.RequestAccess(
                contentItemDto = currentState.article,
                paidContentFlow = currentState.isPremium,
                hasForm = currentState.hasAnyForm,
                isFormVC = if (currentState.isPremium) false else currentState.hasForm,
                feature = aiFeature
            )
        )
    }

    /**
     * Chooses by the last access result. false only refreshes access data, true resumes the
     * article, and null resumes when access is already granted and then always asks for access.
     * For example, a non-premium article with no result yet is resumed first and then gets a
     * RequestAccess effect.
     */
    internal fun requestAccessOrResume(
        collector: EffectEmitter<Effect>
    ): Flow<Mutation> = flow<Mutation> {
        when (currentState.accessRequestResult) {
            false -> refreshAccess(collector)
            null -> {
                if (currentState.userHasAccess) {
                    emitAll(handleOnReadMore(collector, true))
                }
                requestAccess(collector)
            }
            true -> emitAll(handleOnReadMore(collector, true))
        }
    }

    /**
     * requestAccessOrResume reads currentState, so it runs last, once the article, bookmark and
     * content mutations emitted here have reached the state. isFullyLoaded is false only for the
     * article taken from the holder at start.
     */
    internal fun setArticleData(
        collector: EffectEmitter<Effect>,
        article: ContentItemDto,
        isFullyLoaded: Boolean = true
    ): Flow<Mutation> = flow<Mutation> {
        tracker.trackingContentItemDto = article
        emit(Mutation.SetContentItem(article))
        // The bookmark flag is taken from the provider's id set at the time of loading.
        emit(Mutation.SetIsBookmarked(bookmarkProvider.bookmarkIds.contains(article.id)))
        emit(Mutation.SetContent(prepareContent(article)))
        if (isFullyLoaded) {
            emit(Mutation.SetArticleFullyLoaded(true))
        }
        // When isFullyLoaded is false, only the article itself has to match. When it is true, the
        // fully loaded flag must be set as well.
        state.first { it.article == article && (!isFullyLoaded || it.articleFullyLoaded) }
        emitAll(requestAccessOrResume(collector))
    }

    /**
     * One-shot instructions for the screen, delivered through the effect emitter and never stored
     * in State.
     */
    sealed class Effect {
        data class HandleUrl(val url: String) : Effect()
        object ShowCommentsNotEnabledError : Effect()
        data class ShowComments(val data: ContentItemDto?) : Effect()
        data class ShowBulletPointsDialog(
            val items: List<String>
        ) : Effect()

        data class OpenShortStory(
            val summary: String
        ) : Effect()

        data class LaunchVideo(
            val id: Int
        ) : Effect()

        data class LaunchImage(
            val id: Int
        ) : Effect()

        /**
         * Carries a snapshot of the article, the premium and form flags, and the optional AI
         * feature. feature is null for plain article access.
         */
        data class RequestAccess(
            val contentItemDto: ContentItemDto?,
            val paidContentFlow: Boolean,
            val hasForm: Boolean,
            val isFormVC: Boolean,
            val feature: AiFeature? = null
        ) : Effect()

        object OpenGallery : Effect()
        data class OpenFreeHtmlArticle(val id: Int) : Effect()
        /**
         * The intent is nullable, so whoever handles this effect must check it before starting
         * anything.
         */
        data class OpenShareIntent(val createChooser: Intent?) : Effect()
    }
}
