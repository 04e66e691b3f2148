package io.didomi.sdk

/**
 * Compares the last byte of the user UUID with the sampling rate. Returns false when the user has
 * no id and true when the id or the rate is invalid.
 */
internal fun UserRating.isEventSampled(): Boolean {
    val uuid = user.id ?: return false
    val rate = this.rate

    return try {
        when {
            // Anything not in the 36-character form, or the all-zero id, counts as sampled.
            uuid.length != 36 || uuid == "00000000-0000-0000-0000-000000000000" -> true
            rate <= 0 || rate > 1 -> true
            else -> {
                // The last two hex digits are the last byte: "80" gives 128 / 255 ≈ 0.502, which
                // is sampled at rate 0.5, while "7f" gives 127 / 255 ≈ 0.498, which is not.
                val lastTwoHexDigits = uuid.substring(uuid.length - 2)
                val uuidAsFloat = parseHex(lastTwoHexDigits) / 255.0
                uuidAsFloat > rate
            }
        }
    } catch (e: Exception) {
        Log.e("Error while checking user UUID in API event", e)

        // An unreadable UUID is handled like an invalid one
        true
    }
}

private fun parseHex(hex: String): Int = hex.toInt(16)
