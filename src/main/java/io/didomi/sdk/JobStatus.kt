package io.didomi.sdk

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * A class to manage the job status (cancel and await for job completion).
 */
internal class JobStatus {
    /**
     * The job that is managed by this status class.
     * When the property is assigned with a job,
     * - The cancelled flag is reset to false
     * - A new completion is created
     */
    var job: Job? = null
        set(value) {
            // Assigning any job, null included, resets the flag and replaces completion;
            // signalCompletion then never completes the old deferred.
            field = value
            cancelled = false
            completion = CompletableDeferred()
        }

    /**
     * Is the job cancelled?
     */
    private var cancelled: Boolean = false

    /**
     * The deferred result that represents the completion of the job.
     * Allows to await for its completion.
     */
    var completion = CompletableDeferred<Unit>()
        private set

    /**
     * Is the job cancelled?
     */
    fun isCancelled(): Boolean {
        return cancelled
    }

    /**
     * Marks the job as cancelled and, if the job is active,
     * blocks until its completion is signalled.
     */
    fun cancel() {
        Log.d("cancel job: " + job?.isActive)
        // Set before waiting, so isCancelled already returns true while cancel blocks.
        cancelled = true
        // Blocks the calling thread until the active job signals its completion
        @Suppress("BlockingMethodInNonBlockingContext")
        runBlocking {
            // Waits only for an active job, which must call signalCompletion or cancel keeps
            // blocking.
            if (job?.isActive == true) {
                completion.await()
            }
        }
        Log.d("end cancel job: " + job?.isActive)
    }

    /**
     * Completes the completion.
     */
    fun signalCompletion(): Boolean {
        // False if this completion was already completed; repeat calls have no effect.
        return completion.complete(Unit)
    }
}
