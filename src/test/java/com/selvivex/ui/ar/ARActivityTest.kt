package com.selvivex.ui.ar

import com.ixtanix.android.vdarsdk.VDARSDKController
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ARActivityTest {
    @Test
    fun scannerOpensOnTheStandInEngineWithItsARView() {
        val activity = Robolectric.buildActivity(ARActivity::class.java).setup().get()

        val controller = VDARSDKController.getInstance()
        assertNotNull(controller)
        assertNotNull(activity.annotationView)
        assertSame(activity.annotationView, controller.currentAnnotationView)
    }
}
