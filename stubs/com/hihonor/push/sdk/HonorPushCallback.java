/* Stand-in for the Honor push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.hihonor.push.sdk;

/** Answer of an asynchronous Honor push client call. */
public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
