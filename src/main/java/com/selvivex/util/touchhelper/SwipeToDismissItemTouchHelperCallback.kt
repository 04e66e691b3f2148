package com.selvivex.util.touchhelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.KlzApp

import timber.log.Timber

/**
 * An ItemTouchHelper.Callback implementation which makes use of the swipe-to-dismiss
 * feature of the ItemTouchHelper.
 *
 * The left-to-right icon will be shown if the item is swiped from left to right, the right-to-
 * left icon will be shown if the item is swiped from right to left. If both icons are the same
 * the second constructor can be used.

 * @param context Context for convenience methods
 * *
 * @param leftToRightIconRes Icon which will be shown if the item is swiped from left to right
 * *
 * @param leftToRightBackgroundColorRes Background color which will be shown if the item is swiped
 * *                                      from left to right
 * *
 * @param rightToLeftIconRes Icon which will be shown if the item is swiped from right to left
 * *
 * @param rightToLeftBackgroundColorRes Background color which will be shown if the item is swiped
 * *                                      from right to left
 * *
 * @param iconPaddingDp Padding of the icon in dp measured from its side edge
 */
abstract class SwipeToDismissItemTouchHelperCallback : ItemTouchHelper.Callback {

    /**
     * Shared across frames and reset at the start of each swipe draw.
     */
    private val paint = Paint()
    private val context: Context

    private val leftToRightIcon: Bitmap
    private val leftToRightBackgroundColor: Int

    private val rightToLeftIcon: Bitmap
    private val rightToLeftBackgroundColor: Int

    private val backgroundTransparent: Int

    private val paddingPx: Int

    /**
     * Constructor.
     *
     * @param context Context for convenience methods
     * *
     * @param backgroundIconRes Icon which will be shown if the item is swiped
     * *
     * @param backgroundColorRes Background color which will be shown if the item is swiped
     */
    constructor(context: Context, backgroundIconRes: Int, backgroundColorRes: Int)
            : this(context, backgroundIconRes, backgroundColorRes, backgroundIconRes, backgroundColorRes, DEFAULT_ICON_PADDING_DP)

    constructor(context: Context, backgroundIconRes: Int, backgroundColorRes: Int, iconPaddingDp: Int)
            : this(context, backgroundIconRes, backgroundColorRes, backgroundIconRes, backgroundColorRes, iconPaddingDp)

    constructor(context: Context, leftToRightIconRes: Int, leftToRightBackgroundColorRes: Int, rightToLeftIconRes: Int, rightToLeftBackgroundColorRes: Int)
            : this(context, leftToRightIconRes, leftToRightBackgroundColorRes, rightToLeftIconRes, rightToLeftBackgroundColorRes, DEFAULT_ICON_PADDING_DP)

    private constructor(context: Context,
                        leftToRightIconRes: Int,
                        leftToRightBackgroundColorRes: Int,
                        rightToLeftIconRes: Int,
                        rightToLeftBackgroundColorRes: Int,
                        iconPaddingDp: Int) {
        this.context = context

        leftToRightIcon = getBitmap(leftToRightIconRes)
        leftToRightBackgroundColor = ContextCompat.getColor(context, leftToRightBackgroundColorRes)

        rightToLeftIcon = getBitmap(rightToLeftIconRes)
        rightToLeftBackgroundColor = ContextCompat.getColor(context, rightToLeftBackgroundColorRes)

        backgroundTransparent = ContextCompat.getColor(context, android.R.color.transparent)

        // Converted once here. The icon sits this far from the item's side edge.
        paddingPx = convertDpToPx(iconPaddingDp)
    }

    /**
     * Converts the specified number of dp units to pixels, taking screen density into account.
     */
    private fun convertDpToPx(dp: Int): Int {
        // Scales by the logical density. For example, density 2 gives ratio 2, so the default 16 dp
        // becomes 32 px.
        val ratio = context.resources.displayMetrics.density
        return Math.round(dp * ratio)
    }

