/*
 * Callback of a one-off server request: onStart before it goes out, then onSuccess or onError, then
 * onFinish (onComplete for callers that name it so). Only onSuccess must be given.
 */
package app.network2;

public interface DataCallback<T> {
    void onSuccess(T t);

    default void onStart() {
    }

    default void onError(String error) {
    }

    default void onFinish() {
    }

    default void onComplete() {
    }
}
