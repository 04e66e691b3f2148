/*
 * Supplies the translated labels and values for a user information screen: the consent token as
 * Base64-encoded JSON, the user id and the SDK version, along with accessibility texts and close
 * and copy actions. The three values are lazy, so each is computed once per ViewModel on first
 * access. Labels are getters that query languagesHelper again on every access. userInformationRows
 * and userInformationText give the same three entries, first as separate rows and then as a single
 * text block.
 */
package io.didomi.sdk

import android.util.Base64
import androidx.lifecycle.ViewModel

internal open class UserInformationViewModel(
    private val configurationRepository: ConfigRepository,
    consentRepository: ConsentRepository,
    contextHelper: SdkEnvironment,
    val languagesHelper: TranslationManager,
    userRepository: UserIdStore,
    val logoProvider: LogoProvider
) : ViewModel() {

    val sdkVersion by lazy { contextHelper.sdkVersion }
    /**
     * Built once, from the token as it is on first access, so later consent changes are not shown
     * by this instance. NO_WRAP keeps the Base64 text on a single line.
     */
    val encodedConsent: String by lazy {
        val json = consentRepository.getConsentToken().toJsonObject().toString()
        Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
    }
    val userId by lazy { userRepository.userId }

    val tokenLabel get() = languagesHelper.getTextForKey("user_information_token")
    val userIdLabel get() = languagesHelper.getTextForKey("user_information_user_id")
    val sdkVersionLabel get() = languagesHelper.getTextForKey("user_information_sdk_version")

    /**
     * For screen readers the long token is replaced by a translated phrase, giving "<token label>:
     * <phrase>".
     */
    private val accessibilityTokenText
        get() = "$tokenLabel: ${languagesHelper.getTextForKey("accessibility_screen_reader_long_chain_token")}"

    private val accessibilityUserIdText
        get() = "$userIdLabel: ${languagesHelper.getTextForKey("accessibility_screen_reader_long_chain_user_id")}"

    /**
     * A new array is built on each access, and the SDK version row has no accessibility
     * description.
     */
    val userInformationRows: Array<UserInfoItemDisplay>
        get() = arrayOf(
            UserInfoItemDisplay(
                text = "$tokenLabel:\n$encodedConsent",
                accessibilityDescription = accessibilityTokenText
            ),
            UserInfoItemDisplay(
                text = "$userIdLabel:\n$userId",
                accessibilityDescription = accessibilityUserIdText
            ),
            UserInfoItemDisplay(
                text = "$sdkVersionLabel:\n$sdkVersion"
            )
        )

    /**
     * Sections are separated by a blank line, for example
     * "<label>:\n<value>\n\n<label>:\n<value>".
     */
    val userInformationText: String
        get() = "$tokenLabel:\n$encodedConsent" +
            "\n\n$userIdLabel:\n$userId" +
            "\n\n$sdkVersionLabel:\n$sdkVersion"

    val informationTitle: String get() = languagesHelper.getTextForKey("user_information_title")

    val description: String get() = languagesHelper.getTextForKey("user_information_description")

    val copiedMessage: String get() = languagesHelper.getTextForKey("user_information_copied")

    /**
     * Rebuilt from the configuration and translations on every access.
     */
    val consentString: String get() = ConsentStrings.build(configurationRepository, languagesHelper)
    val closeAction: AccessibilityInfo
        get() = AccessibilityInfo(
            label = languagesHelper.getTextForKey("close"),
            actionDescription = languagesHelper.getTextForKey("go_back_to_partners_list")
        )
    val copyAction: AccessibilityInfo
        get() = AccessibilityInfo(
            label = languagesHelper.getTextForKey("user_information_description"),
            actionDescription = languagesHelper.getTextForKey("copy_to_clipboard_action")
        )
}
