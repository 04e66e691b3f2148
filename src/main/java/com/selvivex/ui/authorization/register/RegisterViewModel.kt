/*
 * Drives a registration screen: it builds styled texts whose clickable phrases open web pages or a
 * mail chooser through the navigator, and it stores checkbox choices in the shared state. On a
 * register click the validator checks that state, and only a successful check sends a request
 * built from the trimmed state fields. A progress dialog is shown while the request runs. On
 * success the click is tracked and the confirmation fragment is pushed with the stored email and
 * password. On failure a 409 response body is parsed to mark the email or username field, and
 * other errors show a generic toast.
 */
package com.selvivex.ui.authorization.register

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.selvivex.R
import com.selvivex.data.model.remote.user.DsgvoAgreement
import com.selvivex.data.model.remote.user.UserRegisterRequest
import com.selvivex.data.model.remote.user.UserRegisterResponse
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationFragment
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.tracking.AuthTracker
import com.selvivex.ui.tracking.RegistrationButton
import com.selvivex.ui.tracking.RegistrationView
import com.selvivex.util.Intents
import com.selvivex.util.TextHelper
import com.selvivex.util.extensionfunctions.setClickable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException
import timber.log.Timber

/**
 * The checkbox handlers and register read and write the same state object, so the request carries
 * whatever the view last stored there.
 */
@PerFragment
class RegisterViewModel(
  @ApplicationContext private val context: Context,
  private val navigator: Navigator,
  private val validator: RegisterValidator,
  private val shorelineApi: ShorelineApi,
  private val gson: Gson,
  private val progressDialogManager: ProgressDialogManager,
  private val authTracker: AuthTracker,
  private val resources: Resources
) : RxBaseStateViewModel<RegisterMvvm.View, RegisterState>(), RegisterMvvm.ViewModel {

  override val introText: Spannable = SpannableStringBuilder(resources.getString(R.string.register_intro_text))
  /**
   * Both phrases are matched as literal text in the loaded string and open their URLs in green, so
   * renaming the string resource can leave a phrase with no link.
   */
  override val agbText: Spannable = SpannableStringBuilder(resources.getString(R.string.register_abg_text)).apply {
    setClickable("Allgemeinen Nutzungsbedingungen", {
      navigator.launchChromeCustomTabOrWebView(resources.getString(R.string.register_anb_url))
    }, color = ContextCompat.getColor(context, R.color.login_green))
    setClickable("Datenschutzinformation", {
      navigator.launchChromeCustomTabOrWebView(resources.getString(R.string.register_dsi_url))
    }, color = ContextCompat.getColor(context, R.color.login_green))
  }

  override val newsletterText: Spannable = SpannableStringBuilder(resources.getString(R.string.register_newsletter_text)).apply {
    setClickable("newsportal.example", {
      navigator.launchChromeCustomTabOrWebView(resources.getString(R.string.register_klz_url))
    }, color = ContextCompat.getColor(context, R.color.login_green))
    setClickable("datenschutz@newsportal.example", {
      // The mail intent is wrapped in a chooser, so the user picks the mail app instead of the
      // system resolving one directly.
      val chooserIntent: Intent = Intent.createChooser(Intents.mailIntent("datenschutz@newsportal.example"), resources.getString(R.string.email_intent_chooser_title))
      navigator.startActivity(chooserIntent)
    }, color = ContextCompat.getColor(context, R.color.login_green))
    setClickable("Datenschutzhinweisen", {
      navigator.launchChromeCustomTabOrWebView(resources.getString(R.string.register_dsi_url))
    }, color = ContextCompat.getColor(context, R.color.login_green))
  }

  /**
   * Built on first read rather than at construction, and colored through the context's resources,
   * not the injected resources.
   */
  override val switchText: Spannable by lazy {
    TextHelper.setColor(context.getString(R.string.register_agb),
      ResourcesCompat.getColor(context.resources, R.color.colorAccent, null),
      40, 43)
  }

  /**
   * This only records the choice; nothing is sent until register runs.
   */
  override fun onAgbClick(buttonView: CompoundButton, checked: Boolean) {
    state.agb = checked
  }

  override fun onNewsletterClick(buttonView: CompoundButton, checked: Boolean) {
    state.newsletter = checked
  }

  override fun onRegisterClick() {
    // Register runs only when validation emits. Validation errors are logged at debug level and
    // show no message here.
    validator.validate(state)
      .subscribe(this::register, Timber::d).addTo(compositeDisposable)
  }

  private fun onRegister() {
    authTracker.trackClick(RegistrationButton.REGISTER_REGISTER)
    tracker.trackSignUp()
    // The confirmation fragment gets eMail and password as stored in state, not the trimmed copies
    // sent to the server.
    navigator.replaceFragmentAndAddToBackStack(R.id.container,
      RegisterConfirmationFragment.newInstance(state.eMail, state.password))
  }

  private fun onRegisterError(error: Throwable) {
    when {
      error is HttpException && error.code() == 409 -> {
        // If the error body is null, Gson returns null. The safe calls and orEmpty then make both
        // checks false, so the generic toast is shown.
        gson.fromJson(error.response()?.errorBody()?.string(), UserRegisterResponse::class.java).also {
          when {
            // Email is checked first, so an exception text naming both conflicts marks only the
            // email field.
            it?.exception.orEmpty().contains("EmailNonUniqueException") -> {
              navigator.showToast(R.string.register_email_already_exists, Toast.LENGTH_SHORT)
              state.eMailError = "Die E-Mail Adresse existiert bereits"
            }
            it?.exception.orEmpty().contains("UsernameNonUniqueException") -> {
              navigator.showToast(R.string.register_username_already_exists, Toast.LENGTH_SHORT)
              state.userNameError = "Dieser Benutzername existiert bereits"
            }
            else -> navigator.showToast(R.string.register_unknown_error, Toast.LENGTH_SHORT)
          }
        }
      }
      else -> {
        Timber.e(error)
        navigator.showToast(R.string.register_unknown_error, Toast.LENGTH_SHORT)
      }
    }
  }

  /**
   * Each text field is trimmed before sending, so " user1 " goes out as "user1". The newsletter
   * agreement follows the checkbox, while the terms agreement is always sent as agreed.
   */
  private fun register() {
    state.apply {
      shorelineApi.registerUser(UserRegisterRequest(userName = userName.trim(), firstName = firstName.trim(), lastName = lastName.trim(),
          email = eMail.trim(), password = password.trim(), dsgvoAgreements = arrayOf(
              DsgvoAgreement(agreementValue = if (newsletter) VALUE_AGREED else VALUE_DISAGREED, dsgvoId = ID_NEWSLETTER),
              DsgvoAgreement(agreementValue = VALUE_AGREED, dsgvoId = ID_AGB)
          ).toList()))
          .doOnSubscribe { progressDialogManager.show(messageResId = R.string.please_wait) }
          .doFinally { progressDialogManager.hide() }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this@RegisterViewModel::onRegister, this@RegisterViewModel::onRegisterError)
          .addTo(compositeDisposable)
    }
  }

  override fun attachView(mvvmView: RegisterMvvm.View, bundle: Bundle?) {
    super.attachView(mvvmView, bundle)
    // The view is tracked on every attach, not once per view model.
    authTracker.trackView(RegistrationView.REGISTER)
  }

  /**
   * These are the agreement values and IDs placed into the registration request.
   */
  companion object {
    private const val VALUE_AGREED = "AGREED"
    private const val VALUE_DISAGREED = "NOT_AGREED"
    private const val ID_NEWSLETTER = 9201
    private const val ID_AGB = 9300
  }
}
