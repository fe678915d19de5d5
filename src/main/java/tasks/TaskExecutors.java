/*
 * Provides one shared singleton set of executors: a background ExecutorService and an executor
 * from ExecutorFactory.mainThreadExecutor, both with static getters, plus a direct executor field.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final ExecutorService backgroundExecutor = taskimpl.ExecutorFactory.newBackgroundExecutor();
    public final Executor directExecutor = new TaskExecutors.DirectExecutor();
    public final Executor mainExecutor = taskimpl.ExecutorFactory.mainThreadExecutor();

    public static final ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static final Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Runs the command synchronously on the calling thread, so execute returns only after
            // the command finishes.
            command.run();
        }
    }
}
