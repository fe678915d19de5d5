/*
 * Checks CustomerRepo.getCustomerWebLink against a MockWebServer that setUp makes the network
 * layer's base URL, with the service address placed in ConfigHolder. A token response must give a
 * success link built on that address. A response with an error field must give the error result
 * carrying that text. tearDown clears the configuration, resets the network services and stops the
 * server, so no later test inherits them.
 */
package app.customer.service

import app.customer.model.CustomerWebLinkResult
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer service link: the configured address with the fetched token, or the server's error text. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepoTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Services built for an earlier base URL are dropped, so the next request goes to this
        // server.
        NetworkManager.resetData()
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            daltavia_h5_setting = V3Configuration.DaltaviaH5Setting().apply { wallet_matchmaker_service = "https://cs.example/chat" }
        })
    }

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun tokenBuildsTheLinkAndAMissingTokenGivesTheServerError() = runBlocking {
        // MockWebServer answers in enqueue order, so this body goes to the first request.
        server.enqueue(MockResponse().setBody("""{"ghb_token":"tok1"}"""))
        val link = CustomerRepo().getCustomerWebLink(false) as CustomerWebLinkResult.CustomerWebLinkSuccess
        // takeRequest waits up to 10 s. It confirms the token was fetched from this path before
        // the link was built.
        assertEquals("/v3/ghb/token", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The check uses startsWith, so parameters after device=mobile do not make it fail.
        assertTrue(link.url.startsWith("https://cs.example/chat?queue=244&token=tok1&device=mobile"))

        server.enqueue(MockResponse().setBody("""{"code":1,"error":"busy"}"""))
        // The comparison uses equals, so the result must be an error value carrying exactly
        // "busy".
        assertEquals(CustomerWebLinkResult.CustomerWebLinkError("busy"), CustomerRepo().getCustomerWebLink(true))
    }
}
