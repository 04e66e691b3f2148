package com.iab.omid.library.smartadserver1.adsession.media;

import omsession.AdSession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the video events of a measurement session. Measurement is not rebuilt: the events are recorded nowhere. */
public final class MediaEvents {
    private MediaEvents() {
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        return new MediaEvents();
    }

    public void start(float duration, float volume) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void bufferStart() {
    }

    public void bufferFinish() {
    }

    public void skipped() {
    }

    public void complete() {
    }

    public void volumeChange(float volume) {
    }

    public void playerStateChange(PlayerState state) {
    }

    public void adUserInteraction(InteractionType type) {
    }
}
