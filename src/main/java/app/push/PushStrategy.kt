/*
 * Contract for per-type push handlers, each processing one PushMsg from within a coroutine.
 */
package app.push

import com.daltavia.ui.message.bean.PushMsg

/**
 * 推送策略
 * */
interface PushStrategy {

    suspend fun handle(push: PushMsg)
}
