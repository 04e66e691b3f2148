package com.selvivex.ui.sections.media.item;

import javax.inject.Provider;

/**
 * Shared factory with no state; create() hands out one instance, but every get() returns Provider new
 * adapter.
 */
public final class MediaItemAdapter_Factory implements Provider {
    public static MediaItemAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MediaItemAdapter newInstance() {
        return new MediaItemAdapter();
    }

    @Override
    public MediaItemAdapter get() {
        return newInstance();
    }

    /**
     * INSTANCE is created lazily on first access, and class initialisation keeps it single across
     * threads.
     */
    public static final class InstanceHolder {
        public static final MediaItemAdapter_Factory INSTANCE = new MediaItemAdapter_Factory();
    }
}
