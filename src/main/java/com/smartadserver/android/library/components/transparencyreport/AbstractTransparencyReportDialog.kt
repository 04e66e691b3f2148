package com.smartadserver.android.library.components.transparencyreport

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtil
import resources.StringResources
import java.io.ByteArrayOutputStream
import util.AppInfo
import util.MainThreadHandler

/**
 *  abstract class used to setup and show the transparency report dialog
 *
 * @param context the context related to this dialog
 *
 */
internal abstract class AbstractTransparencyReportDialog(private val context: Context) {

    /**
     * Show the dialog
     * @param completionBlock  the completion block to be call when the dialog is dismissed
     */
    fun showTransparencyReport(completionBlock: () -> Unit) {
        // Posted to the main thread because the dialog must be built and shown there, whatever
        // thread the caller is on.
        MainThreadHandler.getHandler().post {
            this@AbstractTransparencyReportDialog.showDialog(completionBlock)
        }
    }

    /**
     * Build and show the dialog
     * @param completionBlock  the completion block to be call when the dialog is dismissed
     */
    private fun showDialog(completionBlock: () -> Unit) {
        try {
            val adapter = SASTransparencyReportAlertDialogAdapter(context)
            val alertDialog = AlertDialog.Builder(context)
                    .setAdapter(adapter, null)
                    .setTitle(context.resources.getString(StringResources.sas_transparencyreport_dialog_report_title, AppInfo.getSharedInstance().getAppCustomId()))
                    .setPositiveButton(context.resources.getString(StringResources.sas_transparencyreport_dialog_report_button_send), fun(di, i) {
                        this.onSendClicked(adapter, completionBlock, di, i)
                    })
                    .setNegativeButton(context.resources.getString(StringResources.sas_transparencyreport_dialog_report_button_cancel), fun(di, i) {
                        this.onCancelClicked(completionBlock, di, i)
                    })
                    .create()

            // The adapter needs the dialog to enable or disable the Send button as the selection
            // changes.
            adapter.setDialog(alertDialog)
            alertDialog.show()
            // The positive button only exists once show() has run. Send starts disabled until a
            // reason is picked.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        } catch (ex: Throwable) {
            // the dialog could not be shown, nothing else to do
        }
    }

    /**
     * Called when the user send the report.
     * Create the transparency report with the selected Reason
     * Dismiss the dialog
     */
    private fun onSendClicked(adapter: SASTransparencyReportAlertDialogAdapter, completionBlock: () -> Unit, di: DialogInterface, i: Int) {
        // The reason is read here on the UI thread, before the dialog is dismissed and while the
        // adapter still holds the selection.
        this.sendReport(adapter.buildSelectedReason(), completionBlock)

        completionBlock()
        di.dismiss()
    }

    /**
     * Called when the user cancel the dialog.
     * Dismiss the dialog
     */
    private fun onCancelClicked(completionBlock: () -> Unit, di: DialogInterface, i: Int) {
        completionBlock()
        di.dismiss()
    }

    /**
     * abstract function used to provide the adResponse (String format)
     *
     * @return the Ad response string
     */
    abstract fun getAdResponse(): String?

    /**
     * abstract function used to provide the bitmap of the screen capture
     *
     * @return the Bitmap screen capture
     */
    abstract fun getCaptureBitmap(): Bitmap?

    /**
     * Called when the user send the report.
     * Send the report
     */
    private fun sendReport(selectedReason: String, completionBlock: () -> Unit) {
        // Build and send the report off the UI thread, as the compression of the screen capture can be heavy
        val thread = Thread {this@AbstractTransparencyReportDialog.buildAndSendReport(selectedReason, completionBlock)}
        thread.start()
    }

    /**
     * Prepare the Attachement for the report
     * Send the report
     */
    private fun buildAndSendReport(selectedReason: String, completionBlock: () -> Unit) {
        // Each attachment is optional: a null response or capture is left out, so the list may be
        // empty.
        val attachments = mutableListOf<SASTransparencyReport.Attachment>()

        this@AbstractTransparencyReportDialog.getAdResponse()?.let { adResponse ->
            adResponse.toByteArray().let {
                attachments.add(SASTransparencyReport.Attachment("Vendor_Ad_Response.txt", it))
            }
        }

        this@AbstractTransparencyReportDialog.getCaptureBitmap()?.let { bitmap ->
            ByteArrayOutputStream().apply {
                // JPEG at quality 80 keeps the screen capture small enough to attach.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, this)
            }.toByteArray().let {
                attachments.add(SASTransparencyReport.Attachment("Vendor_Ad_Capture.jpg", it))
            }
        }

        val sdkVersion = SCSAppUtil.getSharedInstance(this.context).getSdkVersion()
        val appCustomName = SCSAppUtil.getSharedInstance(this.context).getAppName()
        val appCustomId = AppInfo.getSharedInstance().getAppCustomId()

        val report = SASTransparencyReport(this.context, "inapp-transparency@mail.example", sdkVersion, appCustomName, appCustomId, selectedReason, attachments)
        // The report is built on the worker thread, but send() and any error dialog run back on
        // the main thread.
        MainThreadHandler.getHandler().post({
            this.showSendError(report, completionBlock)

        })
    }

    /**
     * Called after the report generation.
     * If an error occurs, an alter dialog is displayed
     */
    private fun showSendError(report: SASTransparencyReport, completionBlock: () -> Unit) {
        // The error dialog only appears when send() returns false. Its OK button only dismisses
        // it: completionBlock already ran when Send was clicked.
        if (!report.send()) {
            try {
                // A failure to show the error dialog is swallowed, so the report flow never throws
                // from here.
                AlertDialog.Builder(this.context)
                        .setMessage(StringResources.sas_transparencyreport_dialog_cannot_send_report_email)
                        .setNeutralButton(android.R.string.ok, fun(di, i) {
                            this.onErrorDismissed(completionBlock, di, i)
                        })
                        .show()

            } catch (ex: Throwable) {
                // the error dialog could not be shown, nothing else to do
            }
        }
    }

    /**
     * Called when the user cancel the Error Dialog.
     * Dismiss the dialog
     */
    private fun onErrorDismissed(completionBlock: () -> Unit, di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
