/*
 * Serializable holder for a user's profile, channel, token and flags, with one check on the
 * channel value.
 */
package app.model

import java.io.Serializable

/**
 * UserInfo2.kt
 */
class UserInfo2 : Serializable {
    var name: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var level: Int = 0
    var channel: String? = null
    var enabled: Boolean = false
    var scene: String? = null
    var token: String? = null
    var sourceTag: String = ""

    /**
     * Returns false when channel is null or matches neither of the two fixed strings.
     */
    fun isInternalChannel(): Boolean {
        return channel == "internal" || channel == "baishun"
    }
}
