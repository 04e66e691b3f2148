/*
 * A web view that can tie its height to its width through an aspect ratio and that turns a double
 * tap into a full-screen request. prepare stores the article index, ratio and container, gives the
 * view a new id and routes every touch through a gesture detector. onMeasure then applies the
 * ratio, and startFullScreen and stopFullScreen pass the index to the container. cleanUP clears
 * the ratio and container, so later measures keep the inherited size and full-screen requests are
 * dropped.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

public class WidgetWebView extends NewArticlePageWebView implements ViewableInFullScreen {

    /**
     * -1 means no ratio, so onMeasure keeps whatever size the inherited measurement produced; only
     * prepare and cleanUP write this field.
     */
    private float mAspectRatio = -1f;
    private int parentArticleIndex;
    private ArticleViewComponentContainer articleViewComponentContainer;

    public WidgetWebView(Context context) {
        super(context);
    }

    @Override
    public void cleanUP() {
        mAspectRatio = -1;
        articleViewComponentContainer = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is width divided by the ratio, truncated to int: a width of 1080 pixels with
        // ratio 1.5 gives 1080 by 720, centered in a FrameLayout parent.
        if (mAspectRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / mAspectRatio));
            parentLayoutParams.gravity = Gravity.CENTER ;
            setLayoutParams(parentLayoutParams);
            setMeasuredDimension(width, (int) (width / mAspectRatio));
        }
    }

    @Override
    public void prepare(int parentArticleIndex,float mAspectRatio,
                        ArticleViewComponentContainer articleViewComponentContainer , Context context) {
        this.parentArticleIndex = parentArticleIndex;
        this.mAspectRatio = mAspectRatio;
        this.articleViewComponentContainer = articleViewComponentContainer;
        // A fresh id is generated on each prepare, so the same instance gets a different id each
        // time it is prepared.
        setId(View.generateViewId());

        GestureDetector  gdt =
        new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // The choice follows the shared controller's global state, not any state of this
                // view, so a double tap while the controller reports full screen asks to stop.
                if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow())
                    stopFullScreen();
                else startFullScreen();

                return false;
            }
        });


        setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every touch is handed to the detector, and its result decides whether
                        // the touch counts as consumed.
                        return gdt.onTouchEvent(event);
                    }
                }
        );
    }



    @Override
    public void startFullScreen() {
        // Before prepare or after cleanUP the container is null, and the request is skipped
        // without any effect.
        if (articleViewComponentContainer !=null)
        articleViewComponentContainer.requestStartingFullScreen(parentArticleIndex);
    }

    @Override
    public void stopFullScreen() {
        if (articleViewComponentContainer !=null)
            articleViewComponentContainer.requestStoppingFullScreen(parentArticleIndex);

    }
}
