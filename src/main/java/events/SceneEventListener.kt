/*
 * Delivers each value of type T together with the ImScene it arrived in.
 */
package events

import chatroom.ImScene

/**
 * 用于将收到的消息加上场景<br/>
 */
interface SceneEventListener<T> {
    fun onEvent(t: T, scence: ImScene)
}
