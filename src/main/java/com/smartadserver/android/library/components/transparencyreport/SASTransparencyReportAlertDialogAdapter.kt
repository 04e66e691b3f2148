/*
 * Supplies the rows of the transparency report dialog: a header row followed by one radio-button
 * row per reason, and turns the user's choice into the reason text sent with the report. The
 * current choice is kept in a map from reason text to checked state. Checking a row goes through
 * selectItem, which clears the other entries, enables the dialog's Send button and redraws the
 * rows. The dialog must be passed in with setDialog before button states can change, since every
 * access to it is null-safe and otherwise does nothing.
 */
package com.smartadserver.android.library.components.transparencyreport

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.RadioButton
import resources.LayoutResources
import resources.StringResources
import databinding.ReportItemBinding

internal class SASTransparencyReportAlertDialogAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Order matters: row index i shows contentList[i - 1], and buildSelectedReason numbers reasons
     * by their position here, starting at 1.
     */
    private val contentList: ArrayList<String> = arrayListOf(
        context.getString(StringResources.sas_transparencyreport_reason_layout_issue),
        context.getString(StringResources.sas_transparencyreport_reason_missing_ad),
        context.getString(StringResources.sas_transparencyreport_reason_undesirable_ad),
        context.getString(StringResources.sas_transparencyreport_reason_malicious_ad),
        context.getString(StringResources.sas_transparencyreport_reason_other))

    /**
     * Starts with every reason unchecked, so the map has a key for each entry of contentList and
     * the !! lookups below always find one.
     */
    @get:JvmName("checkedMapLazy")
    private val checkedMap: HashMap<String, Boolean> by lazy {
        hashMapOf<String, Boolean>().apply {
            contentList.forEach { put(it, false)  }
        }
}

    private val radioButtons: ArrayList<RadioButton> = ArrayList()
    private var alertDialog: AlertDialog? = null
    /**
     * Text typed for the Other reason, stored after each edit and appended to the reason when
     * Other is chosen.
     */
    private var otherText: String = ""



    private fun getCheckedMap(): HashMap<String, Boolean> {
        return checkedMap
    }

    /**
     * Only a check starts a selection; uncheck events raised while rows are redrawn are ignored.
     */
    private fun onItemCheckedChanged(item: String, button: CompoundButton, checked: Boolean) {
        if (checked) {
            selectItem(item)
        }
    }

    /**
     * When the Other field gains focus, the window flags that block focus and the input method are
     * cleared and the soft keyboard is requested, so the user can type in the dialog.
     */
    private fun onOtherFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            this.alertDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            this.alertDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            this.alertDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Resets every reason before marking the new one, so at most one entry is true; the redraw
     * then unchecks the radio buttons of the other rows.
     */
    private fun selectItem(checkedItem: String) {
        contentList.forEach { getCheckedMap()[it] = false }
        getCheckedMap()[checkedItem] = true
        this.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
        notifyDataSetChanged()
    }

    fun setDialog(dialog: AlertDialog?) {
        this.alertDialog = dialog
    }

    fun getDialog(): AlertDialog? {
        return this.alertDialog
    }

    /**
     * Returns the first checked reason as its 1-based position and text, so the third reason gives
     * "3 - " and its text; for Other the typed text follows in quotes. Returns an empty string
     * when nothing is checked.
     */
    fun buildSelectedReason(): String {
        contentList.forEach {
            if (getCheckedMap()[it]!!) {
                var reason = "${contentList.indexOf(it) + 1} - $it"
                if (it == context.getString(StringResources.sas_transparencyreport_reason_other)) {
                    reason += " - \"$otherText\""
                }
                return reason
            }
        }
        return ""
    }

    /**
     * One extra row for the header at index 0, so five reasons give six rows.
     */
    override fun getCount(): Int {
        return contentList.size + 1
    }

    override fun getItem(index: Int): Any {
        return ""
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View? {
        // A recycled row is bound again rather than inflated anew.
        val viewBinding = if (convertView == null) ReportItemBinding.inflate(LayoutInflater.from(context), parent, false) else ReportItemBinding.bind(convertView)
        val viewItem =
                convertView
                ?: LayoutInflater.from(context).inflate(LayoutResources.alert_dialog_transparency_report_item, parent, false)

        if (index == 0) {
            // header view
            viewBinding.sasTransparencyreportItemRadioButton.visibility = View.GONE
            viewBinding.sasTransparencyreportItemEdittextOther.visibility = View.GONE
            viewBinding.sasTransparencyreportItemTextView.setText(StringResources.sas_transparencyreport_dialog_report_message)
        } else {
            // item views
            val item = contentList[index - 1]
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // state cannot fire the previous row's listener or call selectItem during layout.
            viewBinding.sasTransparencyreportItemRadioButton.setOnCheckedChangeListener(null)
            viewBinding.sasTransparencyreportItemRadioButton.visibility = View.VISIBLE
            viewBinding.sasTransparencyreportItemRadioButton.isChecked =
                    getCheckedMap()[item]!!
            viewBinding.sasTransparencyreportItemRadioButton.setOnCheckedChangeListener({ button, checked ->
                this.onItemCheckedChanged(item, button, checked)
            })
            radioButtons.add(viewBinding.sasTransparencyreportItemRadioButton)

            if (item == context.getString(StringResources.sas_transparencyreport_reason_other)
                    && getCheckedMap()[item]!!) {

                // Runs after selectItem has enabled Send: if Other is chosen with no text yet,
                // this redraw disables Send again until text is typed.
                this.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = otherText.isNotEmpty()

                viewBinding.sasTransparencyreportItemEdittextOther.visibility = View.VISIBLE
                (viewBinding.sasTransparencyreportItemEdittextOther.tag as? TextWatcher)?.let {
                    viewBinding.sasTransparencyreportItemEdittextOther.removeTextChangedListener(it)
                }
                val otherWatcher = object : TextWatcher {

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        val btn =  this@SASTransparencyReportAlertDialogAdapter.getDialog()?.getButton(AlertDialog.BUTTON_POSITIVE)
                        if (btn == null) {
                            return
                        }

                        // Send follows the field: it is enabled while the field has text and
                        // disabled again when the field is emptied.
                        btn.isEnabled = text != null && text.isNotEmpty()
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        otherText = editable?.toString() ?: ""
                    }

                }
                viewBinding.sasTransparencyreportItemEdittextOther.addTextChangedListener(otherWatcher)
                viewBinding.sasTransparencyreportItemEdittextOther.tag = otherWatcher


                viewBinding.sasTransparencyreportItemEdittextOther.setOnFocusChangeListener { view, hasFocus ->
                    this.onOtherFocusChanged(view, hasFocus)
                }

            } else {
                viewBinding.sasTransparencyreportItemEdittextOther.visibility = View.GONE
            }

            viewBinding.sasTransparencyreportItemTextView.text = item
        }

        return viewBinding.root
    }
}
