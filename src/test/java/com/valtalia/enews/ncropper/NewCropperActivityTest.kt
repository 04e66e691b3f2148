/*
 * Checks the cropper on a PDF page and the drag overlay. The activity cases start
 * NewCropperActivity with a page path, wait for the ready toast, run the crop menu action and read
 * the bitmap placed in the crop container. The overlay case sends touch events straight to an
 * OverlayDragRectView. waitFor runs the main looper in real time, because rendering and cropping
 * finish off the test thread.
 */
package com.valtalia.enews.ncropper

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.resources.StringIds
import app.resources.ViewIds
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubData

@RunWith(RobolectricTestRunner::class)
class NewCropperActivityTest {

    @Test
    fun cropsTheSelectedRegionOfThePageIntoAnImage() {
        val pdf = File(StubData.dir("epaper"), "issue/page1.pdf")
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewCropperActivity::class.java)
            .putExtra("input_file_path", pdf.absolutePath)
        val cropper = Robolectric.buildActivity(NewCropperActivity::class.java, intent).setup().get()
        val ready = cropper.getString(StringIds.ready_to_crop)
        // Cropping before this toast would find no rendered page, so the test waits for it first.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == ready } }

        // The selection is 100 by 50 (110 - 10 and 70 - 20), which the result must match.
        cropper.cropperRectangle.setCurrentSelectionRect(Rect(10, 20, 110, 70))
        shadowOf(cropper).clickMenuItem(ViewIds.crop_image)

        val container = cropper.findViewById<CropContainerView>(ViewIds.cropper_view_container)
        val result = waitFor {
            ((container.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        }
        // Exactly one image must be placed in the container.
        assertEquals(1, container.childCount)
        assertEquals(100, result.width)
        assertEquals(50, result.height)
    }

    /**
     * A 320 by 452 dp screen makes the page as tall as the screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h452dp")
    fun aPageAsTallAsTheScreenStartsWithASelectionToCrop() {
        // the page fills the screen, so it is laid out at the top left corner
        val pdf = File(StubData.dir("epaper"), "issue/page1.pdf")
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewCropperActivity::class.java)
            .putExtra("input_file_path", pdf.absolutePath)
        val cropper = Robolectric.buildActivity(NewCropperActivity::class.java, intent).setup().get()
        val ready = cropper.getString(StringIds.ready_to_crop)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == ready } }

        // No selection is set here, so the crop uses the one the activity started with.
        shadowOf(cropper).clickMenuItem(ViewIds.crop_image)

        val container = cropper.findViewById<CropContainerView>(ViewIds.cropper_view_container)
        val result = waitFor {
            ((container.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        }
        // The result must have the size of that starting selection.
        val selection = cropper.cropperRectangle.currentSelectionRect
        assertEquals(selection.width(), result.width)
        assertEquals(selection.height(), result.height)
    }

    @Test
    fun aSelectionGivenWithTheViewIsDraggedByTouch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The view's bounds are 1000 by 1000 and the selection spans 300 to 700 on each axis.
        val overlay = OverlayDragRectView(context, Rect(0, 0, 1000, 1000), Rect(300, 300, 700, 700))
        // Layout gives the view its size, so it can handle the touches.
        overlay.layout(0, 0, 1000, 1000)
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 600f, 550f, 0))
        // A drag from (500, 500) to (600, 550) moves the selection by 100 right and 50 down, from
        // (300, 300, 700, 700) to (400, 350, 800, 750).
        assertEquals(Rect(400, 350, 800, 750), overlay.currentSelectionRect)
    }

    /**
     * Returns the first non-null value; check throws IllegalStateException after 30 seconds.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets background work run; idling by 20 ms delivers what it posted to the
            // main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
