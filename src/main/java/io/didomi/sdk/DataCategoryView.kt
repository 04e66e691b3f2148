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
     * attachToParent is true, so the inflated views become children of this LinearLayout and no
     * addView call is needed.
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
        mBinding.titleText.applyTheme(theme)
        mBinding.titleText.text = dataCategoryDisplay.title

        mBinding.descriptionText.applyTheme(theme)
        mBinding.descriptionText.text = dataCategoryDisplay.description
    }
}
