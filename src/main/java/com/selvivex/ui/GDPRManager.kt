/*
 * Wraps the Didomi consent SDK singleton so the app can ask whether a vendor or purpose is
 * consented, grant consent in code, show the privacy notice and hear about consent changes.
 * initialize must run before the rest: it starts the SDK and, once the SDK is ready, adds a
 * listener that emits into consentChangeRelay and restarts Chartbeat tracking on every consent
 * change. Reads go straight to the SDK's currentUserStatus, and several of them turn thrown
 * exceptions into false or null. Calls that use onReady defer their work until the SDK has loaded.
 * Top-level helpers map a link's host to a SocialMediaVendor name and list advertising purpose
 * ids.
 */
package com.selvivex.ui

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.chartbeat.androidsdk.Tracker
import com.selvivex.ui.tracking.setupChartbeat
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.models.CurrentUserStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

object GDPRManager {
  /**
   * No replay, so collectors see only changes made after they subscribe. The 10-slot buffer lets
   * tryEmit succeed while collectors lag. Once the buffer is full, tryEmit returns false instead
   * of suspending, and that event is lost.
   */
  private val consentChangeRelay = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 10,
    onBufferOverflow = BufferOverflow.SUSPEND
  )
  /**
   * Exposed as a read-only SharedFlow so callers cannot emit into the relay.
   */
  val consentChangedObservable: Flow<Unit>
    get() = consentChangeRelay.asSharedFlow()

  val hasFailed
    get() = Didomi.getInstance().isError

  /**
   * Any exception thrown while reading the user status is reported as not allowed.
   */
  fun isVendorAllowed(vendor: Vendor) = runCatching {
    isVendorAllowed(vendor, Didomi.getInstance().currentUserStatus)
  }.getOrDefault(false)

  /**
   * A vendor passes only if it is enabled and every purpose the SDK lists for it is enabled. If it
   * lists no purposes, or getVendor returns null, vendor consent alone is enough. Example: vendor
   * enabled, purposes {a, b}, enabled purposes {a} gives false.
   */
  private fun isVendorAllowed(vendor: Vendor, currentUserStatus: CurrentUserStatus): Boolean =
    when (vendor.id in currentUserStatus.allEnabledVendor()) {
      true -> {
        val enabledPurposes = currentUserStatus.allEnabledPurposes()
        val requiredPurposes = Didomi.getInstance().getVendor(vendor.id)?.purposeIds.orEmpty()

        when {
          requiredPurposes.isEmpty() -> true
          requiredPurposes.all { it in enabledPurposes } -> true
          else -> false
        }
      }
      else -> false
    }

  /**
   * Uses each entry's id field, not the map key, and keeps only entries whose enabled flag is set.
   */
  private fun CurrentUserStatus.allEnabledPurposes(): Set<String> =
    purposes.filter { it.value.enabled }
      .map { it.value.id }
      .toSet()

  private fun CurrentUserStatus.allEnabledVendor(): Set<String> =
    vendors.filter { it.value.enabled }
      .map { it.value.id }
      .toSet()

  fun initialize(application: Application) {
    runCatching {
      Didomi.getInstance().initialize(
        application,
        DidomiInitializeParameters(
          "YOUR_DIDOMI_API_KEY",
          null,
          null,
          null,
          false,
          "de",
          "YOUR_DIDOMI_NOTICE_ID",
          null,
          false
        )
      )
      // The listener is added only after the SDK reports ready, and each call to initialize adds
      // one more.
      Didomi.getInstance().onReady {
        Didomi.getInstance().addEventListener(object : EventListener() {
          override fun consentChanged(event: ConsentChangedEvent) {
            super.consentChanged(event)
            // tryEmit does not suspend, so it can run inside this plain SDK callback. A false
            // result from a full buffer is ignored.
            consentChangeRelay.tryEmit(Unit)
            // On every consent change the tracker is stopped first and setupChartbeat is then
            // called with the same application.
            Tracker.stopTracker()
            setupChartbeat(application)
          }
        })
      }
    }.onFailure {
      // Setup errors are logged and swallowed, so the app keeps running without consent data.
      Timber.tag("didomi").d("Error while initializing the Didomi SDK")
      Timber.tag("didomi").e(it)
    }
  }

  /**
   * the first time didomi has to collect the data (meaning you see the initial popup) the shouldUserStatusBeCollected function returns true
   * if it returns false it means the first popup was shown, regardless of the user choice
   */
  fun isFirstInitDone(callback: (Boolean) -> Unit) {
    // The callback fires only once the SDK is ready; if it never becomes ready, the callback is
    // never called.
    Didomi.getInstance().onReady {
      callback(Didomi.getInstance().shouldUserStatusBeCollected().not())
    }
  }

  /**
   * Requires both the vendor and the "externe_inhalte" purpose; see isPurposeForVendorAllowed for
   * the null and "none" cases.
   */
  fun isSocialMediaConsentGiven(vendorName: String?) = isPurposeForVendorAllowed(vendorName, "externe_inhalte")

  /**
   * Checks the vendor flag only, unlike isVendorAllowed, which also requires the vendor's
   * purposes.
   */
  fun isVendorConsentGiven(vendor: Vendor): Boolean = runCatching {
    Didomi.getInstance().currentUserStatus?.allEnabledVendor()?.contains(vendor.id) ?: false
  }.getOrDefault(false)

  /**
   * Has no runCatching, so SDK exceptions reach the caller. An empty set gives true whenever a
   * status exists.
   */
  fun isPurposeConsentGiven(purposeIds: Set<String>): Boolean =
    Didomi.getInstance().currentUserStatus?.allEnabledPurposes()?.containsAll(purposeIds) ?: false

  /**
   * check if the user has denied the consent. this returns true if the user denied the data collection for even one of the given purposes, null on error.
   */
  fun isAnyPurposeMissingConsent(purposeIds: List<String>): Boolean? = runCatching {
    // Ids missing from the status map are skipped, so unknown ids never count as denied. An empty
    // list gives false.
    Didomi.getInstance().currentUserStatus?.purposes?.filter {
      purposeIds.contains(it.key)
    }?.any { !it.value.enabled }
  }.onFailure {
    Timber.e(it)
  }.getOrNull()

  fun giveSocialMediaConsent(vendorName: String?) {
    Didomi.getInstance().onReady {
      // A null vendorName, or one not among the status vendors, leaves consent unchanged.
      vendorName?.let { vendorStr ->
        if (Didomi.getInstance().currentUserStatus.vendors.containsKey(vendorStr)) {
          Didomi.getInstance().currentUserStatus.let { user ->
            Didomi.getInstance().currentUserStatus =
              user.copy(
                purposes = user.purposes.toMutableMap().apply {
                  // Only an existing "externe_inhalte" entry is flipped. If it is absent, the
                  // vendor is still enabled without it.
                  this["externe_inhalte"]?.copy(enabled = true)?.let { this["externe_inhalte"] = it }
                },
                vendors = user.vendors.toMutableMap().apply {
                  this[vendorStr]?.copy(enabled = true)?.let { this[vendorStr] = it }
                }
              )
          }
        }
      }
    }
  }

  /**
   * Applied immediately rather than via onReady; unknown vendor ids are ignored. The consent SDK
   * counts a vendor as consented only with the purposes it declares, so these are enabled with it.
   */
  fun giveVendorConsent(vendor: Vendor) {
    // No status, or a vendor id missing from it, means nothing is written.
    Didomi.getInstance().currentUserStatus?.let { user ->
      user.vendors[vendor.id]?.let {
        // If the SDK knows no purposes for the vendor, only the vendor flag is set.
        val purposeIds = Didomi.getInstance().getVendor(vendor.id)?.purposeIds.orEmpty()
        Didomi.getInstance().currentUserStatus =
          user.copy(
            purposes = user.purposes.mapValues { (id, purpose) -> if (id in purposeIds) purpose.copy(enabled = true) else purpose },
            vendors = user.vendors.toMutableMap().apply { this[vendor.id] = it.copy(enabled = true) })
      }
    }
  }

  fun isReady() = Didomi.getInstance().isReady

  /**
   * The checks run in order: "none" always passes, even before the SDK is ready. Otherwise a
   * not-ready SDK gives false, and a null id gives true. In every other case both flags must be
   * set; for example, vendor enabled with purpose disabled gives false.
   */
  private fun isPurposeForVendorAllowed(vendorId: String?, purposeId: String) = runCatching {
    if (vendorId == "none") {
      true
    } else if (!Didomi.getInstance().isReady) {
      false
    } else {
      vendorId?.let {
        val vendorEnabled = Didomi.getInstance().currentUserStatus?.vendors?.get(vendorId)?.enabled ?: false
        val purposeEnabled = Didomi.getInstance().currentUserStatus?.purposes?.get(purposeId)?.enabled ?: false
        vendorEnabled && purposeEnabled
      } ?: true
    }
  }.getOrDefault(false)

  fun showPrivacyManager(activity: FragmentActivity) {
    Timber.tag("Didomi").d("Show User Interface")
    // The notice is shown only once the SDK is ready.
    Didomi.getInstance().onReady { Didomi.getInstance().forceShowNotice(activity) }
  }
}

