/*
 * Declares one visit overload for each class that receives dependencies, covering mobile and TV
 * screens, dialogs, an activity and custom views. Kotlin picks the overload from the static type
 * of the argument, so each class reaches its own method. Every implementer must provide all
 * overloads, so a class added here needs a method in each implementation.
 */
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

    fun visit(consentNoticeDialogFragment: ConsentNoticeDialogFragment)

    fun visit(webViewUIFragment: WebViewUIFragment)




    /**
     * The main Didomi object is a target too, alongside the UI classes.
     */
    fun visit(didomi: Didomi)












    fun visit(webViewUIHelper: JsWebView)


    fun visit(consentNoticeBottomFragment: ConsentNoticeBottomFragment)

    fun visit(purposeListFragment: PurposeListFragment)

    fun visit(dataProcessingDialogs: DataProcessingDialogs)

    fun visit(sdkStorageDisclosureFragment: SdkStorageDisclosureFragment)

    fun visit(vendorDetailFragment: VendorDetailFragment)

    fun visit(purposeDetailFragment: PurposeDetailFragment)

    fun visit(purposeVendorsFragment: PurposeVendorsFragment)

    fun visit(tvVendorsDialogFragment: TvVendorsDialogFragment)

    fun visit(tvPreferencesDialogFragment: TvPreferencesDialogFragment)

    fun visit(tvDataProcessingFragment: TVDataProcessingFragment)

    fun visit(tvVendorConsentDataFragment: TVConsentItemFragment)

    fun visit(tvVendorLegIntDataFragment: TVDataProcessingItemView)

    fun visit(tvVendorAdditionalDataFragment: AdditionalProcessingFragment)

    fun visit(dataCategoryFragment: DataCategoryFragment)

    fun visit(qrCodeTvFragment: QrCodeTvFragment)

    /**
     * TvQrCodeFragment2 and TvQrCodeFragment are distinct classes with separate overloads; the
     * same holds for the other pairs ending in 2.
     */
    fun visit(tvQrCodeFragment2: TvQrCodeFragment2)

    fun visit(vendorPrivacyFragment: VendorPrivacyFragment)

    fun visit(deviceStorageDisclosureFragment2: DeviceStorageDisclosureFragment2)

    fun visit(infoFragment: InfoFragment)

    fun visit(userInfoDialogFragment: UserInfoDialogFragment)

    fun visit(deviceStorageDisclosureFragment: DeviceStorageDisclosureFragment)

    fun visit(selectedDisclosureContentFragment: DisclosureContentFragment)

    fun visit(additionalDataProcessingDetailFragment: DataProcessingDetailFragment)











    fun visit(tvConsentNoticeFragment: CtvNoticeFragment)

    fun visit(tvQrCodeFragment: TvQrCodeFragment)

    fun visit(detailsFragment: DetailsFragment)

    fun visit(purposeDetailFragment2: PurposeDetailFragment2)

    fun visit(dataProcessingDetailFragment2: DataProcessingDetailFragment2)

    /**
     * Parameter names do not always match the types; here tvPurposesFragment takes a
     * CtvPreferencesFragment, and the type decides which overload runs.
     */
    fun visit(tvPurposesFragment: CtvPreferencesFragment)

    fun visit(tvPurposeCategoryFragment: TVPurposeListFragment)

    fun visit(purposesFragment: TvPurposesFragment)


    /**
     * An activity type, with its own overload among the fragment types.
     */
    fun visit(tVPreferencesDialogActivity: TVPreferencesDialogActivity)

    fun visit(purposesFooterView: PurposesFooterView)






    /**
     * Custom views such as this toggle and the header view also take their dependencies through
     * the visitor.
     */
    fun visit(didomiToggle: DidomiToggle)

    fun visit(headerView: HeaderView)



    fun visit(durationRowView: DurationRowView)
}
