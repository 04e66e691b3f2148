/*
 * Shows a forgot-password dialog with no title bar that collects an email address and reports it
 * to a listener set through setEmailInputListener. The send button passes the trimmed input text.
 * The cancel button calls onCancelClicked, reached through ICancellableView. This class supplies
 * that interface's dismissView and notifyOnCancelListeners hooks, which dismiss the dialog and
 * forward the cancel to the listener.
 */
package com.valtalia.enews.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.resources.LayoutIds
import app.resources.ViewIds

class CCIForgotPassDialogFragment : CCIPortraitLockedDialogFragment(), ICancellableView {

    private var emailInputListener: EmailInputListener? = null

    interface EmailInputListener{

        fun onCancelClicked()

        fun onEmailInput(email: String)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(LayoutIds.forgot_pass_dialog_layout, container, false)
        setupViewListeners(root)
        return root
    }



    private fun setupViewListeners(root: View) {
        val button = root.findViewById<Button>(ViewIds.btn_forgot_pass_send_mail)
        val inputText = root.findViewById<EditText>(ViewIds.forgot_pass_edit_email_input)
        val cancelBtn = root.findViewById<Button>(ViewIds.btn_forgot_cancel)

        button.setOnClickListener {
            // When no listener is set, the tap is ignored. Surrounding whitespace is trimmed
            // before the text is passed on.
            if(null != inputText.text && null != emailInputListener){
                emailInputListener!!.onEmailInput(inputText.text.toString().trim())
            }
        }

        cancelBtn.setOnClickListener {
            onCancelClicked()
        }
    }


    override fun dismissView() {
        dismiss()
    }

    override fun notifyOnCancelListeners() {
        emailInputListener?.onCancelClicked()
    }

    /**
     * The listener is a plain field, so it is not restored if the system recreates the fragment
     * and must be set again.
     */
    fun setEmailInputListener(inputListener: EmailInputListener?) {
        this.emailInputListener = inputListener
    }

    companion object {
        /**
         * Uses the fully qualified class name as the fragment manager tag.
         */
        val TAG = CCIForgotPassDialogFragment::class.java.name
    }
}
