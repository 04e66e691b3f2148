package com.valtalia.enews.activities.narticleview;

/**
 * Told when the image gallery of the article at a position should show the next or previous image.
 */
public interface IImageChangeListener {
    void changeImage(Integer position, boolean backward);
}
