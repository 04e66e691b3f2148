/*
 * Declares an abstract base type with no members of its own.
 */
package com.valtalia.enews.protocol.http;

public abstract class HttpBase {
}
