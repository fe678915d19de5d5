/*
 * MemberDao over the database's member table; values go in as query parameters and the nameplate
 * is kept as JSON.
 */
package app.message.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.obrovan.data.message.bean.NamePlate
import com.obrovan.data.message.db.table.MessageMemberEntity

/**
 * Each lookup selects the same seven columns, and read maps them by position. Writes store vip as
 * 1/0 and online as an integer.
 */
class MemberDaoImpl(private val database: RoomDatabase) : MemberDao {

    private val gson = Gson()

    /**
     * A getter, so each use takes the open helper's writable database.
     */
    private val db get() = database.openHelper.writableDatabase

    /**
     * Reads by index, so the order here must match the column list in select.
     */
    private fun read(c: Cursor) = MessageMemberEntity().apply {
        id = c.getString(0) ?: ""
        avatar_url = c.getString(1)
        nickname = c.getString(2)
        vip = c.getInt(3) != 0
        online = c.getInt(4)
        location = c.getString(5)
        nameplate = c.getString(6)
    }

    /**
     * The where text is added after the fixed column list, and args are bound to its ? marks. The
     * cursor is closed after all rows are read.
     */
    private fun select(where: String, vararg args: Any?): MutableList<MessageMemberEntity?> =
        db.query("SELECT id, avatar_url, nickname, vip, online, location, nameplate FROM member WHERE $where", args).use { c ->
            val out = ArrayList<MessageMemberEntity?>()
            while (c.moveToNext()) out.add(read(c))
            out
        }

    /**
     * One transaction for the whole list. A null list does nothing, and null entries are skipped
     * by insertMember.
     */
    override fun insertMembers(members: List<MessageMemberEntity?>?) {
        database.runInTransaction { members?.forEach { insertMember(it) } }
    }

    /**
     * A null member returns early. vip is stored as 1 or 0, and a conflicting row is replaced.
     */
    override fun insertMember(member: MessageMemberEntity?) {
        member ?: return
        db.execSQL(
            "INSERT OR REPLACE INTO member (id, avatar_url, nickname, vip, online, location, nameplate) VALUES (?,?,?,?,?,?,?)",
            arrayOf(member.id, member.avatar_url, member.nickname, if (member.vip) 1 else 0, member.online, member.location, member.nameplate)
        )
    }

    /**
     * A null id returns null without running a query.
     */
    override fun getById(m_id: String?): MessageMemberEntity? = m_id?.let { select("id = ? LIMIT 1", it).firstOrNull() }

    override fun clear() = db.execSQL("DELETE FROM member")

    override fun updateBasicInfo(id: String, avatar_url: String, nickname: String) =
        db.execSQL("UPDATE member SET avatar_url = ?, nickname = ? WHERE id = ?", arrayOf(avatar_url, nickname, id))

    /**
     * A null vip is stored as 0, a null online as 0, and a null nameplate as NULL. Otherwise the
     * nameplate is stored as Gson JSON.
     */
    override fun updateProfile(userId: String, vip: Boolean?, online: Int?, location: String, nameplate: NamePlate?) =
        db.execSQL(
            "UPDATE member SET vip = ?, online = ?, location = ?, nameplate = ? WHERE id = ?",
            arrayOf(if (vip == true) 1 else 0, online ?: 0, location, nameplate?.let { gson.toJson(it) }, userId)
        )

    /**
     * An empty or null list returns without SQL. online binds first, then one ? per id, so for ids
     * [a, b] the args are [online, a, b].
     */
    override fun updateOnline(ids: MutableList<String?>?, online: Int?) {
        if (ids.isNullOrEmpty()) return
        db.execSQL(
            "UPDATE member SET online = ? WHERE id IN (${ids.joinToString(",") { "?" }})",
            listOf<Any?>(online ?: 0).plus(ids).toTypedArray()
        )
    }

    /**
     * A null nickname becomes "", giving '%%', which matches every member whose nickname is not
     * NULL.
     */
    override fun searchByNickname(nickName: String?): MutableList<MessageMemberEntity?>? =
        select("nickname LIKE '%' || ? || '%'", nickName ?: "")
}
