/*
 * Callback that receives a Task2; it is registered through Task2.addOnCompleteListener.
 */
package tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task2<TResult> task);
}
