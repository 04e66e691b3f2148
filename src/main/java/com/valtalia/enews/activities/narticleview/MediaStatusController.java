package com.valtalia.enews.activities.narticleview;

/**
 * Told whether the user is operating article media (a widget or an image gallery), during which
 * the surrounding views leave the touches to the media.
 */
public interface MediaStatusController {
    void setMediaInOperation(boolean inOperation);
}
