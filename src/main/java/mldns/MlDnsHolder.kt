/*
 * Holds the MlDNS provider. Its dns stays null until an MlDNS resolver is set, and then the system
 * resolver is used.
 */
package mldns

import okhttp3.Dns

object MlDnsHolder {

    class Provider {
        @Volatile
        var dns: Dns? = null
    }

    val provider = Provider()
}
