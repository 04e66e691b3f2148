package io.didomi.sdk

import android.graphics.Bitmap

/**
 * The notice on a TV (CtvNoticeFragment) and its QR code screen (TvQrCodeFragment): the notice
 * texts of [ConsentNoticeViewModel] as buttons, with a QR code of the privacy policy in place of
 * its link, since a TV cannot open one.
 */
internal class TVNoticeViewModel(
    configurationRepository: ConfigRepository,
    consentRepository: ConsentRepository,
    eventsRepository: EventsRepository,
    vendorRepository: VendorRepository,
    resourcesHelper: LocalizedResources,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider,
    navigationManager: NoticeDisplayController,
    private val uiStateRepository: UIStateRepository,
    organizationUserRepository: CurrentUserState
) : ConsentNoticeViewModel(
    configurationRepository, consentRepository, eventsRepository, vendorRepository, resourcesHelper,
    languagesHelper, logoProvider, navigationManager, organizationUserRepository
) {
    private val privacyPolicyUrl: String
        get() = getConfigurationRepository().appConfig.app.privacyPolicyURL

    val title: String
        get() = getPrivacyPolicyLinkText()

    val subtitle: String
        get() = privacyPolicyUrl

    fun isAgreeButtonVisible() = true

    fun getAgreeButtonText(): String = getAcceptButtonText()

    /**
     * A TV has no cross or link, so any way of refusing the notice offers shows the button.
     */
    fun isDisagreeButtonVisible() = isSimpleMode() || getLayoutMode() != AppConfiguration.Theme.ButtonStyle.NONE ||
        isCustomizeButtonVisible() || isPartnersCountVisible()

    fun getDisagreeButtonText(tv: Boolean): String = getDisagreeTextOrLink(asLink = tv).toString()

    fun isMoreInfoVisible() = !isSimpleMode()

    fun getMoreInfoText(): String = createPurposeConfigurationButton().label.orEmpty()

    /**
     * The first focus goes to this title, unless the notice asks for it on the agree button.
     */
    fun isCustomizeVisible() = !getConfigurationRepository().appConfig.notice.ctvFocusOnAgreeAndClose

    fun getCustomizeText(): String = getDataProcessingText()

    fun isPartnersVisible() = !isSimpleMode() && getNoticeAndPartnersProperties().getPartnersButtonText() != null

    fun isQrCodeVisible() = privacyPolicyUrl.isNotBlank()

    fun getQrCodeText(): String = getPrivacyPolicyLinkText()

    fun onQrCodeClicked() {
        // No event is defined for the privacy policy; the QR code screen opens on its own.
    }

    fun getQrCodeBitmap(size: Int): Bitmap? = QrCodeGenerator.generateQrCode(privacyPolicyUrl, size)

    fun onDismissed() {
        uiStateRepository.noticeWasHidden = true
    }
}
