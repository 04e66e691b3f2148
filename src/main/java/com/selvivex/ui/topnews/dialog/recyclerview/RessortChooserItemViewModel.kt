/*
 * Backs one chooser row. update stores the ressort and callback, then calls notifyChange so that
 * every bound property refreshes. color and name are computed from the stored ressort each time
 * they are read. checkedLayout forwards the ressort to the callback and sets a tracking area.
 */
package com.selvivex.ui.topnews.dialog.recyclerview

import android.content.Context
import android.graphics.Color

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.topnews.RessortChooserCallback

@PerViewHolder
class RessortChooserItemViewModel(@ApplicationContext val context: Context)
    : BaseViewModel<RessortChooserItemMvvm.View>(),
        RessortChooserItemMvvm.ViewModel {

    var ressort: Ressort? = null
    var ressortCheckboxClickCallback: RessortChooserCallback? = null

    override val color: Int?
        get() = Color.parseColor(ressort?.color)

    override val name: String?
        get() = ressort?.name

    override fun detachView() {
        super.detachView()

        // The callback is dropped on detach, so the row reports no picks until update runs again.
        ressortCheckboxClickCallback = null
    }

    override fun update(ressort: Ressort, callback: RessortChooserCallback) {
        this.ressort = ressort
        this.ressortCheckboxClickCallback = callback

        notifyChange()
    }

    override fun checkedLayout() {
        // update must have run first, because ressort is asserted non-null; if the callback is
        // unset, the pick is skipped.
        ressortCheckboxClickCallback?.onRessortChosen(ressort!!)

        tracker.setCurrentTrackingArea("topic")
    }
}
