/*
 * Display-time SDK failure carrying an ErrorCode and an optional log media node that can be
 * attached after construction. The code is ERROR unless a code-taking constructor sets another.
 */
package com.smartadserver.android.library.exception;

import com.smartadserver.android.library.components.remotelogger.node.SASLogMediaNode;

/**
 * <p>
 * A SASException indicating that something went wrong when the ad is attempting to display.
 * </p>
 */
public class SASAdDisplayException extends SASException {

    private final ErrorCode errorCode;
    /**
     * Set only by the four-argument constructor or setMediaNode; null otherwise.
     */
    private SASLogMediaNode mediaNode;

    public enum ErrorCode {
        ERROR,
        TIMEOUT,
        ;

        /**
         * Returns a new array holding both codes in declaration order on each call.
         */
        public static ErrorCode[] getAll() {
            return new ErrorCode[]{ERROR, TIMEOUT,};
        }
    }

    public SASAdDisplayException() {
        super();
        errorCode = ErrorCode.ERROR;
    }

    public SASAdDisplayException(String message, Throwable cause, ErrorCode code, SASLogMediaNode mediaNode) {
        super(message, cause);
        errorCode = code;
        this.mediaNode = mediaNode;
    }

    /**
     * The code is stored as given, so passing null leaves getErrorCode returning null.
     */
    public SASAdDisplayException(String message, Throwable cause, ErrorCode code) {
        super(message, cause);
        errorCode = code;
    }

    public SASAdDisplayException(String message, Throwable cause) {
        super(message, cause);
        errorCode = ErrorCode.ERROR;
    }

    public SASAdDisplayException(String message) {
        super(message);
        errorCode = ErrorCode.ERROR;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public SASLogMediaNode getMediaNode() {
        return mediaNode;
    }

    public void setMediaNode(SASLogMediaNode mediaNode) {
        this.mediaNode = mediaNode;
    }
}
