/*
 * Wraps RealmResults in an RxJava Observable that emits the results once on subscribe and again on
 * each Realm change notification. subscribe registers a change listener and hands the emitter a
 * Cancellable, so disposing the subscription removes that listener. Each subscriber gets its own
 * listener.
 */
package com.selvivex.util.realm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class RealmResultsObservable<T extends RealmModel> implements ObservableOnSubscribe<RealmResults<T>> {

    public final RealmResults<T> realmResults;

    public RealmResultsObservable(RealmResults<T> realmResults) {
        this.realmResults = realmResults;
    }

    public static <T extends RealmModel> Observable<RealmResults<T>> from(RealmResults<T> realmResults) {
        return Observable.create(new RealmResultsObservable<>(realmResults));
    }

    @Override
    public void subscribe(ObservableEmitter<RealmResults<T>> emitter) {
        // The first emission comes at once, so subscribers get the current results before any
        // change happens.
        emitter.onNext(realmResults);
        RealmChangeListener<RealmResults<T>> listener = emitter::onNext;
        realmResults.addChangeListener(listener);
        removeListenerOnUnsubscribe(emitter, listener);
    }

    private void removeListenerOnUnsubscribe(ObservableEmitter<RealmResults<T>> emitter, RealmChangeListener<RealmResults<T>> listener) {
        Cancellable cancellable = () -> RealmResultsObservable.this.removeListener(listener);
        // Without this, the listener would stay registered on the results after the subscription
        // is disposed.
        emitter.setCancellable(cancellable);
    }

    public void removeListener(RealmChangeListener<RealmResults<T>> listener) {
        realmResults.removeChangeListener(listener);
    }
}
