/*
 * Contract for adding masks and subscribing to their state changes.
 */
package zk

interface MaskManager {
    /**
     * 添加遮罩
     *
     * @param mask 遮罩对象
     */
    fun addMask(mask: Mask)

    /**
     * 添加遮罩变化监听
     *
     * @param listener 遮罩变化监听接口
     */
    fun addListener(listener: MaskListener)
}
