/*
 * Feeds a room's message list: once loading, each chat-room payload the IM source hands over is read
 * as a custom chat message and handed to the callback on the handler's (main) thread, as a line of
 * the seed's kind; a payload that is no chat message is handed on as null. release stops it.
 */
package com.daltavia.utils

import android.content.Context
import android.os.Handler
import com.daltavia.model.live.custom.CustomMsg
import im.ImDataSource
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import message.EventItem
import org.koin.java.KoinJavaComponent

class MessageLoader<T>(private val context: Context?, private val handler: Handler?, private val seed: T) {

    private var callback: ((Any?) -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    fun setCallback(callback: (Any?) -> Unit) {
        this.callback = callback
    }

    fun load() {
        val source = KoinJavaComponent.getOrNull<ImDataSource>(ImDataSource::class.java) ?: return
        job = scope.launch {
            source.chatPayloadFlow().collect { payload ->
                val msg = runCatching { JsonUtils.fromJson(payload.content, CustomMsg::class.java) }.getOrNull()
                val item = msg?.takeIf { it.msgType != null }?.let {
                    EventItem<CustomMsg>().apply {
                        type = (seed as? EventItem<*>)?.type ?: EventItem.ImMessageType.CUSTOM
                        data = it
                        content = it.content
                        senderId = it.member?.id
                    }
                }
                handler?.post { callback?.invoke(item) }
            }
        }
    }

    fun release() {
        job?.cancel()
        scope.cancel()
        callback = null
    }
}
