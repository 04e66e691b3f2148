/*
 * Checks that a Calbedex teaser row loads the stories of its widget. The test starts StubServers,
 * registers CalbedexStandIn and makes HttpsURLConnection trust the JVM trust store for the
 * duration. It then builds the screen's view holder in a plain activity, binds one
 * CalbedexTeaserItem and waits until the stories list holds three items. The previous TLS socket
 * factory is restored in finally, so later tests use the default again.
 */
package com.selvivex.ui.sections.calbedex

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.calbedex.android_sdk.CalbedexMe
import com.selvivex.data.model.local.section.CalbedexTeaserItem
import java.io.File
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CalbedexStandIn
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class CalbedexItemScreenTest {

    @Test
    fun teaserRowLoadsTheStoriesOfItsWidget() {
        StubServers.start()
        CalbedexStandIn.register()
        // Kept so the finally block can put the process-wide default back.
        val previousTls = HttpsURLConnection.getDefaultSSLSocketFactory()
        val trusted = KeyStore.getInstance("PKCS12").apply {
            // The store is the file named by the javax.net.ssl.trustStore system property, loaded
            // as PKCS12.
            File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, "changeit".toCharArray()) }
        }
        // The trust manager and the context come from the SunJSSE provider explicitly, so the
        // JDK's TLS implementation checks the certificates.
        val trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(trusted) }
        // The SDK's HTTPS calls through HttpsURLConnection then trust the certificates in that
        // store.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, trust.trustManagers, null) }.socketFactory
        )
        try {
            CalbedexMe.init(ApplicationProvider.getApplicationContext(), "STORIFYME_API_KEY", "STORIFYME_ACCOUNT_ID")
            // A plain activity hosts the row, so no app screen is involved.
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            val parent = FrameLayout(host).also { host.setContentView(it) }
            val screen = CalbedexItemScreen(MutableSharedFlow())

            val holder = screen.createViewHolder(parent)
            parent.addView(holder.itemView)
            // Binds position 0 of a one-item list; the two trailing arguments are null.
            screen.bindViewHolder(holder, listOf(CalbedexTeaserItem(4711)), 0, null, null)

            // The widget id of the item is passed to the stories view.
            assertEquals(4711, holder.binding.storiesView.widgetId)
            val end = System.currentTimeMillis() + 20_000
            // Loading runs in the background, so each round sleeps 20 ms of real time and then
            // idles the main looper by 20 ms so posted results are delivered, for at most 20
            // seconds.
            while (holder.binding.storiesView.recycler.adapter?.itemCount != 3 && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            // Asserts again after the loop, so a timeout fails with the count that was reached.
            assertEquals(3, holder.binding.storiesView.recycler.adapter?.itemCount)
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousTls)
        }
    }
}
