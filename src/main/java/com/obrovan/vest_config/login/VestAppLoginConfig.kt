/*
 * Groups the login and sign-up sections. All start null except privacy, which starts as a fresh
 * object that holds its default height.
 */
package com.obrovan.vest_config.login

import base.AliPayRepository

class VestAppLoginConfig : AliPayRepository() {

    /**
     * 手机验证页面的配置
     */
    var phone_validate: PhoneLoginConfig? = null

    /**
     * Settings for the phone login page.
     */
    var phone_login: PhoneLoginConfig? = null

    // 引导页面的配置
    var guide: PhoneLoginConfig? = null

    // 对于注册的配置
    var create_member: CreateMemberConfig? = null

    // 上传头像的配置
    var upload_avatar: UploadAvatarConfig? = null

    /**
     * 隐私弹窗的配置对象。
     */
    var privacy: PrivacyDialogConfig? = PrivacyDialogConfig()
}
