/*
 * Runs a Piano Composer experience request for one piece of content and turns the composer's
 * events and the paywall template's JavaScript callbacks into a Flow of PianoComposeResult values.
 * The extension function fills in the article id variable, builds the request and gets a hidden
 * WebView from the provider before the flow starts. Inside callbackFlow, a WebViewClient fades the
 * view in and hands every link tap to the collector. Each composer event is mapped to a result,
 * and a ShowTemplate event gets a ShowTemplateController whose ComposerJs bridge forwards login,
 * register, close and custom events. The flow stays open until the template closes, the request
 * fails or the collector cancels.
 */
package com.selvivex.util

import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.google.gson.Gson
import com.selvivex.data.local.PianoComposerEventData
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.ProductPricingData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.billing.getPrice
import com.selvivex.ui.billing.syncAndSaveProductData
import com.selvivex.ui.tracking.PianoComposerTemplateType
import com.selvivex.ui.tracking.Tracker

import io.piano.android.composer.Composer
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.NonSite
import io.piano.android.composer.model.events.SetResponseVariable
import io.piano.android.composer.model.events.ShowLogin
import io.piano.android.composer.model.events.ShowRecommendations
import io.piano.android.composer.model.events.ShowTemplate
import io.piano.android.composer.showtemplate.ComposerJs
import io.piano.android.composer.showtemplate.ShowTemplateController

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The caller's customVariables map is changed in place, because article_id is written into it. The
 * WebView is created as soon as this is called, but the experience is only requested once the
 * returned flow is collected, and again for each new collection.
 */
