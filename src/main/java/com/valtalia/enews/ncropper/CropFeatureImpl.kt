/*
 * Launches the cropping screen with a merged configuration. The launch method first stores the
 * caller's context info. It then merges the stored base config with an optional per-call override.
 * Next it packs the issue and content ids, an input file path and every merged setting into intent
 * extras under the companion-object keys, and starts NewCropperActivity. Nothing is started unless
 * the given context is an Activity, though the context info is stored either way.
 */
package com.valtalia.enews.ncropper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.features.CropFeatureConfig
import com.valtalia.enews.features.ICropFeature
import com.valtalia.enews.features.SdkContextInfo
import com.valtalia.enews.features.internal.InternalSdkApiAnnotation

@InternalSdkApiAnnotation
@OptIn(com.valtalia.enews.features.ExperimentalFeatureAnnotation::class)
class CropFeatureImpl(
    override var sdkContextInfo: SdkContextInfo? = null,
    override var featureBaseConfig: CropFeatureConfig = CropFeatureConfig()
) : ICropFeature {

    override fun launchCropperActivity(
        context: Context,
        sdkContextInfo: SdkContextInfo,
        overrideConfig: CropFeatureConfig?
    ) {
        // Stored before the Activity check, so it is kept even when no screen is launched.
        this.sdkContextInfo = sdkContextInfo
        val cropConfig = merged(featureBaseConfig, overrideConfig)
        val intent: Intent = Intent()
        (context as? Activity)?.also {
            // An explicit class target, so the intent resolves only to NewCropperActivity.
            intent.setClass(it, NewCropperActivity::class.java)
            // Null ids are left out of the intent rather than written as null.
            sdkContextInfo.issueId?.let { nnIssueId ->
                intent.putExtra(CropActivity.ISSUE_ID_KEY,nnIssueId)
            }
            sdkContextInfo.contentId?.let { nnContentId ->
                intent.putExtra(CropActivity.PARENT_CONTENT_ID_KEY, nnContentId)
            }
            // Only the "input_file_path" entry of extraInfo is forwarded; any other entries are
            // not passed on.
            sdkContextInfo.extraInfo?.let { nnExtraInfo ->
                nnExtraInfo["input_file_path"]?.let { nnFilePath ->
                    intent.putExtra("input_file_path",nnFilePath)
                }
            }
            // Every setting is written from the merged config, so the extras always carry a value
            // for each key.
            intent.putExtra(EXTRA_ALLOW_SHARE, cropConfig.allowShare)
            intent.putExtra(EXTRA_ALLOW_ROTATE, cropConfig.allowRotate)
            intent.putExtra(EXTRA_ENFORCE_PORTRAIT, cropConfig.enforcePortrait)
            intent.putExtra(EXTRA_INITIAL_MARGIN_PCT, cropConfig.initialSelectionMarginPct)
            intent.putExtra(EXTRA_MAX_ZOOM, cropConfig.maxZoom)
            intent.putExtra(EXTRA_SELECTION_STROKE_COLOR, cropConfig.selectionStrokeColor)
            intent.putExtra(EXTRA_SELECTION_OUTER_COLOR, cropConfig.selectionOuterColor)
            intent.putExtra(EXTRA_SELECTION_STROKE_WIDTH, cropConfig.selectionStrokeWidth)
            intent.putExtra(EXTRA_DRAW_GRID_LINES, cropConfig.drawSelectionGridLines)
            intent.putExtra(EXTRA_DRAW_CORNER_ARROWS, cropConfig.drawCornerResizingArrows)
            it.startActivity(intent)
        }
    }

    /**
     * A null override returns the base unchanged. Otherwise the override's value wins for each of
     * the ten listed fields, whatever that value is, including a default. For example, a base with
     * allowShare true and an override built with allowShare false yields false. Any
     * CropFeatureConfig field not listed here is kept from the base.
     */
    private fun merged(base: CropFeatureConfig, override: CropFeatureConfig?): CropFeatureConfig {
        return override?.let { o ->
            base.copy(
                allowShare = o.allowShare,
                allowRotate = o.allowRotate,
                enforcePortrait = o.enforcePortrait,
                initialSelectionMarginPct = o.initialSelectionMarginPct,
                maxZoom = o.maxZoom,
                selectionStrokeColor = o.selectionStrokeColor,
                selectionStrokeWidth = o.selectionStrokeWidth,
                selectionOuterColor = o.selectionOuterColor,
                drawSelectionGridLines = o.drawSelectionGridLines,
                drawCornerResizingArrows = o.drawCornerResizingArrows
            )
        } ?: base
    }

    /**
     * The extras are written under these strings, so whatever reads them must use exactly the same
     * keys.
     */
    companion object {
        const val EXTRA_ALLOW_SHARE = "crop_extra_allow_share"
        const val EXTRA_ALLOW_ROTATE = "crop_extra_allow_rotate"
        const val EXTRA_ENFORCE_PORTRAIT = "crop_extra_enforce_portrait"
        const val EXTRA_INITIAL_MARGIN_PCT = "crop_extra_initial_margin_pct"
        const val EXTRA_MAX_ZOOM = "crop_extra_max_zoom"
        const val EXTRA_SELECTION_STROKE_COLOR = "crop_extra_selection_stroke_color"
        const val EXTRA_SELECTION_OUTER_COLOR = "crop_extra_selection_outer_color"
        const val EXTRA_SELECTION_STROKE_WIDTH = "crop_extra_selection_stroke_width"
        const val EXTRA_DRAW_GRID_LINES = "crop_extra_draw_selection_grid_lines"
        const val EXTRA_DRAW_CORNER_ARROWS = "crop_extra_draw_corner_resizing_arrows"
    }
}
