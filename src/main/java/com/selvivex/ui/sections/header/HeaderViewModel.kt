/*
 * Turns a HeaderSection into bindable header state. update resolves the section's color resource
 * ids through the navigator's activity and stores the results in observable properties, and the
 * binding refreshes when each property is assigned.
 */
package com.selvivex.ui.sections.header

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.selvivex.BR
import com.selvivex.data.model.local.section.HeaderSection
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class HeaderViewModel(
    private val navigator: Navigator
) :
    BaseViewModel<HeaderMvvm.View>(),
    HeaderMvvm.ViewModel {
    /**
     * Each property fires its BR id when assigned; before the first update both colors are white
     * and the title is empty.
     */
    override var textColor: Int by NotifyPropertyChangedDelegate(Color.WHITE, BR.textColor)
    override var backgroundColor: Int by NotifyPropertyChangedDelegate(Color.WHITE, BR.backgroundColor)
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)

    override fun update(section: SectionItem) {
        // Any other section type leaves the current values untouched.
        if (section !is HeaderSection) return
        textColor = ContextCompat.getColor(navigator.activity, section.textColor)
        backgroundColor = ContextCompat.getColor(navigator.activity, section.backgroundColor)
        // Upper-cased with the default locale, so "news" becomes "NEWS", and letter mapping can
        // differ by locale, for example the Turkish dotted I.
        title = section.title.uppercase(java.util.Locale.getDefault())
    }
}
