/*
 * Contract for a source giving item count, emptiness, first and last index, with a reset.
 */
package lazylayout

internal interface LazyItemSource {
    /**
     * 总的数据量
     */
    val itemCount: Int

    /**
     * 刷新
     */
    fun reset()

    /**
     * 是否空
     */
    val isEmpty: Boolean

    /**
     * 开始下标
     */
    fun getFirstIndex(): Int

    /**
     * 结束下标
     */
    fun getLastIndex(): Int
}
