package io.didomi.sdk.exceptions

/**
 * Thrown by the SDK's entry points that need the configuration while the SDK is not ready yet.
 */
class DidomiNotReadyException : Exception("Didomi SDK is not ready. Use the onReady callback to access this method.")
