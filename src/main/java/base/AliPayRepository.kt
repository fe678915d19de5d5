/*
 * Base of the app's data beans (server JSON and flavor configs): serializable, fields set by Gson.
 */
package base

import java.io.Serializable

open class AliPayRepository : Serializable
