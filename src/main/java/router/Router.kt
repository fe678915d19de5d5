/*
 * The app's router: opens the page registered for a path in the route table (an Activity by
 * Intent, a Fragment instance with the parameters as arguments, a component instance), runs route
 * consumers, hands deep links to the scheme dispatcher and fills routed fields through the
 * generated Injection classes.
 */
package router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import route.RouteItem
import scheme.SchemeHandler
import java.lang.ref.WeakReference

object Router {

    private const val TAG = "Router"

    private var appContext: Context? = null
    private var topActivity: WeakReference<Activity>? = null

    private val table: RouteTable get() = RouteTable.instance.get()

    // ---- building and navigating ----

    @JvmStatic
    fun build(path: String): RouteBuilder = RouteBuilder(path)

    @JvmStatic
    fun route(path: String): RouteBuilder = build(path)

    /** Opens a link, as navigate(uri) does. */
    fun route(uri: Uri): Any? = navigate(uri)

    /** The router itself, for Java callers that write Router.instance. */
    @JvmField
    val instance: Router = this

    @JvmStatic
    fun path(path: String): RouteBuilder = build(path)

    /** Opens [path] (a route path or a link) with the given parameters. */
    @JvmStatic
    fun navigate(path: String, vararg params: Pair<String, Any?>): Any? =
        build(path).apply { params.forEach { (k, v) -> withParam(k, v) } }.navigate()

