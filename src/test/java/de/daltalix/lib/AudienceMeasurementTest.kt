/*
 * Checks the audience-measurement library against a local MeasurementServer: one test runs an OEWA
 * session through app start, a tracked view and going to the background, then inspects the event
 * batches and config requests the server recorded. The other tests cover how the installation id
 * is kept and the age filter for queued events. OewaSession.instance and
 * InstallationIdStore.cachedInstallationId are cleared by hand where a test needs a fresh app
 * start.
 */
package de.daltalix.lib

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selvivex.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.MeasurementServer

@RunWith(RobolectricTestRunner::class)
class AudienceMeasurementTest {

    @Test
    fun oewaSessionFromAppSetupSendsItsEventsToTheMeasurementServer() {
        val server = MeasurementServer.start()
        // Clearing the server drops events from earlier tests, so the set compared below holds
        // only this test's events.
        server.clear()
        OewaSession.instance = null // a session an earlier test of this JVM left behind
        val app = ApplicationProvider.getApplicationContext<Application>()

        // what KlzApp.setupOewa does at start
        IOLSession.getSessionForType(IOLSessionType.OEWA).initIOLSession(
            app, app.getString(R.string.angebotskennung), false, IOLSessionPrivacySetting.LIN
        )
        // the app comes to the front, a page is tracked as Tracker.trackOewa does, the app goes to the back
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        IOLSession.getSessionForType(IOLSessionType.OEWA).logEvent(
            IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared).apply {
                setCategory("/start")
                setCustomParams(mapOf("cp" to "/start"))
            }
        )
        // Pausing and then stopping the only activity sends the app to the back, which should
        // produce application.enterBackground.
        activity.pause().stop()

        // Waits up to 30 seconds, because the batch reaches the server asynchronously.
        assertTrue(server.awaitEvent("application.enterBackground", 30_000))
        // Compared as a set, so neither order nor repeated events affect the check.
        assertEquals(
            setOf("application.start", "application.enterForeground", "view.appeared", "application.enterBackground"),
            server.receivedEvents().toSet()
        )
        // The last batch holds the view event; its library block carries the offer identifier from
        // R.string.angebotskennung and the privacy setting LIN passed to initIOLSession.
        val batch = server.eventBatches().last()
        assertEquals("klzapp", batch.getJSONObject("library").getString("offerIdentifier"))
        assertEquals("LIN", batch.getJSONObject("library").getString("privacySetting"))
        // Picks the view.appeared event out of the batch's events array by its identifier.
        val view = (0 until batch.getJSONArray("events").length()).map { batch.getJSONArray("events").getJSONObject(it) }
            .first { it.getString("identifier") == "view.appeared" }
        assertEquals("/start", view.getJSONObject("parameter").getString("cp"))
        // the config was fetched from the config server before the events went out
        assertTrue(server.configRequests().isNotEmpty())
    }

    @Test
    fun theInstallationIdIsMadeOnceAndReadBackAtTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With the in-memory value cleared, getInstallationId has to read the stored id or make a
        // new one.
        InstallationIdStore.cachedInstallationId = null
        val id = InstallationIdStore.getInstallationId(app)
        assertNotNull(id)
        InstallationIdStore.cachedInstallationId = null // as after a restart of the app
        // Getting the same id back after the cache is cleared shows it was stored, not only held
        // in memory.
        assertEquals(id, InstallationIdStore.getInstallationId(app))
    }

    @Test
    fun ageFilterKeepsTheRecentEventsInTheirOrder() {
        // Timestamps are in seconds, like the milliseconds from currentTimeMillis divided by 1000.
        val now = System.currentTimeMillis() / 1000
        val events = JSONArray()
            .put(JSONObject().put("identifier", "old").put("timestamp", now - 1000))
            .put(JSONObject().put("identifier", "first").put("timestamp", now - 20))
            .put(JSONObject().put("identifier", "second").put("timestamp", now - 10))

        // With a limit of 100, the event 1000 seconds old is dropped, while those 20 and 10
        // seconds old stay in their original order.
        val kept = EventTrimmer.filterByAge(events, 100)

        assertEquals(listOf("first", "second"), (0 until kept.length()).map { kept.getJSONObject(it).getString("identifier") })
    }
}
