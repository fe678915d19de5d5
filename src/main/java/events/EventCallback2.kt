/*
 * Same shape as EventListener2: onEvent delivers one value of type T per event.
 */
package events

/**
 * 用于提供事件对外侦听的接口
 */
interface EventCallback2<T> {
    fun onEvent(t: T)
}
