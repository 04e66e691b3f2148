/*
 * Two-argument boolean test over untyped objects; a single abstract method, so lambdas fit.
 */
package app.reflect;

public interface ObjectPairPredicate {
  boolean test(Object first, Object second);
}
