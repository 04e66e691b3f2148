/*
 * Exposes the top news fragment layout resource as a top-level constant.
 */
package com.selvivex.ui.topnews

import com.selvivex.R

const val layout = R.layout.fragment_top_news
