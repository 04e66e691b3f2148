/*
 * Declares a single compile-time string constant for the config endpoint name.
 */
package com.valtalia.enews.settings

const val CONFIG_ENDPOINT_NAME = "configs"
