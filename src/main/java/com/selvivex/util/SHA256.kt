package com.selvivex.util

import android.util.Log
import java.security.MessageDigest

object SHA256 {
    fun hash(text: String): String? {
        try {
            val md = MessageDigest.getInstance("SHA-256")
            //Add text bytes to digest
            md.update(text.toByteArray())
            //Get the hash's bytes
            val bytes = md.digest()
            //Convert the bytes to hexadecimal format
            val sb = StringBuilder()
            for (i in bytes.indices) {
                // Adding 0x100 and dropping the first digit zero-pads each byte to two hex digits,
                // e.g. 0x0a gives "10a", then "0a".
                sb.append(Integer.toString(((bytes[i].toInt() and 0xff) + 0x100), 16).substring(1))
            }
            //Get complete hash in hex format
            return sb.toString()
        } catch (e: Exception) {
            Log.e("ALGO", "algorithm problem", e)
        }
        // Null is returned only when the digest throws, so callers must handle it.
        return null
    }
}
