/*
 * Backs one "more" row. update copies the icon, title and url from a MoreSectionItem, and onClick
 * gives the stored url to the injected UrlHandler.
 */
package com.selvivex.ui.sections.more.item

import androidx.databinding.Bindable
import com.selvivex.BR
import com.selvivex.data.model.local.section.MoreSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.UrlHandler
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class MoreViewModel(
        private val urlHandler: UrlHandler
) : BaseViewModel<MoreMvvm.View>(), MoreMvvm.ViewModel {

    /**
     * The url starts as null and only update sets it. An onClick before any MoreSectionItem update
     * passes null to openUrl.
     */
    var url: String? = null

    // second delegate argument is the data binding property id
    @get:Bindable
    override var icon: Int by NotifyPropertyChangedDelegate(0, BR.icon)

    @get:Bindable
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)

    override fun onClick() {
        urlHandler.openUrl(url)
    }

    /**
     * Any other SectionItem type is ignored, so the icon, title and url stay as they were.
     */
    override fun update(section: SectionItem) {
        if (section is MoreSectionItem) {
            icon = section.icon
            title = section.title
            url = section.url
        }
    }
}
