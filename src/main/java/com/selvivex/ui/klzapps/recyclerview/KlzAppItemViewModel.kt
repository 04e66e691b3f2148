/*
 * Per-row view model for the apps list, holding one bound item and opening it on click. update
 * stores the item and refreshes all bindings; the getters read it with fallbacks for a missing
 * item, and the click handler either opens a web address or launches an installed app, falling
 * back to its store page.
 */
package com.selvivex.ui.klzapps.recyclerview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.klzapp.MoreAppsItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
class KlzAppItemViewModel constructor(
    private val navigator: Navigator
) : BaseViewModel<KlzAppsItemMvvm.View>(), KlzAppsItemMvvm.ViewModel {

    private var moreAppItem: MoreAppsItem? = null

    /**
     * With no item or no icon resource, the placeholder drawable is returned; the !! throws if the
     * resource cannot be loaded.
     */
    override fun getAppIcon(): Drawable =
        if (moreAppItem?.appIcon != null) {
            ContextCompat.getDrawable(navigator.activity, moreAppItem?.appIcon as Int)!!
        } else {
            ContextCompat.getDrawable(navigator.activity, R.drawable.ic_placeholder)!!
        }

    override fun getAppName() = moreAppItem?.appName ?: ""

    override fun appClicked(view: View) {
        // Clicks before any item is bound do nothing.
        moreAppItem?.let { moreAppItem ->
            tracker.trackClick("features::alle\u2010apps::${moreAppItem.appName}::\u00f6ffnen")

            when (moreAppItem.type) {
                MoreAppsItem.Type.Website -> {
                    val websiteIntent =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(moreAppItem.uri)
                        }
                    navigator.startActivity(websiteIntent)
                }

                MoreAppsItem.Type.App -> {
                    // Falls back to the store page when the app is not installed
                    (KlzApp.instance.packageManager.getLaunchIntentForPackage(moreAppItem.uri)
                        ?: Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=${moreAppItem.uri}")
                        }).run {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If no activity can handle the intent, a long toast is shown instead of
                        // the exception propagating.
                        try {
                            navigator.startActivity(this)
                        } catch (activityNotFoundException: ActivityNotFoundException) {
                            Toast.makeText(KlzApp.instance, R.string.play_store_not_found, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else -> throw UnsupportedOperationException()
            }
        }
    }

    override fun update(moreAppItem: MoreAppsItem) {
        this.moreAppItem = moreAppItem
        notifyChange()
    }
}
