/*
 * Settings of the recommend event service: where events go (baseUrl), the reporting url and
 * encryption named in the logs, whether this is a test install, and the ext_map value per event name.
 */
package als

object AlsService {

    class Config {
        var baseUrl: String = ""
        var url: String = ""
        var encryptType: String = ""
        var isTest: Boolean = false
        var recommendKeyMap: Map<String, Any?> = emptyMap()
    }

    @JvmStatic
    var config = Config()
}
