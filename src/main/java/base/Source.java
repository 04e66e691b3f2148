package base;

/**
 * Named by app.queue; no code calls a member of it, so it declares none.
 */
public interface Source {
}
