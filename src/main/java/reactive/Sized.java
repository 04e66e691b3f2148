package reactive;

/**
 * What a Subscriber receives first and what an IndexedQueueView is; no code calls a member of it.
 */
public interface Sized {
}
