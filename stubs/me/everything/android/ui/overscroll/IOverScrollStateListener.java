// Stand-in for me.everything:overscroll-decor-android (not served by the registry).
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
