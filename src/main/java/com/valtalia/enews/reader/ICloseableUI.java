package com.valtalia.enews.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

/**
 * Iterface for closable UI components which implemen a broadcast receiver.
 */
public interface ICloseableUI {

    /**
     * Broadcast action that closes readers. It is delivered only through LocalBroadcastManager.
     */
    String READER_CLOSE_ACTION = "com.stibodx.action.close_reader";

    /**
     * return true if UI is not closing now.
     **/
    boolean isNotClosingNow();

    /**
     * close the UI.
     **/
    void closeUI();

    /**
     * Holds the UI weakly so the registered receiver does not keep it alive.
     */
    class FinishBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<ICloseableUI> closeableUI;

        public FinishBroadcastReceiver(WeakReference<ICloseableUI> closeableUI) {
            this.closeableUI = closeableUI;
        }

        public void cleanUp() {
            // Reads the reference three times in the check below.
            if (closeableUI != null) {
                closeableUI.clear();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (READER_CLOSE_ACTION.equals(action)) {
                    // Does nothing once the UI is collected or already closing, so repeated
                    // broadcasts do not close it twice.
                    if (closeableUI != null && closeableUI.get() != null && closeableUI.get().isNotClosingNow()) {
                        closeableUI.get().closeUI();
                    }
                }
            }
        }
    }

    /**
     * registers a broadcast receiver that closes the UI.
     *
     * @param receiver the broadcast reveiver
     */
    default void registerFinishReceiver(FinishBroadcastReceiver receiver, Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(READER_CLOSE_ACTION));
    }

    /**
     * unregisters a broadcast receiver that closes the UI.
     *
     * @param receiver the broadcast reveiver
     */
    default void unregisterFinishReceiver(FinishBroadcastReceiver receiver, Context context) {
        // Unregisters first, then clears the reference, so the receiver cannot reach the UI
        // afterwards.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        receiver.cleanUp();
    }
}
