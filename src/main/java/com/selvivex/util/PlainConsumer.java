/*
 * Narrows RxJava's Consumer so accept declares no checked exceptions.
 */
package com.selvivex.util;

import io.reactivex.functions.Consumer;

public interface PlainConsumer<T> extends Consumer<T> {
    @Override
    void accept(T t);
}
