/*
 * The added remote configuration the config loader fetches at start is kept with the base
 * configuration; its report categories become report options and its room notices name this app.
 */
package com.daltavia.model.config

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.report_center.bean.ReportOptions
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.common.utils.AppContextHolder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigurationAddedTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/v3/configurations/config" -> MockResponse().setBody(
                    """{"common_report_category":{"1":"广告","2":"色情"},"room_notice":["欢迎来到示例应用"]}"""
                )
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ConfigHolder.configuration = null // an earlier test's start may have kept its own configuration
    }

    @After
    fun tearDown() {
        ConfigHolder.configuration = null
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun addedConfigurationGivesReportOptionsAndNotices() {
        ConfigLoader.initConfigurations(ApplicationProvider.getApplicationContext())
        val deadline = System.currentTimeMillis() + 10_000
        // Wait for this server's answer itself: another start's configuration may still land first.
        while (ConfigHolder.configuration?.configurationAdded?.room_notice.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val added = ConfigHolder.configuration!!.configurationAdded!!
        assertEquals(listOf(ReportOptions("1", "广告"), ReportOptions("2", "色情")), added.commonReportOptions)
        assertEquals(emptyList<ReportOptions>(), added.cupidReportOptions)
        assertEquals(listOf("欢迎来到" + AppContextHolder.appName), added.room_notice)
    }
}
