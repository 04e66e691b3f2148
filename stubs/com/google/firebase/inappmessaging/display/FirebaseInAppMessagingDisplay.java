// Stand-in for com.google.firebase:firebase-inappmessaging-display (not served by the registry):
// the default display. Its renderer is not rebuilt: showActiveFiam shows the active message's
// title and body in a plain dialog, reports the impression, and reports a click or a dismissal.
// The app hands it a message through the private fields inAppMessage and callbacks.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.internal.FirebaseInAppMessagingDisplayImpl;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.Text;

public class FirebaseInAppMessagingDisplay extends FirebaseInAppMessagingDisplayImpl {
    private InAppMessage inAppMessage;
    private FirebaseInAppMessagingDisplayCallbacks callbacks;

    private void showActiveFiam(Activity activity) {
        InAppMessage message = inAppMessage;
        FirebaseInAppMessagingDisplayCallbacks cb = callbacks;
        if (message == null || cb == null || activity.isFinishing()) return;
        Text title = message.getTitle();
        Text body = message.getBody();
        Action action = message instanceof CardMessage ? ((CardMessage) message).getPrimaryAction() : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title != null ? title.getText() : null)
                .setMessage(body != null ? body.getText() : null)
                .setOnCancelListener(d -> cb.messageDismissed(InAppMessagingDismissType.CLICK));
        if (action != null) {
            builder.setPositiveButton(action.getButton() != null ? action.getButton().getText().getText() : null,
                    (d, which) -> cb.messageClicked(action));
        }
        builder.show();
        cb.impressionDetected();
        inAppMessage = null;
        callbacks = null;
    }
}
