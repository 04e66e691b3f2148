/*
 * Holds one notification row's texts and link for data binding. update copies them from a
 * NotificationSectionItem, and each text setter notifies its own binding field. onClick opens the
 * stored link through the navigator, or logs an error when no link is set.
 */
package com.selvivex.ui.sections.notification

import com.selvivex.BR
import com.selvivex.data.model.local.section.NotificationSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.UrlHandler
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

@PerViewHolder
open class NotificationSectionViewModel(private val navigator: Navigator) :
    NotificationSectionMvvm.ViewModel, BaseViewModel<NotificationSectionMvvm.View>() {

    /**
     * Not shown by the layout, so it needs no change notification; it stays empty until an update
     * supplies a link.
     */
    private var url: String = ""
    // second argument is the data binding field id to notify
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)
    override var lead: String by NotifyPropertyChangedDelegate("", BR.lead)
    override var buttonText: String by NotifyPropertyChangedDelegate("", BR.buttonText)

    override fun onClick() {
        if (url.isNotEmpty()) {
            UrlHandler(navigator).openUrl(url)
        } else {
            timber.log.Timber.e("Empty notification link!")
        }
    }

    /**
     * Items of any other type leave all four values unchanged.
     */
    override fun update(section: SectionItem) {
        if (section is NotificationSectionItem) {
            title = section.title
            lead = section.lead
            buttonText = section.btnText
            url = section.link
        }
    }
}
