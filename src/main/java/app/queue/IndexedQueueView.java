/*
 * Joins the indexed queue contract with Sized, adding no members.
 */
package app.queue;

import reactive.Sized;

public interface IndexedQueueView extends IndexedQueue, Sized {
}
