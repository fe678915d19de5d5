/*
 * Callback receiving each new mask state with the masks it concerns.
 */
package zk

interface MaskListener {
    /**
     * 遮罩状态变化回调
     *
     * @param state 变化之后的最新状态
     * @param masks 相关的遮罩对象
     */
    fun onMaskStateChange(state: MaskState, masks: List<Mask>)
}