fun FragmentActivity.startComposer(
    contentId: String,
    tracker: Tracker,
    contentItem: ContentItemDto?,
    tag: String = "paid",
    overrideArticleId: String? = null,
    customVariables: MutableMap<String, List<String?>?> = HashMap(),
    prefDataRepo: PrefDataRepo?,
    inlineWebViewProvider: (FragmentActivity, String) -> WebView,
): Flow<PianoComposeResult> {
    // Precedence: overrideArticleId first, then the content item's cueId as text, else null. For
    // example, with no override and cueId 42 the value is ["42"]; with neither, the key is still
    // stored with a null value.
    customVariables["article_id"] = overrideArticleId?.let { listOf(it) }
        ?: contentItem?.cueId?.let { listOf(it.toString()) }
    val composerRequest = ExperienceRequest.Builder()
        .debug(false)
        .contentId(contentId)
        .customVariables(customVariables)
        .tag(tag)
        .build()

    // The view starts fully transparent so nothing shows until a page has finished loading.
    val webView = inlineWebViewProvider(this@startComposer, "")
    webView.alpha = 0f
    // Every trySend result below is ignored, so a value sent after the channel has closed is
    // silently dropped instead of throwing.
    return callbackFlow {
        val webViewClient = object : WebViewClient() {
            // Runs after each page load. It makes the background transparent, switches to software
            // rendering and fades the view in over 100 ms.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                webView.animate().alpha(1f).setDuration(100)
            }

            // Normally returns whatever the base class returns. Only if the base call throws is
            // the error logged and true returned, which tells WebView that the app has handled the
            // lost renderer.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                return try {
                    super.onRenderProcessGone(view, detail)
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    true
                }
            }

            // Every navigation is blocked by returning true, and its URL is passed to the
            // collector as OnHandleUrl. A null request is also blocked but emits nothing.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.let { trySend(PianoComposeResult.OnHandleUrl(it.url.toString())) }
                return true
            }
        }
        webView.webViewClient = webViewClient

        // A single listener receives the events. The trailing lambda is the error callback.
        Composer.getInstance().getExperience(
            composerRequest,
            listOf(object : EventTypeListener<EventType> {

                // Accepting every event type means all events reach onExecuted, where the when
                // expression picks the ones that are handled.
                override fun canProcess(event: Event<out EventType>): Boolean = true

                override fun onExecuted(event: Event<out EventType>) {
                    // Event data types not listed here are ignored without emitting anything.
                    when (val c = event.eventData) {
                        is NonSite -> {
                            trySend(PianoComposeResult.NonSite)
                        }

                        is ShowLogin -> trySend(PianoComposeResult.StartLogin)
                        is ShowRecommendations -> event.eventExecutionContext.run {
                            trySend(
                                PianoComposeResult.ShowRecommendations(
                                    widgetId = c.widgetId,
                                    experienceId = experienceId,
                                    trackingID = trackingId
                                )
                            )
                        }

                        is ShowTemplate -> {
                            // The cast gives the controller its typed event. This branch is only
                            // reached when eventData is ShowTemplate.
                            val controller = ShowTemplateController(
                                event as Event<ShowTemplate>,
                                Composer.getInstance().endpoint,
                                object : ComposerJs() {

                                    // The annotation lets the template's JavaScript call this
                                    // method. Each bridge method runs the base behaviour before
                                    // emitting.
                                    @JavascriptInterface
                                    override fun login(eventData: String) {
                                        super.login(eventData)
                                        trySend(PianoComposeResult.StartLogin)
                                    }

                                    @JavascriptInterface
                                    override fun register(eventData: String) {
                                        super.register(eventData)
                                        trySend(PianoComposeResult.StartRegister)
                                    }

                                    @JavascriptInterface
                                    override fun close(eventData: String?) {
                                        super.close(eventData)
                                        // Closing the channel ends the flow and runs the
                                        // awaitClose block below.
                                        channel.close()
                                    }

                                    @JavascriptInterface
                                    override fun customEvent(eventData: String) {
                                        super.customEvent(eventData)
                                        // A new Gson instance parses each event. The eventName
                                        // selects the branch, and names not listed produce no
                                        // result.
                                        val parsed: PianoComposerEventData =
                                            Gson().fromJson(eventData, PianoComposerEventData::class.java)
                                        when (parsed.eventName) {
                                            "startIAP" -> {
                                                // StartIAP is always emitted, but the click is only
                                                // tracked when there is a content item.
                                                trySend(PianoComposeResult.StartIAP(parsed.androidParams))
                                                contentItem?.also {
                                                    tracker.trackPianoPaywallClick(parsed.androidParams, it)
                                                }
                                            }

                                            "refreshUserStatus" -> {
                                                trySend(PianoComposeResult.RefreshUserStatus)
                                            }

                                            "clubEvent" -> {
                                                trySend(PianoComposeResult.OpenArticle(parsed.androidParams))
                                            }

                                            "loginwallImpression" -> {
                                                // Without a content item this event emits nothing
                                                // and tracks nothing.
                                                contentItem?.also {
                                                    trySend(
                                                        PianoComposeResult.LoginwallOfferImpression(
                                                            parsed.androidParams
                                                        )
                                                    )
                                                    tracker.trackPianoTemplateImpression(
                                                        PianoComposerTemplateType.LOGIN,
                                                        it
                                                    )
                                                }
                                            }

                                            "regwallOfferImpression" -> {
                                                contentItem?.also {
                                                    trySend(
                                                        PianoComposeResult.RegwallOfferImpression(
                                                            parsed.androidParams
                                                        )
                                                    )
                                                    // The impression is emitted for any content item,
                                                    // but it is only tracked for premium content.
                                                    if (it.fields?.isPremium == true) {
                                                        tracker.trackPianoTemplateImpression(
                                                            PianoComposerTemplateType.REGISTRATION,
                                                            it
                                                        )
                                                    }
                                                }
                                            }

                                            "paywallTermImpression" -> {
                                                trySend(
                                                    PianoComposeResult.PaywallTermImpression(
                                                        parsed.androidParams
                                                    )
                                                )

                                                contentItem?.also {
                                                    tracker.trackPianoPaywallTermImpression(parsed.androidParams, it)
                                                }
                                                // Launched in the producer scope, so the price
                                                // lookup is cancelled when the flow closes.
                                                launch {
                                                    // Asks the store for the product details of the
                                                    // event's sku and turns the chosen offer into trial
                                                    // and regular prices.
                                                    suspend fun FragmentActivity.getSubDataFromStore(
                                                        data: PianoComposerEventData,
                                                    ): ProductPricingData? {
                                                        val productId = data.androidParams.android.sku
                                                        val remoteProductData: List<ProductDetails> =
                                                            (getPrice(
                                                                this, sku = productId
                                                            ))
                                                        // First choice is an offer with more than one
                                                        // pricing phase, such as a trial followed by a
                                                        // regular price. Otherwise the first offer for the
                                                        // product is used.
                                                        val inAppData: SubscriptionOfferDetails? =
                                                            remoteProductData.find { it.productId == productId }?.subscriptionOfferDetails
                                                                ?.let { offerList -> offerList.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 } } // Try advanced
                                                                ?: remoteProductData.find { it.productId == productId }?.subscriptionOfferDetails?.firstOrNull()  // Fallback to any simple
                                                        // The cheapest phase becomes the trial price and the
                                                        // dearest becomes the regular price. For example,
                                                        // phases of 0 and 4990000 micros give the trial
                                                        // price of the 0-micros phase and the regular price
                                                        // of the other. A single phase fills both fields
                                                        // with the same price, and an empty list gives null.
                                                        return inAppData?.pricingPhases?.pricingPhaseList?.let {
                                                            val introPrice = it.minByOrNull { it.priceAmountMicros }?.formattedPrice
                                                            val nonIntroPrice = it.maxByOrNull { it.priceAmountMicros }?.formattedPrice
                                                            if (introPrice != null || nonIntroPrice != null) {
                                                                ProductPricingData(
                                                                    termPlacement = data.androidParams.android.termPlacement,
                                                                    priceTrial = introPrice,
                                                                    priceRegular = nonIntroPrice
                                                                )
                                                            } else null
                                                        }
                                                    }

                                                    // Cached prices first, then a sync; if that fails, ask the store directly
                                                    val pricingData = prefDataRepo?.iABProductPrices?.first()
                                                        ?.find { it.productId == parsed.androidParams.android.sku }
                                                        ?: prefDataRepo?.let { repo ->
                                                            syncAndSaveProductData(this@startComposer, dataRepo = repo)
                                                                .map {
                                                                    // This runs only after a successful sync and reads
                                                                    // the cache again, so a sku that is still missing
                                                                    // gives null without a store query. A failed sync
                                                                    // instead goes to recoverCatching, which queries the
                                                                    // store, and getOrNull turns any failure there into
                                                                    // null.
                                                                    repo.iABProductPrices.first()
                                                                        ?.find { it.productId == parsed.androidParams.android.sku }
                                                                }
                                                                .recoverCatching { getSubDataFromStore(parsed) }
                                                                .getOrNull()
                                                        }
                                                    // Nothing is injected when no price was found,
                                                    // including when prefDataRepo is null. The price
                                                    // goes into a one-element list with this event's
                                                    // termPlacement, is serialised to JSON and quoted as
                                                    // a JavaScript string literal for setLocalPrice.
                                                    pricingData?.also {
                                                        webView.evaluateJavascript(
                                                            "javascript:setLocalPrice(${
                                                                JSONObject.quote(
                                                                    Gson().toJson(
                                                                        listOf(
                                                                            it.copy(termPlacement = parsed.androidParams.android.termPlacement)
                                                                        )
                                                                    )
                                                                )
                                                            })",
                                                            null
                                                        )
                                                    }
                                                }
                                            }

                                            "close" -> {
                                                trySend(PianoComposeResult.Close)
                                            }

                                        }
                                    }
                                },
                            )
                            // StartingController is emitted before the template is shown.
                            // pauseTimers and resumeTimers act on the timers of every WebView in
                            // the process, not only this one, and they bracket the show call.
                            trySend(PianoComposeResult.StartingController)
                            webView.pauseTimers()
                            // The same provider is passed on, so the controller gets its WebView
                            // in the same way as the one created above.
                            controller.show(this@startComposer, inlineWebViewProvider)
                            webView.resumeTimers()
                        }

                        is SetResponseVariable -> {
                            (c.variables["cp_inapp_message"] as? String)?.also {
                                // The value is forwarded only when cp_inapp_message holds a
                                // String. Any other type, or a missing key, is ignored.
                                trySend(PianoComposeResult.TrackElroNex(it))
                            }
                        }
                    }
                }
            }),
            {
                // The error is emitted before the channel closes, so the collector receives
                // PCError as the last item.
                trySend(PianoComposeResult.PCError(it))
                channel.close()
            }
        )

        // Keeps the producer running until the channel is closed or the collector cancels. On
        // closing it only writes a debug log.
        awaitClose {
            timber.log.Timber.tag("ComposeFlow").d("Flow closed")
        }
    }
}
