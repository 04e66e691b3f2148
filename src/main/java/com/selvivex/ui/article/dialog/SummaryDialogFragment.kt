/*
 * Shows an HTML summary in a Material bottom sheet that opens fully expanded and reports each
 * dismissal to a callback passed to the constructor. onCreateDialog adds a show listener that sets
 * the sheet's behavior to expanded. onCreateView parses content into the text view and collects
 * close-icon clicks only while the fragment is resumed. onDismiss forwards to the constructor
 * lambda after the framework's own dismissal handling.
 */
package com.selvivex.ui.article.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvivex.databinding.DialogSummaryBinding
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.parseHtmlSpanned
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * Bottom sheet that renders the given HTML summary; onDismiss runs after every dismissal, whether
 * by the close icon or by the user dismissing the sheet. A sheet the system recreates has no
 * content and no callback.
 */
class SummaryDialogFragment(
    val content: String = "",
    val onDismiss: (() -> Unit) = {}
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up once the dialog is shown; if no view with that id is
        // found, the sheet keeps its default state.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog)
                .findViewById<View?>(com.selvivex.R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
        return dialog
    }

    private lateinit var binding: DialogSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSummaryBinding.inflate(inflater, container, false).apply {
            tvContent.text = parseHtmlSpanned(content)
        }

        // Click collection is bound to the resumed state, so clicks are not observed while paused
        // and collection starts again on each resume.
        launchWhenResumedCancelWhenPaused {
            binding.icClose.clicks().onEach { dismiss() }.launchIn(this)
        }
        return binding.root
    }

    companion object {
        const val TAG = "ModalBottomSheetDialogSummary"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs only after the superclass has finished its dismissal handling.
        onDismiss.invoke()
    }
}
