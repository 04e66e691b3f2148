package com.smartadserver.android.library.exception;

import androidx.annotation.Keep;

/**
 * <p>
 * A SASException indicating that a request is already pending.
 * </p>
 */
@Keep
public class SASPendingRequestException extends SASException {

    /**
     * Message only. With no cause constructor, an underlying exception cannot be chained.
     */
    public SASPendingRequestException() {
        super();
    }

    public SASPendingRequestException(String message) {
        super(message);
    }
}
