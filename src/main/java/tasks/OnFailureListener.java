/*
 * Callback that receives an Exception; it is registered through Task2.addOnFailureListener.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
