/*
 * Keeps the signed-in account's profile as the server sent it (its text form), for the screens
 * that show it before the member data is loaded again, and its token.
 */
package app.account

import com.daltavia.utils.PreferenceUtils

object AccountInfoManager {
    private const val KEY_USER_INFO = "account_user_info"
    private const val KEY_TOKEN = "account_token"

    /** The manager itself, as callers that ask for a shared instance name it. */
    val instance: AccountInfoManager get() = this

    /** Sets one field of the stored profile (kept as JSON); nothing happens when none is stored. */
    @JvmStatic
    fun putMemberField(name: String, value: Any?) {
        val text = PreferenceUtils.getString(KEY_USER_INFO)
        if (text.isNullOrEmpty()) return
        val json = runCatching { org.json.JSONObject(text) }.getOrNull() ?: return
        json.put(name, value)
        saveUserInfo(json.toString())
    }

    /** One whole-number field of the stored profile (e.g. "family_role"); 0 when none is stored. */
    @JvmStatic
    fun getMemberInt(name: String): Int {
        val text = PreferenceUtils.getString(KEY_USER_INFO)
        if (text.isNullOrEmpty()) return 0
        return runCatching { org.json.JSONObject(text).optInt(name) }.getOrDefault(0)
    }

    /** Keeps the token the server gave with the profile. */
    @JvmStatic
    fun saveToken(token: String?) {
        PreferenceUtils.putString(KEY_TOKEN, token ?: "")
        PreferenceUtils.apply()
    }

    /** The token kept by saveToken ("" when none is stored). */
    @JvmStatic
    fun getStoredCredential(): String = PreferenceUtils.getString(KEY_TOKEN) ?: ""

    /** Keeps the profile; of a login answer (Register's JSON) its member, with the answer's user_id as id and its token. */
    @JvmStatic
    fun saveUserInfo(info: String?) {
        val answer = info?.let { runCatching { org.json.JSONObject(it) }.getOrNull() }?.takeIf { it.has("user_id") || it.has("member") }
        val profile = answer?.let { (it.optJSONObject("member") ?: org.json.JSONObject()).putOpt("id", it.opt("user_id")).putOpt("token", it.opt("token")).toString() }
        PreferenceUtils.putString(KEY_USER_INFO, profile ?: info ?: "")
        PreferenceUtils.apply()
    }

    /**
     * Follows the signed-in member (id, and its fields as JSON): merged over the stored profile when that
     * is the same member's, so fields that only the profile has stay; in its place when it is another's;
     * nothing (no profile, no token) when id is empty, as at log-out.
     */
    @JvmStatic
    fun followMember(id: String?, json: String) {
        if (id.isNullOrEmpty()) return saveToken(null).also { saveUserInfo(null) }
        val profile = org.json.JSONObject(PreferenceUtils.getString(KEY_USER_INFO)?.takeIf { getMemberId() == id } ?: "{}")
        org.json.JSONObject(json).let { member -> member.keys().forEach { profile.put(it, member.get(it)) } }
        saveUserInfo(profile.toString())
    }

    /** The stored profile read back as a member; null when none is stored or it can't be read. */
    @JvmStatic
    fun getMember(): com.obrovan.data.account.bean.BaseMemberBean? {
        val text = PreferenceUtils.getString(KEY_USER_INFO)
        if (text.isNullOrEmpty()) return null
        return runCatching {
            com.google.gson.Gson().fromJson(text, com.obrovan.data.account.bean.BaseMemberBean::class.java)
        }.getOrNull()
    }

    /** The stored profile as a property, as the gift repositories read it (instance.member). */
    @get:JvmName("memberValue")
    val member: com.obrovan.data.account.bean.BaseMemberBean?
        get() = getMember()

    /** Hands the stored profile read as clazz to callback (null when none is stored or it can't be read). */
    @JvmStatic
    fun <T> getMemberAsync(clazz: Class<T>, callback: (T?) -> Unit) {
        callback(getCurrentMember(clazz))
    }

    /** The stored profile read back as clazz (CurrentMember, V2Member, ...); null when none is stored or it can't be read. */
    @JvmStatic
    fun <T> getCurrentMember(clazz: Class<T>): T? {
        val text = PreferenceUtils.getString(KEY_USER_INFO)
        if (text.isNullOrEmpty()) return null
        return runCatching { com.google.gson.Gson().fromJson(text, clazz) }.getOrNull()
    }

    /** The stored member's id; null when no profile is stored. */
    @JvmStatic
    fun getMemberId(): String? = getMember()?.let { it.id ?: it.member_id }

    /** Reads the stored profile as clazz, lets block change it and stores its fields back; nothing happens when none is stored. */
    @JvmStatic
    fun <T> saveMember(clazz: Class<T>, block: T.() -> Unit) {
        val member = getCurrentMember(clazz) ?: return
        member.block()
        val json = org.json.JSONObject(PreferenceUtils.getString(KEY_USER_INFO) ?: return)
        val changed = org.json.JSONObject(com.google.gson.Gson().toJson(member))
        changed.keys().forEach { json.put(it, changed.get(it)) }
        saveUserInfo(json.toString())
    }
}
