/*
 * The APM settings the server's module configuration delivers: the collect block is copied into
 * the tracker's own CollectConfig field by field (kept days, first upload delay, the function
 * monitor's block threshold), leaving what the server did not send at its default.
 */
package com.obrovan.apm.core.config

import android.os.Looper
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.utils.ConfigHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracker.ActionTracker
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CollectConfigTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        ActionTracker.apmConfig.collect = CollectConfig()
        ConfigHolder.setV3ModuleConfig(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun deliveredCollectSettingsAreCopiedIntoTheTracker() {
        server.enqueue(MockResponse().setBody(
            """{"android_module_config":{"apm":{"collect":{"cachedDuration":1000,"initialUploadDelay":7000,
            "functionConfig":{"minBlockMills":250}}}}}"""
        ))
        ConfigLoader.fetchV3ModuleConfig()
        server.takeRequest(10, TimeUnit.SECONDS)!!
        val collect = ActionTracker.apmConfig.collect
        val deadline = System.currentTimeMillis() + 10_000
        // The settings are copied field by field on a background thread: wait for the last one checked.
        while ((collect.cachedDuration != 1000L || collect.initialUploadDelay != 7000L || collect.functionConfig.minBlockMills != 250L) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(1000L, collect.cachedDuration)
        assertEquals(7000L, collect.initialUploadDelay)
        assertEquals(250L, collect.functionConfig.minBlockMills)
        assertEquals(PerformConfig().toString(), collect.performConfig.toString())
    }
}