    @JvmStatic
    fun open(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    @JvmStatic
    fun to(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    /**
     * Opens a link: web links in the web page, app links through the scheme dispatcher when a
     * /schema handler serves them, else the page registered for the link's path.
     */
    @JvmStatic
    fun navigate(uri: Uri): Any? {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            return build("/webview").withParam("page_url", uri.toString()).navigate()
        }
        val path = uri.path.orEmpty()
        if (table.routeMap().containsKey(SchemeHandler.KEY_PREFIX + path)) return SchemeHandler.handle(uri)
        val builder = build(path)
        uri.queryParameterNames.forEach { builder.withParam(it, uri.getQueryParameter(it)) }
        return builder.navigate()
    }

    @JvmStatic
    @JvmOverloads
    fun openUrl(url: String?, newPage: Boolean = false): Any? =
        if (url.isNullOrEmpty()) null else navigate(Uri.parse(url))

    // ---- classes and instances ----

    /** The class registered for [path], or null. */
    @JvmStatic
    fun getPageClass(path: String): Class<*>? = table.routeMap()[path]?.target

    @JvmStatic
    fun getTarget(path: String): Class<*>? = getPageClass(path)

    @JvmStatic
    fun getRouteClass(path: String): Class<*>? = getPageClass(path)

    @JvmStatic
    fun getFragmentClass(path: String): Class<*>? = getPageClass(path)

    @JvmStatic
    fun findClass(path: String): Class<*>? = getPageClass(path)

    @JvmStatic
    fun navigation(path: String): Class<*>? = getPageClass(path)

    /** Loads the class registered for [path] ahead of its first use. */
    @JvmStatic
    fun preload(path: String): Class<*>? = getPageClass(path)

    @JvmStatic
    fun prefetch(path: String): Class<*>? = getPageClass(path)

    /** A new instance of the fragment or component registered for [path], or null. */
    @JvmStatic
    fun getFragment(path: String): Any? = table.routeMap()[path]?.let { createInstance(it, Bundle()) }

    @JvmStatic
    fun create(path: String): Any? = getFragment(path)

    @JvmStatic
    fun createFragment(path: String): Any? = getFragment(path)

    @JvmStatic
    fun newInstance(path: String): Any? = getFragment(path)

    @JvmStatic
    fun resolve(path: String): Any? = getFragment(path)

    @JvmStatic
    fun getRouteTarget(path: String): Any? = getFragment(path)

    /** The answer of the consumer serving [path] (a value route such as "/app/is_vest_app"), else a new instance as getFragment. */
    @JvmStatic
    fun getService(path: String): Any? =
        table.consumer(path)?.consume(RouteRequest(path, getContext(), Bundle())) ?: getFragment(path)

    // ---- injection ----

    /** Copies the route parameters of [target] (Intent extras or arguments) into its routed fields. */
    @JvmStatic
    fun inject(target: Any) {
        rememberContext(target)
        val chain = generateSequence<Class<*>>(target.javaClass) { it.superclass }.toList().asReversed()
        chain.forEach { injectFor(target, it) }
    }

    /** Runs the injection record of [cls] alone on [target]. */
    @JvmStatic
    fun injectFor(target: Any, cls: Class<*>) {
        val info = table.injectionMap()[cls.name] ?: return
        val injection = runCatching { instantiate(info.injection) }.getOrNull()
        if (injection is InjectionBase<*>) injection.inject(target, Injector())
        else Log.w(TAG, "no injection for ${cls.name}")
    }

    @JvmStatic
    fun init(target: Any) = inject(target)

    @JvmStatic
    fun initialize(target: Any) = inject(target)

    @JvmStatic
    fun setup(target: Any) = inject(target)

    @JvmStatic
    fun attachTo(target: Any) = inject(target)

    // ---- context ----

    /** The activity in front if known, else the application. */
    @JvmStatic
    fun getContext(): Context {
        val app = application()
        return topActivity?.get()?.takeIf { !it.isFinishing && it.application === app } ?: app
    }

    /** The running application (looked up each time, so a new one replaces the old). */
    private fun application(): Application {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        attach(app)
        return app
    }

    private fun rememberContext(target: Any) {
        when (target) {
            is Activity -> { attach(target.application); topActivity = WeakReference(target) }
            is Fragment -> target.activity?.let { rememberContext(it) }
        }
    }

    /** Keeps the application and tracks the resumed activity, to start pages from it. */
    private fun attach(app: Application) {
        if (appContext === app) return
        appContext = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { topActivity = WeakReference(activity) }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
            }
        })
    }

    // ---- dispatch ----

    internal fun dispatch(request: RouteBuilder, context: Context?): Any? {
        var path = request.path
        if (path.contains("://")) {
            val uri = Uri.parse(path)
            val scheme = uri.scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                request.params.putString("page_url", uri.toString())
                path = "/webview"
            } else {
                path = uri.path.orEmpty()
                if (table.routeMap().containsKey(SchemeHandler.KEY_PREFIX + path)) {
                    val linkBuilder = uri.buildUpon()
                    @Suppress("DEPRECATION")
                    request.params.keySet().forEach { linkBuilder.appendQueryParameter(it, request.params.get(it)?.toString()) }
                    return SchemeHandler.handle(linkBuilder.build())
                }
                uri.queryParameterNames.forEach {
                    if (!request.params.containsKey(it)) request.params.putString(it, uri.getQueryParameter(it))
                }
            }
        }
        table.consumer(path)?.let { return it.consume(RouteRequest(path, context ?: getContext(), request.params)) }
        val item = table.routeMap()[path]
        if (item == null) {
            Log.w(TAG, "no route for $path")
            return null
        }
        return when (item.type) {
            InjectionType.ACTIVITY -> startActivity(item, request, context)
            InjectionType.FRAGMENT -> createInstance(item, request.params)
            InjectionType.COMPONENT -> createInstance(item, request.params).also { component ->
                if (component is SchemeHandler) component.handle(schemaUri(path, request.params))
            }
        }
    }

    private fun startActivity(item: RouteItem, request: RouteBuilder, context: Context?): Intent {
        val options = request.options
        val fragment = request.fragmentOptions?.fragment
        val from = options?.activity ?: fragment?.activity ?: context ?: getContext()
        val intent = Intent(from, item.target).putExtras(request.params)
        request.routeOptions?.intent?.let { intent.addFlags(it.flags) }
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val requestCode = options?.requestCode ?: request.fragmentOptions?.requestCode ?: -1
        @Suppress("DEPRECATION")
        when {
            fragment != null && requestCode >= 0 -> fragment.startActivityForResult(intent, requestCode)
            from is Activity && requestCode >= 0 -> from.startActivityForResult(intent, requestCode)
            else -> from.startActivity(intent)
        }
        return intent
    }

    private fun createInstance(item: RouteItem, params: Bundle): Any? = try {
        instantiate(item.target).also { if (it is Fragment) it.arguments = Bundle(params) }
    } catch (e: ReflectiveOperationException) {
        Log.w(TAG, "cannot create ${item.target.name}", e)
        null
    }

    /** The app link a /schema component stands for, its parameters as the query. */
    private fun schemaUri(path: String, params: Bundle): Uri {
        val builder = Uri.Builder().scheme(SchemeHandler.SCHEME).authority(SchemeHandler.HOST)
            .path(path.removePrefix(SchemeHandler.KEY_PREFIX))
        @Suppress("DEPRECATION")
        params.keySet().forEach { builder.appendQueryParameter(it, params.get(it)?.toString()) }
        return builder.build()
    }

    internal fun instantiate(cls: Class<*>): Any =
        cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}
