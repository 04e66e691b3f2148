/*
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe), which no registry here serves:
 * a row whose top (last) child slides sideways to uncover the child under it.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
  public enum Status {
    Middle,
    Open,
    Close
  }

  private float downX;
  private float startTranslation;

  public SwipeLayout(Context context) {
    super(context);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private View surface() {
    return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
  }

  private int revealWidth() {
    return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
  }

  public Status getOpenStatus() {
    View surface = surface();
    float shift = surface == null ? 0 : -surface.getTranslationX();
    if (shift <= 0) return Status.Close;
    return shift >= revealWidth() ? Status.Open : Status.Middle;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    View surface = surface();
    if (surface == null) return super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        startTranslation = surface.getTranslationX();
        return true;
      case MotionEvent.ACTION_MOVE:
        float shift = startTranslation + event.getX() - downX;
        // Only a leftward drag is possible, by at most the width of the first child, while the
        // library also offers other drag edges and show modes.
        surface.setTranslationX(Math.max(-revealWidth(), Math.min(0, shift)));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // settle open or closed, whichever is nearer
        surface.setTranslationX(-surface.getTranslationX() > revealWidth() / 2f ? -revealWidth() : 0);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < 8) performClick();
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}
