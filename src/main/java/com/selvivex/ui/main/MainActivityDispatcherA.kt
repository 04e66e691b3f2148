/*
 * Function object that forwards each Action it is invoked with to the view model's dispatch.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action

internal class MainActivityDispatcherA(receiver: MainScreenViewModel) : (Action) -> Unit by receiver::dispatch
