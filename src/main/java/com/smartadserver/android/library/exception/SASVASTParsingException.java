/*
 * Plain SASException subtype carrying an optional message and no extra state.
 */
package com.smartadserver.android.library.exception;

public class SASVASTParsingException extends SASException {
    public SASVASTParsingException() {
        super();
    }

    public SASVASTParsingException(String message) {
        super(message);
    }
}
