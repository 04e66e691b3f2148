/*
 * Shows the saved weather locations as rows that can be swiped away and dragged, and reports those
 * gestures as actions on one shared flow rather than through callbacks. The view holders emit
 * drag-start actions into the same flow the adapter uses for deletes and saved swaps, so a single
 * collector of onAction sees all three kinds. The row list is replaced wholesale through setList
 * and trimmed locally when a row is deleted.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.databinding.ItemWeatherLocationMyBinding
import com.selvivex.util.touchhelper.ItemDragDropAdapter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MyWeatherLocationsAdapter : RecyclerView.Adapter<MyWeatherLocationsItemViewHolder>(),
    ItemDragDropAdapter {
    private var weatherLocations: List<WeatherLocation> = emptyList()
    private var touchHelper: ItemTouchHelper? = null
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails or suspends; if the
     * collector falls behind, older pending actions are discarded, and with no collector at all
     * every emission is lost.
     */
    private val onActionFlow =
        MutableSharedFlow<MyWeatherLocationsAdapterAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onAction: Flow<MyWeatherLocationsAdapterAction> get() = onActionFlow.asSharedFlow()

    override fun getItemCount(): Int = weatherLocations.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyWeatherLocationsItemViewHolder =
        MyWeatherLocationsItemViewHolder(ItemWeatherLocationMyBinding.inflate(LayoutInflater.from(
            parent.context), parent, false), onActionFlow)

    override fun onBindViewHolder(holder: MyWeatherLocationsItemViewHolder, position: Int) {
        holder.onBind(weatherLocations[position])
    }

    override fun deleteItem(interestItem: InterestItem) {
    }

    /**
     * Position must still index the current list, because the item is read before the row is
     * removed. The action is emitted, and the item dropped from the list, before the removal
     * animation starts.
     */
    override fun onItemDeleted(position: Int) {
        weatherLocations[position].let {
            onActionFlow.tryEmit(MyWeatherLocationsAdapterAction.OnItemDelete(it))
        }
        // A new list is built instead of mutating the one passed to setList; removing position 1
        // from [A, B, C] leaves [A, C].
        weatherLocations = weatherLocations.filterIndexed { index, _ -> index != position }
        notifyItemRemoved(position)
    }

    /**
     * Only the rows on screen move; weatherLocations keeps its order, and the new order is stored
     * only when saveSwapToDB emits SaveSwap.
     */
    override fun onItemMove(currentPosition: Int, newPosition: Int) {
        notifyItemMoved(currentPosition, newPosition)
    }

    override fun onItemSwap(viewHolder: RecyclerView.ViewHolder) {
        // Does nothing until setTouchHelper has supplied a helper.
        touchHelper?.startDrag(viewHolder)
    }

    override fun saveSwapToDB(oldPosition: Int, newPosition: Int) {
        onActionFlow.tryEmit(MyWeatherLocationsAdapterAction.SaveSwap(oldPosition, newPosition))
    }

    fun setList(weatherLocations: List<WeatherLocation>) {
        // No change notification is sent here, so the caller must notify the adapter for the rows
        // to redraw.
        this.weatherLocations = weatherLocations
    }

    override fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    sealed class MyWeatherLocationsAdapterAction {
        data class OnItemSwapStart(val viewHolder: RecyclerView.ViewHolder) :
            MyWeatherLocationsAdapterAction()

        data class OnItemDelete(val weatherLocation: WeatherLocation) :
            MyWeatherLocationsAdapterAction()

        data class SaveSwap(val oldPosition: Int, val newPosition: Int) :
            MyWeatherLocationsAdapterAction()
    }
}
