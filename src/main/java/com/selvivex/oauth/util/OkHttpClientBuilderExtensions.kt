package com.selvivex.oauth.util

import android.content.res.Resources
import android.os.Build
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Useful for adding SSL certificates on PreLOLLIPOP devices. Generate a new keystore with:
 * <p/>
 * `keytool -importkeystore -deststoretype BKS -destkeystore server.bks -srckeystore server.p12 -srcstoretype PKCS12 -alias <ALIAS>`
 */
fun OkHttpClient.Builder.addCertificateOnPreLollipopDevices(resources: Resources,
                                                            rawResId: Int,
                                                            keystorePassword: String?): OkHttpClient.Builder {
    // on newer devices we can use the regular OkHttpClient
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        // Returns the builder unchanged, so the system trust store stays in use.
        return this

    val keyStore = KeyStore.getInstance("BKS")
    val inputStream = resources.openRawResource(rawResId)
    // A null password loads the keystore with an empty password.
    val password: CharArray = keystorePassword?.toCharArray() ?: "".toCharArray()
    keyStore.load(inputStream, password)
    inputStream.close()

    // Create custom trust manager with the certificates from the raw resource keystore
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // Only certificates in the bundled keystore are trusted, not the system CAs.
    tmf.init(keyStore)

    // Creating an SSLSocketFactory that uses our TrustManager
    val trustManagers = tmf.trustManagers
    // sslSocketFactory needs the one X509TrustManager behind the factory, so any other result is
    // rejected.
    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
        throw IllegalStateException("Unexpected default trust managers: $trustManagers")
    }
    val trustManager = trustManagers[0] as X509TrustManager

    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, trustManagers, SecureRandom())
    sslSocketFactory(sslContext.socketFactory, trustManager)

    return this
}
