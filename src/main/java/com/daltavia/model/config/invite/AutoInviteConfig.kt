/*
 * Holds whether match invites use the new connection service; it can be set only inside the class.
 */
package com.daltavia.model.config.invite

import annotation.Inject

/**
 * 自动连线配置
 */
@Inject
class AutoInviteConfig {
  // 撮合邀请是否使用新的连线服务
  var use_new_service_for_match_invite: Boolean = false
    private set
}
