/*
 * DNS choices for the full API client: Alibaba HTTPDNS, the MlDNS provider, or the system resolver.
 */
package app.dns

object DnsSettings {
    enum class DnsType { ALIDNS, MlDNS, SYSTEM }
}
