package io.didomi.sdk

/**
 * The kind of control a view is announced as by accessibility services.
 */
internal enum class ViewRole(val className: String) {
    BUTTON("android.widget.Button"),
    SWITCH("android.widget.Switch")
}
