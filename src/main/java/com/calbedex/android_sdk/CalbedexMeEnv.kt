/*
 * Maps each environment to its API base URL, crash-report URL and crash-report environment name.
 * getValue parses a configuration string, falling back to EU for null or unknown input.
 */
package com.calbedex.android_sdk

enum class CalbedexMeEnv {
    EU,
    US,
    DEV;

    fun getBaseUrl(): String {
        return when (this.name) {
            US.name -> "https://us.appcore.example/"
            DEV.name -> "https://dev.appcore.example/"

            // default
            EU.name -> "https://appcore.example/"
            else -> {
                "https://appcore.example/"
            }
        }
    }

    /**
     * Unlike getBaseUrl, EU has no explicit branch here and gets the default URL through else.
     */
    internal fun getCrashReportBaseUrl(): String {
        return when (this.name) {
            US.name -> "https://events.us.appmetrics.example/"
            DEV.name -> "https://events.dev.appmetrics.example/"

            // default
            else -> "https://events.appmetrics.example/"
        }
    }

    internal fun getCrashReportEnvName(): String {
        return when (this.name) {
            US.name -> "prodUS"
            DEV.name -> "dev"
            EU.name -> "prod"
            else -> {
                "local"
            }
        }
    }

    companion object {
        fun getValue(env: String?): CalbedexMeEnv {
            // Matching is case-insensitive, so "US" lowercases to "us" and returns US, while "eu",
            // "prod" or null all return EU.
            return when (env?.lowercase()) {
                "us" -> US
                "dev" -> DEV
                else -> {
                    EU
                }
            }
        }
    }
}
