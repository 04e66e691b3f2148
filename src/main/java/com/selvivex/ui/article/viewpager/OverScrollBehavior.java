package com.selvivex.ui.article.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class OverScrollBehavior extends CoordinatorLayout.Behavior<View> {

    public static final String TAG = "OverScrollBehavior";

    /**
     * Static and mutable, so the values are shared by every instance. The two-argument setter
     * changes the release threshold for all of them.
     */
    public static int OVERSCROLL_MAX_SCROLL = 500;
    public static int OVERSCROLL_THRESHOLD = 350;
    public OverScrollListener overScrollListener = null;
    public int mOverScrollY = 0;
    public boolean triggered = false;

    public OverScrollBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Resets the accumulated pull and the fire-once flag at the start of each nested-scroll
        // gesture.
        mOverScrollY = 0;
        triggered = false;
        // Accepts every axis, so this behavior receives the nested-scroll callbacks for any scroll
        // inside the layout.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        //dyUnconsumed=0 is the normal non overscroll case
        if (dyUnconsumed == 0) return;

        // A pull cannot begin with negative unconsumed scroll; only positive leftovers start the
        // counter.
        if (mOverScrollY == 0 && dyUnconsumed < 0) return;
        // Unconsumed distance is subtracted, so a pull builds toward negative values. For example,
        // leftovers of 200 and 400 give -600.
        mOverScrollY -= dyUnconsumed;

        // Fires at most once per gesture when the pull reaches -500 or beyond, and then skips the
        // translation step.
        if (!triggered && overScrollListener != null  && mOverScrollY*-1 >= OVERSCROLL_MAX_SCROLL) {
            triggered = true;
            overScrollListener.onOverScroll();
            return;
        }

        // The target must be a ViewGroup. Its direct children are moved by half the pull, so -200
        // shifts them by -100 px.
        ViewGroup viewGroup = (ViewGroup) target;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setTranslationY(mOverScrollY * 0.5f);

        }


    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        // On release, a pull between -350 and -500 still fires, unless the listener already fired
        // during the scroll.
        if (!triggered && mOverScrollY <= -OVERSCROLL_THRESHOLD && overScrollListener != null) {
            triggered = true;
            overScrollListener.onOverScroll();
        }

        ViewGroup viewGroup = (ViewGroup) target;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // Every child is animated back to zero, whether or not the listener fired.
            ViewCompat.animate(viewGroup.getChildAt(i))
                    .translationY(0)
                    .start();

        }
    }

    public void setOnOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    public void setOnOverScrollListener(OverScrollListener overScrollListener, int threshold) {
        this.overScrollListener = overScrollListener;
        OVERSCROLL_THRESHOLD = threshold;
    }

    public OverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OverScrollListener {
        void onOverScroll();
    }

}
