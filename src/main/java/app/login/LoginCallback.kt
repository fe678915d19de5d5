/*
 * Single-method login submission whose outcome arrives through onSuccess rather than a return
 * value: a flag, plus Register data and an ApiResult, both nullable.
 */
package app.login

import app.common.model.AppSource
import com.obrovan.core.common.api.ApiResult
import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.MobTechBody
import com.daltavia.ui.me.bean.Register

interface LoginCallback {
    fun submitLogin(
        type: AppSource?,
        numberMd5: String?,
        jpushBody: JpushBody?,
        mobTechBody: MobTechBody?,
        authId: String?,
        action: String?,
        onSuccess: ((Boolean, Register?, ApiResult?) -> Unit)?
    )
}
