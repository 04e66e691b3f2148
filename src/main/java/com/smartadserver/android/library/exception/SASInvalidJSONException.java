/*
 * SASException subtype with an optional message; @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.smartadserver.android.library.exception;

import androidx.annotation.Keep;

@Keep
public class SASInvalidJSONException extends SASException {

    public SASInvalidJSONException() {
        super();
    }

    public SASInvalidJSONException(String message) {
        super(message);
    }
}
