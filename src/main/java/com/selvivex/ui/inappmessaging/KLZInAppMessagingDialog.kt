/*
 * Shows a Firebase card message as a full-screen dialog. create stores the message on the
 * fragment, and the callbacks are assigned before it is shown. onCreateView fills the image,
 * texts, colors and buttons from that message, and each button reports its click to the callbacks
 * and then dismisses. The primary action URL picks what happens next: https links open
 * FreeHtmlActivity and finish the host activity, while known app-scheme prefixes become a start
 * site published through FiamManager. onDestroy reports a dismissal and drops the message.
 */
package com.selvivex.ui.inappmessaging

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.CardMessage
import com.selvivex.R
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.main.MainActivity
import timber.log.Timber

class KLZInAppMessagingDialog : DialogFragment() {

    /**
     * Receives messageClicked and messageDismissed; every use is null-safe, so a dialog without
     * callbacks still shows and closes.
     */
    internal var callback: FirebaseInAppMessagingDisplayCallbacks? = null
    /**
     * Held only in a field, not in arguments, so a recreated fragment has it null and shows the
     * layout without message content.
     */
    internal var message: CardMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a fullscreen theme; the window itself is stretched to full size in
        // onResume.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = inflater.inflate(R.layout.dialog_in_app_messaging, container)

        val imageview = layout.findViewById<ImageView>(R.id.ivInAppMessage)
        val title = layout.findViewById<TextView>(R.id.tvTitle)
        val subtitle = layout.findViewById<TextView>(R.id.tvSubtitle)
        val primary = layout.findViewById<Button>(R.id.btnPrimary)
        val secondary = layout.findViewById<Button>(R.id.btnSecondary)
        val fiamLayout = layout.findViewById<ConstraintLayout>(R.id.fiamLayout)

        // Hidden by default so a message without image data leaves no empty space.
        imageview.visibility = View.GONE

        message?.let { message ->
            message.imageData?.let { imageData ->
                when {
                    // An already loaded bitmap wins over the URL, so Glide runs only when no
                    // bitmap is present.
                    imageData.bitmapData != null -> {
                        imageview.setImageBitmap(imageData.bitmapData)
                        imageview.visibility = View.VISIBLE
                    }
                    imageData.imageUrl.isNotBlank() -> {
                        Glide.with(layout).load(imageData.imageUrl).into(imageview)
                        imageview.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
        }

        message?.let { message ->

            fiamLayout.setBackgroundColor(Color.parseColor(message.backgroundHexColor))

            title.text = message.title.text ?: ""
            title.setTextColor(Color.parseColor(message.title.hexColor))

            subtitle.text = message.body?.text ?: ""
            subtitle.setTextColor(Color.parseColor(message.title.hexColor))

            // Null when the action has no button, which leaves the button without text.
            primary.text = message.primaryAction.button?.text?.text
            primary.setBackgroundColor(Color.parseColor(message.primaryAction.button?.text?.hexColor))
            primary.setOnClickListener {
                // The click is reported before any navigation, so it is counted even if the
                // activity is then finished.
                callback?.messageClicked(message.primaryAction)
                message.primaryAction.getActionUrl()?.let {
                    if (it.startsWith("https://")) {
                        startActivity(Intent(activity, FreeHtmlActivity::class.java).apply {
                            // Setting the package limits the intent to this app's own components.
                            `package` = requireContext().packageName
                            putExtra(FreeHtmlActivity.EXTRA_URL, it)
                        })
                        // Finishes the host activity, so returning from the web page does not land
                        // back on it.
                        activity?.finish()
                    } else if (it.startsWith("exampleapp://forYou")) {
                        FiamManager.startSite(MainActivity.StartSite.MY_SITE)
                    } else if (it.startsWith("exampleapp://push")) {
                        FiamManager.startSite(MainActivity.StartSite.PUSH)
                    } else if (it.startsWith("exampleapp://ticker")) {
                        FiamManager.startSite(MainActivity.StartSite.TICKER)
                    } else if (it.startsWith("exampleapp://heute")) {
                        FiamManager.startSite(MainActivity.StartSite.TODAY)
                    } else if (it.startsWith("exampleapp://entdecken")) {
                        FiamManager.startSite(MainActivity.StartSite.DISCOVER)
                    } else if (it.startsWith("exampleapp://sort")) {
                        FiamManager.startSite(MainActivity.StartSite.SORT)
                    } else if (it.startsWith("exampleapp://region")) {
                        FiamManager.startSite(MainActivity.StartSite.REGION)
                    } else if (it.startsWith("exampleapp://topics")) {
                        FiamManager.startSite(MainActivity.StartSite.TOPICS)
                    }
                }
                // Runs on every primary click, whether or not the URL was handled.
                dialog?.dismiss()
            }

            // Default text for the case with no secondary action; it is replaced below when one
            // exists.
            secondary.text = getString(R.string.ar_scan_help_close)
            if (message.secondaryAction != null) {
                secondary.text = message.secondaryAction?.button?.text?.text
                secondary.setTextColor(Color.parseColor(message.secondaryAction?.button?.text?.hexColor))
            }
            secondary.setBackgroundColor(Color.parseColor(message.backgroundHexColor))
            // Without a secondary action this button only closes the dialog and reports no click.
            secondary.setOnClickListener {
                message.secondaryAction?.let {
                    callback?.messageClicked(it)
                }
                dialog?.dismiss()
            }
        }

        return layout
    }

    override fun onDestroy() {
        Timber.d("FIAM: onDestroy")
        // Runs on every destroy, including after a button click, and always reports
        // UNKNOWN_DISMISS_TYPE.
        callback?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        message = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Applied once the dialog's window exists, so the window fills the screen instead of
        // wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Factory for creating the dialog given a specific message.
     */
    companion object {

        /**
         * Sets only the message; the caller must assign callback separately before showing the
         * dialog.
         */
        fun create(inAppMessage: CardMessage): KLZInAppMessagingDialog {
            val dialog = KLZInAppMessagingDialog()
            dialog.message = inAppMessage
            return dialog
        }
    }
}
