/*
 * A frame layout that holds one media view of an article, either an image gallery or a widget web
 * view, and can add a button that toggles full screen. The constructor picks the child from the
 * media presence flags and remembers it as the full-screen target. setupMediaControlViews, called
 * afterwards, adds the toggle button only when a target was chosen. After each click the button's
 * icon switches between the expanding and the closing drawables.
 */
package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.valtalia.enews.activities.narticleview.ArticleImageGallery;
import com.valtalia.enews.activities.narticleview.WidgetWebView;

import app.resources.DimenRes;
import app.resources.DrawableIds;

public class MediaViewGroup extends FrameLayout
{   ViewableInFullScreen viewableInFullScreen = null;
    private final MediaPresenceInArticle mediaPresence;


    public MediaViewGroup(Context context, MediaPresenceInArticle mediaPresence, ArticleImageGallery imageGallery,
                     WidgetWebView widgetWebView )
    {
        super(context);
        this.mediaPresence = mediaPresence;
        prepareViews(imageGallery,widgetWebView );
    }

    private void prepareViews(ArticleImageGallery imageGallery,
                              WidgetWebView widgetWebView )
    {   if (mediaPresence.hasImage && (imageGallery != null))
        {   addView(imageGallery);
            viewableInFullScreen = imageGallery;
        } else if (mediaPresence.hasWidget && (widgetWebView != null))
        {  addView(widgetWebView);
           viewableInFullScreen = widgetWebView
            ;
        }
    // Runs after either branch, so even an empty group gets a new id.
    setId(View.generateViewId());

    }



    public void setupMediaControlViews(Context context)
    {
        if (viewableInFullScreen != null)
        { //add control view
            final ImageButton fullScreenControllerSwitcher_view = new ImageButton(context);
            fullScreenControllerSwitcher_view.setBackground(context.getResources().getDrawable(DrawableIds.fullscreen_controller_expanding));
            LayoutParams switchControllerImageButton_layoutParams =
new LayoutParams(
        context.getResources().getDimensionPixelSize(DimenRes.media_full_screen_icon_size),
        context.getResources().getDimensionPixelSize(DimenRes.media_full_screen_icon_size));
            // Pinned to the top-right corner. setMargins takes left, top, right and bottom, so
            // only the right and bottom margins are 20 pixels.
            switchControllerImageButton_layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            switchControllerImageButton_layoutParams.setMargins(0, 0, 20, 20);
            fullScreenControllerSwitcher_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The global controller state, read at click time, decides the action. The
                    // icon then shows the opposite action: closing after a start, expanding after
                    // a stop.
                    if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow())
                    {   viewableInFullScreen.stopFullScreen();
                        fullScreenControllerSwitcher_view.
                                setBackground(context.getResources().getDrawable(DrawableIds.fullscreen_controller_expanding));
                    }
                else  {
                        viewableInFullScreen.startFullScreen();
                        fullScreenControllerSwitcher_view.
                                setBackground(context.getResources().getDrawable(DrawableIds.fullscreen_controller_closing));
                    }
                }
            });
            fullScreenControllerSwitcher_view.setLayoutParams(switchControllerImageButton_layoutParams);
            // Added after the media child, so the FrameLayout draws the button on top of it.
            addView(fullScreenControllerSwitcher_view);
        }

    }

}
