/*
 * The WeChat open SDK entry of the app (one per process): created with the app's WeChat app id and
 * registered with WeChat on first use.
 */
package toolkit

import android.content.Context
import app.delegate.AppDelegate
import app.share2.ThirdPartyAppSupport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiFactory {
    @Volatile
    private var api: IWXAPI? = null

    @JvmStatic
    fun getApi(context: Context): IWXAPI {
        api?.let { return it }
        synchronized(this) {
            api?.let { return it }
            val appId = ThirdPartyAppSupport.getWxAppId(context)
            val created = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
            created.registerApp(appId)
            api = created
            return created
        }
    }

    /** The same entry for the pay methods, built from the paying activity. */
    @JvmStatic
    fun initWxPayApi(context: Context?): IWXAPI = getApi(context ?: AppDelegate.getApplicationContext())
}
