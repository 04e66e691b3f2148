/*
 * Abstract base type with no fields or methods, so subclasses inherit only Object's members.
 */
package io.didomi.sdk;

public abstract class AbstractHolder {

}
