package com.selvivex.ui.main

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.selvivex.data.StandIns
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AccountStandIns
import stubserver.DidomiStandIn

@RunWith(RobolectricTestRunner::class)
class FirstIdStartTest {
    @Test
    fun theAppStartAsksFirstIdForTheDevicesIdAndKeepsIt() {
        DidomiStandIn.register()
        StandIns.start()
        val graph = StandIns.Graph()
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val prefs = graph.appModule.providePrefDataRepo(graph.app)
        runBlocking { prefs.setFirstID(null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            val end = System.currentTimeMillis() + 30_000
            while (runBlocking { prefs.firstID.first() } == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }
        // the id the identity service handed out for this device is the one the tracker will send
        assertEquals(AccountStandIns.firstIds.values.toSet(), setOf(runBlocking { prefs.firstID.first() }))
    }
}
