/*
 * Backs a "more" title row. The title starts as the where_interest_item_title string read from the
 * given Resources. The color starts as the int that getColorInt returns for R.color.red.
 */
package com.selvivex.ui.sections.more.title

import android.content.res.Resources
import androidx.databinding.Bindable
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.section.MoreTitleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.getColorInt
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class MoreTitleViewModel(
        res: Resources
) : BaseViewModel<MoreTitleMvvm.View>(), MoreTitleMvvm.ViewModel {

    // second delegate argument is the data binding property id
    @get:Bindable
    override var title: String by NotifyPropertyChangedDelegate(res.getString(R.string.where_interest_item_title), BR.title)

    /**
     * update never writes color, so within the code shown it keeps its starting red value.
     */
    @get:Bindable
    override var color: Int by NotifyPropertyChangedDelegate(getColorInt(R.color.red), BR.color)


    /**
     * Only a MoreTitleSectionItem changes the title. Any other type leaves the current title in
     * place.
     */
    override fun update(section: SectionItem) {
        if (section is MoreTitleSectionItem) {
            title = section.title
        }
    }
}
