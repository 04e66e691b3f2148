/*
 * Gives each render task its own Cookie, hands it to the subclass's doInBackground, aborts it on
 * cancel and destroys it on cleanup.
 */
package com.artifex.mupdf.viewer;

import com.artifex.mupdf.fitz.Cookie;

/**
 * A render task whose cancel aborts the page rendering through its cookie.
 */
public abstract class MuPDFCancellableTaskDefinition<Params, Result> implements CancellableTaskDefinition<Params, Result> {
    private Cookie cookie = new Cookie();

    @Override
    public void doCancel() {
        // Null once cleanup has run, so a late cancel does nothing.
        if (cookie != null) cookie.abort();
    }

    @Override
    public void doCleanup() {
        if (cookie != null) cookie.destroy();
        // Nulling after destroy makes a repeated cleanup harmless.
        cookie = null;
    }

    @Override
    public final Result doInBackground(Params... params) {
        return doInBackground(cookie, params);
    }

    public abstract Result doInBackground(Cookie cookie, Params... params);
}