    /**
     * Multiplies by the same logical density. With density 2, 2 becomes 4 and 8 becomes 16.
     */
    private fun convertDpToPxFloat(dp: Int): Float {
        val ratio = context.resources.displayMetrics.density
        return ratio * dp
    }

    /**
     * Draws a background in [color] over the bounds of [itemView].
     */
    private fun drawBackground(c: Canvas, paint: Paint, itemView: View, @ColorInt color: Int) {
        paint.color = color
        c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
    }

    /**
     * Fades out the background in [color] and alpha depending on how far the user
     * has swiped.
     */
    private fun fadeOutItemBackground(c: Canvas, paint: Paint, itemView: View, dX: Float, startFadeOutPosition: Float, endFadeOutPosition: Float, @ColorInt color: Int) {
        paint.color = color
        // Alpha falls linearly from 255 at the start position to 0 at the end. With start 500, end
        // 1000 and dX 750, alpha is 127. The swipe-to-start call passes negated bounds, so dX -750
        // also gives 127.
        val alpha = (1 - (dX - startFadeOutPosition) / (endFadeOutPosition - startFadeOutPosition)) * 0xFF
        paint.alpha = alpha.toInt()

        c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
    }

    /**
     * Rasterises the drawable at its intrinsic size. Throws if the resource cannot be loaded or
     * has no positive intrinsic size, as with a plain color.
     */
    private fun getBitmap(drawableRes: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(KlzApp.instance, drawableRes)

        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)

        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return bitmap
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top

            // The background starts fading out once the swipe passes half the item's width.
            val startFadeOutPosition = itemView.right - itemView.right / 2F
            // The background is fully faded out at the item's right edge.
            val endFadeOutPosition = itemView.right.toFloat()

            // Clears the alpha that fadeOutItemBackground left on this paint in an earlier frame.
            paint.reset()

            // Once the swipe distance reaches itemView.right, neither coloured branch matches and
            // only the transparent background is drawn.
            if (dX > 0 && dX < itemView.right) { // swiped to End
                if (dX < startFadeOutPosition) {
                    drawBackground(c, paint, itemView, leftToRightBackgroundColor)
                } else {
                    fadeOutItemBackground(c, paint, itemView, dX, startFadeOutPosition, endFadeOutPosition, leftToRightBackgroundColor)
                }

                // Drawn with the same paint, so the icon fades along with the background. It is
                // centred vertically at top + (height - icon height) / 2.
                c.drawBitmap(
                        leftToRightIcon,
                        itemView.left + paddingPx.toFloat(),
                        itemView.top + (itemHeight - leftToRightIcon.height) / 2.toFloat(),
                        paint
                )
            } else if (dX < 0 && dX > -itemView.right) { // swiped to Start
                if (dX > -startFadeOutPosition) {
                    drawBackground(c, paint, itemView, rightToLeftBackgroundColor)
                } else {
                    fadeOutItemBackground(c, paint, itemView, dX, -startFadeOutPosition, -endFadeOutPosition, rightToLeftBackgroundColor)
                }

                c.drawBitmap(
                        rightToLeftIcon,
                        itemView.right - rightToLeftIcon.width - paddingPx.toFloat(),
                        itemView.top + (itemHeight - rightToLeftIcon.height) / 2.toFloat(),
                        paint
                )
            } else { // view is unSwiped
                // Covers dX of 0 and swipes that have gone the full distance.
                drawBackground(c, paint, itemView, backgroundTransparent)
            }

            // The background is drawn before super moves the item by dX, so it shows in the
            // uncovered area.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        } else {
            // Every state other than swiping, including dragging, lands here.
            Timber.i("dX: $dX | dY: $dY")
            val itemView = viewHolder.itemView
            // CardView items are raised while offset vertically and lowered again once dY returns
            // to 0.
            if (itemView is CardView) {
                if (dY == 0.0f)
                    itemView.cardElevation = convertDpToPxFloat(2)
                else
                    itemView.cardElevation = convertDpToPxFloat(8)
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        }
    }

    companion object {

        /**
         * In dp. The constructor converts it with convertDpToPx.
         */
        private val DEFAULT_ICON_PADDING_DP = 16
    }
}
