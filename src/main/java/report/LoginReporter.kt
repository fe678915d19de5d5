/*
 * Reports one login attempt to the action tracker: onLoginStart remembers the phone and the login
 * type and when it began, onLoginResult sends the outcome with the elapsed time, onLoginEnd forgets
 * the attempt.
 */
package report

import android.os.SystemClock
import tracker.ActionTracker

object LoginReporter {

    enum class Status(val value: String) {
        SUCCESS("success"),
        FAILED("failed")
    }

    private var loginType: String = ""
    private var startTime: Long = 0L
    private var hasPhone: Boolean = false

    @JvmStatic
    fun onLoginStart(phone: String?, type: String) {
        loginType = type
        hasPhone = !phone.isNullOrEmpty()
        startTime = SystemClock.elapsedRealtime()
        ActionTracker.getTracker().track("/action/login/start") {
            put("login_type", type)
            put("has_phone", hasPhone.toString())
        }
    }

    @JvmStatic
    fun onLoginResult(status: Status, code: String?, message: String?) {
        val cost = if (startTime > 0L) SystemClock.elapsedRealtime() - startTime else 0L
        ActionTracker.getTracker().track("/action/login/result") {
            put("login_type", loginType)
            put("status", status.value)
            put("code", code ?: "")
            put("message", message ?: "")
            put("cost", cost.toString())
        }
    }

    @JvmStatic
    fun onLoginEnd() {
        loginType = ""
        startTime = 0L
        hasPhone = false
    }
}
