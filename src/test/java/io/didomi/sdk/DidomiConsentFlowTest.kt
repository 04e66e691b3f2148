package io.didomi.sdk

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.didomi.sdk.models.InternalVendor
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.didomi.sdk.notice.ctv.TVNoticeDialogActivity
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.view.mobile.DidomiToggle
import stubserver.DidomiStandIn
import stubserver.StubServers

/**
 * The consent SDK end to end, against the stand-in CDN and API: initialize with the app's
 * parameters, wait for ready, show the notice, press its agree (then disagree) button, and read
 * the stored status back.
 */
@RunWith(RobolectricTestRunner::class)
class DidomiConsentFlowTest {
    private val youtube = "googleyou-g9QXZfKG"

    @Before
    fun startStandIn() {
        StubServers.start()
        DidomiStandIn.register()
    }

    private val didomi = Didomi.getInstance()

    private fun startAndOpenActivity(): AppCompatActivity {
        val application = ApplicationProvider.getApplicationContext<Application>()
        didomi.initialize(
            application,
            DidomiInitializeParameters(
                "YOUR_DIDOMI_API_KEY", null, null, null, false, "de", "YOUR_DIDOMI_NOTICE_ID", null, false
            )
        )
        waitUntil { didomi.isReady || didomi.isError }
        assertFalse("SDK failed to initialize", didomi.isError)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    @Test
    fun noticeAgreeThenDisagreeIsStoredAndReadBack() {
        val activity = startAndOpenActivity()
        assertTrue(didomi.shouldUserStatusBeCollected())
        didomi.setupUI(activity)
        val notice = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment } as DialogFragment? }
        val agree = waitFor { notice.dialog?.findViewById<View>(R.id.button_notice_footer_agree) }
        agree.performClick()
        idle()

        var status = didomi.currentUserStatus
        assertEquals(true, status.vendors[youtube]?.enabled)
        assertEquals(true, status.purposes["externe_inhalte"]?.enabled)
        assertFalse(didomi.shouldUserStatusBeCollected())

