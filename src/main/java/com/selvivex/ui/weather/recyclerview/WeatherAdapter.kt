/*
 * Shows a list of section items in a RecyclerView by handing view type lookup, holder creation,
 * binding and item ids to the injected SectionAdapterManager. The adapter itself only keeps the
 * current list, and setSections replaces that list as a whole.
 */
package com.selvivex.ui.weather.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.sections.manager.SectionAdapterManager

@PerFragment
open class WeatherAdapter(
    val manager: SectionAdapterManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<SectionItem> = emptyList()

    override fun getItemCount(): Int = list.size
    override fun getItemViewType(position: Int): Int = manager.getItemViewType(position, list)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.createViewHolder(viewType, parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.bindViewHolder(getItemViewType(position), list, position, holder, null, null)
    }

    override fun getItemId(position: Int): Long = manager.getItemId(getItemViewType(position), list)

    /**
     * A null argument is ignored and the previous items stay on screen. A non-null list replaces
     * the old one and triggers a full refresh of every row.
     */
    fun setSections(list: List<SectionItem>?) {
        list?.let {
            this.list = it
            notifyDataSetChanged()
        }
    }
}
