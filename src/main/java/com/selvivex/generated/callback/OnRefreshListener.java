/*
 * Adapts SwipeRefreshLayout's refresh callback to a shared Listener, passing along a fixed source
 * id so that one listener can tell which bound view fired.
 */
package com.selvivex.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId      );
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId
        );
    }
}
