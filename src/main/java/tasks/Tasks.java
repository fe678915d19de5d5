/*
 * Static helpers over Task2. await blocks a thread other than the UI thread until the task
 * settles, then returns its result or throws. callInBackground runs a Callable through the shared
 * helper on the background executor.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import taskimpl.TaskUtils;

public class Tasks {
    public static TaskUtils helper = new TaskUtils();

    public Tasks() {
    }

    public static <TResult> TResult await(Task2<TResult> task) throws ExecutionException, InterruptedException {
        TaskUtils.checkNotMainThread("await must not be called on the UI thread");
        // A task that is already complete is answered at once, skipping listener registration and
        // the latch.
        if (task.isComplete()) {
            return TaskUtils.getResultOrThrow(task);
        }
        TaskUtils.AwaitListener listener = new TaskUtils.AwaitListener<>();
        task.addOnSuccessListener(listener).addOnFailureListener(listener);
        // Waits with no timeout, so the thread stays blocked until one of the registered callbacks
        // releases the latch.
        listener.latch.await();
        return TaskUtils.getResultOrThrow(task);
    }

    public static void execute(Runnable runnable) {
        TaskExecutors.getBackgroundExecutor().execute(runnable);
    }

    public static <TResult> Task2<TResult> callInBackground(Callable<TResult> callable) {
        return helper.call(TaskExecutors.getBackgroundExecutor(), callable);
    }
}
