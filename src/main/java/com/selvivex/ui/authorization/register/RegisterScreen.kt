/*
 * Declares one top-level integer constant, layout, in the registration package.
 */
package com.selvivex.ui.authorization.register

const val layout = 2131558506
