/*
 * Stand-in for Tencent TRTC's device manager (the TRTC SDK is not served by any registry): which
 * camera captures.
 */
package com.tencent.liteav.device;

public interface TXDeviceManager {
    boolean isFrontCamera();
    int switchCamera(boolean frontCamera);
}
