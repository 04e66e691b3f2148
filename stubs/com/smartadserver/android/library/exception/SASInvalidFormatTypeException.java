package com.smartadserver.android.library.exception;

/** Stand-in for the Smart AdServer SDK (not served by any registry): an ad response whose format does not fit the ad view. */
public class SASInvalidFormatTypeException extends SASException {
    public SASInvalidFormatTypeException(String message) {
        super(message);
    }
}
