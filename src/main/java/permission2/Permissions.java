/*
 * Static entry point for permission checks and requests. A static block runs once when the class
 * loads and picks a factory by SDK level: API 23 and above gets one Request2 implementation, and
 * older versions get PermissionRequest2. The helper methods wrap an Activity or Context in a
 * Source and hand it to the check, the rationale or the factory.
 */
package permission2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import rationale.SourceRationale;

import source.ActivitySource;
import source.ContextSource;
import source.Source;

import java.util.List;

public class Permissions {
    /**
     * Public and non-final, so the choice made in the static block can be replaced before
     * newRequest is called.
     */
    public static RequestFactory factory;

    static {
        if (Build.VERSION.SDK_INT >= 23) {
            factory = new Api23RequestFactory();
        } else {
            factory = new LegacyRequestFactory();
        }
    }

    public interface RequestFactory {
        Request2 create(Source source);
    }

    public static class LegacyRequestFactory implements RequestFactory {

        @Override
        public Request2 create(Source source) {
            return new PermissionRequest2(source);
        }
    }

    public static class Api23RequestFactory implements RequestFactory {

        @Override
        public Request2 create(Source source) {
            return new com.yanzhenjie.permission.s(source);
        }
    }


    /**
     * Returns true at the first permission the source reports as not granted; an empty list
     * returns false.
     */
    public static boolean anyDenied(Source source, List<String> permissions) {
        for (String p : permissions) {
            if (!source.checkPermission(p)) {
                return true;
            }
        }

        return false;
    }

    public static boolean anyDeniedInActivity(Activity activity, List<String> permissions) {
        return anyDenied(new ActivitySource(activity), permissions);
    }

    public static boolean anyDeniedInContext(Context context, List<String> permissions) {
        return anyDenied(new ContextSource(context), permissions);
    }

    public static Rationale rationaleForActivity(Activity activity) {
        return new SourceRationale(new ActivitySource(activity));
    }

    public static Rationale rationaleForContext(Context context) {
        return new SourceRationale(new ContextSource(context));
    }

    /**
     * Always wraps the context in a ContextSource, even when it is an Activity.
     */
    public static Request2 newRequest(Context ctx) {
       return factory.create(new ContextSource(ctx));
    }

}
