/*
 * Decides whether swipes page the reader or stay with the touched child view. The pager's own
 * touch handling is switched off whenever userInputEnabled is false. onInterceptTouchEvent runs
 * three checks in order. It first lets the PagesContainer claim the event, then lets a
 * PageComponentContainer adapter refuse interception, and only then falls back to ViewPager's
 * default. canScroll lets a ReaderView, or full-screen media, hold horizontal drags so the pager
 * does not turn the page.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.artifex.mupdf.viewer.ReaderView;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.reader.PagesContainer;

/**
 * A View Pager that gives control on whether it intercepts touch events or not so the Pages can
 * handle logic on how they handle touches. For instance, when there is a PDF Viewer, the ViewPager
 * should consume the swipes almost always, so it delegates on the container.
 */
public class NonInterceptingViewPager extends ViewPager
{
    private static final String TAG = NonInterceptingViewPager.class.getName();
    private PagesContainer pagesContainer;
    private PagerAdapter adapter;

    private boolean userInputEnabled = true;

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager asks this to learn whether a child can still scroll by dx. For a ReaderView
        // the answer comes only from its own scrollable area, with the direction given by whether
        // dx is negative.
        if(v instanceof ReaderView) {
            return ((ReaderView)v).hasHorizontalScrollableArea(dx < 0);
        }

        // While media is full screen every child reports that it can scroll, so this check never
        // lets the pager start a page drag.
        if(MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    public boolean isUserInputEnabled()
    {
        return userInputEnabled;
    }

    public NonInterceptingViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonInterceptingViewPager(Context context)
    {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // The container gets the first say. When it wants the event, the pager intercepts even if
        // userInputEnabled is false.
        if (pagesContainer != null && pagesContainer.needToInterceptTouchEvents(ev))
        {
            return true;
        }
        if (adapter instanceof PageComponentContainer) {
            PageComponentContainer pagerAdapter = (PageComponentContainer) adapter;
            // Because && binds tighter than ||, this is true for a move while a web view page is
            // being interacted with, or for any event while media is full screen. It is only
            // reached when the adapter is a PageComponentContainer.
            if (ev.getAction() == MotionEvent.ACTION_MOVE
                    && (pagerAdapter.hasWebViewInCurrentPage() && pagerAdapter.isPageInteractionOnGoing()) || //this is another work around to prevent the viewpager from intercepting
                    MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
                Log.d(TAG, "Viewpager not intercepting touch " + Boolean.toString(MediaFullScreenController.INSTANCE.isMediaFullScreenNow()));
                return false;
            }
        }
        // With input disabled the pager never intercepts here, so children receive every event.
        return userInputEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return userInputEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The adapter is kept so onInterceptTouchEvent can test for PageComponentContainer.
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setUserInputEnabled(boolean userInputEnabled)
    {
        this.userInputEnabled = userInputEnabled;
    }

    public void setPagesContainer(PagesContainer pagesContainer)
    {
        this.pagesContainer = pagesContainer;
    }
}
