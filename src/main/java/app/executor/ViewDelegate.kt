package app.executor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Holds the view of a fragment.ViewFragment between onViewCreated and onDestroyView. It inflates
 * nothing itself: before a view was handed to it, onCreateView gives null, as Fragment does.
 */
class ViewDelegate {
    var view: View? = null
        private set

    fun onCreateView(context: Context, inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?, arguments: Bundle?): View? = view

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view = view
    }

    fun onDestroyView() {
        view = null
    }
}
