/*
 * On devices below Lollipop, sets up an OkHttpClient.Builder to trust the certificates stored in a
 * BKS keystore from a raw resource, by building a TLS socket factory on that store and writing it
 * into the builder's internal fields, which the file-level suppression makes reachable. Lollipop
 * and later get the builder back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selvivex.util.extensionfunctions

import android.os.Build
import androidx.annotation.RawRes
import com.selvivex.KlzApp
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform

fun OkHttpClient.Builder.addCertificateOnPreLollipopDevices(
        @RawRes certId: Int,
        password: String?
): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return this

    val keyStore = KeyStore.getInstance("BKS").apply {
        val inputStream = KlzApp.instance.resources.openRawResource(certId)
        // A null password loads the keystore with an empty char array.
        val chars = password?.toCharArray() ?: charArrayOf()
        load(inputStream, chars)
        inputStream.close()
    }
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
    val trustManagers = trustManagerFactory.trustManagers
    // Exactly one X509TrustManager is required; any other result throws IllegalStateException.
    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
        throw IllegalStateException("Unexpected default trust managers: " + trustManagers)
    }
    val trustManager = trustManagers[0] as X509TrustManager
    val sslSocketFactory = SSLContext.getInstance("TLS").apply {
        init(null, trustManagers, SecureRandom())
    }.socketFactory
    // same steps as OkHttpClient.Builder#sslSocketFactory(SSLSocketFactory, X509TrustManager)
    if (sslSocketFactory != sslSocketFactoryOrNull || trustManager != x509TrustManagerOrNull) {
        routeDatabase = null
    }
    sslSocketFactoryOrNull = sslSocketFactory
    // The chain cleaner is rebuilt from the new trust manager so certificate chains are checked
    // against this keystore.
    certificateChainCleaner = Platform.get().buildCertificateChainCleaner(trustManager)
    x509TrustManagerOrNull = trustManager
    return this
}
