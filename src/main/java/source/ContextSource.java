/*
 * A permission source backed by any context; screens open in a new task when the context is no
 * activity.
 */
package source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContextSource extends Source {
    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
