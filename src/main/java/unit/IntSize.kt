/*
 * A width and height packed into one Long: the width in the high 32 bits, the height in the low 32.
 */
package unit

object IntSize {
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    fun width(packed: Long): Int = (packed shr 32).toInt()

    fun height(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
