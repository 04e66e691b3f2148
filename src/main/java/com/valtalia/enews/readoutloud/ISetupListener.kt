/*
 * Single callback reporting through one boolean whether setup finished successfully.
 */
package com.valtalia.enews.readoutloud

interface ISetupListener {
    fun onSetupFinish(isSuccess: Boolean)
}
