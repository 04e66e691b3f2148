/*
 * Queue contract that adds a mapping from one int index to another.
 */
package app.queue;

public interface IndexedQueue extends SimpleQueue {
    int mapIndex(int index);
}
