package com.smartadserver.android.library.model;

import androidx.annotation.Keep;

/**
 * <p>
 * This enum represents the status that an ad can have.
 * </p>
 */
@Keep
public enum SASAdStatus {
    NOT_AVAILABLE,
    LOADING,
    READY,
    SHOWING,
    EXPIRED;

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static SASAdStatus[] getAll() {
        return new SASAdStatus[]{NOT_AVAILABLE, LOADING, READY, SHOWING, EXPIRED,};
    }
}
