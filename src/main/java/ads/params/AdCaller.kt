package ads.params

/**
 * Whoever asks for the ad of an AdParameters; no code calls a member of it.
 */
interface AdCaller
