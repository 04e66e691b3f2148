/*
 * Feeds the horizontal row of ContentItem cards. setData stores the list and the thema. Each bind
 * passes the whole list, the position and the thema to that card's view model, which picks out its
 * own entry. setData does not notify, so the caller must call notifyDataSetChanged afterwards, as
 * the section view model does.
 */
package com.selvivex.ui.sections.mysiteressort

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.util.Utils

@PerViewHolder
class MySiteRessortAdapter : RecyclerView.Adapter<MySiteRessortItemViewHolder>() {

    private var list: List<ContentItem>? = emptyList()
    private var thema: String = ""

    fun setData(list: List<ContentItem>, thema: String) {
        this.list = list
        this.thema = thema
    }

    override fun getItemCount() = (list?.size ?: 0)

    override fun onBindViewHolder(holder: MySiteRessortItemViewHolder, position: Int) {
        (holder.viewModel() as MySiteRessortItemMvvm.ViewModel).update(list, position, thema)
        holder.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySiteRessortItemViewHolder {
        return Utils.createViewHolder(parent, R.layout.section_my_site_ressort_item, ::MySiteRessortItemViewHolder)
    }
}
