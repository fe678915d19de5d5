/*
 * Settings for the teen-mode privacy hint dialog: whether it shows, suppression after a denial,
 * and its text.
 */
package com.daltavia.model.config.privacy

import annotation.Inject

@Inject
class WelvoMexHintDialogSetting {
  // 是否展示青少年隐私提示弹窗
  var enable: Boolean = false

  // 若用户不同意，下次不再弹提示弹窗
  var disable_after_denied: Boolean = false

  // 提示弹窗显示的文案
  var content: String? = null
}