        didomi.forceShowNotice(activity)
        val notice2 = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment? }
        val disagree = waitFor { notice2.dialog?.findViewById<View>(R.id.button_notice_footer_disagree) }
        disagree.performClick()
        idle()

        status = didomi.currentUserStatus
        assertNotNull(status.vendors[youtube])
        assertEquals(false, status.vendors[youtube]?.enabled)
        assertEquals(false, status.purposes["externe_inhalte"]?.enabled)
        didomi.consentRepository.resetConsent()
    }

    /** A notice text with a short numbered list and a "10. " later in the text gets its list indents. */
    @Test
    fun listIndentsOfAShortListWithALaterTen() {
        val text = android.text.SpannedString("1. Speichern\n2. Messen\nGültig ab 10. Mai").applyListIndents(40f)
        assertEquals(2, text.getSpans(0, text.length, android.text.style.LeadingMarginSpan::class.java).size)
    }

    /** Choices made longer ago than the consent duration (a year by default) show the notice again. */
    @Test
    fun expiredChoicesShowTheNoticeAgain() {
        val activity = startAndOpenActivity()
        fun shownNotice() = activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment?
        didomi.forceShowNotice(activity)
        waitFor { shownNotice()?.dialog?.findViewById<View>(R.id.button_notice_footer_agree) }.performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is DialogFragment } }
        assertFalse(didomi.consentRepository.shouldShowConsentNotice())

        didomi.consentRepository.getConsentToken().updated = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(400))
        didomi.setupUI(activity)
        waitFor { shownNotice() }
        didomi.consentRepository.resetConsent()
    }

    /** Shows the notice and presses its [button]; gives the dialog tagged [tag] it opens. */
    private fun <T : DialogFragment> fromNotice(button: Int, tag: String): Pair<AppCompatActivity, T> {
        val activity = startAndOpenActivity()
        didomi.forceShowNotice(activity)
        val notice = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment? }
        waitFor { notice.dialog?.findViewById<View>(button) }.performClick()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to waitFor { activity.supportFragmentManager.findFragmentByTag(tag) as T? }
    }

    /** The notice's "learn more" opens the purposes; one is turned off, the rest on, and saved. */
    @Test
    fun preferencesTurnOnePurposeOffAndSave() {
        val (_, preferences) = fromNotice<PurposeListFragment>(R.id.button_notice_footer_learn_more, "PurposeListFragment")
        val list = waitFor { preferences.dialog?.findViewById<RecyclerView>(R.id.purposes_list)?.takeIf { it.childCount > 1 } }
        val ids = preferences.viewModel.getPurposeItems().map { it.purposeId }
        for ((i, row) in purposeRows(list).withIndex()) {
            fun toggle() = waitFor { list.scrollToPosition(row); list.findViewHolderForAdapterPosition(row) }.itemView.findViewById<DidomiToggle>(R.id.switch_holder_purpose_item)
            val wanted = if (i == 0) DidomiToggle.State.DISABLED else DidomiToggle.State.ENABLED
            while (toggle().state != wanted) { toggle().performClick(); idle() }
        }
        preferences.dialog!!.findViewById<View>(R.id.save_button).performClick()
        idle()

        val purposes = didomi.currentUserStatus.purposes
        assertEquals(false, purposes[ids[0]]?.enabled)
        ids.drop(1).forEach { assertEquals(it, true, purposes[it]?.enabled) }
        waitUntil { preferences.dialog?.isShowing != true }
        didomi.consentRepository.resetConsent()
    }

    /** A purpose row opens its detail (its name); its consent turned off there and saved reads back refused. */
    @Test
    fun purposeDetailTurnsConsentOffAndSave() {
        val (activity, preferences) = fromNotice<PurposeListFragment>(R.id.button_notice_footer_learn_more, "PurposeListFragment")
        val list = waitFor { preferences.dialog?.findViewById<RecyclerView>(R.id.purposes_list)?.takeIf { it.childCount > 1 } }
        val purposes = preferences.viewModel.getPurposeItems().map { preferences.viewModel.findPurposeById(it.purposeId)!! }
        val row = purposeRows(list)[0]
        waitFor { list.scrollToPosition(row); list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        val detail = waitFor { (activity.supportFragmentManager.findFragmentByTag("PurposeDetailFragment") as DialogFragment?)?.dialog }
        assertEquals(preferences.viewModel.getPurposeName(purposes[0]), detail.findViewById<TextView>(R.id.text_purpose_title).text.toString())
        val toggle = detail.findViewById<View>(R.id.view_purpose_detail_consent).findViewById<DidomiToggle>(R.id.switch_purpose_choice)
        while (toggle.state != DidomiToggle.State.DISABLED) { toggle.performClick(); idle() }
        detail.findViewById<View>(R.id.header_button).performClick()
        idle()
        purposes.drop(1).forEach { preferences.viewModel.setPurposeChoice(it, DidomiToggle.State.ENABLED) }
        preferences.dialog!!.findViewById<View>(R.id.save_button).performClick()
        idle()

        assertEquals(false, didomi.currentUserStatus.purposes[purposes[0].id]?.enabled)
        assertEquals(true, didomi.currentUserStatus.purposes[purposes[1].id]?.enabled)
        didomi.consentRepository.resetConsent()
    }

    /** The purposes list's purpose rows (after its header and bulk toggle), by adapter position. */
    private fun purposeRows(list: RecyclerView) = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == ListItem.ItemType.Purpose.ordinal }

    /** The purposes list opens with the preferences message; its bulk toggle turned off turns every purpose row off, and saved reads back refused. */
    @Test
    fun preferencesBulkToggleTurnsAllPurposesOffAndSave() {
        val (_, preferences) = fromNotice<PurposeListFragment>(R.id.button_notice_footer_learn_more, "PurposeListFragment")
        val list = waitFor { preferences.dialog?.findViewById<RecyclerView>(R.id.purposes_list)?.takeIf { it.childCount > 1 } }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_holder_purpose_header_description)
        assertTrue(header.text.startsWith(preferences.viewModel.getPreferencesMessage().toSpanned().toString().trim()))
        fun bulk() = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<DidomiToggle>(R.id.switch_holder_purpose_bulk)
        while (bulk().state != DidomiToggle.State.DISABLED) { bulk().performClick(); idle() }
        purposeRows(list).forEach {
            assertEquals(DidomiToggle.State.DISABLED, waitFor { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it) }.itemView.findViewById<DidomiToggle>(R.id.switch_holder_purpose_item).state)
        }
        preferences.dialog!!.findViewById<View>(R.id.save_button).performClick()
        idle()

        preferences.viewModel.getPurposeItems().forEach { assertEquals(it.purposeId, false, didomi.currentUserStatus.purposes[it.purposeId]?.enabled) }
        waitUntil { preferences.dialog?.isShowing != true }
        didomi.consentRepository.resetConsent()
    }

    /** The notice's partners link opens the vendor list over the purposes; one vendor turned off and saved reads back refused. */
    @Test
    fun vendorListTurnOneVendorOffAndSave() {
        val (activity, vendors) = fromNotice<DataProcessingDialogs>(R.id.button_notice_vendor_link, "DataProcessingDialogs")
        val list = waitFor { vendors.dialog?.findViewById<RecyclerView>(R.id.vendors_recycler_view)?.takeIf { it.childCount > 2 } }
        val configured = org.json.JSONObject(activity.assets.open("didomi_config.json").reader().readText())
            .getJSONObject("app").getJSONObject("vendors").getJSONArray("didomi")
        val ids = vendors.viewModel.getVendors().map { it.id }
        assertEquals((0 until configured.length()).map { configured.getString(it) }.toSet(), ids.toSet())
        assertEquals(ids.size + 2, list.adapter!!.itemCount)

        fun toggle() = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<DidomiToggle>(R.id.toggle_vendor_item)
        while (toggle().state != DidomiToggle.State.DISABLED) { toggle().performClick(); idle() }
        saveVendorsAndPurposes(activity, vendors)

        val status = didomi.currentUserStatus.vendors
        assertEquals(false, status[ids[0]]?.enabled)
        assertEquals(true, status[ids[1]]?.enabled)
        didomi.consentRepository.resetConsent()
    }

    /** A vendor row opens its detail (name, purposes); its consent turned off there and saved reads back refused. */
    @Test
    fun vendorDetailTurnsConsentOffAndSave() {
        val (activity, vendors) = fromNotice<DataProcessingDialogs>(R.id.button_notice_vendor_link, "DataProcessingDialogs")
        val list = waitFor { vendors.dialog?.findViewById<RecyclerView>(R.id.vendors_recycler_view)?.takeIf { it.childCount > 2 } }
        val vendor = vendors.viewModel.getVendors()[0]
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = waitFor { (activity.supportFragmentManager.findFragmentByTag("VendorDetailFragment") as VendorDetailFragment?)?.dialog }
        assertEquals(vendor.name, detail.findViewById<TextView>(R.id.vendor_title).text.toString())
        val purposes = detail.findViewById<LinearLayout>(R.id.vendor_consent_dataprocessing_list)
        assertEquals(vendors.viewModel.getPurposes(vendor).size, purposes.childCount)
        val toggle = detail.findViewById<DidomiToggle>(R.id.vendor_consent_dataprocessing_switch)
        while (toggle.state != DidomiToggle.State.DISABLED) { toggle.performClick(); idle() }
        detail.findViewById<View>(R.id.button_vendor_detail_header_close).performClick()
        idle()
        saveVendorsAndPurposes(activity, vendors)

        assertEquals(false, didomi.currentUserStatus.vendors[vendor.id]?.enabled)
        didomi.consentRepository.resetConsent()
    }

    /** The purposes list's last row opens the vendor list; its header button shows the user information: token, user id and SDK version rows. */
    @Test
    fun vendorListHeaderShowsUserInformation() {
        val (activity, preferences) = fromNotice<PurposeListFragment>(R.id.button_notice_footer_learn_more, "PurposeListFragment")
        val purposes = waitFor { preferences.dialog?.findViewById<RecyclerView>(R.id.purposes_list)?.takeIf { it.childCount > 1 } }
        purposes.scrollToPosition(purposes.adapter!!.itemCount - 1)
        idle()
        purposes.findViewHolderForAdapterPosition(purposes.adapter!!.itemCount - 1)!!.itemView.performClick()
        val vendors = waitFor { activity.supportFragmentManager.findFragmentByTag("DataProcessingDialogs") as DataProcessingDialogs? }
        val list = waitFor { vendors.dialog?.findViewById<RecyclerView>(R.id.vendors_recycler_view)?.takeIf { it.childCount > 2 } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_button_vendors_header_user_info).performClick()
        val info = waitFor { (activity.supportFragmentManager.findFragmentByTag("UserInfoFragment") as DialogFragment?)?.dialog }
        val rows = info.findViewById<LinearLayout>(R.id.user_info_content)
        assertEquals(3, rows.childCount)
        val userId = didomi.currentUserStatus.userId
        assertTrue(userId.isNotEmpty())
        assertTrue(rows.getChildAt(1).findViewById<TextView>(R.id.text_view).text.endsWith(userId))
        info.findViewById<View>(R.id.button_user_info_header_close).performClick()
        saveVendorsAndPurposes(activity, vendors)
        didomi.consentRepository.resetConsent()
    }

    /** Saves the vendor list, then the purposes under it with every purpose on. */
    private fun saveVendorsAndPurposes(activity: AppCompatActivity, vendors: DataProcessingDialogs) {
        vendors.dialog!!.findViewById<View>(R.id.button_save).performClick()
        idle()
        val preferences = activity.supportFragmentManager.findFragmentByTag("PurposeListFragment") as PurposeListFragment
        preferences.viewModel.getPurposeItems().forEach { preferences.viewModel.findPurposeById(it.purposeId)?.let { p -> preferences.viewModel.setPurposeChoice(p, DidomiToggle.State.ENABLED) } }
        preferences.dialog!!.findViewById<View>(R.id.save_button).performClick()
        idle()
    }

    /** On a TV the notice is an activity of its own (as TvDialogManager opens it); its agree button stores consent and closes it. */
    @Test
    @Config(qualifiers = "television")
    fun tvNoticeAgreeIsStored() {
        startAndOpenActivity()
        didomi.uiProvider.getNoticeVisibilityFlow().value = true
        val notice = Robolectric.buildActivity(TVNoticeDialogActivity::class.java).setup().get()
        waitFor { notice.findViewById<View>(R.id.primary_button)?.takeIf { it.isShown } }.performClick()
        idle()

        assertEquals(true, didomi.currentUserStatus.vendors[youtube]?.enabled)
        assertEquals(true, didomi.currentUserStatus.purposes["externe_inhalte"]?.enabled)
        waitUntil { notice.isFinishing }
        didomi.consentRepository.resetConsent()
    }

    /** The purposes list holds the config's additional data processing; its button opens that processing's detail. */
    @Test
    fun additionalDataProcessingOpensItsDetail() {
        val (activity, preferences) = fromNotice<PurposeListFragment>(R.id.button_notice_footer_learn_more, "PurposeListFragment")
        val list = waitFor { preferences.dialog?.findViewById<RecyclerView>(R.id.purposes_list)?.takeIf { it.childCount > 1 } }
        val row = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == ListItem.ItemType.AdditionalDataProcessing.ordinal }
        list.scrollToPosition(row)
        idle()
        val section = list.findViewHolderForAdapterPosition(row)!!.itemView as ViewGroup
        val button = section.getChildAt(1) as Button
        val iab = org.json.JSONObject(activity.assets.open("didomi_iab_config_v3.json").reader().readText())
            .getJSONObject("specialPurposes").getJSONObject("1")
        assertEquals(iab.getString("name"), button.text.toString())
        button.performClick()
        idle()

        val detail = waitFor { activity.supportFragmentManager.findFragmentByTag("AdditionalDataProcessingDetailFragment") as DialogFragment? }
        val dialog = waitFor { detail.dialog?.takeIf { it.isShowing } }
        assertEquals(iab.getString("name"), dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(iab.getString("description"), dialog.findViewById<TextView>(R.id.description).text.toString())
        closeNoticeAndPreferences()
    }

    /** From the vendor list, a vendor's device storage disclosures (its file on the stand-in) show one at a time, next/previous paging through them. */
    @Test
    fun vendorDeviceStorageDisclosuresPageOneAtATime() {
        val (activity, list) = fromNotice<DataProcessingDialogs>(R.id.button_notice_vendor_link, "DataProcessingDialogs")
        val vendor = list.viewModel.getVendors().first { it.id == "daltalix-3LTYLRgZ" }
        list.viewModel.loadVendorDeviceStorageDisclosures(vendor)
        val disclosures = waitFor { vendor.deviceStorageDisclosures }
        // As the vendor detail does on a tap on the vendor's first disclosure.
        DeviceStorageDisclosureFragment().also { didomi.component.visit(it) }.model.apply {
            setVendor(vendor.name, disclosures)
            selectDisclosure(0)
        }
        DeviceStorageDisclosureFragment.show(activity.supportFragmentManager)
        val dialog = waitFor { (activity.supportFragmentManager.findFragmentByTag("DeviceStorageDisclosureFragment") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }

        fun shownName() = waitFor { dialog.findViewById<TextView>(R.id.disclosure_name)?.text?.toString() }
        assertEquals("dltx_session", shownName())
        assertFalse(dialog.findViewById<View>(R.id.disclosure_previous).isEnabled)
        dialog.findViewById<View>(R.id.disclosure_next).performClick()
        waitUntil { shownName() == "dltx_client_id" }
        assertFalse(dialog.findViewById<View>(R.id.disclosure_next).isEnabled)
        dialog.findViewById<View>(R.id.disclosure_previous).performClick()
        waitUntil { shownName() == "dltx_session" }
        closeNoticeAndPreferences()
    }

    /** A TV purpose's own consent (its detail's switch) turned off turns off that purpose alone, and its switch state reads "off". */
    @Test
    @Config(qualifiers = "television")
    fun tvSelectedPurposeConsentOffLeavesTheOthersOn() {
        val (purposes, _, row) = tvPurposes()
        val model = purposes.model
        val purpose = (model.getPurposesScreenItems()[row] as ListItem2.Purpose).purpose
        model.setAllPurposesChecked(true)
        model.setSelectedPurpose(purpose)
        model.setCurrentPurposeConsent(false)

        assertFalse(model.isPurposeChecked(purpose))
        assertEquals(DidomiToggle.State.DISABLED, model.purposeStateLiveData.value)
        model.getTvPurposeItems().map { it.purpose }.filter { it != purpose && it.isConsent }.forEach { assertTrue(it.id, model.isPurposeChecked(it)) }
        closeNoticeAndPreferences()
    }

    /**
     * On a TV the vendor detail (as the TV vendor list opens it for the selected vendor) lists the vendor's rows;
     * its consent switch turned on, then off, leaves the vendor's consent refused in the shared model and the row "off".
     */
    @Test
    @Config(qualifiers = "television")
    fun tvVendorDetailTurnsConsentOff() {
        val (detail, vendor, row) = tvVendorDetailConsentRow(startAndOpenActivity())
        val model = detail.model
        val list = detail.dialog!!.findViewById<RecyclerView>(R.id.list_ctv_vendor_detail)
        assertEquals(vendor.name, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_ctv_vendor_detail_disclaimer_title).text.toString())
        val switch = row.findViewById<View>(R.id.switch_ctv_vendor_detail_consent)
        while (model.getSelectedVendorConsentState().value != DidomiToggle.State.DISABLED) { switch.performClick(); idle() }

        assertEquals(model.purposesOffLabel, row.findViewById<TextView>(R.id.text_ctv_vendor_detail_consent_status).text.toString())
        detail.dismiss()
        idle()
    }

    /**
     * D-pad right on the TV vendor detail's consent row opens the vendor's consent screen beside it (its purposes, a
     * switch row); clicks on the row turn the vendor's consent on, then off, in the shared model and the row "off".
     */
    @Test
    @Config(qualifiers = "television")
    fun tvVendorConsentScreenFlipsTheConsent() {
        val activity = startAndOpenActivity()
        activity.setContentView(R.layout.didomi_activity_tv_preferences_dialog)
        val (detail, vendor, row) = tvVendorDetailConsentRow(activity)
        val model = detail.model
        row.requestFocus()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) row.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_RIGHT))
        val consent = waitFor { (activity.supportFragmentManager.findFragmentByTag("TVVendorConsentDataFragment") as TVConsentItemFragment?)?.view }
        val purposes = consent.findViewById<TextView>(R.id.text_ctv_vendor_data_purposes).text.toString()
        model.getPurposes(vendor).forEach { assertTrue(it.name, purposes.contains("\u2022 " + it.name.trim())) }
        val consentRow = consent.findViewById<View>(R.id.switch_view).parent as View
        consentRow.performClick()
        assertEquals(DidomiToggle.State.ENABLED, model.getSelectedVendorConsentState().value)
        consentRow.performClick()
        assertEquals(DidomiToggle.State.DISABLED, model.getSelectedVendorConsentState().value)
        assertEquals(model.purposesOffLabel, consent.findViewById<TextView>(R.id.state_text).text.toString())
        detail.dismiss()
        idle()
    }

    /** The TV vendor detail shown for the first vendor with purposes (as the vendor list opens it), and its consent row. */
    private fun tvVendorDetailConsentRow(activity: AppCompatActivity): Triple<TvVendorsDialogFragment, InternalVendor, View> {
        val detail = TvVendorsDialogFragment().also { didomi.component.visit(it) }
        val model = detail.model
        val vendor = model.getVendors().first { model.hasPurposes(it) }
        model.setSelectedVendor(vendor)
        model.onVendorSelected(vendor)
        detail.show(activity.supportFragmentManager, "TVVendorDetailFragment")
        val list = waitFor { detail.dialog?.findViewById<RecyclerView>(R.id.list_ctv_vendor_detail)?.takeIf { it.childCount > 0 } }
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 5 }
        list.scrollToPosition(position)
        return Triple(detail, vendor, waitFor { list.findViewHolderForAdapterPosition(position)?.itemView })
    }

    /** On a TV the vendors tab's user information row opens the user information: the user id and the SDK version. */
    @Test
    @Config(qualifiers = "television")
    fun tvUserInformationShowsUserId() {
        val (activity, list) = tvVendors()
        val row = list.adapter!!.let { a -> (0 until a.itemCount).first { a.getItemViewType(it) == ListItem2.UserInformationItem.TYPE_USER_INFORMATION } }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val userId = waitFor { activity.findViewById<TextView>(R.id.text_ctv_vendor_user_information_user_id)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(didomi.currentUserStatus.userId, userId)
        assertTrue(activity.findViewById<TextView>(R.id.text_ctv_vendor_user_information_sdk_version).text.isNotEmpty())
        closeNoticeAndPreferences()
    }

    /**
     * A real TV start (TV UI mode, androidTvEnabled): the SDK's strategy is TvDialogManager, so setupUI opens the
     * notice activity; its "more info" opens the preferences activity on the purposes tab, whose disagree-to-all
     * button saves every purpose refused and closes both.
     */
    @Test
    fun tvStartNoticeThenPreferencesDisagreeToAll() {
        val host = startAndOpenActivity()
        val phone = ComponentHolder.getComponent()
        shadowOf(host.application.getSystemService(android.app.UiModeManager::class.java)).setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION)
        val tv = Didomi()
        try {
            tv.initialize(host.application, DidomiInitializeParameters("YOUR_DIDOMI_API_KEY", languageCode = "de", androidTvEnabled = true))
            waitUntil { tv.isReady || tv.isError }
            assertFalse(tv.isError)
            assertTrue(tv.uiProvider is TvDialogManager)
            tv.setupUI(host)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(TVNoticeDialogActivity::class.java.name, intent.component!!.className)
            val notice = Robolectric.buildActivity(TVNoticeDialogActivity::class.java, intent).setup().get()
            waitFor { notice.findViewById<View>(R.id.reject_button)?.takeIf { it.isShown } }.performClick()
            idle()

            val started = shadowOf(notice).nextStartedActivity
            assertEquals(TVPreferencesDialogActivity::class.java.name, started.component!!.className)
            val preferences = Robolectric.buildActivity(TVPreferencesDialogActivity::class.java, started).setup().get()
            preferences.findViewById<View>(R.id.purposes_tab).requestFocus() // as the D-pad does (see tvVendors)
            val purposes = waitFor { preferences.supportFragmentManager.findFragmentByTag("TVPurposesFragment") as CtvPreferencesFragment? }
            waitFor { preferences.findViewById<RecyclerView>(R.id.list_ctv_purpose)?.takeIf { it.childCount > 1 } }
            val secondary = preferences.findViewById<Button>(R.id.secondary_button)
            assertEquals(purposes.model.getDisagreeToAllLabel(), secondary.text.toString())
            secondary.performClick()
            idle()

            val status = tv.currentUserStatus
            assertTrue(status.purposes.isNotEmpty())
            status.purposes.values.forEach { assertFalse(it.id, it.enabled) }
            waitUntil { preferences.isFinishing && notice.isFinishing }
            tv.consentRepository.resetConsent()
        } finally {
            ComponentHolder::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, phone)
        }
    }

    /** Closes what the case opened the SDK's way (its hide calls), so the next case starts with nothing shown. */
    private fun closeNoticeAndPreferences() {
        didomi.navigationManager.hidePreferences()
        didomi.hideNotice()
        idle()
    }

    /** The TV purposes list (the preferences' purposes tab): a purpose row clicked off, then saved as the menu's save does, reads back refused. */
    @Test
    @Config(qualifiers = "television")
    fun tvPurposesListTurnsAPurposeOffAndSave() {
        val (purposes, list, row) = tvPurposes()
        val purpose = (purposes.model.getPurposesScreenItems()[row] as ListItem2.Purpose).purpose
        repeat(2) { if (purposes.model.isPurposeChecked(purpose)) list.findViewHolderForAdapterPosition(row)!!.itemView.performClick(); idle() }
        purposes.model.saveChoices()
        idle()

        assertEquals(false, didomi.currentUserStatus.purposes[purpose.id]?.enabled)
        didomi.consentRepository.resetConsent()
    }

    /** D-pad right on a TV purpose row opens its detail beside the list: the purpose's name and the model's detail rows. */
    @Test
    @Config(qualifiers = "television")
    fun tvPurposeRowOpensItsDetail() {
        val (purposes, list, row) = tvPurposes()
        val purpose = (purposes.model.getPurposesScreenItems()[row] as ListItem2.Purpose).purpose
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        item.requestFocus()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) item.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_RIGHT))
        val detail = waitFor { purposes.activity!!.findViewById<RecyclerView>(R.id.list_ctv_purpose_additional_info)?.takeIf { it.childCount > 1 } }
        assertEquals(purposes.model.getPurposeName(purpose), detail.findViewById<TextView>(R.id.text_ctv_purpose_additional_info_title).text.toString())
        val rows = purposes.model.getPurposeDetailItems().map { it.typeId }
        assertEquals(rows, rows.indices.map { detail.adapter!!.getItemViewType(it) })
        closeNoticeAndPreferences()
    }

    /** From a TV purpose's detail, its partners count opens the purpose's partners, titled with the purpose's name and legal basis. */
    @Test
    @Config(qualifiers = "television")
    fun tvPurposePartnersTitledWithThePurpose() {
        val (purposes, list, row) = tvPurposes()
        val purpose = (purposes.model.getPurposesScreenItems()[row] as ListItem2.Purpose).purpose
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        item.requestFocus()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) item.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_RIGHT))
        val detail = waitFor { purposes.activity!!.findViewById<RecyclerView>(R.id.list_ctv_purpose_additional_info)?.takeIf { it.childCount > 1 } }
        val count = (0 until detail.adapter!!.itemCount).first { detail.adapter!!.getItemViewType(it) == 4 }
        detail.scrollToPosition(count)
        idle()
        detail.findViewHolderForAdapterPosition(count)!!.itemView.findViewById<View>(R.id.button_ctv_purpose_additional_info_vendors_count).performClick()
        val partners = waitFor { purposes.activity!!.findViewById<RecyclerView>(R.id.list_ctv_purpose_vendors)?.takeIf { it.childCount > 1 } }
        val title = partners.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title_text).text.toString()
        assertTrue(title, title.startsWith(purposes.model.getPurposeName(purpose) + " > "))
        closeNoticeAndPreferences()
    }

    /** The TV preferences with its purposes tab (CtvPreferencesFragment) shown; the list, scrolled to its first purpose a user can turn off, and that row. */
    private fun tvPurposes(): Triple<CtvPreferencesFragment, RecyclerView, Int> {
        startAndOpenActivity()
        didomi.uiProvider.getSubScreenVisibility().value = true
        val activity = Robolectric.buildActivity(TVPreferencesDialogActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.purposes_tab).requestFocus() // as the D-pad does (see tvVendors)
        val purposes = waitFor { activity.supportFragmentManager.findFragmentByTag("TVPurposesFragment") as CtvPreferencesFragment? }
        val list = waitFor { purposes.view?.findViewById<RecyclerView>(R.id.list_ctv_purpose)?.takeIf { it.childCount > 1 } }
        val row = purposes.model.getPurposesScreenItems().indexOfFirst { it is ListItem2.Purpose && !it.purpose.isEssential }
        list.scrollToPosition(row)
        idle()
        return Triple(purposes, list, row)
    }

    /** The TV vendors tab: its bulk row clicked on, then off, turns every vendor off; saved by the menu with every purpose on, each reads back refused. */
    @Test
    @Config(qualifiers = "television")
    fun tvVendorsBulkToggleTurnsAllVendorsOffAndSave() {
        val (preferences, list) = tvVendors()
        val model = preferences.vendorsModel
        val bulk = list.adapter!!.let { a -> (0 until a.itemCount).first { a.getItemViewType(it) == ListItem2.Bulk.TYPE_BULK } }
        list.scrollToPosition(bulk)
        idle()
        fun row() = list.findViewHolderForAdapterPosition(bulk)!!.itemView
        repeat(2) { row().performClick(); idle() }
        assertTrue(model.isAllVendorsDisabledState())
        assertEquals(model.purposesOffLabel, row().findViewById<TextView>(R.id.status).text.toString())
        preferences.purposesModel.setAllPurposesChecked(true)
        preferences.findViewById<View>(R.id.tertiary_button).performClick()
        idle()

        val status = didomi.currentUserStatus.vendors
        model.getVendors().filter { model.hasPurposes(it) }.forEach { assertEquals(it.id, false, status[it.id]?.enabled) }
        didomi.consentRepository.resetConsent()
    }

    /** D-pad right on a TV vendor row opens that vendor's detail beside the list. */
    @Test
    @Config(qualifiers = "television")
    fun tvVendorRowOpensItsDetail() {
        val (preferences, list) = tvVendors()
        val row = list.adapter!!.let { a -> (0 until a.itemCount).first { a.getItemViewType(it) == ListItem2.VendorItem.TYPE_VENDOR } }
        list.scrollToPosition(row)
        idle()
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        item.requestFocus()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) item.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_RIGHT))
        val detail = waitFor { preferences.findViewById<RecyclerView>(R.id.list_ctv_vendor_detail)?.takeIf { it.childCount > 0 } }
        val title = detail.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_ctv_vendor_detail_disclaimer_title)
        assertEquals(preferences.vendorsModel.getVendors()[0].name, title.text.toString())
        closeNoticeAndPreferences()
    }

    /** The TV preferences activity opened on its vendors tab (as TvDialogManager opens it for the vendors), and the tab's list. */
    private fun tvVendors(): Pair<TVPreferencesDialogActivity, RecyclerView> {
        startAndOpenActivity()
        didomi.uiProvider.getSubScreenVisibility().value = true
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), TVPreferencesDialogActivity::class.java)
            .putExtra(TVPreferencesDialogActivity.OPEN_SUBSCREEN, VendorFilter.Vendors)
        val preferences = Robolectric.buildActivity(TVPreferencesDialogActivity::class.java, intent).setup().get()
        // Robolectric's views start in touch mode, where a TV has none: the D-pad puts focus on the tab
        preferences.findViewById<View>(R.id.vendors_tab).requestFocus()
        return preferences to waitFor { preferences.findViewById<RecyclerView>(R.id.list_ctv_vendor)?.takeIf { it.childCount > 1 } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitUntil(condition: () -> Boolean) {
        waitFor { if (condition()) true else null }
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /** A JSON object read as an interface through GSONInterfaceAdapter comes out as the concrete class it names. */
    @Test
    fun interfaceAdapterReadsTheConcreteClass() {
        val gson = com.google.gson.GsonBuilder()
            .registerTypeAdapter(NamedItem::class.java, io.didomi.sdk.remote.GSONInterfaceAdapter<NamedItem>(SdkIdentity::class.java))
            .create()
        val item = gson.fromJson("""{"key":"sdk-ctv","name":"ctv"}""", NamedItem::class.java)
        assertTrue(item is SdkIdentity)
        assertEquals("sdk-ctv" to "ctv", item.key to item.name)
    }
}
