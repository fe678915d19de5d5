/*
 * What a PlayLink game asks of its host: the room, user and round parameters it reports with,
 * and the event codes, reports, messages and alerts it posts.
 */
package listener

interface GameEventListener {
    fun reportParams(): HashMap<String, Any>
    fun userParams(): HashMap<String, Any>
    fun roundInfo(): HashMap<String, Any>
    fun onEventCode(event: Int) {}
    fun onReport(type: String?, event: Int, param1: String?, param2: String?) {}
    fun onMessage(type: String?, content: Int) {}
    fun onAlert(type: String?, title: Int) {}
}
