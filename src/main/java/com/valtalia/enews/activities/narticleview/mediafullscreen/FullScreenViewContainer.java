package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.view.View;

/**
 * The screen (activity or fragment) that shows article media full screen on top of its content.
 */
public interface FullScreenViewContainer {
    void addToFullScreen(View view);

    void removeFromFullScreen(View view);

    void setUpFullScreenController();
}
