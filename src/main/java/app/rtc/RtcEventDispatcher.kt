/*
 * Fans the engine's events out to every registered RtcEventHandler: both vendor engines report to
 * `handler`, and FusionEngineManager.addEventHandler registers the listeners. A handler that throws
 * does not keep the event from the others.
 */
package app.rtc

import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

object RtcEventDispatcher {
    private const val TAG = "RtcEventDispatcher"
    private val handlers = CopyOnWriteArrayList<RtcEventHandler>()

    fun addHandler(handler: RtcEventHandler) {
        if (!handlers.contains(handler)) handlers.add(handler)
    }

    fun removeHandler(handler: RtcEventHandler) {
        handlers.remove(handler)
    }

    fun clear() = handlers.clear()

    /** The handler the engines call; each call goes to all registered handlers in order. */
    val handler: RtcEventHandler = Proxy.newProxyInstance(
        RtcEventHandler::class.java.classLoader,
        arrayOf(RtcEventHandler::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "RtcEventDispatcher(${handlers.size})"
            else -> {
                for (h in handlers) {
                    try {
                        method.invoke(h, *(args ?: emptyArray()))
                    } catch (e: InvocationTargetException) {
                        Log.e(TAG, "${method.name} failed in $h", e.targetException)
                    }
                }
                null
            }
        }
    } as RtcEventHandler
}
