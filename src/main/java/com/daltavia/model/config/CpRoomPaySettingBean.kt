package com.daltavia.model.config

import base.BaseModel

/**
 *cp房间付费后台配置
 */
class CpRoomPaySettingBean : BaseModel() {
    //主播是否免费进入房间
    var owner_is_free: Boolean? = true

    //普通用户是否免费进入房间
    var user_is_free: Boolean? = true

    //玫瑰数目
    var rose_count: Int? = 20

}
