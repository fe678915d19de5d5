/*
 * Base of server beans read with Gson.
 */
package base

import java.io.Serializable

open class BaseBean : Serializable
