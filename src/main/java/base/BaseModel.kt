/*
 * Base of server config/models read with Gson.
 */
package base

import java.io.Serializable

open class BaseModel : Serializable
