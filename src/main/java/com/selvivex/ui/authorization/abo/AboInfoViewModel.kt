/*
 * Supplies the abo info text. Each read fetches the HTML string resource and converts it into a
 * Spanned with the html extension.
 */
package com.selvivex.ui.authorization.abo

import android.content.res.Resources
import android.text.Spanned
import com.selvivex.R
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.extensionfunctions.html

@PerFragment
class AboInfoViewModel(private val res: Resources) : BaseViewModel<AboInfoMvvm.View>(), AboInfoMvvm.ViewModel {
    override val text: Spanned get() = res.getString(R.string.html_abo_info).html()
}
