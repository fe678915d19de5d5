/*
 * The logged-in member kept on the device: saved as JSON in StorageManager's primary store and
 * cached in memory. mine never returns null; with nothing saved it gives an empty member (no id,
 * no token), which the screens treat as logged out. Saving a profile (V2Member) keeps the stored
 * token and login flags and takes the server's role flags (matchmaker, trump, teach, rank, vip, family role) and
 * rose balance (rose_count), so AccountInfoManager's profile, which follows every save, keeps them; saving a
 * login answer (Register) sets id and token, and AccountInfoManager keeps that token as the signed-in account's.
 */
package com.daltavia.model.ext

import android.content.Context
import app.account.AccountInfoManager
import app.auth.AccountTokenProvider
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Register
import com.daltavia.ui.me.bean.V2Member
import com.google.gson.Gson
import storage.StorageManager

object ExtCurrentMember {
    private const val KEY = "current_member"
    private val gson = Gson()
    @Volatile
    private var cached: CurrentMember? = null

    @JvmStatic
    fun mine(context: Context?): CurrentMember {
        cached?.let { return it }
        val json = StorageManager.primaryStore.getString(KEY, "")
        val member = if (json.isEmpty()) null else runCatching { gson.fromJson(json, CurrentMember::class.java) }.getOrNull()
        return (member ?: CurrentMember()).also { cached = it }
    }

    /** The logged-in member's id, or "" when logged out. */
    @JvmStatic
    fun uid(): String = mine(null).id ?: ""

    /**
     * Saves the member. When another member (or none, at log-out) takes the place of the stored one,
     * the message database of the old member is let go and the API clients follow the new id.
     * AccountInfoManager's profile follows the member (none at log-out).
     */
    @JvmStatic
    fun save(context: Context?, member: CurrentMember?) {
        member ?: return
        // Read from the store: the cached member may be this very object, already changed.
        val stored = StorageManager.primaryStore.getString(KEY, "")
        val before = if (stored.isEmpty()) "" else runCatching { gson.fromJson(stored, CurrentMember::class.java).id }.getOrNull()
        val changed = before.orEmpty() != member.id.orEmpty()
        cached = member
        val json = gson.toJson(member)
        StorageManager.primaryStore.putString(KEY, json)
        AccountInfoManager.followMember(member.id, json)
        if (changed) {
            AppDatabaseHolder.destroyDatabase()
            AccountTokenProvider.join(member.id)
        }
    }

    @JvmStatic
    fun save(context: Context?, profile: V2Member?) {
        profile ?: return
        val member = mine(context)
        if (profile.id != null) member.id = profile.id
        if (profile.member_id != null) member.member_id = profile.member_id
        member.nickname = profile.nickname
        member.sex = profile.sex
        member.age = profile.age
        member.avatar_url = profile.avatar_url
        member.vip = profile.vip
        member.location = profile.location
        member.birthday = profile.birthday
        member.isMatchmaker = profile.is_matchmaker
        member.is_matchmaker = profile.is_matchmaker
        member.is_trump = profile.is_trump
        member.is_teach = profile.is_teach
        member.member_rank = profile.member_rank
        member.is_vip = profile.is_vip
        member.rose_count = profile.rose_count
        member.avatar_status = profile.avatar_status
        member.phoneValidate = profile.phone_validate
        if (profile.register_at != null) member.register_at = profile.register_at
        profile.show_family_task?.let { member.show_family_task = it }
        save(context, member)
        profile.family_role?.let { AccountInfoManager.putMemberField("family_role", it) }
    }

    @JvmStatic
    fun save(context: Context?, register: Register?) {
        register ?: return
        register.member?.let { save(context, it) }
        val member = mine(context)
        if (!register.user_id.isNullOrEmpty()) member.id = register.user_id
        if (!register.token.isNullOrEmpty()) member.token = register.token
        save(context, member)
        if (!register.token.isNullOrEmpty()) AccountInfoManager.saveToken(register.token)
    }
}
