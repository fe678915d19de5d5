/*
 * Options that come with a role change: the audience's latency level (1 low latency, 2 ultra low).
 */
package app.rtc.model

data class ClientRoleOptions2(var audienceLatencyLevel: Int = 2)
