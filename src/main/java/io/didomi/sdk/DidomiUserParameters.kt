package io.didomi.sdk

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

/**
 * Generic Didomi user related parameters
 *
 * @param userAuth Information used to authenticate the user
 * @param dcsUserAuth Additional identifier parameters to be sent to the DCS upon request
 * @param activity The currently visible Activity on screen.
 * @param isUnderage Optional parameter to disclose if the logged in user is under the age of majority.
 */
@Keep
open class DidomiUserParameters @JvmOverloads constructor(
    open val userAuth: UserAuth,
    open val dcsUserAuth: UserAuthParams? = null,
    open val activity: FragmentActivity? = null,
    open val isUnderage: Boolean? = null
)
