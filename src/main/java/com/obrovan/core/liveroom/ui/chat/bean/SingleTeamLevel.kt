/*
 * Team membership state with rank, level and texts. Each check below tests one status code, so
 * status 0 satisfies none.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository

class SingleTeamLevel: AliPayRepository(){
    //1:我还没加入您的队伍，2:我已是您的队伍成员了，3：我加入了您的队伍，但已不在您前三个队伍
    var status: Int = 0
    var rank_type: Int = 0
    var level: Int = 0
    var notice: String? = null
    var content: String? = null
    var button_content: String? = null

    fun isLight(): Boolean = status == 2
    fun isGray(): Boolean = status == 3
    fun isNotInTeam(): Boolean = status == 1

    /** The same checks as properties, as the room chat's medal builder reads them. */
    val isLight: Boolean
        @JvmName("lightState") get() = isLight()
    val isGray: Boolean
        @JvmName("grayState") get() = isGray()
}
