/*
 * LiveEventHub "tab_gift_show_panel" payload: open the gift panel for this member.
 */
package com.daltavia.ui.live.video.bean

import com.daltavia.ui.me.bean.V2Member

class ShowQuadeLioBean(val mMember: V2Member?)
