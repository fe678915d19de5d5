/*
 * Copies account and database member records into the message Member type field by field. The
 * database mapper also fills social and profile fields that the account mapper leaves unset.
 */
package conversation

import com.obrovan.data.account.bean.BaseMemberBean
import com.obrovan.data.message.bean.Member
import com.obrovan.data.message.db.table.MessageMemberEntity

fun BaseMemberBean.toMember() = Member().apply {
    id = this@toMember.id
    nickname = this@toMember.nickname
    sex = this@toMember.sex
    age = this@toMember.age
    setAvatar_url(this@toMember.getAvatar_url())
    vip = this@toMember.vip
    online = this@toMember.online
    location = this@toMember.location
}

fun MessageMemberEntity.toMember(): Member {
    val m = this@toMember
    return Member().apply {
        id = m.id
        nickname = m.nick_name
        sex = m.sex
        age = m.age
        setAvatar_url(m.getAvatar_url())
        vip = m.vip
        online = m.online
        location = m.location
        nameplate = m.nameplate
        // Missing database values fall back here to not a friend, avatar open, zero happy_take and
        // zero relation_define.
        is_friend = m.friend ?: false
        avatar_open = m.avatar_open ?: true
        birthday = m.birthday
        set_happy_take(m.happy_take ?: 0)
        noble_name = m.noble_name
        relation_define = m.relation_define ?: 0
    }
}
