/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.selvivex;

public final class KlzApp_ComponentTreeDeps {

}
