/*
 * Icons of the member verification marks.
 */
package verify

import me.daltavia.R

object VerifyIcons {
    /** The badge of a member verified as type "3" on the recommend cards. */
    val authBadge = R.drawable.verify_auth_badge
}
