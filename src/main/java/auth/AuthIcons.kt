/*
 * Badges of the member verification kinds that the member cards show (user_verification_type
 * "1", "2" and "3"), as drawable ids.
 */
package auth

import me.daltavia.R

object AuthIcons {
    @JvmField
    val iconVerifyType1: Int = R.drawable.auth_verify_type1

    @JvmField
    val iconVerifyType2: Int = R.drawable.auth_verify_type2

    @JvmField
    val iconVerifyType3: Int = R.drawable.auth_verify_type3
}
