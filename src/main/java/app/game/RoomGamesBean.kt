package app.game

/**
 * @Description: 房间管理游戏信息
 */
data class RoomGamesBean(
    val id: String? = null,             //ID
    val gameRoomId: String? = null,     //RoomID
    val name: String? = null,           //文案
    val iconUrl: String? = null,        //图标
    val gameType: Int = 0,              //游戏平台类型
    val enable: Boolean = true,         //是否可开启
    var clickToast: String? = "只有联盟长、家族长、主持人、副家族长可以开启游戏"          //无权限时的提示
)
