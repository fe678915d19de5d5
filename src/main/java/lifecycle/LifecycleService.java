/*
 * The page statistics service: told when a page resumes and pauses and of named events. Screens
 * look it up through ServiceLocator and skip the calls when none is registered.
 */
package lifecycle;

import android.app.Activity;

public interface LifecycleService {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onEvent(String eventId);
}
