/*
 * Fills a ressort title row from a RessortSectionTitle and routes its clicks. update copies the
 * section's fields into properties that notify data binding through their BR ids, and it keeps id
 * and link for later. onClick then either opens the link or starts SingleRessortActivity for the
 * ressort. The clickable flag starts false, so clicks before the first update do nothing.
 */
package com.selvivex.ui.sections.ressort.title

import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable

import com.selvivex.BR
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.ressort.SingleRessortActivity
import com.selvivex.util.UrlHandler
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class RessortTitleViewModel(
        private var navigator: Navigator,
        private var urlHandler: UrlHandler
) : BaseViewModel<RessortTitleMvvm.View>(), RessortTitleMvvm.ViewModel {

    @VisibleForTesting
    internal lateinit var id: String
    /**
     * Null when the section has no link; in that case onClick navigates inside the app instead of
     * opening a URL.
     */
    private var link: String? = null

    @get:Bindable
    override var isClickableSection: Boolean by NotifyPropertyChangedDelegate(false, BR.clickableSection)
    @get:Bindable
    override var color: String by NotifyPropertyChangedDelegate("", BR.color)
    @get:Bindable
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)

    override fun onClick() {
        // Because this guard comes first, the lateinit id is only read once update has set the
        // flag, and so has also set id.
        if (!isClickableSection) return
        if (link == null) {
            // Example: an id of "Sport/Fussball" gives the tracking key
            // content::sport::fussball::headline.
            tracker.trackClick("content::${id.toLowerCase().replace("/", "::")}::headline")
            val bundle = Bundle().apply {
                putParcelable("EXTRA_RESSORT", Ressort(id, title, color))
            }
            navigator.startActivity(SingleRessortActivity::class.java, bundle)
        } else {
            urlHandler.openUrl(link ?: "")
        }
    }

    /**
     * A section of any other type is ignored, and the row keeps its previous values.
     */
    override fun update(section: SectionItem) {
        (section as? RessortSectionTitle)?.let {
            // An explicit clickable flag wins. Example without it: id "b" under parent "a" is
            // clickable, while id "a" under parent "a" is not.
            isClickableSection = it.clickable
                    ?: (it.parentRessort != it.id)// without an explicit flag only titles of subressorts are clickable
            color = it.color
            title = it.title
            link = it.link
            id = it.id
        }
    }

}
