/*
 * ScrollView for one article that chooses which touch moves it takes from its children. It records
 * where a gesture starts and marks a move as a clear vertical scroll when the vertical distance
 * beats both the horizontal one and a 50 pixel threshold. Other moves are left to the children
 * while the page component reports an ongoing interaction, and nothing is intercepted while media
 * is full screen.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

/**
 * ScrollView that does not intercept touch events while media is shown full screen,
 * nor move events that are not a clear vertical scroll while a page interaction is ongoing.
 */

public class NonInterceptingScrollView extends ScrollView {

    public Integer articleIndex;
    /**
     * Measured in pixels, like MotionEvent coordinates.
     */
    private float SCROLL_THRESHOLD = 50f;

    /**
     * Only stored by its setter; nothing else in this class reads it.
     */
    MediaStatusController mediaStatusController;
    PageComponentContainer pageComponentContainer;

    /**
     * Start and current positions of the gesture, kept across events and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private float y1,dy,y2;
    private float x1,dx,x2;

    public NonInterceptingScrollView(Context context, int articleIndex) {
        super(context);
        this.articleIndex = articleIndex;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean motionEventStartedOnPage = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                y2 = ev.getY();
                dx = x2-x1;
                dy = y2-y1;

                // Example: down at (100,200), move to (120,270) gives dx 20 and dy 70, a vertical
                // scroll; a move to (180,230) gives dx 80 and dy 30, which is not.
                if(Math.abs(dy)>Math.abs(dx) && Math.abs(dy)>SCROLL_THRESHOLD){
                    motionEventStartedOnPage = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetValues();
                break;

        }
        boolean shouldIntercept = false;
        // A move that is not a clear vertical scroll, made while a page interaction is ongoing,
        // returns false so the children keep it.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            if(!motionEventStartedOnPage)
                if(null!=pageComponentContainer && pageComponentContainer.isPageInteractionOnGoing())
                    return false; //do not intercept the event
        }
        
        boolean mediaFullScreenNow = MediaFullScreenController.INSTANCE.isMediaFullScreenNow();
        // While media is full screen every event, ACTION_DOWN included, returns false, so this
        // view never starts a drag.
        if (!mediaFullScreenNow) {
            shouldIntercept = super.onInterceptTouchEvent(ev);
        }

        return shouldIntercept;
    }


    public void setMediStatusController(MediaStatusController controller) {
        this.mediaStatusController = controller;
    }

    private void resetValues(){
        x1 = 0f;
        y1 = 0f;
        x2 = 0f;
        y2 = 0f;
        dx = 0f;
        dy = 0f;
    }


    public void setPageComponentContainer(PageComponentContainer pageComponent){
        pageComponentContainer = pageComponent;
    }
}
