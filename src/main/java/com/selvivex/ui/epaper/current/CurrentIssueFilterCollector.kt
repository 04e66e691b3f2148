package com.selvivex.ui.epaper.current

import com.selvivex.R
import kotlinx.coroutines.flow.FlowCollector

class CurrentIssueFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

  // Forwards only the current issue fragment's destination id.
  override suspend fun emit(value: T) {
    // Non-matching values are dropped silently, and a value that is not a Number throws
    // ClassCastException.
    if ((value as Number).toInt() == R.id.currentIssueFragment) {
      return downstream.emit(value)
    }
  }
}
