package model

/**
 * The JSON record type that app.json's MapAndObjectAdapterFactory gives an UnsupportedMapAdapter for.
 */
class JsonRecord
