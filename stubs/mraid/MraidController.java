package mraid;

import com.smartadserver.android.library.ui.AdViewBase;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): the MRAID state of an ad view. No creative runs
 * here; expanding and closing only change the state and tell the view's state listeners.
 */
public class MraidController {
    private final AdViewBase view;
    private String state = "default";

    public MraidController(AdViewBase view) {
        this.view = view;
    }

    public String getState() {
        return state;
    }

    public void expand() {
        state = "expanded";
        view.fireStateChanged(0);
    }

    public void close() {
        state = "hidden";
        view.fireStateChanged(2);
    }

    public boolean isViewable() {
        return view.isShown();
    }
}
