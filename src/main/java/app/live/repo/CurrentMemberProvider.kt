/*
 * Supplies the logged-in account as a mic-seat model, either at once from the cached account or by
 * waiting for an asynchronous account load. Both paths use the same conversion, which replaces
 * missing text fields with empty strings.
 */
package app.live.repo

import app.account.AccountInfoManager
import com.obrovan.data.account.bean.BaseMemberBean
import ktv.floaterror.Member
import ktv.floaterror.MemberOptions
import ktv.floaterror.MicSeat
import kotlinx.coroutines.CompletableDeferred
import storage.StorageManager

class CurrentMemberProvider : MemberInfoSource {

    fun BaseMemberBean.convertToMemberInfo(): MicSeat {
        val memberInfo = Member(
            id = this.id ?: "",
            avatar = this.avatar_url ?: "",
            nickname = this.nickname ?: "",
            sex = this.sex,
            age = this.age,
            wealth = this.wealth ?: "",
            isRealNameAuthed = this.isRealNameAuthed()
        )
        // The VIP flag comes from a locally stored preference and is false when the preference is
        // unset.
        val memberOptions = MemberOptions(
            isMatchMaker = this.is_matchmaker,
            isVip = StorageManager.getPrimaryStore().getBoolean("pref_key_show_noble_vip", false)
        )
        return MicSeat(member = memberInfo, memberOptions = memberOptions)
    }

    override fun getCurrentMemberInfo(): MicSeat? {
        val member = AccountInfoManager.getMember()
        // Never returns null: with no cached member, it falls back to a seat whose member id is
        // empty.
        return member?.let { it.convertToMemberInfo() } ?: (MicSeat(member = Member(id = "")))
    }

    override suspend fun fetchMemberInfo(): MicSeat? {
        // Turns the callback API into a suspend call. The function suspends until the callback
        // completes the deferred, and yields null when no member is delivered.
        val deferred = CompletableDeferred<MicSeat?>()
        AccountInfoManager.getMemberAsync(BaseMemberBean::class.java) { member ->
            deferred.complete(member?.let { it.convertToMemberInfo() })
        }
        return deferred.await()
    }
}
