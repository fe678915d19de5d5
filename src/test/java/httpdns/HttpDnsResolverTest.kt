/*
 * Records host events for localhost through a NetworkService listener. It initializes the service
 * with the Robolectric application, switches the DNS type to ALIDNS and rebuilds NetworkManager,
 * then resolves localhost through the client's DNS. Teardown resets the config, NetworkManager and
 * HttpDnsResolver, so the chosen DNS type and the resolver state stay within this test.
 */
package httpdns

import app.dns.DnsSettings
import app.network.ConfigService
import app.network.NetworkService
import app.network3.NetworkManager
import db.AliPayRepo
import detail.RewardViewModel
import errors.NetworkError
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import response.ApiResponse

// HTTP DNS: with the Aliyun DNS type chosen, NetworkManager's client resolves through
// HttpDnsResolver; with HttpDNS switched off in the config it answers from the system resolver and
// reports the lookup (source "system", reason "httpdns_disabled_by_config") to the listeners.
@RunWith(RobolectricTestRunner::class)
class HttpDnsResolverTest {

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        HttpDnsResolver.reset()
    }

    @Test
    fun disabledHttpDnsFallsBackToSystemAndReports() {
        val events = LinkedBlockingQueue<Pair<String, String>>()
        // Only onHostEvent matters here, and the other overrides are empty bodies the interface
        // requires.
        NetworkService.addListener(object : ConfigService {
            override fun onResponse(request: Request?, response: ApiResponse<out Any>) {}
            override fun onDetail(detail: RewardViewModel) {}
            override fun onError(request: Request?, error: NetworkError) {}
            override fun onHostChanged(currentHost: String, newHost: String) {}
            override fun onAvailableHosts(ipList: List<InetAddress>) {}
            override fun onTokenState(state: AliPayRepo, source: String) {}
            override fun onHostEvent(
                hostname: String, ipList: List<InetAddress>, cost: Int,
                type: String, message: String, extras: Map<String, Any>
            ) {
                // Filtering on localhost keeps out events for any other host.
                if (hostname == "localhost") events.add(type to message)
            }
        })
        // The network module's start (ModuleInitializer) hands NetworkService the application.
        NetworkService.initialize(RuntimeEnvironment.getApplication(), null)
        NetworkService.config.server.dnsType = DnsSettings.DnsType.ALIDNS
        // The reset comes after dnsType changes, so the next instance builds its client with the
        // new resolver that the next line checks for.
        NetworkManager.resetData()

        val dns = NetworkManager.instance.fullClient.dns
        assertTrue(dns is HttpDnsResolver)
        val addresses = dns.lookup("localhost")

        // Loopback addresses for localhost show that the system resolver gave the answer.
        assertTrue(addresses.isNotEmpty() && addresses.all { it.isLoopbackAddress })
        assertEquals("system" to "httpdns_disabled_by_config", events.poll(10, TimeUnit.SECONDS))
    }
}
