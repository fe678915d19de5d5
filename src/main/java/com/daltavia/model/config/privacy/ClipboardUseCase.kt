/*
 * Switches for one clipboard use: overall enable, the Android 10 allowance, and reading the
 * clipboard in onResume instead of through a listener, which is on by default.
 */
package com.daltavia.model.config.privacy

import base.BaseModel
import annotation.Inject

@Inject
class ClipboardUseCase : BaseModel() {
  // 接口开关
  var enable: Boolean = false

  // Android 10等版本是否允许开启
  var enable_for_android_10: Boolean = false

  // 替换监听器为onResume获取系统剪切板
  var replace_listener_with_on_resume: Boolean = true
}
