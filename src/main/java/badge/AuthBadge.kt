/*
 * The verification badges of the member cards (user_verification_type "1" real person, "2" real
 * identity, "3" enterprise): the same drawables as auth.AuthIcons.
 */
package badge

import auth.AuthIcons

object AuthBadge {
    @JvmField
    val REAL_PERSON_ICON: Int = AuthIcons.iconVerifyType1

    @JvmField
    val REAL_IDENTITY_ICON: Int = AuthIcons.iconVerifyType2

    @JvmField
    val REAL_ENTERPRISE_ICON: Int = AuthIcons.iconVerifyType3
}
