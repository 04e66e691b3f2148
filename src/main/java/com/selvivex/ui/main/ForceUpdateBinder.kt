/*
 * Connects the force-update layout's button to the main view model, so each click is dispatched as
 * a ForceUpdateClick action for as long as the given scope stays active.
 */
package com.selvivex.ui.main

import android.view.View
import at.florianschuster.control.bind
import com.selvivex.databinding.LayoutForceUpdateBinding
import com.selvivex.ui.main.MainScreenViewModel.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks

internal class ForceUpdateBinder(private val inflated: View, private val activity: MainActivity) {
    fun bind(scope: CoroutineScope) {
        // Binds the view that is already inflated, so its layout must contain btnUpdate.
        val btnUpdate = LayoutForceUpdateBinding.bind(inflated).btnUpdate
        btnUpdate.clicks()
            .map { Action.ForceUpdateClick }
            .bind(to = activity.viewModel::dispatch)
            .launchIn(scope)
    }
}
