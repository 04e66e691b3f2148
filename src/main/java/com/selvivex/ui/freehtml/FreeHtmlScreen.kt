package com.selvivex.ui.freehtml

/** Layout resource id of the free HTML screen. */
const val layout = 2131623968
