/*
 * Result of a last-mile network probe: status (1 complete, 3 unavailable), round trip and the up
 * and down link figures.
 */
package app.rtc.model

class SpeedTestResult {
    var status: Int = 0
    var rtt: Int = 0
    val upLink = LinkResult()
    val downLink = LinkResult()

    class LinkResult {
        var bandwidth: Int = 0
        var jitter: Int = 0
        var lossRate: Int = 0
    }
}
