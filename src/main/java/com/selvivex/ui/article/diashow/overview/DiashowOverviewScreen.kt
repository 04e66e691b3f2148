/*
 * Declares one top-level integer constant named layout.
 */
package com.selvivex.ui.article.diashow.overview

const val layout = 2131623967
