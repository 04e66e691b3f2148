package com.selvivex.ui.main

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

// Navigates to the given destination and pops the current destination (inclusive) off the back stack.
fun NavController.navigateAndPopBackStack(
    @IdRes id: Int,
    args: Bundle? = null,
    @IdRes currentDestinationId: Int? = null,
) {
    // The live current destination wins over currentDestinationId; if both are null, 0 is passed
    // to setPopUpTo.
    navigate(
        id,
        args,
        NavOptions.Builder()
            .setPopUpTo(currentDestination?.id ?: currentDestinationId ?: 0, true, false)
            .build(),
    )
}
