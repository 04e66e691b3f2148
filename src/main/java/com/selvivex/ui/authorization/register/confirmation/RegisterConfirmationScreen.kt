/*
 * Exposes the confirmation screen's layout resource as a top-level constant.
 */
package com.selvivex.ui.authorization.register.confirmation

import com.selvivex.R

const val layout = R.layout.fragment_auth_register_confirmation
