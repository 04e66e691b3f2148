package com.selvivex.ui.main

import androidx.test.core.app.ActivityScenario
import com.selvivex.ui.SignedInApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AccountStandIns
import stubserver.DidomiStandIn

@RunWith(RobolectricTestRunner::class)
class FirstIdStartTest {
    @Test
    fun theAppStartAsksFirstIdForTheDevicesIdAndKeepsIt() {
        DidomiStandIn.register()
        SignedInApp.start()
        AccountStandIns.firstIds.clear() // earlier starts in this JVM asked for other devices
        val graph = SignedInApp.Graph()
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val prefs = graph.appModule.providePrefDataRepo(graph.app)
        runBlocking { prefs.setFirstID(null) }
        ActivityScenario.launch(MainActivity::class.java).use { SignedInApp.until(step = 100) { runBlocking { prefs.firstID.first() } } }
        // the id the identity service handed out for this device is the one the tracker will send
        assertEquals(AccountStandIns.firstIds.values.toSet(), setOf(runBlocking { prefs.firstID.first() }))
    }
}
