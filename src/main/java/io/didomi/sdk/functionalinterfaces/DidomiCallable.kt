package io.didomi.sdk.functionalinterfaces

/**
 * A callback the SDK runs once it is ready ([io.didomi.sdk.Didomi.onReady]) or failed
 * ([io.didomi.sdk.Didomi.onError]).
 */
fun interface DidomiCallable {
    @Throws(Exception::class)
    fun call()
}
