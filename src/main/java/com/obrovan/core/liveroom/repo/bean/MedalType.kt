/*
 * The medals a chat message can show beside the sender's name; typeId is the value the message's
 * "medals" list carries.
 */
package com.obrovan.core.liveroom.repo.bean

enum class MedalType(val typeId: String) {
    BIG_R_MEDAL("big_r_medal"),
    BIG_R_HIGH_QUALITY("big_r_high_quality"),
    BIRTHDAY("birthday"),
    FIRST_PAY("first_pay"),
    GRAVITY_LEVEL("gravity_level"),
    GUARD_COUPLE("guard_couple"),
    MENG_XIN("meng_xin"),
    NEW_USER("new_user"),
    NOBEL("nobel"),
    NORMAL_ADMIN("normal_admin"),
    OID_FRIEND("oid_friend"),
    PEACH_SIGN("peach_sign"),
    SINGLE_PARTY_LEVEL("single_party_level"),
    SINGLE_PARTY_RANK("single_party_rank"),
    SMALL_TEAM("small_team"),
    SUPER_ADMIN("super_admin"),
    VIP("vip")
}
