package account

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountHelperTest {
    @Test
    fun loggedInOnlyWithIdAndToken() {
        // No cached member to fall back on: the account's own id and token decide.
        ExtCurrentMember.save(null, CurrentMember())
        val service = AccountHelper.getAccountService()
        try {
            service.id = "1001"
            service.token = ""
            assertFalse(AccountHelper.isLoggedIn)
            service.token = "tk"
            assertTrue(AccountHelper.isLoggedIn)
            assertEquals("tk", AccountHelper.accessToken)
            service.id = ""
            assertFalse(AccountHelper.isLoggedIn)
        } finally {
            service.id = ""; service.token = "" // the shared account falls back to the cached member again
        }
    }
}
