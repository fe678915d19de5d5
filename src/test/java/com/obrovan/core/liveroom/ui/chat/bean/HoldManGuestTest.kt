package com.obrovan.core.liveroom.ui.chat.bean

import app.account.AccountInfoManager
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The server's hold-man-guest rule read from JSON: only a signed-in matchmaker can pass, by
// the last digit of her id in member_id_suffix or her whole id in white_list.
@RunWith(RobolectricTestRunner::class)
class HoldManGuestTest {

    private fun rule(json: String) = Gson().fromJson(json, HoldManGuest::class.java)

    @Test
    fun matchmakerPassesByIdSuffixOrWhiteList() {
        AccountInfoManager.saveUserInfo("""{"id":"1234567","is_matchmaker":true}""")
        assertTrue(rule("""{"member_id_suffix":[3,7]}""").valid())
        assertTrue(rule("""{"white_list":[1234567]}""").valid())
        assertFalse(rule("""{"member_id_suffix":[1],"white_list":[7]}""").valid())

        AccountInfoManager.saveUserInfo("""{"id":"1234567","is_matchmaker":false}""")
        assertFalse(rule("""{"member_id_suffix":[7],"is_matchmaker":true}""").valid())
    }
}
