package room

import app.account.AccountInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The member's room seat (UserRepository from the app's Koin modules) holds the signed-in account
// when the member is on no mic: CurrentMemberProvider reads the stored profile.
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @After
    fun tearDown() = AccountInfoManager.saveUserInfo("")

    @Test
    fun selfSeatHoldsTheStoredAccount() {
        AccountInfoManager.saveUserInfo(
            """{"id":"m42","nickname":"Ann","sex":1,"age":23,"avatar_url":"https://x/a.png","wealth":"9","isMatchmaker":true,"zhima_auth":"pass"}"""
        )
        val member = GlobalContext.get().get<UserRepository>().selfSeat.member

        assertEquals("m42", member.id)
        assertEquals("Ann", member.nickname)
        assertEquals(1, member.gender)
        assertEquals("9", member.wealth)
        assertEquals(true, member.authed)
        assertEquals(true, member.isMatchMaker)

        AccountInfoManager.saveUserInfo("")
        assertEquals("", GlobalContext.get().get<UserRepository>().selfSeat.member.id)
    }
}
