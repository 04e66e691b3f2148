/*
 * Declares an empty interface with no members to implement.
 */
package io.didomi.sdk

internal interface Marker
