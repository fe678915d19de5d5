/*
 * Decides which resolved addresses and hosts the API clients may use. Wildcard and multicast
 * addresses are never used; a host is available when it resolves to at least one usable address.
 * Answers for hosts are kept in AddressFilterCache.
 */
package filter

import android.content.Context
import java.net.InetAddress

object AddressFilter {

    @JvmStatic
    fun isBlocked(address: InetAddress): Boolean = address.isAnyLocalAddress || address.isMulticastAddress

    @JvmStatic
    fun isAvailable(context: Context?, host: String): Boolean =
        runCatching {
            AddressFilterCache.getOrPut(host) { InetAddress.getAllByName(host).any { !isBlocked(it) } }
        }.getOrDefault(false)
}
