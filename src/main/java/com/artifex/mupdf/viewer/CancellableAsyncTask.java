/*
 * Adapts a CancellableTaskDefinition to Android's AsyncTask: execute starts the work, the
 * definition's doInBackground runs on a background thread, and the overridable onPreExecute and
 * onPostExecute hooks receive the main-thread callbacks. Cancel first tells the definition to
 * stop, then cancels the AsyncTask, and doCleanup runs after either outcome.
 */
package com.artifex.mupdf.viewer;

import android.os.AsyncTask;

/**
 * Runs a CancellableTaskDefinition off the main thread; onPreExecute and onPostExecute run on the
 * main thread, and onPostExecute is skipped once the task was cancelled.
 */
public class CancellableAsyncTask<Params, Result> {
    private final AsyncTask<Params, Void, Result> asyncTask;
    private final CancellableTaskDefinition<Params, Result> task;

    public CancellableAsyncTask(final CancellableTaskDefinition<Params, Result> task) {
        this.task = task;
        asyncTask = new AsyncTask<Params, Void, Result>() {
            @Override
            protected Result doInBackground(Params... params) {
                return task.doInBackground(params);
            }

            @Override
            protected void onPreExecute() {
                CancellableAsyncTask.this.onPreExecute();
            }

            @Override
            protected void onPostExecute(Result result) {
                CancellableAsyncTask.this.onPostExecute(result);
                task.doCleanup();
            }

            @Override
            protected void onCancelled(Result result) {
                task.doCleanup();
            }
        };
    }

    public void cancel() {
        // doCancel comes first because cancel(true) only interrupts the thread; work that does not
        // check for interruption keeps going until the definition itself stops it.
        task.doCancel();
        asyncTask.cancel(true);
    }

    @SafeVarargs
    public final void execute(Params... params) {
        // An AsyncTask runs once, so a second execute on the same instance throws
        // IllegalStateException.
        asyncTask.execute(params);
    }

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }
}
