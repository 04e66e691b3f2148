package io.didomi.sdk

/**
 * Optional configuration parameters.
 */
class ConfigParams {
    companion object ConfigParamsDefaults

    /**
     * Values are stored untyped; a getter returns null both when its key is absent and when it
     * holds a non-String value.
     */
    private val params = mutableMapOf<String, Any>()

    /**
     * Sets a parameter, or removes it when the value is null.
     */
    fun setParam(key: String, value: Any?) {
        if (value != null) {
            params[key] = value
        } else {
            params.remove(key)
        }
    }

    /**
     * The regulation to use, as a [String].
     */
    val regulation: String?
        get() {
            return params["configParamRegulation"] as? String
        }

    /**
     * The version to use, as a [String].
     */
    val version: String?
        get() {
            return params["configParamVersion"] as? String
        }
}
