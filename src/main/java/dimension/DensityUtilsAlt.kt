/*
 * dp to pixels at the system density (as density.DensityUtils), under the name the chat title bar imports.
 */
package dimension

object DensityUtilsAlt {
    @JvmStatic
    fun dp2px(value: Int): Int = density.DensityUtils.dp2px(value)
}
