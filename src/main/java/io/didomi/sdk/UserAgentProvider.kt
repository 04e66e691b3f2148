/*
 * Holds a user agent of the form name/version plus the JVM http.agent property; blank arguments
 * are only logged and leave the previous value unchanged.
 */
package io.didomi.sdk

open class UserAgentProvider {

    init {
        setNameAndVersion("Didomi SDK", "2.27.0")
    }

    open lateinit var userAgent: String

    fun setNameAndVersion(name: String, version: String) {
        if (name.isBlank() || version.isBlank()) {
            Log.e("Invalid arguments: name='$name' version='$version")
        } else {
            userAgent = "$name/$version ${System.getProperty("http.agent")}"
        }
    }
}
