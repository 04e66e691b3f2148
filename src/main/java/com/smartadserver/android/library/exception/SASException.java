package com.smartadserver.android.library.exception;

/**
 * <p>
 * A SASException indicating that something went wrong with the sdk.
 * </p>
 */
public class SASException extends Exception {
    /**
     * Checked, since it extends Exception. The other SAS exceptions here derive from it.
     */
    public SASException() {
        super();
    }

    public SASException(String message, Throwable cause) {
        super(message, cause);
    }

    public SASException(String message) {
        super(message);
    }
}
