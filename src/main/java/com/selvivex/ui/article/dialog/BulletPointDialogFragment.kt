/*
 * Shows a bottom sheet that opens fully expanded, lists each HTML item as its own row and ends
 * with an info text holding a clickable feedback link. onCreateDialog forces the expanded state
 * once shown, onCreateView builds the rows and wires the close icon and link, and onDismiss
 * forwards every dismissal to the caller's callback.
 */
package com.selvivex.ui.article.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvivex.R
import com.selvivex.databinding.DialogBulletpointsBinding
import com.selvivex.databinding.DialogBulletpointsItemBinding
import com.selvivex.util.getColorInt
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.parseHtmlSpanned

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import reactivecircus.flowbinding.android.view.clicks

/**
 * Bottom sheet listing HTML bullet items, with an info text whose "Ihr Feedback" phrase acts as a
 * link. A sheet the system recreates has no items and no callbacks.
 */
class BulletPointDialogFragment(
    val items: List<String> = emptyList(),
    val onFeedbackClick: () -> Unit = {},
    val onDismiss: () -> Unit = {},
) : BottomSheetDialogFragment() {

    // Set in onCreateView; reading it earlier throws because it is lateinit.
    private lateinit var binding: DialogBulletpointsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Once shown, the sheet view is found by the Material id and forced to expanded so long
        // lists open at full height; if it is not found the default state stays.
        setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: View? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }.run {
        this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogBulletpointsBinding.inflate(inflater, container, false).also {
        binding = it
    }.run {
        // One row per item in list order, each parsed from HTML; an empty list leaves the content
        // area without rows.
        items.forEach { item ->
            DialogBulletpointsItemBinding.inflate(inflater).apply {
                tvText.text = parseHtmlSpanned(item)
                llContent.addView(root)
            }
        }
        // Each click on the close icon dismisses the sheet; collection runs in the scope that
        // launchWhenResumedCancelWhenPaused provides.
        launchWhenResumedCancelWhenPaused {
            binding.icClose.clicks()
                .onEach { dismiss() }
                .launchIn(this)
        }
        val text = getString(R.string.ai_text_info)
        // Determine the index of "Ihr Feedback"
        val startIndex = text.indexOf("Ihr Feedback")

        // Create a SpannableStringBuilder
        val spannableString = SpannableStringBuilder(text)

        // Set the ClickableSpan for the "Ihr Feedback" portion
        val clickableSpan = object : ClickableSpan() {
            // The callback runs before dismiss, so the caller sees the feedback tap before
            // onDismiss fires.
            override fun onClick(widget: View) {
                onFeedbackClick()
                dismiss()
            }

            // Draws the link grey and underlined instead of the default link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColorInt(R.color.grey_700)
                ds.isUnderlineText = true
            }
        }

        // Apply the clickable span to "Ihr Feedback"
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + "Ihr Feedback".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Set the spannable string to the TextView
        tvInfo.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvInfo.movementMethod = LinkMovementMethod.getInstance()

        root
    }

    // Reached on every dismissal, whether by the close icon, the feedback link or closing the
    // sheet another way.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    companion object {
        const val TAG = "ModalBottomSheetDialog"
    }
}
