/*
 * Minimal queue contract of clear, emptiness check, offer and poll, where poll may throw
 * reflection exceptions.
 */
package app.queue;

import java.lang.reflect.InvocationTargetException;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
