/*
 * Defines the UI operations the access flow needs from the host screen: alerts, progress dialogs,
 * toasts and opening issues. It also supplies a default login prompt. showLoginPrompt shows a
 * login dialog and forwards each login click to the shared access request processor. The result
 * then reaches both the dialog's own callback and the caller's callback. Forgot-password clicks
 * are routed to showForgotPasswordDialog.
 */
package com.valtalia.enews.authentication

import androidx.fragment.app.FragmentManager
import org.json.JSONObject

interface CCIAccessUIController {

    fun showAlertDialog(title: String?, message: String?)

    fun dismissAlertDialog()

    fun openIssue(issueId: String)

    fun openIssueAndStartDownloading(issueUrl: String)

    fun showProgressDialog(title: String?, message: String?)

    fun updateProgressDialogText(title: String?, message: String?)

    fun dismissProgressDialog()

    fun dismissLoginDialog()

    fun dismissAllAccessDialog()

    fun showLoginPrompt(fragmentManager: FragmentManager, requestCallbackForUI: CCIRequestCallback) {
        val loginDialogFragment = CCILoginFormDialogFragment()
        // Back presses and outside taps cannot close the dialog, so only its own buttons end it.
        loginDialogFragment.isCancelable = false
        loginDialogFragment.setInputCallback(object : CCILoginFormDialogFragment.InputCallback {
            override fun loginClicked(userId: String, password: String, requestCallback: CCIRequestCallback) {
                // If accessRequestProcessor is null, no login is sent and neither callback runs.
                val userName = userId
                val pass = password
                // Report the login result both to the dialog and to the UI caller
                CCIAccessProtocolManager.INSTANCE.accessRequestProcessor?.login(userName, pass) { requestResult: Boolean, jsonObjectResponse: JSONObject? ->
                    requestCallback.onResult(requestResult, jsonObjectResponse)
                    requestCallbackForUI.onResult(requestResult, jsonObjectResponse)
                }
            }

            // Cancelling does not notify requestCallbackForUI, so the caller gets no result in
            // that case.
            override fun cancelClicked() {
            }

            override fun forgotPasswordClicked() {
                showForgotPasswordDialog()
            }
        })
        loginDialogFragment.show(fragmentManager, CCILoginFormDialogFragment.TAG)
    }

    fun showForgotPasswordDialog()

    /**
     * The default body is empty, so implementers that don't override it show nothing.
     */
    fun showInAppPurchasePrompt(contentStr: String, coverImageUrl: String? = null) {

    }

    fun showToast(message: String?, showingLength: Int)
}
