/*
 * Executors used by tasks.TaskExecutors: a pool for background work and one that posts to the
 * main looper.
 */
package taskimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService newBackgroundExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static Executor mainThreadExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
