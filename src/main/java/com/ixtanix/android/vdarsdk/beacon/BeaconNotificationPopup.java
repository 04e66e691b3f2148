/*
 * Shows a beacon notification as an alert dialog. The notification's title and message fill an
 * inflated layout, and its thumbnail is loaded asynchronously from the context found by the
 * notification's context ID. A Cancel button cancels the dialog. Tapping the content activates
 * that context and then dismisses the dialog.
 */
package com.ixtanix.android.vdarsdk.beacon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtanix.android.vdarsdk.NotificationHelper;
import com.ixtanix.android.vdarsdk.R;
import com.ixtanix.android.vdarsdk.VDARContext;
import com.ixtanix.android.vdarsdk.VDARSDKController;

import java.util.Observable;
import java.util.Observer;

public class BeaconNotificationPopup {

    public final BeaconNotification mNotification;

    public final Context mContext;

    /**
     * Create the popup from the context and the notification object
     *
     * @param context      Context for creating the dialog
     * @param notification Notification object
     */
    public BeaconNotificationPopup(Context context, BeaconNotification notification) {
        this.mContext = context;
        this.mNotification = notification;
    }

    /**
     * Show the popup
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setNegativeButton(mContext.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The dialog is created before the content view is built, so the click listener below can
        // capture it and dismiss it.
        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout is inflated with no parent; the dialog gets it through setView later on.
        View contentView = inflater.inflate(R.layout.alert_view_beacon_notification_popup, null);
        ((TextView) contentView.findViewById(R.id.vdarBeaconNotificationPopupTitleTextView))
                .setText(mNotification.getTitle());
        ((TextView) contentView.findViewById(R.id.vdarBeaconNotificationPopupMessageTextView))
                .setText(mNotification.getMessage());

        // Internal context for displaying the thumbnail
        final ImageView imageView = (ImageView) contentView
                .findViewById(R.id.vdarBeaconNotificationPopupImageView);
        VDARSDKController controller = VDARSDKController.getInstance();
        // When no context matches the ID, this is null and no thumbnail is requested, so the image
        // view keeps whatever its layout defines.
        VDARContext internalContext = controller.getContext(mNotification.getContextId());
        if (internalContext != null) {
            internalContext.getContextImageThumbnailAsynchronously(new Observer() {

                @Override
                public void update(Observable observable, Object data) {
                    // Null data means no thumbnail was delivered, so the image view is left as it
                    // is.
                    if (data != null) {
                        Bitmap image = (Bitmap) data;
                        imageView.setImageBitmap(image);
                    }
                }
            });
        }

        // The listener sits on the whole content view, so a tap anywhere on title, message or
        // image activates the context.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Launch context
                NotificationHelper.activateContext(mNotification.getContextId());

                // Dismiss the popup
                dialog.dismiss();
            }
        });

        // The content view must be attached before show so that the dialog displays it.
        dialog.setView(contentView);
        dialog.show();
    }

}
