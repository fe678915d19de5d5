/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * a 64-bit FNV-1a hash of a text, used to turn song ids into numeric song codes.
 */
package io.agora.mccex.utils

object Utils {
    @JvmStatic
    fun hash64(text: String): Long {
        var hash = -0x340d631b7bdddcdbL
        for (b in text.toByteArray()) {
            hash = (hash xor (b.toLong() and 0xff)) * 0x100000001b3L
        }
        return hash
    }
}
