/*
 * Helpers behind tasks.Tasks: the UI-thread guard for await, unwrapping a settled task, the latch
 * listener await waits on, and running a Callable on an executor into a new task.
 */
package taskimpl;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task2;
import tasks.TaskCompletionSource;

/**
 * Blocking helpers for awaiting tasks and a helper that runs a Callable on an executor and exposes
 * its outcome as a task.
 */
public class TaskUtils {

    public static void checkNotMainThread(String message) {
        // The check fails only when the calling thread's looper is the main looper; a thread
        // without a looper gets null here and passes, since blocking the UI thread while waiting
        // would freeze it.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Meant for a settled task: success returns the result, cancellation is wrapped as a
     * CancellationException, and any other outcome wraps the task's own exception, so callers only
     * handle ExecutionException.
     */
    public static <TResult> TResult getResultOrThrow(Task2<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new ExecutionException(new java.util.concurrent.CancellationException("Task is canceled"));
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * The task settles once the callable returns or throws; any Exception, checked or not, becomes
     * the task's failure, while an Error is not caught here.
     */
    public <TResult> Task2<TResult> call(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * The latch starts at one, so the first success or failure callback releases the waiter; the
     * result and exception are not kept, so the outcome must be read from the task.
     */
    public static final class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }
    }
}
