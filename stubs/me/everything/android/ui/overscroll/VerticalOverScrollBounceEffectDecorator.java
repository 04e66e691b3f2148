// Stand-in for me.everything:overscroll-decor-android (not served by the registry): a vertical
// over-scroll "bounce" written for this project. Dragging past the adapter's start or end moves
// the view by the drag distance times a ratio; releasing it animates the view back. States:
// 0 idle, 1 dragging past the start, 2 dragging past the end, 3 bouncing back.
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;

    public static final float DEFAULT_TOUCH_DRAG_MOVE_RATIO_FWD = 3f;
    public static final float DEFAULT_TOUCH_DRAG_MOVE_RATIO_BCK = 1f;
    public static final float DEFAULT_DECELERATE_FACTOR = -2f;

    private final IOverScrollDecoratorAdapter adapter;
    private final float ratioFwd;
    private final float ratioBck;
    private final long bounceBackMillis;
    private IOverScrollStateListener stateListener = (decor, oldState, newState) -> { };
    private IOverScrollUpdateListener updateListener = (decor, state, offset) -> { };
    private int state = STATE_IDLE;
    private float lastY;
    private boolean tracking;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        this(viewAdapter, DEFAULT_TOUCH_DRAG_MOVE_RATIO_FWD, DEFAULT_TOUCH_DRAG_MOVE_RATIO_BCK, DEFAULT_DECELERATE_FACTOR);
    }

    @SuppressLint("ClickableViewAccessibility")
    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        adapter = viewAdapter;
        ratioFwd = touchDragRatioFwd;
        ratioBck = touchDragRatioBck;
        // Unlike the library, where the decelerate factor slows the release velocity and the
        // bounce-back time depends on the offset, here the factor only sets a fixed bounce-back
        // time: the default -2 gives 400 ms, and any factor of magnitude up to 1 gives 200 ms.
        bounceBackMillis = (long) (200 * Math.max(1f, Math.abs(decelerateFactor)));
        View view = getView();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                tracking = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                float offset = v.getTranslationY();
                if (!tracking) {
                    if (dy > 0 && adapter.isInAbsoluteStart()) {
                        tracking = true;
                        setState(STATE_DRAG_START_SIDE);
                    } else if (dy < 0 && adapter.isInAbsoluteEnd()) {
                        tracking = true;
                        setState(STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                boolean outward = (state == STATE_DRAG_START_SIDE) == (dy > 0);
                float next = offset + dy / (outward ? ratioFwd : ratioBck);
                // The drag never crosses back over the rest position: there it hands the touch back.
                if ((state == STATE_DRAG_START_SIDE && next <= 0) || (state == STATE_DRAG_END_SIDE && next >= 0)) {
                    v.setTranslationY(0);
                    tracking = false;
                    setState(STATE_IDLE);
                    updateListener.onOverScrollUpdate(this, state, 0);
                    return false;
                }
                v.setTranslationY(next);
                updateListener.onOverScrollUpdate(this, state, next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) return false;
                tracking = false;
                bounceBack(v);
                return true;
            default:
                return false;
        }
    }

    private void bounceBack(View v) {
        setState(STATE_BOUNCE_BACK);
        ValueAnimator animator = ValueAnimator.ofFloat(v.getTranslationY(), 0f).setDuration(bounceBackMillis);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            v.setTranslationY(value);
            updateListener.onOverScrollUpdate(this, STATE_BOUNCE_BACK, value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setState(STATE_IDLE);
            }
        });
        animator.start();
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old != newState) stateListener.onOverScrollStateChange(this, old, newState);
    }

    @Override
    public View getView() {
        return adapter.getView();
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        stateListener = listener != null ? listener : (decor, oldState, newState) -> { };
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        updateListener = listener != null ? listener : (decor, s, offset) -> { };
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void detach() {
        View view = getView();
        view.setOnTouchListener(null);
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        view.setTranslationY(0);
    }
}
