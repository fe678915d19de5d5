/*
 * Holds the upload-avatar flags, both off by default, and an optional route.
 */
package com.obrovan.vest_config.login

import base.AliPayRepository

class UploadAvatarConfig : AliPayRepository() {
    var showImageStep = false

    /**
     * 是不是展示新的background
     */
    var showNewBackground = false

    /**
     * 跳转路由
     */
    var router: String? = null
}
