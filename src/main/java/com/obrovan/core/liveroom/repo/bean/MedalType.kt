/*
 * The medals a chat message can show beside the sender's name; typeId is the number the message's
 * "medals" list carries (the activity and gift-set medals of the configuration use ids from 100000
 * up). No file gives the server's numbers: these follow the order below.
 */
package com.obrovan.core.liveroom.repo.bean

enum class MedalType(val typeId: Int) {
    BIG_R_MEDAL(1),
    BIG_R_HIGH_QUALITY(2),
    BIRTHDAY(3),
    FIRST_PAY(4),
    GRAVITY_LEVEL(5),
    GUARD_COUPLE(6),
    MENG_XIN(7),
    NEW_USER(8),
    NOBEL(9),
    NORMAL_ADMIN(10),
    OID_FRIEND(11),
    PEACH_SIGN(12),
    SINGLE_PARTY_LEVEL(13),
    SINGLE_PARTY_RANK(14),
    SMALL_TEAM(15),
    SUPER_ADMIN(16),
    VIP(17)
}
