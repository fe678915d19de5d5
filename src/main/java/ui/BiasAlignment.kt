/*
 * Places a child by linear interpolation across the free space, using offset = (space - size) / 2
 * * (1 + bias). For space 100 and size 40, bias -1 gives 0, bias 0 gives 30 and bias 1 gives 60.
 * The two-dimensional align unpacks the widths and heights, computes both axes and packs the
 * result, while the nested classes each handle one axis.
 */
package ui

import kotlin.math.roundToInt
import unit.IntOffset
import unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * 按横向和纵向偏移比例对齐的实现
 */
class BiasAlignment(private val horizontalBias: Float, private val verticalBias: Float) :
    Alignment {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // 检查2个对象是否相等
        if (other !is BiasAlignment) return false

        // Float.compareTo treats NaN as equal to itself and 0.0 as different from -0.0. This
        // matches Float.hashCode, so equal instances hash alike.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection
    ): Long {
        // If the child is larger than the space, the centre is negative and the offset becomes
        // negative.
        val centerX = (IntSize.width(space) - IntSize.width(size)).toFloat() / 2f
        val centerY = (IntSize.height(space) - IntSize.height(size)).toFloat() / 2f

        // Negating the bias in right-to-left layouts mirrors the position, so bias -1 then yields
        // the far-right offset.
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }

        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        // roundToInt resolves the fractional pixels before packing.
        return IntOffset.pack(x.roundToInt(), y.roundToInt())
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }


    class BiasHorizontal(private val bias: Float) : Alignment.Horizontal {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasHorizontal) return false

            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val center = (space - size).toFloat() / 2f

            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) {
                bias
            } else {
                -1 * bias
            }

            return (center * (1 + resolvedBias)).roundToInt()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    class BiasVertical(private val bias: Float) : Alignment.Vertical {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasVertical) return false

            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun align(size: Int, space: Int): Int {
            // Uses the same formula as the two-dimensional version, with no direction flip on the
            // vertical axis.
            val center = (space - size).toFloat() / 2f
            return (center * (1 + bias)).roundToInt()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
