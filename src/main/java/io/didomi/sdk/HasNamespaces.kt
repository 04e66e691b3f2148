package io.didomi.sdk

internal interface HasNamespaces {
    /**
     * Implementers return their namespaces as a NumberProvider.
     */
    fun getNamespaces(): NumberProvider
}
