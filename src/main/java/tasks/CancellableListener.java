/*
 * Listener that can be cancelled and receives a Task2 through onComplete.
 */
package tasks;

public interface CancellableListener<TResult> {
    void cancel();
    void onComplete(Task2<TResult> task);
}
