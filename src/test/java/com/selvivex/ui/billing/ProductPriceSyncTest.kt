package com.selvivex.ui.billing

import com.selvivex.KlzApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app start's price sync for the offer templates: without a store no product is found and no price is saved. */
@RunWith(RobolectricTestRunner::class)
class ProductPriceSyncTest {
    @Test
    fun withoutAStoreNoProductPricesAreSaved() = runBlocking {
        val app = KlzApp.instance
        val prefs = app.prefDataRepo
        assertTrue(syncAndSaveProductData(app, prefs).isFailure)
        assertEquals(emptyList<Any>(), prefs.iABProductPrices.first())
    }
}
