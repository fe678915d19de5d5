/*
 * Contract for updating a view from the current network state.
 */
package app.network2

import android.content.Context

interface NetworkAware {

    /**
     * 根据网络状态通知视图
     *
     * @param context 视图所在的上下文
     */
    fun notifyViewWhenNetwork(context: Context)
}
