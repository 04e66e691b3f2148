/*
 * Holds the state behind a screen of a vendor's device storage disclosures and turns each
 * disclosure into translated display text. setVendor must run before any other call, because the
 * vendor name and the disclosure list are lateinit. Most other calls read that list or a
 * disclosure passed in. selectDisclosure, previous and next move a current position through the
 * list, and the has methods report whether another move fits.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel
import io.didomi.sdk.models.DeviceStorageDisclosure
import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalPurpose

internal open class VendorDeviceStorageViewModel(
    private val configurationRepository: ConfigRepository,
    private val languagesHelper: TranslationManager,
    private val vendorRepository: VendorRepository,
    private val logoProvider: LogoProvider
) : ViewModel() {

    /**
     * Read through getVendorName by the title and the back button, which throw if setVendor has
     * not run.
     */
    private lateinit var vendorName: String
    /**
     * Starts at 0 and is never clamped: previous and next move it even past the ends, so callers
     * check hasPrevious or hasNext first.
     */
    private var currentPosition = 0
    private var currentDisclosure: DeviceStorageDisclosure? = null

    lateinit var disclosures: DeviceStorageDisclosures

    fun setVendor(vendorName: String, disclosures: DeviceStorageDisclosures) {
        this.vendorName = vendorName
        this.disclosures = disclosures
    }

    /**
     * Returns null for an index out of range or when the disclosure list is null.
     */
    fun getDisclosureAt(position: Int): DeviceStorageDisclosure? {
        return disclosures.disclosuresList?.getOrNull(position)
    }

    // The storage header
    fun getStorageHeader(): String {
        return ConsentStrings.instance.build(configurationRepository, languagesHelper)
    }

    // The title with vendor name
    fun getDataStorageTitle(): String {
        return languagesHelper.getTextForKey(
            "vendors_data_storage",
            macros = mapOf("{vendorName}" to getVendorName())
        )
    }

    // The list of disclosures titles and subtitles
    fun getDisclosureItems(): List<DeviceStorageDisclosureItem> {
        // A null list gives an empty item list. Each item's id is the disclosure's hash code, so
        // equal disclosures share an id.
        val disclosures = disclosures.disclosuresList ?: return emptyList()
        return disclosures.map {
            DeviceStorageDisclosureItem(
                it.hashCode().toLong(),
                it.identifier ?: "",
                getDomainAndAge(it)
            )
        }
    }


    // The maximum age, humanized
    fun getMaxAgeText(disclosure: DeviceStorageDisclosure): String? {
        // Only a positive max age produces text; a null, zero or negative age returns null.
        disclosure.maxAgeSeconds?.takeIf { it > 0 }?.let {
            return languagesHelper.getTextForKey(
                "period_after_data_is_stored",
                macros = mapOf(
                    "{humanizedStorageDuration}" to DateFormatter.clock.humanize(
                        languagesHelper,
                        it
                    )
                )
            )
        } ?: return null
    }

    // The disclosure identifier
    fun getDisclosureIdentifier(disclosure: DeviceStorageDisclosure) = disclosure.identifier

    // The purposes of the disclosure
    fun getPurposes(disclosure: DeviceStorageDisclosure): List<InternalPurpose> {
        // IAB purpose ids are resolved one at a time, and ids the repository does not know are
        // dropped. Didomi purposes are then fetched in one call and appended after them.
        return (disclosure.purposes?.mapNotNull { purposeId ->
            vendorRepository.getPurpose(purposeId)
        } ?: emptyList<InternalPurpose>()) + (disclosure.didomiPurposes?.let {
            vendorRepository.getPurposes(it.toList())
        } ?: emptyList())
    }

    open fun getPurposesText(disclosure: DeviceStorageDisclosure): String {
        return TextFormatter.instance.format(getPurposes(disclosure))
    }

    // The label of the storage type of the disclosure
    fun getStorageTypeLabel(disclosure: DeviceStorageDisclosure): String? {
        // Types other than web, app and cookie, and a null type, give no label.
        val key = when (disclosure.type) {
            "web" -> "web_storage"
            "app" -> "app_storage"
            "cookie" -> "cookie_storage"
            else -> null
        } ?: return null
        return languagesHelper.getTextForKey(key)
    }

    // The token for the "TYPE" label
    fun getTypeLabel() = languagesHelper.getTextForKey("type")

    fun getExpirationLabel() = languagesHelper.getTextForKey("expiration")

    // The token for the "NAME" label
    fun getNameLabel() = languagesHelper.getTextForKey("name")

    // The token for the "DOMAIN" label
    fun getDomainLabel() = languagesHelper.getTextForKey("domain")

    fun getDomain(disclosure: DeviceStorageDisclosure) = disclosure.domain

    /**
     * An empty domain and a non-positive age are skipped. Example: domain "example.com" with age
     * 3600 gives the domain, then ", ", then the formatted duration. With neither value set, the
     * result is an empty string.
     */
    open fun getDomainAndAge(disclosure: DeviceStorageDisclosure): String {
        val texts = mutableListOf<CharSequence>()
        disclosure.domain?.takeIf { it.isNotEmpty() }?.let {
            texts.add(it)
        }
        disclosure.maxAgeSeconds?.takeIf { it > 0 }?.let {
            texts.add(DateFormatter.clock.formatDuration(languagesHelper, it))
        }
        return texts.joinToString()
    }

    // The content description of the "Back" button
    fun getBackButton() = AccessibilityInfo(
        languagesHelper.getTranslatedText("close"),
        languagesHelper.getTranslatedText(
            "go_back_to_partner_configuration_view",
            additionalMacros = mapOf("{vendorName}" to getVendorName())
        )
    )

    // The content description of the "Previous" button
    fun getPreviousButton() = AccessibilityInfo(
        getPreviousLabel(),
        languagesHelper.getTextForKey("vendor_device_storage_previous_button")
    )

    fun getPreviousLabel() = languagesHelper.getTextForKey("previous_storage")

    // The content description of the "Next" button
    fun getNextButton() = AccessibilityInfo(
        getNextLabel(),
        languagesHelper.getTextForKey("vendor_device_storage_next_button")
    )

    fun getNextLabel() = languagesHelper.getTextForKey("next_storage")

    // The header for the "Used for purposes" section
    fun getUsedForPurposesLabel() = languagesHelper.getTextForKey("used_for_purposes")


    // Manages pagination

    fun selectDisclosure(position: Int) {
        // Position is stored even when no disclosure exists there, in which case currentDisclosure
        // becomes null.
        currentDisclosure = getDisclosureAt(position)
        currentPosition = position
    }

    fun hasPrevious(): Boolean {
        return currentPosition > 0
    }

    fun previous() {
        selectDisclosure(currentPosition - 1)
    }

    fun hasNext(): Boolean {
        val disclosures = disclosures.disclosuresList
        // Example: with 3 disclosures, position 1 allows next and position 2 does not. A null list
        // never allows next.
        return disclosures != null && currentPosition < disclosures.size - 1
    }

    fun next() {
        selectDisclosure(currentPosition + 1)
    }

    fun getVendorName() = vendorName

    fun getLogoProvider() = logoProvider

    fun getCurrentDisclosure() = currentDisclosure

    fun hasCurrentDisclosure() = currentDisclosure != null

    fun getCurrentPosition() = currentPosition
}
