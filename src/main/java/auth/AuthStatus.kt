/*
 * The state of a member's real-name (zhima) authentication, and the outcomes an auth attempt
 * reports.
 */
package auth

import com.google.gson.annotations.SerializedName

enum class AuthStatus {
    @SerializedName("unknown")
    UNKNOWN,

    @SerializedName("pass")
    PASS,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("auth_deny")
    AUTH_DENY,

    @SerializedName("user_cancel")
    USER_CANCEL
}
