/*
 * Checks that TokenManager, given a fixed configuration, hands out a non-empty token from
 * requireToken and caches it for getToken. It must report one successful refresh to its listener,
 * then answer a second requireToken with the same token and no further refresh.
 */
package token.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenManagerTest {

    /**
     * The configuration the manager reads: at most three init attempts, tokens up to 64
     * characters, one-second lock and semaphore timeouts, and no refresh delay.
     */
    private val config = object : SdkConfig {
        override fun key() = "app-key"
        override fun options() = mapOf("channel" to "test")
        override fun maxInitCount() = 3
        override fun maxTokenLength() = 64
        override fun initLockTimeout() = 1000L
        override fun semaphoreTimeout() = 1000L
        override fun refreshDelay() = 0L
    }

    @Test
    fun requiredTokenComesFromTheDeviceSessionAndIsCached() {
        val manager = TokenManager(RuntimeEnvironment.getApplication(), config)
        val refreshes = mutableListOf<Boolean>()
        manager.setListener(object : TokenListener {
            override fun onRefreshed(success: Boolean, code: Int, error: String, token: String, cost: Int, source: String) {
                refreshes += success
            }

            override fun onInitialized(success: Boolean, code: Int, sdkCode: Int, error: String, tryCount: Int, cost: Int, sdkCost: Int, source: String) {}
        })

        val token = manager.requireToken(5000, "test")

        assertTrue(token.isNotEmpty())
        assertEquals(token, manager.getToken())
        assertEquals(listOf(true), refreshes)
        // A valid cached token is handed out without another session read.
        assertEquals(token, manager.requireToken(5000, "again"))
        assertEquals(1, refreshes.size)
    }
}
