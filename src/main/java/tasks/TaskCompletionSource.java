/*
 * Producer side of a task: it owns a TaskImpl, exposes it only as Task2, and completes it with a
 * result or an exception.
 */
package tasks;

public class TaskCompletionSource<TResult> {
    public final taskimpl.TaskImpl<TResult> task = new taskimpl.TaskImpl<>();

    public Task2<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }

    public void setResult(TResult result) {
        this.task.setResult(result);
    }
}
