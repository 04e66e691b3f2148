package io.didomi.sdk

import io.didomi.sdk.notice.ctv.CtvNoticeFragment
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.purpose.mobile.PurposesFooterView
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.view.mobile.HeaderView

/**
 * Entry points that supply dependencies to the SDK's activities, fragments, views and helpers.
 */
internal interface ViewVisitor {

    /**
     * There is one overload per target type. Kotlin resolves the overload from the argument's
     * static type, so each caller must pass its own concrete type.
     */
    fun visit(tvSdkStorageDisclosureFragment: TVSdkStorageDisclosureFragment)

    fun visit(tvVendorLegIntDataFragment: TVVendorLegIntDataFragment)

    fun visit(deviceStorageDisclosureFragment: DeviceStorageDisclosureFragment)

    fun visit(tvNoticePrivacyFragment: TVNoticePrivacyFragment)

    fun visit(vendorFragment: VendorFragment)

    /**
     * This overload receives the SDK entry object rather than a screen or view.
     */
    fun visit(didomi: Didomi)

    fun visit(tvVendorPrivacyFragment: TVVendorPrivacyFragment)

    fun visit(tvUserInformationFragment: TVUserInformationFragment)

    fun visit(purposeCategoryFragment: PurposeCategoryFragment)

    fun visit(tvVendorsFragment: TVVendorsFragment)

    fun visit(tvVendorAdditionalDataFragment: TVVendorAdditionalDataFragment)

    fun visit(tvPurposeAdditionalInfoFragment: TVPurposeAdditionalInfoFragment)

    fun visit(purposeDetailFragment: PurposeDetailFragment)

    fun visit(tvPurposeCategoryFragment: TVPurposeCategoryFragment)

    fun visit(tvVendorAdditionalInfoFragment: TVVendorAdditionalInfoFragment)

    fun visit(webviewUIFragment: WebviewUIFragment)

    fun visit(tvPurposeDetailFragment: TVPurposeDetailFragment)

    /**
     * The parameter name differs from its type, JsWebView. Overload resolution goes by the type
     * only.
     */
    fun visit(webViewUIHelper: JsWebView)

    fun visit(sdkStorageDisclosureFragment: SdkStorageDisclosureFragment)

    fun visit(consentNoticeBottomFragment: ConsentNoticeBottomFragment)

    fun visit(sdkStorageDisclosureView: SdkStorageDisclosureView)

    fun visit(tvVendorConsentDataFragment: TVVendorConsentDataFragment)

    fun visit(consentNoticePopupFragment: ConsentNoticePopupFragment)

    fun visit(tvVendorDataCategoryFragment: TVVendorDataCategoryFragment)

    fun visit(selectedDisclosureContentFragment: DisclosureContentFragment)

    fun visit(additionalDataProcessingDetailFragment: AdditionalDataProcessingDetailFragment)

    fun visit(userInfoFragment: UserInfoFragment)

    fun visit(tvPurposeVendorsFragment: TVPurposeVendorsFragment)

    fun visit(purposeVendorsFragment: PurposeVendorsFragment)

    fun visit(tvVendorDetailFragment: TVVendorDetailFragment)

    /**
     * This takes CtvNoticeFragment, which is imported from the notice ctv package rather than
     * declared alongside the other TV fragments.
     */
    fun visit(tvConsentNoticeFragment: CtvNoticeFragment)

    fun visit(purposesFragment: PurposesFragment)

    /**
     * The only activity in this interface. All other targets are fragments, views, helpers or the
     * SDK object.
     */
    fun visit(tvPreferencesDialogActivity: TVPreferencesDialogActivity)

    fun visit(purposesFooterView: PurposesFooterView)

    fun visit(tvVendorDisclosuresDetailFragment: TVVendorDisclosuresDetailFragment)

    fun visit(tvVendorEssentialDataFragment: TVVendorEssentialDataFragment)

    fun visit(tvAdditionalDataProcessingDetailFragment: TVAdditionalDataProcessingDetailFragment)

    fun visit(vendorDetailFragment: VendorDetailFragment)

    fun visit(tvVendorIabFragment: TVVendorIabFragment)

    fun visit(didomiToggle: DidomiToggle)

    fun visit(headerView: HeaderView)

    fun visit(tvPurposesFragment: TVPurposesFragment)

    fun visit(dataProcessingView: DataProcessingView)

    fun visit(tvVendorLegIntClaimFragment: TVVendorLegIntClaimFragment)
}
