/*
 * Stand-in for the push SDK's vendor channel contract (not served by any registry). Each vendor
 * channel is found through ServiceLoader (META-INF/services/push.PushService) and reports its steps
 * to pushApi, which keeps the latest report of each kind per channel.
 */
package push;

import android.content.Context;

import com.obrovan.base.push.constant.PushServiceType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PushService {

    /** The SDK side that vendor channels report to. */
    public static final class PushApi {
        /** Latest reports, keyed "login:honor", "disable:honor", "token:honor". */
        public final Map<String, String> reports = new ConcurrentHashMap<>();

        public void reportLogin(PushServiceType type, boolean success, int code, String reason) {
            reports.put("login:" + type.getValue(), success + "," + code + "," + reason);
        }

        public void reportDisable(PushServiceType type, boolean success, int code, String reason) {
            reports.put("disable:" + type.getValue(), success + "," + code + "," + reason);
        }

        public void reportToken(PushServiceType type, String token, String from) {
            reports.put("token:" + type.getValue(), token + "," + from);
        }
    }

    public static final PushApi api = new PushApi();

    protected final PushApi pushApi = api;

    public abstract PushServiceType getServiceType();

    public abstract boolean isSupported(Context context);

    public abstract void disable(Context context);

    public abstract void login(Context context, String uid);

    public abstract void logout(Context context, String uid);

    public abstract boolean bindDeviceToken(Context context, String token);
}
