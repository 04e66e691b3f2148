package com.selvivex.pianoabohublibandroid

import io.reactivex.Completable
import io.reactivex.Flowable
import retrofit2.HttpException

// On a 401 the refresh runs first and the original error is rethrown so that retryWhen resubscribes.
fun Completable.updateAndRetryIfNecessary(refreshCompletable: Completable): Completable =
    this.onErrorResumeNext { error ->
        if (error is HttpException && error.code() == 401) {
            // Refresh must finish before the rethrown 401 reaches retryWhen and resubscribes.
            refreshCompletable.doOnComplete { throw error }
        } else {
            Completable.error(error)
        }
    }.retryWhen {
        // Each 401 resubscribes; the first other error fails this handler stream, so retryWhen passes it on.
        it.flatMap { error ->
            if (error is HttpException && error.code() == 401) Flowable.just<Throwable>(error) else Flowable.error<Throwable>(error)
        }
    }
