package com.smartadserver.android.library.exception;

/**
 * <p>
 * A SASException indicating that a timeout occurred.
 * </p>
 */
public class SASAdTimeoutException extends SASException {

    /**
     * Extends SASException directly, so catching SASAdDisplayException does not catch it.
     */
    public SASAdTimeoutException() {
        super();
    }

    public SASAdTimeoutException(String message) {
        super(message);
    }
}
