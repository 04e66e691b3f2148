/*
 * Abstract Drawable subclass that adds no members and is visible only inside its module.
 */
package app.graphics

import android.graphics.drawable.Drawable

internal abstract class CustomDrawable : Drawable()
