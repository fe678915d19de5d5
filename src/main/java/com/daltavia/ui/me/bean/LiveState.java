/*
 * Whether a member is live right now and the scene (LiveStatus.SceneType value) they are live in;
 * the answer of LiveRouter.checkLiveState.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LiveState implements Serializable {
    private final boolean live;
    private final String mode;

    public LiveState(boolean live, String mode) {
        this.live = live;
        this.mode = mode;
    }

    public boolean isLive() {
        return live;
    }

    public String getMode() {
        return mode;
    }
}
