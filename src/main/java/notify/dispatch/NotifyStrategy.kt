package notify.dispatch

import android.content.Context
import android.content.Intent
import com.daltavia.ui.message.bean.PushMsg

/**
 * 通知处理策略接口
 *
 * 定义用于处理不同类型推送通知的策略方法。
 */
interface NotifyStrategy {

    /**
     * 处理推送消息
     *
     * @param context 用于处理推送的上下文
     * @param push 要处理的推送消息对象
     * @return 如果此策略成功处理了消息则返回 true，否则返回 false
     */
    suspend fun handlePush(context: Context, push: PushMsg): Boolean

    /**
     * 处理 Intent
     *
     * @param context 用于处理 Intent 的上下文
     * @param intent 要处理的 Intent 对象
     * @return 如果此策略成功处理了 Intent 则返回 true，否则返回 false
     */
    suspend fun handleIntent(context: Context, intent: Intent?): Boolean
}
