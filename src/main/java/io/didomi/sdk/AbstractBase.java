/*
 * Declares an empty abstract class with no fields, methods or constructors beyond the default.
 */
package io.didomi.sdk;

public abstract class AbstractBase {

}
