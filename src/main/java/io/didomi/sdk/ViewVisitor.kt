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
    fun visit(consentNoticeDialogFragment: ConsentNoticeDialogFragment)

    fun visit(webViewUIFragment: WebViewUIFragment)

    fun visit(deviceStorageDisclosureFragment: DeviceStorageDisclosureFragment)

    fun visit(tvQrCodeFragment: TvQrCodeFragment)

    fun visit(dataProcessingDetailFragment: DataProcessingDetailFragment)

    /**
     * This overload receives the SDK entry object rather than a screen or view.
     */
    fun visit(didomi: Didomi)

    fun visit(component: Component)

    fun visit(purposeListFragment: PurposeListFragment)

    fun visit(dataProcessingDetailFragment2: DataProcessingDetailFragment2)

    fun visit(tvPurposesFragment: TvPurposesFragment)

    fun visit(purposeDetailFragment2: PurposeDetailFragment2)

    fun visit(purposeDetailFactory: PurposeDetailFactory)

    fun visit(purposeDetailFragment: PurposeDetailFragment)

    fun visit(tVPurposeListFragment: TVPurposeListFragment)

    fun visit(ctvPreferencesFragment: CtvPreferencesFragment)

    fun visit(detailsFragment: DetailsFragment)

    fun visit(userInfoDialogFragment: UserInfoDialogFragment)

    /**
     * The parameter name differs from its type, JsWebView. Overload resolution goes by the type
     * only.
     */
    fun visit(webViewUIHelper: JsWebView)

    fun visit(sdkStorageDisclosureFragment: SdkStorageDisclosureFragment)

    fun visit(consentNoticeBottomFragment: ConsentNoticeBottomFragment)

    fun visit(dataProcessingDialogs: DataProcessingDialogs)

    fun visit(infoFragment: InfoFragment)

    fun visit(additionalProcessingFragment: AdditionalProcessingFragment)

    fun visit(tVDataProcessingFragment: TVDataProcessingFragment)

    fun visit(selectedDisclosureContentFragment: DisclosureContentFragment)

    fun visit(tVConsentItemFragment: TVConsentItemFragment)

    fun visit(tvVendorsDialogFragment: TvVendorsDialogFragment)

    fun visit(dataCategoryFragment: DataCategoryFragment)

    fun visit(purposeVendorsFragment: PurposeVendorsFragment)

    fun visit(deviceStorageDisclosureFragment2: DeviceStorageDisclosureFragment2)

    /**
     * This takes CtvNoticeFragment, which is imported from the notice ctv package rather than
     * declared alongside the other TV fragments.
     */
    fun visit(tvConsentNoticeFragment: CtvNoticeFragment)

    fun visit(tvConsentFragment: TvConsentFragment)

    /**
     * The only activity in this interface. All other targets are fragments, views, helpers or the
     * SDK object.
     */
    fun visit(tvPreferencesDialogActivity: TVPreferencesDialogActivity)

    fun visit(purposesFooterView: PurposesFooterView)

    fun visit(qrCodeTvFragment: QrCodeTvFragment)

    fun visit(tvQrCodeFragment2: TvQrCodeFragment2)

    fun visit(tVDataProcessingItemView: TVDataProcessingItemView)

    fun visit(vendorDetailFragment: VendorDetailFragment)

    fun visit(tvDataProcessingRowView: TvDataProcessingRowView)

    fun visit(didomiToggle: DidomiToggle)

    fun visit(headerView: HeaderView)

    fun visit(tvPreferencesDialogFragment: TvPreferencesDialogFragment)

    fun visit(consentItemView: ConsentItemView)

    fun visit(durationRowView: DurationRowView)
}
