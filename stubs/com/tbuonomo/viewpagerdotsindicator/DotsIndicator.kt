// Stand-in for com.tbuonomo:dotsindicator (not served by the registry): the plain dots indicator.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDotsIndicator(context, attrs)
