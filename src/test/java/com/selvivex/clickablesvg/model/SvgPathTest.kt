package com.selvivex.clickablesvg.model

import com.selvivex.clickablesvg.factory.PolygonFromInstructionsFactory
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SvgPathTest {

    @Test
    fun anArcIsDrawnAndTheNextSegmentStartsAtItsEnd() {
        // a half circle over the top from (0,0) to (20,0), then a line 5 to the right
        val path = SvgPath("region", "#ffffff", "M0,0A10,10 0 0,1 20,0l5,0")
        assertEquals(25.0, path.currentPosition.x, 1e-9)
        assertEquals(0.0, path.currentPosition.y, 1e-9)
        // the outline that taps are tested against passes over the arc's top
        val outline = PolygonFromInstructionsFactory.getRoughPolygon(path.instructions)
        assertTrue(outline.any { abs(it.x - 10) < 1e-9 && abs(it.y + 10) < 1e-9 })
    }
}
