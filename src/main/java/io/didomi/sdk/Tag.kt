package io.didomi.sdk

/**
 * Marks a listener that [HttpClient] can deliver a response to.
 */
interface Tag
