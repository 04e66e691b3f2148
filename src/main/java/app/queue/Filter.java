/*
 * Predicate subtype declaring a single matches test on any object.
 */
package app.queue;

import base.Predicate;

public interface Filter extends Predicate {
    boolean matches(Object obj);
}
