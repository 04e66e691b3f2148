/*
 * Holds a raw keystore resource id, its optional password and the Resources that read it.
 */
package com.selvivex.oauth.network

import android.content.res.Resources

data class TrustAnchorStore(val keystoreRawRes: Int, val keystorePassword: String?, val resources: Resources)
