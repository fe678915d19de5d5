/*
 * Clipboard privacy settings; captcha_auto_fill holds the switches for captcha auto-fill.
 */
package com.daltavia.model.config.privacy

import base.BaseModel
import annotation.Inject

@Inject
class ClipboardConfig : BaseModel() {
  var captcha_auto_fill: ClipboardUseCase? = null
}
