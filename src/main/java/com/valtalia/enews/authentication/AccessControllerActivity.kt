/*
 * Abstract base activity that acts as its own access UI controller and access request processor,
 * and provides login, logout, forgot-password and access requests. On every resume with access
 * control enabled, it registers itself with the CCIAccessProtocolManager singleton and sets up a
 * local access store. It tracks at most one alert dialog and one progress dialog in fields, which
 * the dismiss methods clear. Opening an issue first closes the progress dialog and the login and
 * access dialogs. Subclasses supply the download step through startIssueDownloadAndOpenIssue.
 */
package com.valtalia.enews.authentication

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.resources.StringIds
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager

abstract class AccessControllerActivity :
    AppCompatActivity(),
    CCIAccessUIController,
    CCIAccessProtocol,
    CCIAccessRequestProcessor {
    private val TAG = AccessControllerActivity::class.java.simpleName
    /**
     * The alert dialog built by showAlertDialog, or null. The OK button's dismissAlertDialog call
     * clears it, and so does onDestroy.
     */
    var accessAlertDialog: AlertDialog? = null
    /**
     * The progress dialog built by showProgressDialog. dismissProgressDialog nulls this whether or
     * not the dialog was still showing.
     */
    var accessProgressDialog: ProgressDialog? = null

    abstract fun startIssueDownloadAndOpenIssue(issueUrl: String)

    /**
     * The field is cleared only when the dialog is showing, so a created but hidden dialog stays
     * referenced.
     */
    override fun dismissAlertDialog() {
        accessAlertDialog?.apply {
            if (isShowing) {
                accessAlertDialog!!.dismiss()
                accessAlertDialog = null
            }
        }
    }

    /**
     * Closes the login form first, then the access dialog fragment found by its tag. If no
     * fragment has that tag, the cast yields null and nothing is dismissed.
     */
    override fun dismissAllAccessDialog() {
        dismissLoginDialog()
        (supportFragmentManager.findFragmentByTag(CCIAccessDialogFragment.TAG) as DialogFragment?)?.dismiss()
    }

    override fun dismissLoginDialog() {
        (supportFragmentManager.findFragmentByTag(CCILoginFormDialogFragment.TAG) as DialogFragment?)?.dismiss()
    }

    override fun dismissProgressDialog() {
        accessProgressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
            accessProgressDialog = null
        }
    }

    /**
     * Returns this activity by default. onResume registers whatever this returns with the protocol
     * manager.
     */
    open fun getAccessRequestProcessor(): CCIAccessRequestProcessor = this

    open fun getAccessUIController(): CCIAccessUIController = this

    /**
     * This anonymous object overrides nothing, so its behaviour comes entirely from the
     * interface's default members. The same holds for getCredentialValidator.
     */
    open fun getAuthenticationEndPoint(): IAuthenticationEndPoint =
        object : IAuthenticationEndPoint {}

    open fun getCredentialValidator(): ICredentialValidator =
        object : ICredentialValidator {}

    open fun getInAppPurchaseHandler(): CCIAccessRequestHandlerCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears IssueManager callbacks and dismisses both tracked dialogs before the window goes
     * away, so no callback or dialog outlives the activity.
     */
    override fun onDestroy() {
        IssueManager.getInstance().clearCallbacks()
        dismissProgressDialog()
        accessAlertDialog?.dismiss()
        accessAlertDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        // Nothing is registered when access control is disabled in the embed kit settings.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isAccessControlEnabled) {
            CCIAccessProtocolManager.INSTANCE.apply {
                // A subclass may override getAccessRequestProcessor to return a different object.
                // In that case the check never matches this activity, so the processor is
                // reassigned on every resume.
                if (accessRequestProcessor == null || accessRequestProcessor != this@AccessControllerActivity) {
                    accessRequestProcessor = this@AccessControllerActivity.getAccessRequestProcessor()
                }
                // Set on each resume, so UI calls go to the most recently resumed activity.
                setCCIAccessUIController(this@AccessControllerActivity.getAccessUIController())
            }
            // The store is backed by the private shared preferences file named ACCESS_STORE.
            CCIAccessStoreManager.setUpAccessStore(
                CCILocalAccessStore(
                    getSharedPreferences(
                        "ACCESS_STORE",
                        Context.MODE_PRIVATE,
                    ),
                ),
                null,
            )
        }
        super.onResume()
    }

    override fun openIssue(issueId: String) {
        dismissProgressDialog()
        dismissAllAccessDialog()
        // If IssueManager has no issue for this id, nothing opens and no message is shown.
        val issue = IssueManager.getInstance().get(issueId)
        if (issue != null) {
            IssueViewManager.getInstance().showIssueInReaderView(
                issue,
                this@AccessControllerActivity,
                "com.valtalia.enewsportal.action.VIEW",
            )
        }
    }

    override fun openIssueAndStartDownloading(issueUrl: String) {
        dismissProgressDialog()
        dismissAllAccessDialog()
        startIssueDownloadAndOpenIssue(issueUrl)
    }

    /**
     * Each call replaces the field without dismissing the previous alert. An empty or null title
     * or message is left unset.
     */
    override fun showAlertDialog(
        title: String?,
        message: String?,
    ) {
        accessAlertDialog = AlertDialog.Builder(this@AccessControllerActivity)
            .setPositiveButton(
                StringIds.no_primary_external_mount_ok,
                DialogInterface.OnClickListener { dialogInterface, i ->
                    dismissAlertDialog()
                },
            ).create()
        accessAlertDialog?.apply {
            if (!title.isNullOrEmpty()) {
                setTitle(title)
            }
            if (!message.isNullOrEmpty()) {
                setMessage(message)
            }
            show()
        }
    }

    /**
     * The dialog is not cancelable, and its cancel callback does nothing, so leaving it is up to
     * the fragment itself.
     */
    override fun showForgotPasswordDialog() {
        val forgotPassDialogFragment: CCIForgotPassDialogFragment = CCIForgotPassDialogFragment()
        forgotPassDialogFragment.apply {
            isCancelable = false
            setEmailInputListener(
                object : CCIForgotPassDialogFragment.EmailInputListener {
                    override fun onCancelClicked() {
                    }

                    override fun onEmailInput(email: String) {
                        // With no processor registered, the entered email is dropped. With the
                        // default processor, forgotPass below reports success at once.
                        if (CCIAccessProtocolManager.INSTANCE.accessRequestProcessor != null) {
                            CCIAccessProtocolManager.INSTANCE.accessRequestProcessor?.forgotPass(email) { success, result ->
                                if (success) {
                                    // A length of 1 selects Toast.LENGTH_LONG in showToast.
                                    showToast(this@AccessControllerActivity.resources.getString(StringIds.forgot_pass_success), 1)
                                    // On success, both the forgot-password and login dialogs
                                    // close. On failure, the dialog stays open so the user can
                                    // retry.
                                    forgotPassDialogFragment.dismiss()
                                    dismissLoginDialog()
                                } else {
                                    showToast(this@AccessControllerActivity.resources.getString(StringIds.forgot_pass_failure), 1)
                                }
                            }
                        }
                    }
                },
            )
            show(
                supportFragmentManager,
                CCIForgotPassDialogFragment.TAG,
            )
        }
    }

    /**
     * The old dialog is dismissed first, so the field always refers to the single visible one. The
     * dialog is indeterminate and not cancelable, so only code can close it.
     */
    override fun showProgressDialog(
        title: String?,
        message: String?,
    ) {
        dismissProgressDialog()
        ProgressDialog(this@AccessControllerActivity).apply {
            if (!title.isNullOrEmpty()) {
                setTitle(title)
            }
            if (!message.isNullOrEmpty()) {
                setMessage(message)
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            isIndeterminate = true
            show()
            accessProgressDialog = this
        }
    }

    override fun showToast(
        message: String?,
        showingLength: Int,
    ) {
        Toast.makeText(
            this@AccessControllerActivity,
            message,
            if (showingLength == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG,
        ).show()
    }

    /**
     * Only a showing dialog is updated, and an empty argument keeps the current text.
     */
    override fun updateProgressDialogText(
        title: String?,
        message: String?,
    ) {
        accessProgressDialog?.apply {
            if (isShowing) {
                if (!title.isNullOrEmpty()) {
                    setTitle(title)
                }
                if (!message.isNullOrEmpty()) {
                    setMessage(message)
                }
            }
        }
    }

    override fun cancelLogin() {
        // Do nothing at this point...
    }

    override fun login(
        userId: String?,
        password: String?,
        requestCallback: CCIRequestCallback?,
    ) {
        // Empty input never reaches the validator, and the caller is told false.
        if (userId.isNullOrEmpty() || password.isNullOrEmpty()) {
            Toast.makeText(this, "Please enter valid username and password.", Toast.LENGTH_SHORT).show()
            requestCallback?.onResult(false, null)
            return
        }

        val credential = CCIAccessCredential(userId, password)
        // If no validator is registered, the comparison with true fails, so this takes the
        // wrong-credentials branch.
        if (CCIAccessProtocolManager.INSTANCE.cciCredentialValidator?.validate(credential) == true) {
            // If no endpoint is registered, the safe call skips login and requestCallback is never
            // invoked.
            CCIAccessProtocolManager.INSTANCE.cciAuthenticationEndPoint?.login(credential) { feedBack ->

                if (feedBack.isSuccess) {
                    CCIUserManager.setLoggedInUserInfo(
                        CCIUserInfo.UserInfoBuilder().apply {
                            // The stored user id comes from the endpoint's returned credential,
                            // not from the typed userId, and may be null.
                            val accessCredential: CCIAccessCredential? = feedBack.accessCredential
                            userId(accessCredential?.userId)
                            superUser(false)
                        }.build(),
                    )
                    Toast.makeText(this, "Logged in successfully", Toast.LENGTH_SHORT).show()
                    requestCallback?.onResult(true, null)
                } else {
                    requestCallback?.onResult(false, null)
                }
            }
        } else {
            Toast.makeText(this, "Wrong username and password", Toast.LENGTH_SHORT).show()
            requestCallback?.onResult(false, null)
        }
    }

    /**
     * Clears the stored user and always reports success.
     */
    override fun logout(requestCallback: CCIRequestCallback?) {
        CCIUserManager.clearLoggedInUserInfo()
        requestCallback?.onResult(true, null)
    }

    /**
     * Reports success at once and never reads the email. As the default processor, this is what
     * showForgotPasswordDialog reaches.
     */
    override fun forgotPass(
        email: String?,
        requestCallback: CCIRequestCallback?,
    ) {
        requestCallback?.onResult(true, null)
    }

    /**
     * Reports success for every URL without checking it.
     */
    override fun getAccess(
        url: String,
        cciRequestCallback: CCIRequestCallback?,
    ) {
        cciRequestCallback?.onResult(true, null)
    }
}
