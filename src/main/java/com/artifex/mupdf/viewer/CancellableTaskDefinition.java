package com.artifex.mupdf.viewer;

/**
 * Work that runs in the background and can be cancelled from the main thread.
 */
public interface CancellableTaskDefinition<Params, Result> {
    Result doInBackground(Params... params);

    void doCancel();

    void doCleanup();
}
