/*
 * Both static helpers have empty bodies, so calling them leaves the listener untouched.
 */
package com.daltavia.ui.gift.widget;

public final class GiftCallbackHelper {

    public static void dispatchCanRepeat(GiftSendListener mListener, boolean canRepeat) {
    }

    public static void reset(GiftSendListener mListener) {
    }
}
