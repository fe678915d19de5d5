/*
 * Groups message-list style codes and an unread-badge switch; styles default to 0 and the switch
 * to false.
 */
package com.obrovan.vest_config.msg

import model.BaseModel

class VestAppMsgConfig : BaseModel() {

    // 列表顶部视图样式
    var listAvatarStyle: Int = 0

    // 关系视图样式
    var relationViewUiStyle: Int = 0

    // 顶部提醒卡片样式
    var hintCardUiStyle: Int = 0
    /** The chat input's icons fill their slot. */
    var fullSizeIcon: Boolean = false

    // 列表顶部样式
    var titleUiStyle: Int = 0

    // 隐藏头像上消息未读数字
    var hideAvatarUnread: Boolean = false

}
