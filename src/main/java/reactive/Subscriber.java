/*
 * Callbacks for receiving a subscription, each item, an error, or completion.
 */
package reactive;

public interface Subscriber {

    void onSubscribe(final Sized size);
    void onNext(final Object o);
    void onError(final Throwable t);
    void onComplete();

}
