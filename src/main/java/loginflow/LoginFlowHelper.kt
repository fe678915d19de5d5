/*
 * The sign-up flow after a third-party sign-in (WeChat) of a new member: it goes on with the
 * create-member screen (NewUIBaseInfoActivity, which holds the create-member form that the
 * flavor's login config names), as a phone sign-in does.
 */
package loginflow

import android.app.Activity
import android.content.Intent
import com.daltavia.ui.login.NewUIBaseInfoActivity

class LoginFlowHelper private constructor() {

    interface Flow {
        /** Opens the next step after the account was authorised; fromPhone tells a phone sign-in. */
        fun navigateAfterAuth(activity: Activity, fromPhone: Boolean)
    }

    private val flow = object : Flow {
        override fun navigateAfterAuth(activity: Activity, fromPhone: Boolean) {
            activity.startActivity(Intent(activity, NewUIBaseInfoActivity::class.java))
        }
    }

    fun getFlow(): Flow = flow

    companion object {
        @JvmField
        val instance = LoginFlowHelper()
    }
}
