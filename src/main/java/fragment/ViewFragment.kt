/*
 * Hands the fragment's view lifecycle to a ViewDelegate, passing the inflater's context and the
 * fragment arguments when the view is created.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.executor.ViewDelegate
import java.util.HashMap

open class ViewFragment : Fragment() {
    private val helper = ViewDelegate()

    private var viewCache: HashMap<Any, Any?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return helper.onCreateView(inflater.context, inflater, container, savedInstanceState, arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.onViewCreated(view, savedInstanceState)
    }

    /**
     * Order matters here: the helper tears down first, then the framework, and clearViewCache runs
     * last, so overrides run after the view is destroyed.
     */
    override fun onDestroyView() {
        helper.onDestroyView()
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
