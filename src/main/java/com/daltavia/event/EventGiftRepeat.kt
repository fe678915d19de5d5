/*
 * The server offered a repeat gift in a chat or room: data.id is the conversation or room it is
 * for, so only that screen refetches its repeat-gift data.
 */
package com.daltavia.event

class EventGiftRepeat(val data: Data) {
    data class Data(val id: String? = null)
}
