/*
 * Copies remote template metadata into its entity; StoriesRepository compares the stored
 * baseTemplateLastHash to decide whether to refetch the base HTML template.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

internal class WidgetBaseTemplateMapper : Mapper<WidgetBaseTemplate, WidgetBaseTemplateEntity> {
    override fun fromRemote(r: WidgetBaseTemplate): WidgetBaseTemplateEntity {
        return WidgetBaseTemplateEntity(
            mode = r.mode,
            baseWidgetJsUrl = r.baseWidgetJsUrl,
            baseTemplateLastHash = r.baseTemplateLastHash,
            hasNext = r.hasNext
        )
    }
}
