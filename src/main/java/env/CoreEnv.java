/*
 * The environment a game core manager runs in: the application context it installs the core for.
 */
package env;

import android.content.Context;

public class CoreEnv {

    public final Context context;

    public CoreEnv(Context context) {
        this.context = context;
    }
}
