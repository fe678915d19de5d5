/*
 * Declares a lookup that returns a share filter for a requested filter class.
 */
package belbero

interface BelbeRoProvider {

    /**
     * 获取一个过滤器
     *
     * @param type 过滤器类型
     */
    fun <T : BelbeRo> getFilter(type: Class<T>): BelbeRo?
}
