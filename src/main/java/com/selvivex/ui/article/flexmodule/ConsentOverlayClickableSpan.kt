/*
 * Makes a span of text open the privacy manager of the hosting activity when it is tapped.
 */
package com.selvivex.ui.article.flexmodule

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.sections.ressort.title.getActivity

class ConsentOverlayClickableSpan() : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any failure is caught and ignored, including a context whose activity is not a
        // FragmentActivity and so fails the cast.
        try {
            (widget.context.getActivity() as FragmentActivity?)?.let { GDPRManager.showPrivacyManager(it) }
        } catch (ignore: Throwable) {
        }
    }
}
