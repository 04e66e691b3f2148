package app.graphics

import android.graphics.Paint

/**
 * Base class parameterized by a [Paint] type.
 */
internal abstract class PaintHolder<T : Paint>
