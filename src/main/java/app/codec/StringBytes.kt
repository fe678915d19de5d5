/*
 * Concatenates the strings' characters into one byte array, keeping only each char code's low
 * eight bits.
 */
package app.codec

object StringBytes {
    fun toBytes(strings: Array<String>): ByteArray {
        val totalLength = strings.sumOf { it.length }
        val result = ByteArray(totalLength)
        var offset = 0
        strings.forEach {
            it.forEach { char ->
                result[offset++] = char.code.toByte()
            }
        }
        return result
    }
}
