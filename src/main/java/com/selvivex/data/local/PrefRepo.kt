/*
 * Declares synchronous preference values, namely the app start count, tracking and ad debug flags,
 * developer IDs and an additional ad target. Its companion holds the storage keys and two result
 * codes.
 */
package com.selvivex.data.local

interface PrefRepo {

    val appStarts: Int

    var isTrackingEnabled: Boolean
    var isPersistingAdEnabled: Boolean

    var latestDevArticle: String
    var latestDevRessort: String?
    var smartAdAdditionalTarget: String?
    var isSmartAdDebuggerEnabled: Boolean

    fun increaseAppStarts()

    fun areDeveloperOptionsEnabled(): Boolean
    fun setDeveloperOptionsEnabled(enabledByUser: Boolean)

    /**
     * PrefRepoImpl reads and writes under these key strings, so renaming one leaves values saved
     * under the old key unread.
     */
    companion object {
        const val KEY_APP_STARTS = "app_starts"
        const val KEY_DEBUG_ENABLED_BY_USER = "debug_enabled_by_user"
        const val KEY_TRACKING_ENABLED = "key_tracking_enabled"

        const val KEY_DEV_ARTICLE_ID = "key_dev_article_id"
        const val KEY_DEV_RESSORT_ID = "key_dev_ressort_id"
        const val KEY_PERSISTED_AD_DEBUG = "key_persisted_ad"
        const val KEY_SAS_DEBUG = "debug_sas"
        const val KEY_SMART_AD_ADDITIONAL_TARGET = "key_smart_ad_additional_target"

        const val CODE_RESULT_LOGOUT = 1
        const val CODE_RESULT_LOGIN = 2
    }
}
