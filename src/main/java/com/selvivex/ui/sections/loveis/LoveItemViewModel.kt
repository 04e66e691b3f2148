/*
 * Holds the display state of one love-is section and opens a single-image screen when it is
 * clicked. update() fills title, imageUrl and color, and each of them raises its own data-binding
 * change through the delegate. It also stores a LoveIsTopic, whose image the click handler sends
 * to SingleImageActivity.
 */
package com.selvivex.ui.sections.loveis

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.article.ArticleImage
import com.selvivex.data.model.local.mysite.LoveIsTopic
import com.selvivex.data.model.local.section.LoveIsSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.singleimage.SingleImageActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
class LoveItemViewModel(
    private val res: Resources,
    private val navigator: Navigator
) : BaseViewModel<LoveItemMvvm.View>(),
    LoveItemMvvm.ViewModel {

    /**
     * Stays null until a LoveIsSectionItem arrives, so clicks before any update do nothing.
     */
    private var topic: LoveIsTopic? = null

    // second argument is the data binding field id
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)
        internal set
    override var imageUrl: String by NotifyPropertyChangedDelegate("", BR.imageUrl)
        internal set
    override var color: Int by NotifyPropertyChangedDelegate(Color.WHITE, BR.color)
        internal set

    override fun onClick(v: View) {
        // Nothing starts when there is no topic or the topic has no image; otherwise the image is
        // paired with the love_is string.
        topic?.image?.also { image ->
            val intent = Intent(navigator.activity, SingleImageActivity::class.java)
                .putExtra(SingleImageActivity.EXTRA_IMAGE_DATA, ArticleImage(image, res.getString(R.string.love_is)))

            navigator.startActivity(intent)
        }
    }

    override fun update(section: SectionItem) {
        if (section is LoveIsSectionItem) {
            title = section.title
            imageUrl = section.imageUrl
            // An unparseable color string makes parseColor throw IllegalArgumentException after
            // title and imageUrl have changed, so topic keeps its old value.
            color = Color.parseColor(section.color)
            topic = LoveIsTopic(id = section.id, title = section.title, image = section.imageUrl)

            // Signals all bindings at once after the per-property notifications above.
            notifyChange()
        }
    }

}
