package com.selvivex.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the owner is resumed and cancels it when the owner is paused, so
 * collectors started in it only touch views between onResume and onPause.
 */
fun LifecycleOwner.launchWhenResumedCancelWhenPaused(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }

/**
 * Runs [block] once the owner is created and cancels it when the owner is destroyed.
 */
fun LifecycleOwner.launchWhenCreatedCancelWhenDestroyed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED, block) }
