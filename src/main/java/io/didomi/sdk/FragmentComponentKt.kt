/*
 * Returns the SDK component once Didomi is ready; otherwise it dismisses the dialog and returns
 * null.
 */
package io.didomi.sdk

import androidx.fragment.app.DialogFragment

internal fun DialogFragment.getComponent(): ViewVisitor? {
    val didomi = Didomi.getInstance()

    if (didomi.isReady) {
        return didomi.component
    }
    this.dismiss()
    return null
}
