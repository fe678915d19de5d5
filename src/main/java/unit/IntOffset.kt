/*
 * An x and y offset packed into one Long: x in the high 32 bits, y in the low 32 (as IntSize).
 */
package unit

object IntOffset {
    fun pack(x: Int, y: Int): Long = IntSize.pack(x, y)
}
