/*
 * Receives the string result of a script evaluation through one callback method.
 */
package io.didomi.sdk

internal interface JsCallback {
    fun onScriptResult(javascriptString: String)
}
