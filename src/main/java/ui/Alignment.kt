/*
 * Defines alignment strategies that turn a child size and a parent space into an offset. The full
 * form works on packed two-dimensional values, while Horizontal and Vertical each work on a single
 * Int axis. The companion exposes ready-made BiasAlignment instances where -1 means start or top,
 * 0 means centre and 1 means end or bottom.
 */
package ui

import androidx.compose.ui.unit.LayoutDirection

/**
 * 这个接口可以自定义子布局在父布局中的位置
 */
interface Alignment {
    // 根据内容大小和布局大小计算子布局的偏移
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    // 横向布局的对齐方式策略
    fun interface Horizontal {
        /**
         * 一个回调获取aligned的值的接口，int返回值表示对齐的偏移。
         *
         * @param size 内容测量后的大小。
         * @param space  布局最终大小。
         * @param layoutDirection 布局方向。
         *
         * @return 子类横向的偏移量
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    // 纵向布局的对齐方式策略
    fun interface Vertical {
        /**
         * There is no layout direction here because only the horizontal axis is mirrored for
         * right-to-left layouts.
         */
        fun align(size: Int, space: Int): Int
    }


    companion object {
        /**
         * 子布局在父布局中横纵两个方向的对齐位置
         */
        val TopStart: Alignment = BiasAlignment(-1f, -1f)

        val TopCenter: Alignment = BiasAlignment(0f, -1f)

        val TopEnd: Alignment = BiasAlignment(1f, -1f)

        val CenterStart: Alignment = BiasAlignment(-1f, 0f)

        val Center: Alignment = BiasAlignment(0f, 0f)

        val CenterEnd: Alignment = BiasAlignment(1f, 0f)

        val BottomStart: Alignment = BiasAlignment(-1f, 1f)

        val BottomCenter: Alignment = BiasAlignment(0f, 1f)

        val BottomEnd: Alignment = BiasAlignment(1f, 1f)

        // 只对齐水平方向的内容。
        val CenterHorizontally: Horizontal = BiasAlignment.BiasHorizontal(0f)
        /**
         * BiasHorizontal mirrors Start and End in right-to-left layouts.
         */
        val Start: Horizontal = BiasAlignment.BiasHorizontal(-1f)
        val End: Horizontal = BiasAlignment.BiasHorizontal(1f)

        // 只对内容对齐垂直轴。
        val Top: Vertical = BiasAlignment.BiasVertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.BiasVertical(0f)
        val Bottom: Vertical = BiasAlignment.BiasVertical(1f)
    }
}
