/*
 * One routing request: a path (or a link) with its parameters and options; navigate() hands it to
 * the Router, which opens the page or runs the consumer and returns what it produced.
 */
package router

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import java.io.Serializable
import navigation.NavigationOptions
import route.NavigateOptions

class RouteBuilder(val path: String) {

    val params: Bundle = Bundle()
    var options: NavigationOptions? = null
        private set
    var fragmentOptions: NavigateOptions? = null
        private set
    var routeOptions: app.router.RouteOptions? = null
        private set

    fun withParam(key: String, value: Any?): RouteBuilder = apply { putValue(params, key, value) }

    fun withString(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun withInt(key: String, value: Int): RouteBuilder = withParam(key, value)

    fun with(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun put(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun url(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun withOptions(options: NavigationOptions): RouteBuilder = apply { this.options = options }

    fun withOptions(options: NavigateOptions): RouteBuilder = apply { this.fragmentOptions = options }

    fun withOptions(options: app.router.RouteOptions): RouteBuilder = apply { this.routeOptions = options }

    @JvmOverloads
    fun navigate(context: Context? = null): Any? = Router.dispatch(this, context)

    @JvmOverloads
    fun go(context: Context? = null): Any? = navigate(context)

    @JvmOverloads
    fun start(context: Context? = null): Any? = navigate(context)

    @JvmOverloads
    fun open(context: Context? = null): Any? = navigate(context)

    /** navigate under the name of callers that want the produced object (a drawable, a fragment). */
    @JvmOverloads
    fun resolve(context: Context? = null): Any? = navigate(context)

    companion object {
        @JvmStatic
        fun withParam(builder: RouteBuilder, key: String, value: Any?): RouteBuilder = builder.withParam(key, value)

        /** Puts one parameter in the type it has; other objects travel as JSON text. */
        internal fun putValue(bundle: Bundle, key: String, value: Any?) {
            when (value) {
                null -> Unit
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, Gson().toJson(value))
            }
        }
    }
}
