/*
 * Declares a suspending lookup that takes a list of member ids.
 */
package app.home.repo

import com.daltavia.ui.me.bean.LiveStatus

/**
 * 获取用户的直播状态信息
 */
interface LiveStatusRepo {

    suspend fun getLiveStatus(member_id: List<String>): List<LiveStatus>
}
