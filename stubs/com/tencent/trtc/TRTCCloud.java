/*
 * Stand-in for Tencent TRTC's engine object (the TRTC SDK is not served by any registry; no media
 * is sent or received). It keeps the room, role and mute state and answers the calls the way the
 * SDK reports them: entering a room calls onEnterRoom, leaving calls onExitRoom, a role switch
 * calls onSwitchRole, each on the main thread. A custom video process listener is kept (no camera
 * frames come to it here); the device manager tells which camera the last preview started with or
 * the last switch chose.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.tencent.liteav.device.TXDeviceManager;

public class TRTCCloud {
    private static TRTCCloud instance;
    private static boolean consoleEnabled;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean inRoom;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private boolean localAudioStarted;
    private boolean previewing;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private boolean frontCamera = true;
    private final TXDeviceManager deviceManager = new TXDeviceManager() {
        @Override public boolean isFrontCamera() { return frontCamera; }
        @Override public int switchCamera(boolean front) { frontCamera = front; return 0; }
    };
    private TRTCCloudListener.TRTCVideoFrameListener videoProcessListener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public static void setConsoleEnabled(boolean enabled) { consoleEnabled = enabled; }

    public static String getSDKVersion() { return "stand-in"; }

    public void setListener(TRTCCloudListener listener) { this.listener = listener; }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.role = params.role;
        inRoom = true;
        // The SDK passes a positive time in ms on success here, but the stub always passes 0 at
        // once and connects to nothing.
        post(() -> { if (listener != null) listener.onEnterRoom(0); });
    }

    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        if (was) post(() -> { if (listener != null) listener.onExitRoom(0); });
    }

    public void switchRole(int role) {
        this.role = role;
        post(() -> { if (listener != null) listener.onSwitchRole(0, ""); });
    }

    public void startLocalAudio(int quality) { localAudioStarted = true; }
    public void stopLocalAudio() { localAudioStarted = false; }
    public void muteLocalAudio(boolean mute) { localAudioMuted = mute; }
    /**
     * This is a no-op, unlike the SDK, which mutes that user's audio; muteLocalVideo and the
     * remote-view calls below are no-ops too.
     */
    public void muteRemoteAudio(String userId, boolean mute) {}
    public void muteAllRemoteAudio(boolean mute) { allRemoteAudioMuted = mute; }
    public void muteLocalVideo(int streamType, boolean mute) {}
    public void muteAllRemoteVideoStreams(boolean mute) { allRemoteVideoMuted = mute; }
    public void startLocalPreview(boolean frontCamera, View view) { this.frontCamera = frontCamera; previewing = true; }
    public void stopLocalPreview() { previewing = false; }
    public void startRemoteView(String userId, int streamType, View view) {}
    public void stopRemoteView(String userId, int streamType) {}
    public void setAudioRoute(int route) { audioRoute = route; }
    public void enableAudioVolumeEvaluation(int intervalMs) {}
    public void setAudioCaptureVolume(int volume) {}
    public void setAudioPlayoutVolume(int volume) {}
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) { return inRoom; }
    public String callExperimentalAPI(String json) { return null; }
    public TXDeviceManager getDeviceManager() { return deviceManager; }
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        // The listener is only stored and is never given a frame, whereas the SDK calls it on its
        // GL thread for each captured frame.
        videoProcessListener = listener;
        return 0;
    }
    /**
     * This is a no-op; the SDK answers with onConnectOtherRoom, which this stub never calls.
     */
    public void ConnectOtherRoom(String param) {}
    public void DisconnectOtherRoom() {}

    public boolean isInRoom() { return inRoom; }
    public int getRole() { return role; }
    public boolean isLocalAudioMuted() { return localAudioMuted; }
    public boolean isAllRemoteAudioMuted() { return allRemoteAudioMuted; }
    public boolean isAllRemoteVideoMuted() { return allRemoteVideoMuted; }
    public boolean isLocalAudioStarted() { return localAudioStarted; }
    public boolean isPreviewing() { return previewing; }
    public int getAudioRoute() { return audioRoute; }
    public TRTCCloudDef.TRTCParams getParams() { return params; }

    private void post(Runnable r) { main.post(r); }
}
