/*
 * Posted on the EventBus with a chat's greeting-group progress: the group's name and how many of
 * its greetings were sent out of those needed.
 */
package com.daltavia.event

class EventCallGroupSchedule(val data: Schedule) {
    class Schedule(
        val chat_id: String? = null,
        val name: String? = null,
        val sended_hello_num: Int? = null,
        val need_hello_num: Int? = null
    )
}
