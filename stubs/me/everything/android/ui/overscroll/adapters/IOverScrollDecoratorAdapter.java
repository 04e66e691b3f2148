// Stand-in for me.everything:overscroll-decor-android (not served by the registry): tells the
// decorator which view it moves and whether that view is scrolled to its start or its end.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
