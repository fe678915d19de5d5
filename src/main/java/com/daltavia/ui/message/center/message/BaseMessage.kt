/*
 * Sends a chat message built from a MessageParam through the appeal service, then passes the
 * outcome on to the caller. Subclasses implement send by building the "meta[content]" multipart
 * part and passing it to innerSend. innerSend enqueues the call with this object as its callback. The Callback overrides,
 * onFailure and onResponse, relay results to messageParam's sendCallback and resultListener.
 */
package com.daltavia.ui.message.center.message

import app.api.ApiResultHandler
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.event.EventBusManager
import events.LiveRoomViewModel
import logging.Logger2
import messaging.MessageParam
import messaging.MessageType
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

abstract class BaseMessage(val messageParam: MessageParam): IMessage, Callback<MessageEntity> {

  /**
   * prepare runs once per instance, at construction, so every send from this object sees a
   * prepared MessageParam.
   */
  init {
    messageParam.prepare()
  }

  fun innerSend(
    content: MultipartBody.Part?
  ) {
    Logger2.info("BaseMessage", "send_msg -> innerSend :: content = ${messageParam.content}")
    // Null fields fall back to fixed defaults: the ids and roomId become "0", timestamp becomes
    // -1, messageFlag becomes 1 and the other numeric fields become 0. sessionId, extra and
    // extraJson pass through unchanged.
    ApiResultHandler.getAppealService().sendChatMessage(
      messageParam.fromId ?: "0",
      messageParam.toId ?: "0",
      messageParam.messageType?.value ?: "",
      messageParam.messageId,
      messageParam.roomId ?: "0",
      messageParam.duration ?: 0,
      messageParam.timestamp ?: -1L,
      messageParam.subType ?: 0,
      messageParam.messageFlag ?: 1,
      messageParam.status ?: 0,
      messageParam.priority ?: 0,
      messageParam.anchorId ?: 0L,
      messageParam.guestId ?: 0L,
      messageParam.extraText ?: "",
      messageParam.latitude ?: 0f,
      messageParam.longitude ?: 0f,
      messageParam.count ?: 0,
      messageParam.sessionId,
      messageParam.extra,
      messageParam.seqId ?: 0L,
      messageParam.extraJson,
      content
    ).enqueue(this)
  }


  /**
   * On failure resultListener always gets (false, null). Text messages post a new
   * LiveRoomViewModel on the event bus after both failures and responses.
   */
  override fun onFailure(call: Call<MessageEntity>, t: Throwable) {
    messageParam.sendCallback?.onFailure(call, t)
    messageParam.resultListener?.invoke(false, null)
    if (messageParam.messageType == MessageType.TEXT) {
      LiveRoomViewModel().let(EventBusManager::post)
    }
  }

  override fun onResponse(
    call: Call<MessageEntity>,
    response: Response<MessageEntity>
  ) {
    messageParam.sendCallback?.onResponse(call, response)
    if (messageParam.messageType == MessageType.TEXT) {
      LiveRoomViewModel().let(EventBusManager::post)
    }
    // resultListener hears a success only when se() is true; otherwise it gets (false, null), as
    // on failure.
    if (response.isSuccessful) {
      messageParam.resultListener?.invoke(true, response.body())
    } else {
      messageParam.resultListener?.invoke(false, null)
    }
  }
}
