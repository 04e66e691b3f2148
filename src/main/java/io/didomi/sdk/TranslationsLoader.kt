/*
 * Fills purposeTranslations for the selected language. English base languages take their texts
 * from the IAB configuration. Other languages are downloaded as a remote JSON file and parsed with
 * Gson, with one retry using a normalized language code. Missing content or any exception falls
 * back to the configuration. purposeTranslations stays null until loadTranslations has run.
 */
package io.didomi.sdk

import com.google.gson.Gson

/**
 * A service able to load the translations for purposes (and related resources).
 */
internal class TranslationsLoader(
    private val remoteFilesHelper: RemoteFilesHelper,
    private val contextHelper: SdkEnvironment,
    private val languagesHelper: TranslationManager,
    private val configurationRepository: ConfigRepository
) {

    private val version = 3 // Can change it to change the API version

    private val gson: Gson = Gson()

    var purposeTranslations: PurposesTranslations? = null
        private set

    private val currentLanguage: String
        get() = languagesHelper.selectedLanguageCode

    /**
     * The URL, cache name and file name all embed the version and the locale, so each language and
     * version is stored separately.
     */
    private fun buildRemoteFile(locale: String) = RemoteFile(
        url = contextHelper.getPurposesUrl(version, locale),
        isMandatoryReady = true,
        name = "didomi_iab_purposes_translations_v${version}_${locale}",
        validityInSeconds = 604800, // 7 days
        filename = "didomi_iab_purposes_v${version}_${locale}.json",
        delay = 1000L
    )

    private fun loadFromConfiguration() {
        val iab = configurationRepository.iabConfig
        purposeTranslations = PurposesTranslations(
            iab.legitimateInterestPurposes,
            iab.specialPurposes,
            iab.specialFeatures,
            iab.purposes
        )
    }

    fun loadTranslations() {
        // Always use remote files except for English
        if (LocaleMatcher.instance.getBaseLanguage(currentLanguage) == "en") {
            loadFromConfiguration()
            return
        }

        // Load remote content
        var selectedLanguage = currentLanguage

        // The returns inside this try leave the function before the assignment completes. The
        // value set by loadFromConfiguration is therefore kept, not overwritten.
        purposeTranslations = try {
            var remoteContent = remoteFilesHelper.loadRemoteContent(
                buildRemoteFile(selectedLanguage)
            )

            // If the remote content doesn't exist and if a normalization was done, we can just load
            // the other locale remote content
            if (remoteContent == null) {
                val normalizedLanguage = languagesHelper.normalizeLanguageCode(selectedLanguage)
                // A second download is tried only when normalization changes the code. After that,
                // the logs and the later fallback name the normalized code.
                if (normalizedLanguage != selectedLanguage) {
                    Log.e("Unable to download the purpose translations for `$selectedLanguage`, using `$normalizedLanguage` as fallback")
                    selectedLanguage = normalizedLanguage
                    remoteContent = remoteFilesHelper.loadRemoteContent(
                        buildRemoteFile(selectedLanguage)
                    )
                }
            }

            if (remoteContent == null) {
                Log.e("Unable to download the purpose translations for `$selectedLanguage`, using `english` as fallback")
                loadFromConfiguration()
                return
            }

            // Reached only with non-null content from one of the two attempts.
            gson.fromJson(remoteContent, PurposesTranslations::class.java)
        } catch (exception: Exception) {
            Log.e("Unable to load the purpose translations for `$selectedLanguage`, using `english` as fallback", exception)
            loadFromConfiguration()
            return
        }
    }
}
