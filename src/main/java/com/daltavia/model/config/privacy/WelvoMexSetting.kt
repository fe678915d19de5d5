/*
 * Teen-mode settings that wrap the hint dialog configuration.
 */
package com.daltavia.model.config.privacy

import annotation.Inject

@Inject
class WelvoMexSetting {
  var hint_dialog: WelvoMexHintDialogSetting? = null
}
