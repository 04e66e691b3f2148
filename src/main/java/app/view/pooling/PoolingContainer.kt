package app.view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

/**
 * Disposes the listener holders of this view and of every view below it.
 */
internal fun View.disposeTree() {
    // Dispose this view and any views under it
    allViews.forEach { it.getListenerHolder().dispose() }
}

/**
 * Reaches only the direct children, unlike disposeTree, which also covers deeper descendants.
 */
internal fun ViewGroup.disposeChildren() {
    // Dispose the direct children of this group
    children.forEach { it.getListenerHolder().dispose() }
}

/**
 * Creates the holder on first use and keeps it in the view's tag, so later calls for the same view
 * get the same instance.
 */
private fun View.getListenerHolder(): ListenerHolder {
    val listenerHolder = getTag(R.id.pooling_container_listener_holder_tag)
        as ListenerHolder?

    return listenerHolder ?: ListenerHolder().also {
        setTag(R.id.pooling_container_listener_holder_tag, it)
    }
}

/** Tag set to identify pooling containers. */
private val isPoolingTag = R.id.is_pooling_container_tag

/**
 * Stores the flag as a view tag under its own id.
 */
internal fun View.setIsPoolingContainer(value: Boolean) {
    setTag(isPoolingTag, value)
}
