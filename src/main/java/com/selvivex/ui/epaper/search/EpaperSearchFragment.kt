package com.selvivex.ui.epaper.search

/**
 * File-private, so only this file uses the layout resource id.
 */
private const val layout = R.layout.fragment_epaper_search
