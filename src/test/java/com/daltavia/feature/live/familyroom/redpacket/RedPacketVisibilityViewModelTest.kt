/*
 * The home tab asks Koin for the red packet view model (HomeModules); when the repository
 * allows the pop, the packet text is emitted after the delay that the server's v3 config sets, as
 * ConfigLoader loads and stores it.
 */
package com.daltavia.feature.live.familyroom.redpacket

import app.ralvezo.RedPacketVisibilityRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import storage.StorageManager
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.shadows.ShadowLooper

/**
 * The real config loading runs against a mock server, while the repository comes from a Koin
 * module the test loads.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketVisibilityViewModelTest {

    /**
     * Counts increaseDialogCount calls; one allowed pop should count exactly once.
     */
    private var popsCounted = 0

    /**
     * The fake always allows the dialog. It echoes the requested category back as JSON, so the
     * emitted packet shows which category the view model asked for.
     */
    private val repoModule = module {
        single<RedPacketVisibilityRepository> {
            object : RedPacketVisibilityRepository {
                override suspend fun checkShowRedPacketDialog() = true
                override suspend fun getRedPacketInfo(category: String) = """{"category":"$category"}"""
                override fun increaseDialogCount() { popsCounted++ }
            }
        }
    }

    private val server = MockWebServer()

    @After
    fun tearDown() {
        unloadKoinModules(repoModule)
        // The stored configuration is blanked so that later tests do not read this test's delay.
        StorageManager.getPrimaryStore().putString("v3configuration", "")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun allowedPopEmitsPacketAfterConfiguredDelay() {
        loadKoinModules(repoModule)
        // The store is cleared before fetching, so the wait loop below can only end on the freshly
        // stored answer.
        StorageManager.getPrimaryStore().putString("v3configuration", "")
        // This is the single queued answer. Its delay_show_time of 1 is what the assertion after
        // loading checks.
        server.enqueue(MockResponse().setBody("""{"family_room_red_packet":{"isEnable":true,"dialog":{"delay_show_time":1}}}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ConfigLoader.fetchV3Configurations(ApplicationProvider.getApplicationContext())
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to 10 s, idling the main looper, until ConfigLoader has written the
        // configuration.
        while (StorageManager.getPrimaryStore().getString("v3configuration").isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The view model is taken from Koin only after the configuration is stored, so
        // getRedPacketConfig reads the new value.
        val viewModel = GlobalContext.get().get<RedPacketVisibilityViewModel>()
        assertEquals(1, viewModel.getRedPacketConfig()?.dialog?.delay_show_time)

        val packet = runBlocking {
            // UNDISPATCHED runs first() up to its suspension right away, so the collector is
            // waiting before delayShowRedPacketDialog can emit. Under runBlocking a default start
            // would only queue it.
            val first = async(start = CoroutineStart.UNDISPATCHED) { viewModel.getDataSource().first() }
            viewModel.delayShowRedPacketDialog()
            withTimeout(10_000) { first.await() }
        }
        viewModel.clearRedPacketCache()

        // The echoed category shows the pop asked for "pop", and the counter shows the dialog was
        // counted once.
        assertEquals("""{"category":"pop"}""", packet)
        assertEquals(1, popsCounted)
    }
}
