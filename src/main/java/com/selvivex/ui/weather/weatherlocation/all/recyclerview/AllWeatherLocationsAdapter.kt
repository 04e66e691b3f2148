/*
 * Feeds a RecyclerView with weather locations grouped by the first character of their name, and
 * serves fast-scroll section labels and sticky headers from that same character. setList copies
 * the given list and rebuilds headersPos, which maps each initial to the index where it first
 * appears, so every row sharing an initial gets the same header id. setList does not notify the
 * adapter, so callers must do that. Item taps go from each view holder into the shared
 * onActionFlow, which outside code collects through onAction.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.selvivex.R
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.databinding.ItemWeatherLocationAllBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AllWeatherLocationsAdapter : RecyclerView.Adapter<AllWeatherLocationsItemViewHolder>(),
    FastScrollRecyclerView.SectionedAdapter,
    StickyRecyclerHeadersAdapter<AllWeatherLocationsAdapter.HeaderHolder> {

    sealed class AllWeatherLocationsAdapterAction {
        data class UpdateCheckedState(val weatherLocation: WeatherLocation, val isChecked: Boolean) : AllWeatherLocationsAdapterAction()
    }

    private var weatherLocations: List<WeatherLocation> = emptyList()
    private val headersPos: HashMap<String, Long> = hashMapOf()
    private var stickyHeaderDecoration: StickyRecyclerHeadersDecoration? = null

    /**
     * No replay and one buffer slot with DROP_OLDEST mean tryEmit from a click listener never
     * suspends. If two actions arrive before the collector runs, only the newer one is kept, and
     * actions emitted while nobody collects are lost.
     */
    private val onActionFlow = MutableSharedFlow<AllWeatherLocationsAdapterAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onAction: Flow<AllWeatherLocationsAdapterAction>
        get() = onActionFlow.asSharedFlow()

    /**
     * substring(0, 1) throws on an empty name, so every name must be non-empty. The match is
     * case-sensitive, so "a" and "A" form separate sections.
     */
    override fun getSectionName(position: Int) = weatherLocations[position].name.substring(0, 1)

    /**
     * Returns the index where the item's initial first appears: the names Aachen, Amsterdam and
     * Berlin give ids 0, 0 and 2, so rows sharing an initial share one header. 0L is used only
     * when the initial is not in the map.
     */
    override fun getHeaderId(position: Int) = headersPos[weatherLocations[position].name.substring(0, 1)]
        ?: 0L

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_weather_location_all_header, parent, false)
        return HeaderHolder(view!!)
    }

    /**
     * The header shows only the initial, so any position inside a section yields the same text.
     */
    override fun onBindHeaderViewHolder(viewHolder: HeaderHolder, position: Int) {
        val name = weatherLocations[position].name.substring(0, 1)
        viewHolder.header.text = name
    }

    override fun getItemCount() = weatherLocations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllWeatherLocationsItemViewHolder {
        return AllWeatherLocationsItemViewHolder(ItemWeatherLocationAllBinding.inflate(LayoutInflater.from(parent.context), parent, false), onActionFlow)
    }

    override fun onBindViewHolder(holder: AllWeatherLocationsItemViewHolder, position: Int) {
        holder.onBind(weatherLocations[position])
    }

    fun getList() = weatherLocations

    /**
     * Replaces the content with a copy, so later changes to the caller's list do not reach the
     * adapter, then recomputes the first index of each initial.
     */
    fun setList(weatherLocations: List<WeatherLocation>) {
        var previousInitialValue: String? = null
        if (this.weatherLocations.isNotEmpty()) {
            previousInitialValue = this.weatherLocations[0].name.substring(0, 1)
        }
        this.weatherLocations = ArrayList(weatherLocations)
        headersPos.clear()
        var currentInitialValue: String?
        for (i in this.weatherLocations.indices) {
            currentInitialValue = this.weatherLocations[i].name.substring(0, 1)
            // Runs only for the first new item, and only when the previous list was non-empty. If
            // the new list is empty the loop never runs, and the cached headers are kept.
            if (i == 0) {
                // a list was shown before, so the cached header views are outdated
                previousInitialValue?.let {
                    stickyHeaderDecoration?.invalidateHeaders()
                }
            }
            // Keeps the first index for each initial: for Aachen and Amsterdam at indices 0 and 1,
            // "A" stays mapped to 0.
            if (!headersPos.containsKey(currentInitialValue)) {
                headersPos[currentInitialValue] = i.toLong()
            }
        }
    }

    /**
     * Finds the row with indexOf, which relies on WeatherLocation equality, and refreshes only
     * that row.
     */
    fun notifyItemChanged(weatherLocation: WeatherLocation) =
        notifyItemChanged(weatherLocations.indexOf(weatherLocation))

    /**
     * setList can drop outdated cached header views only after this is set; while it is null,
     * headers are never invalidated.
     */
    fun setStickyHeaderDecoration(stickyHeaderDecoration: StickyRecyclerHeadersDecoration?) {
        this.stickyHeaderDecoration = stickyHeaderDecoration
    }

    /**
     * The header layout's root view must be a TextView, or the cast below throws.
     */
    inner class HeaderHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var header: TextView = itemView as TextView
    }
}
