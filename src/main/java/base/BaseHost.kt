/*
 * Common base of the app's event and parameter holders passed through EventBus, intents and
 * routes; serializable so a holder can travel in a Bundle.
 */
package base

import java.io.Serializable

open class BaseHost : Serializable
