/*
 * Runs pieces of the AR SDK under Robolectric. It covers the scanner activity wiring its
 * annotation view into the SDK controller, the BLE parser finding a beacon behind another
 * advertisement structure, and the iBeacon layer recording a ranged distance. It also checks that
 * a download replaces a longer existing file, that the web view routes external links and limits
 * its JavaScript bridge to local pages, and that the audio player finishes when given a path that
 * is not a URL.
 */
package com.selvivex.ui.ar

import android.content.Intent
import com.ixtanix.android.vdarsdk.BLEAdParser
import com.ixtanix.android.vdarsdk.IBeaconSensorOSLayer
import com.ixtanix.android.vdarsdk.VDARDownload
import com.ixtanix.android.vdarsdk.VDARSDKController
import com.ixtanix.android.vdarsdk.VDARWebView
import com.ixtanix.android.vdarsdk.audio.AudioPlayerActivity
import com.ixtanix.vidibeacon.Beacon
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ARActivityTest {
    @Test
    fun scannerOpensOnTheStandInEngineWithItsARView() {
        val activity = Robolectric.buildActivity(ARActivity::class.java).setup().get()

        val controller = VDARSDKController.getInstance()
        assertNotNull(controller)
        assertNotNull(activity.annotationView)
        // The controller must draw into the activity's own view, not a second instance.
        assertSame(activity.annotationView, controller.currentAnnotationView)
    }

    @Test
    fun beaconAdvertisedAfterAnotherStructureIsRead() {
        // a 28-byte device name first, then the beacon (vendor 0xDE2E, serial A 42, hash 1 2 3 4)
        val record = ByteArray(62)
        record[0] = 29
        record[1] = 0x09
        // The beacon bytes are copied to offset 30, right after the first structure. The parser
        // has to step over that structure by its length to reach them.
        byteArrayOf(26, 0xFF.toByte(), 0x2E, 0xDE.toByte(), 'A'.code.toByte(), 42, 0, 1, 2, 3, 4).copyInto(record, 30)

        val vidi = BLEAdParser().getAdvertisedVidiBeacon(record)

        // 'A' and 42 give "A0042": the number is zero-padded to four digits after the letter.
        assertEquals("A0042", vidi.serial)
        assertEquals(23, vidi.advDataToSend.size)
        assertEquals('A'.code.toByte(), vidi.advDataToSend[0])
    }

    @Test
    fun beaconRegisteredWithoutMajorAndMinorGetsItsDistanceOnceEnteredAndRanged() {
        Robolectric.buildActivity(ARActivity::class.java).setup()
        val layer = IBeaconSensorOSLayer(null)
        layer.registerSensor("F7826DA6-4FA2-4E98-8024-BC5B71E0893E", 0, 0, false)
        // The order is registerSensor, then onBeaconServiceConnect, and only then beaconList[0];
        // the test relies on it to find the registered region.
        layer.onBeaconServiceConnect()
        val region = layer.beaconList[0]

        // The region is entered before ranging. The expected key shows the layer keys distances by
        // the lower-case UUID joined with major 0 and minor 0.
        layer.beaconManager.f.didEnterRegion(region)
        layer.beaconManager.d.didRangeBeaconsInRegion(listOf(Beacon().apply { distance = 2.5 }), region)

        // The distance need not be recorded before the callback returns, so the test polls for up
        // to 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (layer.beaconDistance.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // The 2.5 double is stored as 2.5f; toMap copies the map, so the comparison sees a fixed
        // snapshot.
        assertEquals(mapOf("f7826da6-4fa2-4e98-8024-bc5b71e0893e_0_0" to 2.5f), layer.beaconDistance.toMap())
    }

    @Test
    fun downloadOverALongerOldFileKeepsOnlyTheNewContent() {
        // Port 0 lets the system pick a free loopback port, which is read back from server.address
        // in the URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/model.bin") { exchange ->
            val body = "new".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The old content is longer than the three-byte reply, so any old bytes left past the
            // new content would show in the final text.
            val file = File.createTempFile("model", ".bin").apply { writeText("old content, longer") }
            val done = CountDownLatch(1)
            // The observer fires on status changes, and any status other than DOWNLOADING releases
            // the latch. A failed download therefore ends the wait too and then fails on the
            // content check.
            VDARDownload.createDownloader(URL("http://127.0.0.1:${server.address.port}/model.bin"), null, file,
                Observer { download, _ -> if ((download as VDARDownload).status != VDARDownload.DOWNLOADING) done.countDown() })

            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals("new", file.readText())
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun externalLinkOpensTheWebAddressInAnotherApp() {
        val activity = Robolectric.buildActivity(ARActivity::class.java).setup().get()
        val webView = VDARWebView(null, activity)

        webView.checkUpdateURLAndLayout("external://https://www.example.com/page", false)

        // Robolectric records started activities on the shadow application instead of launching
        // them.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.example.com/page", started.dataString)
    }

    @Test
    fun nativeBridgeStaysWithLocalContentAndNotWithAnotherSite() {
        val activity = Robolectric.buildActivity(ARActivity::class.java).setup().get()
        val webView = VDARWebView(null, activity)
        val client = shadowOf(webView).webViewClient

        // A file URL keeps the vdarsdk interface attached; loading a web address afterwards
        // removes it.
        client.shouldOverrideUrlLoading(webView, "file:///sdcard/model/page2.html")
        assertNotNull(shadowOf(webView).getJavascriptInterface("vdarsdk"))
        client.shouldOverrideUrlLoading(webView, "https://www.example.com/page")
        assertNull(shadowOf(webView).getJavascriptInterface("vdarsdk"))
    }

    @Test
    fun audioPlayerGivenAPlainPathFinishesInsteadOfCrashing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity::class.java)
            .putExtra(AudioPlayerActivity.AUDIO_URL_KEY, "sounds/guide.mp3")

        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()

        // isFinishing shows the activity called finish during setup rather than throwing.
        assertTrue(activity.isFinishing)
    }
}
