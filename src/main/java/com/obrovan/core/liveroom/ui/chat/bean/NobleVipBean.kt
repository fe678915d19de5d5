/*
 * Noble VIP display data for chat: icon and background URLs, nickname and text colours, and
 * expiry.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository

class NobleVipBean: AliPayRepository(){
    var info_icon: String? = null //im上边任列表小图标 url
    var name: String? = null  //贵族姓名
    var im_bg: String?= null //im评论区 背景
    var expired_at:String?=null //贵族过期时间
    var im_nickname_color:String? = null //nickname 颜色
    var im_color:String? = null //text颜色
}
