/*
 * Read side of an asynchronous result: state queries, the result or exception, and listener
 * registration. Each registration returns the task, so calls can be chained as Tasks.await does.
 */
package tasks;

public abstract class Task2<TResult> {
    public abstract boolean isComplete();
    public abstract boolean isSuccessful();
    public abstract TResult getResult();
    public abstract Exception getException();
    public abstract boolean isCanceled();
    public abstract Task2<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
    public abstract Task2<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);
    public abstract Task2<TResult> addOnFailureListener(OnFailureListener listener);
}
