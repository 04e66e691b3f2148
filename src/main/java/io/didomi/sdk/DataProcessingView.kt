package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible

/**
 * One row of a vendor's data processing list: the processing's name and, when known, its
 * retention time.
 */
internal class DataProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val mBinding = DataProcessingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * [index] is the row's position in its list, announced as its collection item position.
     */
    fun bind(index: Int, dataProcessingDisplay: DataProcessingDisplay) {
        mBinding.textDataProcessingLabel.text = dataProcessingDisplay.label
        mBinding.textDataProcessingRetentionTime.run {
            isVisible = dataProcessingDisplay.retentionTimeLabel != null
            text = "${dataProcessingDisplay.retentionTimePrefix} ${dataProcessingDisplay.retentionTimeLabel}"
        }
        setAccessibilityProperties(label = dataProcessingDisplay.label, collectionItemPosition = index)
    }
}
