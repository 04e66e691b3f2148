/*
 * Stand-in infrastructure (not an outside library): TLS for the stand-in servers. Makes, with the
 * JDK's keytool, a self-signed key store for the host names a stand-in answers under, and gives the
 * server side and the trusting client side of it.
 */
package standin

import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object StandInTls {
    private const val PASSWORD = "standin"

    /**
     * The key store for these hosts in dir, made by keytool on first use.
     */
    fun keyStore(dir: File, name: String, hosts: List<String>): File {
        val store = File(dir, "$name.p12")
        if (store.exists()) return store
        dir.mkdirs()
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "3650", "-dname", "CN=${hosts.first()}",
            "-ext", "SAN=" + hosts.joinToString(",") { "dns:$it" },
            "-storetype", "PKCS12", "-keystore", store.path,
            "-storepass", PASSWORD, "-keypass", PASSWORD
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        return store
    }

    private fun load(store: File): KeyStore =
        KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASSWORD.toCharArray()) } }

    fun serverContext(store: File): SSLContext {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(load(store), PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    /**
     * A client context that trusts the certificates of these stores only.
     */
    fun clientContext(vararg stores: File): SSLContext {
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        stores.forEachIndexed { index, store ->
            val keyStore = load(store)
            keyStore.aliases().toList().forEach { alias ->
                trusted.setCertificateEntry("$index-$alias", keyStore.getCertificate(alias))
            }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trust.init(trusted)
        return SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
    }
}
