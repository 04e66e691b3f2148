package com.valtalia.enews.activities.narticleview.mediafullscreen;

/**
 * Which media an article has: a widget, images, or either.
 */
public class MediaPresenceInArticle {
    public final boolean hasWidget;
    public final boolean hasImage;
    public final boolean hasAnyMedia;

    public MediaPresenceInArticle(boolean hasWidget, boolean hasImage) {
        this.hasWidget = hasWidget;
        this.hasImage = hasImage;
        this.hasAnyMedia = hasWidget || hasImage;
    }
}
