/*
 * Holds one inflated notification row; on construction it first has its dependencies injected and
 * then binds its content view.
 */
package com.selvivex.ui.sections.notification

import android.view.View

import com.selvivex.databinding.SectionNotificationBinding
import com.selvivex.ui.base.BaseViewHolder

class NotificationSectionViewHolder(itemView: View)
    : BaseViewHolder<SectionNotificationBinding, NotificationSectionMvvm.ViewModel>(itemView),
    NotificationSectionMvvm.View {
    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
