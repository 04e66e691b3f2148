package com.selvivex.util.extensionfunctions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shortcut for doing work (probably data source modifications) on non-ui Thread
 * and observing and using responses on UI thread
 */
fun Completable.subscribeOnIoObserveOnMain(): Completable =
        this.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
