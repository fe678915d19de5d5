/*
 * One request handed to a route consumer: its path, the context to act from and its parameters,
 * readable as a list of key/text pairs or by key with a type.
 */
package router

import android.content.Context
import android.os.Bundle

class RouteRequest(val path: String, val context: Context, val extras: Bundle) {

    class Param(val key: String, val value: String?)

    @Suppress("DEPRECATION")
    val params: List<Param>
        get() = extras.keySet().map { Param(it, extras.get(it)?.toString()) }

    @Suppress("DEPRECATION")
    fun getParam(key: String): Any? = extras.get(key)

    fun getString(key: String): String? = getParam(key)?.toString()

    fun getStringParam(key: String, default: String): String = getString(key) ?: default

    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int =
        (getParam(key) as? Number)?.toInt() ?: getString(key)?.toIntOrNull() ?: default

    override fun toString(): String = "RouteRequest($path, ${params.map { "${it.key}=${it.value}" }})"
}
