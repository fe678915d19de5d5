/*
 * Holds the scroll area height for the privacy dialog, 250.0f unless changed.
 */
package com.obrovan.vest_config.login

import base.AliPayRepository

class PrivacyDialogConfig : AliPayRepository() {
    /**
     * 滚动区域的高度
     */
    var scroll_view_height = 250.0f
}
