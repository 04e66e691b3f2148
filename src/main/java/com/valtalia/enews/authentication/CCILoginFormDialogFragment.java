/*
 * Shows the login form as a dialog fragment and passes the user's actions to an InputCallback that
 * the host supplies through setInputCallback. onCreateView inflates the layout, keeps the two text
 * fields and wires the buttons. Login and the keyboard Done action both run onLoginClicked, which
 * passes the typed name and password plus a result callback that only logs. Forgot-password goes
 * to the callback, cancel calls the inherited onCancelClicked, and privacy and terms open their
 * configured URLs. When the isSmart boolean resource is true, the activity is held in portrait
 * while the dialog is resumed.
 */
package com.valtalia.enews.authentication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valtalia.enews.settings.CCISettingsManager;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.resources.BoolRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class CCILoginFormDialogFragment extends CCIPortraitLockedDialogFragment implements ICancellableView {

    /**
     * The full class name, used as the log tag.
     */
    public static final String TAG = CCILoginFormDialogFragment.class.getName();

    public interface InputCallback {

        void cancelClicked();

        void loginClicked(String userName, String password, CCIRequestCallback requestCallback);

        void forgotPasswordClicked();
    }

    /**
     * Assigned in onCreateView and null until the view has been inflated.
     */
    EditText userId;
    EditText passwordInput;
    String privacyUrl;
    String termsAndConditionsUrl;

    /**
     * Read at click time, so it may be set before or after the view exists; while it is null,
     * login and forgot-password clicks do nothing.
     */
    private InputCallback inputCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        privacyUrl = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getPrivacyUrl();
        termsAndConditionsUrl = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getTermsAndConditionsUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A retained instance survives activity recreation, so the fields and inputCallback
        // outlive rotation; onDestroyView checks this flag.
        setRetainInstance(true);
        final View rootView = inflater.inflate(LayoutIds.login_form_dialog, container, false);
        userId=rootView.findViewById(ViewIds.et_user_name);
        passwordInput=rootView.findViewById(ViewIds.et_password);

        setupListeners(rootView);

        return rootView;
    }

    /**
     * Each login attempt gets a new callback that only logs the success flag and ignores the
     * issues object.
     */
    public CCIRequestCallback prepareResultListenerImplementation() {
        return new CCIRequestCallback() {
            @Override
            public void onResult(boolean success, JSONObject issues) {
                Log.d(TAG, "onResult: login succeeded : " + Boolean.toString(success));
            }
        };
    }

    private void setupListeners(final View rootView) {
        final View loginButton = rootView.findViewById(ViewIds.btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });

        final View forgotPasswort = rootView.findViewById(ViewIds.btn_forgot_password);
        forgotPasswort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped unless there is a callback and an attached activity with a
                // fragment manager.
                if(inputCallback != null && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    inputCallback.forgotPasswordClicked();
                }
            }
        });

        final View cancelButton = rootView.findViewById(ViewIds.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });

        // Same view as passwordInput, looked up again to attach the editor listener.
        final EditText passwordView = rootView.findViewById(ViewIds.et_password);
        passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done IME action submits and hides the soft keyboard; other actions
                // return false so the default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClicked();
                    InputMethodManager imm =
                            (InputMethodManager) v.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        final View privacy = rootView.findViewById(ViewIds.btn_privacy_policy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is read from settings when the button is clicked, not at dialog
                // creation.
                openUrl(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getPrivacyUrl());
            }
        });

        final View termsService = rootView.findViewById(ViewIds.btn_terms_service);
        termsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getTermsAndConditionsUrl());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Sets the window animation style; skipped when there is no dialog or no window.
                attributes.windowAnimations = StyleIds.DialogAnimation;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is called without a null check, so this assumes the fragment is attached.
        if (getResources().getBoolean(BoolRes.isSmart)) getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Unlike onResume, this does not restore the earlier orientation; it sets full-sensor
     * rotation.
     */
    @Override
    public void onPause() {
        super.onPause();
        // do not lock current orientation
        if (getResources().getBoolean(BoolRes.isSmart)) getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained dialog, clearing the dismiss message stops the view teardown on rotation
        // from sending a dismiss that would close the retained fragment.
        if (dialog != null && getRetainInstance()) dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    /**
     * Reached through ICancellableView and forwarded to cancelClicked only when a callback is set.
     */
    @Override
    public void notifyOnCancelListeners() {
        if(inputCallback != null) {
            inputCallback.cancelClicked();
        }
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    public void onLoginClicked() {
        // Empty fields still pass as empty strings; nothing here checks for blank input.
        if(inputCallback != null && this.userId.getText() != null && this.passwordInput.getText() != null) {
            inputCallback.loginClicked(this.userId.getText().toString(), this.passwordInput.getText().toString(), prepareResultListenerImplementation());
        }
    }

    private void openUrl(String url) {
        Intent userPoliciesIntent = new Intent(Intent.ACTION_VIEW);
        userPoliciesIntent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles ACTION_VIEW for the URI, and
        // a short Snackbar message is shown in that case.
        if (userPoliciesIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(userPoliciesIntent);
        } else {
            Snackbar.make(getView(), getString(StringIds.no_browser_to_open_url),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }
}
