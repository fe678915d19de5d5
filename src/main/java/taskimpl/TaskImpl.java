/*
 * The one Task2 implementation behind TaskCompletionSource: holds the result or exception once,
 * and calls the success, failure and complete listeners when it settles (at once for listeners
 * added after that).
 */
package taskimpl;

import java.util.ArrayList;
import java.util.List;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task2;

/**
 * Every field is guarded by lock. settle marks the task complete once and runs the queued
 * callbacks on the thread that settled it. whenDone queues a callback before completion, or runs
 * it at once on the caller's thread afterwards. Callbacks run outside the lock, so a listener may
 * read the task without deadlocking.
 */
public class TaskImpl<TResult> extends Task2<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task rethrows its exception wrapped in an unchecked RuntimeException
            // instead of returning a result.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void setResult(TResult value) {
        settle(value, null);
    }

    public void setException(Exception e) {
        settle(null, e);
    }

    private void settle(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            // A second setResult or setException throws, so a task settles exactly once.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            // Copies and clears the queue under the lock, so each callback runs once. whenDone
            // sees complete already set and adds nothing after this snapshot.
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private void whenDone(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public Task2<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task2<TResult> addOnSuccessListener(final OnSuccessListener<TResult> listener) {
        whenDone(() -> {
            // A failed task skips the listener; a null result from setResult(null) still reaches
            // it.
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    @Override
    public Task2<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenDone(() -> {
            // Only a task settled with an exception calls the listener; after setResult, even with
            // null, the exception is null and the listener is skipped.
            Exception e = getException();
            if (e != null) listener.onFailure(e);
        });
        return this;
    }
}
