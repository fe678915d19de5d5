/*
 * Declares storage for message members: bulk and single inserts, lookup by id, clearing, nickname
 * search, and partial updates of basic info, profile or online status.
 */
package app.message.dao

import com.obrovan.data.message.bean.NamePlate
import com.obrovan.data.message.db.table.MessageMemberEntity

interface MemberDao {

    fun insertMembers(members: List<MessageMemberEntity?>?)

    fun insertMember(member: MessageMemberEntity?)

    fun getById(m_id: String?): MessageMemberEntity?

    fun clear()

    fun updateBasicInfo(
        id: String,
        avatar_url: String,
        nickname: String
    )

    /**
     * vip, online and nameplate may be null, while location may not.
     */
    fun updateProfile(
        userId: String,
        vip: Boolean?,
        online: Int?,
        location: String,
        nameplate: NamePlate?
    )

    fun updateOnline(
        ids: MutableList<String?>?,
        online: Int?
    )

    fun searchByNickname(nickName: String?): MutableList<MessageMemberEntity?>?

    /** ConversationRepository's spelling of getById. */
    fun getMember(id: String?): MessageMemberEntity? = getById(id)
}
