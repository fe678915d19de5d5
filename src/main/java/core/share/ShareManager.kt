/*
 * Acts as a process-wide registry that hands out share services by class, backed by a mutable
 * configuration and a weakly held context. initialize stores the context, applies the config and
 * adds the manager itself to providers, so getService finds the local ShareService only after that
 * call. getService asks each registered provider in turn and returns the first non-null filter.
 * configure and reconfigure edit the current config object in place through a receiver lambda,
 * then pass that same object back in.
 */
package core.share

import android.annotation.SuppressLint
import android.content.Context
import belbero.BelbeRo
import belbero.BelbeRoProvider
import java.lang.ref.WeakReference
import shareservice.ShareService
import shareservice.ShareServiceImpl

@SuppressLint("StaticFieldLeak")
object ShareManager: BelbeRoProvider {
    val tag: String = ShareManager::class.java.simpleName

    /**
     * Share Config
     */
    private var config: ShareConfig = ShareConfig()

    /**
     * Weak so the manager does not keep a context alive; getContext returns null once it has been
     * collected.
     */
    var contextRef: WeakReference<Context>? = null

    /**
     * A HashSet has no order, so when two providers answer the same class, which one getService
     * returns is not fixed.
     */
    val providers = HashSet<BelbeRoProvider>()

    // local service
    private var localService = ShareServiceImpl()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T: BelbeRo> getService(service: Class<T>): T?{
        ShareHolder.instance.i(tag, "getService :: service = ${service.name}, providers = $providers")
        for(provider in providers){
            provider.getFilter(service)?.let{
                return it as T
            }
        }
        return null
    }

    @JvmStatic
    fun initialize(context: Context, config: ShareConfig){
        ShareHolder.instance.i(tag, "initialize()")
        this.contextRef = WeakReference(context)

        setConfig(config)
        // register local provider
        if (!providers.contains(this)) {
            providers.add(this)
        }
    }

    @JvmStatic
    fun setConfig(config: ShareConfig?){
        ShareHolder.instance.i(tag,"setConfig()")
        // A null config leaves the previous one in place and only logs an error.
        if (config != null) {
            ShareHolder.instance.i(tag,"setConfig :: $config" )
            this.config = config
        }else {
            ShareHolder.instance.e(tag,"setConfig :: config is null, skipped" )
        }
    }

    override fun <T : BelbeRo> getFilter(type: Class<T>): BelbeRo? {
        return when(type){
            // Only the exact ShareService class matches; any other type, including a subtype, gets
            // null.
            ShareService::class.java -> localService
            else -> null
        }
    }

    fun getConfig(): ShareConfig{
        return config
    }

    fun getContext(): Context?{
        return contextRef?.get()
    }

    /**
     * inline configure
     */

    inline fun configure(context: Context, init: ShareConfig.() -> Unit){
        val config = getConfig()
        // init mutates the live config object, so its changes show through getConfig even before
        // initialize runs.
        config.init()
        initialize(context, config)
    }

    inline fun reconfigure(init: ShareConfig.() -> Unit){
        ShareHolder.instance.i(tag, "reConfig()")
        val config = getConfig()
        config.init()
        setConfig(config)
    }

    class ShareConfig(
        var debug: Boolean = false,
        var miniProgramId: String? = "YOUR_MINI_PROGRAM_ID",
        var miniProgramPreview: Boolean = false,
        var wxAppId: String? = null,
        var memberId: String? = null,
        var inviteCode: String? = null,
    ) {
        override fun toString(): String {
            return "Config(debug=$debug, miniProgramId=$miniProgramId, miniProgramPreview=$miniProgramPreview, wxAppId=$wxAppId, memberId=$memberId, inviteCode=$inviteCode)"
        }
    }
}
