/*
 * The page statistics service: told when a page resumes and pauses and of named events. Screens
 * look it up through ServiceLocator and skip the calls when none is registered.
 */
package lifecycle;

import android.app.Activity;

import analytics.EventBuilder;

public interface LifecycleService {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onEvent(String eventId);

    /** Page pause / resume marks by page name (the WeChat callback screens report them). */
    default void markPaused(String page) {
    }

    default void markResumed(String page) {
    }

    /** A named event with its properties. */
    default void sendEvent(EventBuilder event) {
        onEvent(event == null ? null : event.getEventName());
    }
}