/**
 * Keys are lowercase platform names; values are the matching Vendor ids.
 */
val mapOldToNew = mapOf(
  "facebook" to Vendor.FACEBOOK.id,
  "instagram" to Vendor.INSTAGRAM.id,
  "twitter" to Vendor.TWITTER.id,
  "youtube" to Vendor.YOUTUBE.id,
  "reddit" to Vendor.REDDIT.id,
  "linkedin" to Vendor.LINKEDIN.id,
  "tiktok" to Vendor.TIKTOK.id,
  "pinterest" to Vendor.PINTEREST.id,
  "glomex" to Vendor.GLOMEX.id,
  "riddle" to Vendor.RIDDLE.id
)

fun mapLinkToVendor(link: String): String? {
  """^(?:https?:\/\/)?(?:[^@\/\n]+@)?(?:www\.)?([^:\/\n]+)""".toRegex().find(link)?.value?.lowercase()?.let {
    return when {
      it.contains("facebook") -> SocialMediaVendor.FACEBOOK.vendorName
      it.contains("instagram") -> SocialMediaVendor.INSTAGRAM.vendorName
      it.contains("twitter") -> SocialMediaVendor.TWITTER.vendorName
      it.contains("youtube") -> SocialMediaVendor.YOUTUBE.vendorName
      it.contains("reddit") -> SocialMediaVendor.REDDIT.vendorName
      it.contains("linkedin") -> SocialMediaVendor.LINKEDIN.vendorName
      it.contains("tiktok") -> SocialMediaVendor.TIKTOK.vendorName
      it.contains("pinterest") -> SocialMediaVendor.PINTEREST.vendorName
      it.contains("glomex") -> SocialMediaVendor.GLOMEX.vendorName
      it.contains("truthsocial") -> SocialMediaVendor.TRUTHSOCIAL.vendorName
      else -> null
    }
  }
  // Reached when the regex finds nothing, for example an empty link.
  return null
}

/**
 * Purpose ids treated as advertising; the list type fits isAnyPurposeMissingConsent directly.
 */
val adPurposeIds = listOf(
  "select_basic_ads",
  "create_ads_profile",
  "select_personalized_ads",
  "measure_ad_performance",
  "geolocation_data",
  "market_research",
  "device_characteristics"
)
