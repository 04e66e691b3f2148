/*
 * Shows one data category. The layout is inflated into this view at construction. bind then copies
 * a DataCategoryDisplay's title and description into two text views, applying the same text theme
 * to both.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

internal class DataCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout right away.
     */
    private val mBinding = DataCategoryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(
        dataCategoryDisplay: DataCategoryDisplay,
        theme: TextTheme
    ) {
        mBinding.textDataCategoryTitle.applyTheme(theme)
        mBinding.textDataCategoryTitle.text = dataCategoryDisplay.title

        mBinding.textDataCategoryDescription.applyTheme(theme)
        mBinding.textDataCategoryDescription.text = dataCategoryDisplay.description
    }
}
