package com.calbedex.android_sdk.repository.mapper

/**
 * Turns a model received from the server (R) into what is stored (E).
 */
internal interface Mapper<R, E> {
    fun fromRemote(r: R): E
}
