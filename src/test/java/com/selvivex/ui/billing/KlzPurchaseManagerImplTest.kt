package com.selvivex.ui.billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApiImpl
import com.selvivex.pianoabohublibandroid.model.setup.PianoAboHubSetup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device under test has no Play Store: the billing library finds no billing service, so no
 * subscription is ever found or restored, and the abo check ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class KlzPurchaseManagerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    // as AppModule.providePianoAbohubApi / provideKlzPurchaseManager build them
    private val pianoAbohubApi = PianoAbohubApiImpl(
        context,
        PianoAboHubSetup("PIANO_APP_ID", "https://api.piano.io/api/v3/", "https://abohub.newsapp.example/api/v1/")
    )
    private val manager: KlzPurchaseManager = KlzPurchaseManagerImpl(pianoAbohubApi, Gson())

    @Test
    fun subscriptionCheckWithoutStoreFailsSetupAndGrantsNoAccess() = runBlocking {
        val failure = runCatching {
            manager.checkSubscriptionsAndUpdateIfNecessarySus(context, null, null)
        }.exceptionOrNull()

        assertEquals(PurchaseException.CLIENT_SETUP_FAILED, (failure as PurchaseException).code)
        assertFalse(pianoAbohubApi.hasAccess(Feature.Premium.accessResources.single()))
    }
}
