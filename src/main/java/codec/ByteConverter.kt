/*
 * Reads the int a stream message carries (big-endian, first four bytes); shorter data gives -1.
 */
package codec

import java.nio.ByteBuffer

object ByteConverter {
    @JvmStatic
    fun toInt(data: ByteArray): Int = if (data.size < 4) -1 else ByteBuffer.wrap(data, 0, 4).int
}
