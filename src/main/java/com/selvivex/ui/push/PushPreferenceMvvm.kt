/*
 * Binds the push preference screen's view to a stateful view model that exposes its list adapter.
 */
package com.selvivex.ui.push

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface PushPreferenceMvvm {
    
    interface View : MvvmView
    
    interface ViewModel : StateMvvmViewModel<View, PushState> {
        val adapter: RecyclerView.Adapter<*>
    }
}
