/*
 * The sign-up flow after a third-party sign-in (WeChat) of a new member: it goes on with the
 * create-member page that the flavor's login config names.
 */
package loginflow

import android.app.Activity
import com.daltavia.utils.VestAppUtils
import router.Router

class LoginFlowHelper private constructor() {

    interface Flow {
        /** Opens the next step after the account was authorised; fromPhone tells a phone sign-in. */
        fun navigateAfterAuth(activity: Activity, fromPhone: Boolean)
    }

    private val flow = object : Flow {
        override fun navigateAfterAuth(activity: Activity, fromPhone: Boolean) {
            val path = VestAppUtils.getLoginConfig()?.create_member?.router ?: DEFAULT_CREATE_MEMBER
            Router.build(path).navigate(activity)
        }
    }

    fun getFlow(): Flow = flow

    companion object {
        private const val DEFAULT_CREATE_MEMBER = "/login/create/member_vest"

        @JvmField
        val instance = LoginFlowHelper()
    }
}
