/*
 * Supplies the logged-in account as a mic-seat model, either at once from the cached account or by
 * waiting for an asynchronous account load. Both paths use the same conversion, which replaces
 * missing text fields with empty strings.
 */
package app.live.repo

import app.account.AccountInfoManager
import auth.AuthStatus
import com.daltavia.ui.me.bean.CurrentMember
import ktv.Member2
import ktv.MicSeat2
import kotlinx.coroutines.CompletableDeferred
import storage.StorageManager

class CurrentMemberProvider : MemberInfoSource {

    fun CurrentMember.convertToMemberInfo(): MicSeat2 {
        val memberInfo = Member2(
            id = this.id ?: "",
            avatar = this.avatar_url ?: "",
            nickname = this.nickname ?: "",
            gender = this.sex,
            age = this.age,
            wealth = this.wealth ?: "",
            authed = this.zhima_auth == AuthStatus.PASS || this.zhima_auth == AuthStatus.SUCCESS,
            isMatchMaker = this.isMatchmaker
        )
        // The VIP flag comes from a locally stored preference and is false when the preference is
        // unset.
        val memberOptions = mapOf<String, Any?>(
            "isMatchMaker" to this.isMatchmaker,
            "isVip" to StorageManager.getPrimaryStore().getBoolean("pref_key_show_noble_vip", false)
        )
        return MicSeat2(member = memberInfo, extras = memberOptions)
    }

    fun getCurrentMemberInfo(): MicSeat2? {
        val member = AccountInfoManager.getCurrentMember(CurrentMember::class.java)
        // Never returns null: with no cached member, it falls back to a seat whose member id is
        // empty.
        return member?.let { it.convertToMemberInfo() } ?: (MicSeat2(member = Member2(id = "")))
    }

    override fun getCurrentMember(): Member2 = getCurrentMemberInfo()!!.member

    suspend fun fetchMemberInfo(): MicSeat2? {
        // Turns the callback API into a suspend call. The function suspends until the callback
        // completes the deferred, and yields null when no member is delivered.
        val deferred = CompletableDeferred<MicSeat2?>()
        AccountInfoManager.getMemberAsync(CurrentMember::class.java) { member ->
            deferred.complete(member?.let { it.convertToMemberInfo() })
        }
        return deferred.await()
    }
}
