/*
 * Callback contract where onEvent receives one value of type T per event.
 */
package events

/**
 * 用于提供事件对外侦听的接口
 */
interface EventListener2<T> {
    fun onEvent(t: T)
}
