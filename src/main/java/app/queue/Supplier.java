/*
 * Contract for any object that exposes a Holder.
 */
package app.queue;

import base.Holder;

public interface Supplier {
    Holder getHolder();
}
