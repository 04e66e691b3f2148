/*
 * Turns device storage disclosures into display text and list items on top of
 * VendorDeviceStorageViewModel. getDomainAndAge builds a multi-line description from a
 * disclosure's fields, using getPurposesText for the purposes line. buildDisclosureItems produces
 * a title row followed by one row per named disclosure. All labels come from languagesHelper.
 */
package io.didomi.sdk

import io.didomi.sdk.models.DeviceStorageDisclosure

internal class DeviceStorageDisclosureFormatter(
    configurationRepository: ConfigRepository,
    private val languagesHelper: TranslationManager,
    vendorRepository: VendorRepository,
    logoProvider: LogoProvider
) : VendorDeviceStorageViewModel(
    configurationRepository = configurationRepository,
    languagesHelper = languagesHelper,
    vendorRepository = vendorRepository,
    logoProvider = logoProvider
) {

    /**
     * Adds one labelled entry per field, in this order: name, type, domain, expiration, purposes.
     * Each label is translated by key. Null or empty values are left out, except expiration, which
     * is skipped only when null. For example, a disclosure with identifier "id1", no domain and no
     * purposes keeps only the name, type and expiration entries, which TextFormatter.join then
     * combines.
     */
    override fun getDomainAndAge(disclosure: DeviceStorageDisclosure): String {
        val items = mutableListOf<String>()

        disclosure.identifier?.let {
            if (it.isNotEmpty()) {
                items.add("${languagesHelper.getTextForKey("name")}: $it")
            }
        }
        getStorageTypeLabel(disclosure)?.let {
            if (it.isNotEmpty()) {
                items.add("${languagesHelper.getTextForKey("type")}: $it")
            }
        }
        disclosure.domain?.let {
            if (it.isNotEmpty()) {
                items.add("${languagesHelper.getTextForKey("domain")}: $it")
            }
        }
        getMaxAgeText(disclosure)?.let {
            items.add("${languagesHelper.getTextForKey("expiration")}: $it")
        }
        getPurposesText(disclosure).let {
            if (it.isNotEmpty()) {
                items.add("${languagesHelper.getTextForKey("used_for_purposes")}: $it")
            }
        }

        return TextFormatter.join(items)
    }

    /**
     * Translates each purpose name and then sorts the translated strings, so the order follows the
     * display language. With no purposes the result is an empty string, which getDomainAndAge
     * leaves out.
     */
    override fun getPurposesText(disclosure: DeviceStorageDisclosure): String {
        return getPurposes(disclosure)
            .map {
                languagesHelper.getTextInLanguage(it.name)
            }
            .sorted()
            .joinToString(separator = ", ")
    }

    fun getDisclosuresList(): List<DeviceStorageDisclosure>? {
        return disclosures.disclosuresList
    }

    /**
     * Returns an empty list when the disclosures list is null or empty. Otherwise the title item
     * comes first, flagged with the negation of hasCookieSection, followed by one item for each
     * disclosure with a non-blank identifier.
     */
    fun buildDisclosureItems(
        title: String,
        hasCookieSection: Boolean
    ): List<ListItem4> {
        return disclosures.disclosuresList?.let { disclosuresList ->
            if (disclosuresList.isEmpty()) {
                emptyList()
            } else {
                mutableListOf<ListItem4>().apply {
                    add(ListItem4.DeviceStorageDisclosureTitleItem(!hasCookieSection, title))
                    // The index i counts positions in the filtered list, not the original one.
                    // With disclosures [a, blank, c], c gets index 1.
                    addAll(
                        disclosuresList.filter { !it.identifier.isNullOrBlank() }
                            .mapIndexed { i, disclosure ->
                                ListItem4.DeviceStorageDisclosureItem(disclosure.identifier ?: "", i)
                            }
                    )
                }
            }
        } ?: emptyList()
    }

    fun getDisclosureSummary(): String {
        // The upper-cased translated label is followed by the current disclosure's identifier.
        return "${languagesHelper.getTextInLanguage("device_storage", TextCase.UPPER_CASE)}: ${getCurrentDisclosure()?.identifier}"
    }
}
