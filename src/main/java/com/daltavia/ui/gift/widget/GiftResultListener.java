/*
 * A single callback that reports whether an operation succeeded.
 */
package com.daltavia.ui.gift.widget;

public interface GiftResultListener {

    void onResult(boolean isSuccess);
}
