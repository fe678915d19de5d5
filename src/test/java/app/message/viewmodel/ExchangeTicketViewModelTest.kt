/*
 * Resolves ExchangeTicketViewModel from Koin's global context and queues two answers in order: the
 * ticket packages, then the exchange result. Inside a 10 s timeout, the test starts async
 * collectors for the first value of each flow, yields so they start collecting, fires the request
 * and awaits the values. The recorded requests are read afterwards, in the order they were sent.
 */
package app.message.viewmodel

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExchangeTicketViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun listsTicketPackagesAndExchangesTickets() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"rest_ticket_amount":"3","rest_rose_count":52,""" +
                """"ticket_price":[{"ticket_amount":5,"rose_count":10}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        val vm = GlobalContext.get().get<ExchangeTicketViewModel>()

        withTimeout(10_000) {
            // Started before fetchTicketProducts, so the collectors are already waiting when the
            // values are emitted.
            val rest = async { vm.restTicketAmount.first() }
            val products = async { vm.ticketProducts.first() }
            // yield lets the async bodies run on runBlocking's single thread and start collecting;
            // otherwise a flow that does not replay could emit before anyone listens.
            yield()
            vm.fetchTicketProducts()
            // rest_ticket_amount arrives as the string 3 and stays a string.
            assertEquals("3", rest.await())
            assertEquals(5, products.await().single().ticket_amount)

            val result = async { vm.exchangeResult.first() }
            yield()
            vm.exchangeTicket(5)
            assertEquals(0, result.await().code)
        }
        // The first request is the package list; it is taken only to reach the exchange request.
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // exchangeTicket(5) posts the amount as a form field.
        assertEquals("ticket_amount=5", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8())
    }
}
