/*
 * Single-method callback that delivers one item together with its position.
 */
package itemcallback

/**
 * 通用的接口，用于回调数据+position.
 */
interface ItemCallback<T> {
    fun accept(data: T, position: Int)
}
