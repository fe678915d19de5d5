/*
 * Whether the member must pass real-name authentication before taking a video mic: the live room sets
 * the requirement (with the member's uid) when they sit on a video seat unauthenticated and clears it
 * otherwise; the auth prompt reads it.
 */
package auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RealNameAuthRepository {

    private val required = MutableStateFlow<Int?>(null)

    /** The uid that must authenticate; null when nobody must. */
    val authRequired: StateFlow<Int?> = required

    fun updateRealNameAuth(require: Boolean, uid: Int = 0) {
        required.value = if (require) uid else null
    }
}
