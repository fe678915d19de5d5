/*
 * Reports whether two external apps can be used and which app id strings go with them, through
 * static methods that keep no state. isSupportWx calls getWxAppId, so it is true only when that id
 * is non-empty and the package is installed; isSupportAlipay checks installation alone.
 */
package app.share2;

import android.content.Context;

import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PackageUtils;
import com.daltavia.utils.VestAppUtils;

import util.StringUtils;

public class ThirdPartyAppSupport {
    public static final String TAG = "sa";

    public static String pickAlipayAppId(Context context) {
        // The result is one of two fixed literals and never depends on context, which is ignored.
        return StringUtils.isEmpty("1700b533") ? "76b86bbd" : "1700b533";
    }

    public static String getWxAppId(Context context) {
        String miWxAppId = "";
        // Non-vest builds always return the empty string, which makes isSupportWx false whether or
        // not the package is installed.
        if (!VestAppUtils.instance.isVestBuild()) {
            miWxAppId = "";
        } else {
            miWxAppId = VestAppUtils.instance.getWxId();
        }
        return !StringUtils.isEmpty(miWxAppId) ? miWxAppId : "";
    }

    public static boolean isSupportAlipay(Context context) {
        boolean alipayIsinstalled = PackageUtils.isInstalled(context, "com.eg.android.AlipayGphone");
        LogUtils2.log(TAG, "isSupportAlipay :: " + alipayIsinstalled);
        return alipayIsinstalled;
    }

    public static boolean isSupportWx(Context context) {
        String miWxAppId = getWxAppId(context);
        boolean wxIsinstalled = PackageUtils.isInstalled(context, "com.tencent.mm");
        LogUtils2.log(TAG, "isSupportWx :: miWxAppId = " + miWxAppId + "," + wxIsinstalled);
        return !StringUtils.isEmpty(miWxAppId) && wxIsinstalled;
    }
}
