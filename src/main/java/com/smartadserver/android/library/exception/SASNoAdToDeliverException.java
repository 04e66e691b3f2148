/*
 * SASException subtype with an optional message; @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.smartadserver.android.library.exception;

import androidx.annotation.Keep;

@Keep
public class SASNoAdToDeliverException extends SASException {

    public SASNoAdToDeliverException() {
        super();
    }

    public SASNoAdToDeliverException(String message) {
        super(message);
    }
}
