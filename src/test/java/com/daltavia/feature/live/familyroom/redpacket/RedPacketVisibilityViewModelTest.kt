/*
 * F9: the home tab asks Koin for the red packet view model (HomeModules); when the repository
 * allows the pop, the packet text is emitted after the delay the live v3 config sets.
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

@RunWith(RobolectricTestRunner::class)
class RedPacketVisibilityViewModelTest {

    private var popsCounted = 0

    private val repoModule = module {
        single<RedPacketVisibilityRepository> {
            object : RedPacketVisibilityRepository {
                override suspend fun checkShowRedPacketDialog() = true
                override suspend fun getRedPacketInfo(category: String) = """{"category":"$category"}"""
                override fun increaseDialogCount() { popsCounted++ }
            }
        }
    }

    @After
    fun tearDown() = unloadKoinModules(repoModule)

    @Test
    fun allowedPopEmitsPacketAfterConfiguredDelay() {
        loadKoinModules(repoModule)
        StorageManager.getPrimaryStore().putString(
            "v3configuration", """{"family_room_red_packet":{"isEnable":true,"dialog":{"delay_show_time":1}}}""")
        val viewModel = GlobalContext.get().get<RedPacketVisibilityViewModel>()
        assertEquals(1, viewModel.getRedPacketConfig()?.dialog?.delay_show_time)

        val packet = runBlocking {
            val first = async(start = CoroutineStart.UNDISPATCHED) { viewModel.getDataSource().first() }
            viewModel.delayShowRedPacketDialog()
            withTimeout(10_000) { first.await() }
        }
        viewModel.clearRedPacketCache()

        assertEquals("""{"category":"pop"}""", packet)
        assertEquals(1, popsCounted)
    }
}
