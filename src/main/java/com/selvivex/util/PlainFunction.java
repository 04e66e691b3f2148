/*
 * Narrows RxJava's Function so apply declares no checked exceptions.
 */
package com.selvivex.util;

import io.reactivex.functions.Function;

public interface PlainFunction<T, R> extends Function<T, R> {
    @Override
    R apply(T t);
}
