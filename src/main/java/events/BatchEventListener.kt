/*
 * Delivers several events in one call, each wrapped as an EventItem around a T.
 */
package events

import imdata.EventItem

/**
 * 用于推送批量消息<br/>
 */
interface BatchEventListener<T> {
    fun onEvent(t: List<EventItem<T>>)
}
