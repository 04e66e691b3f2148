/*
 * Lets a type expose an optional NumberProvider, namespaces, which may be null.
 */
package io.didomi.sdk

interface HasNamespaces {
    val namespaces: NumberProvider?
}
