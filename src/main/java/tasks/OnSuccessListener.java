/*
 * Callback that receives a task's result value; it is registered through
 * Task2.addOnSuccessListener.
 */
package tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
