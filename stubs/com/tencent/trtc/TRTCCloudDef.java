/*
 * Stand-in for Tencent TRTC's TRTCCloudDef (the TRTC SDK is not served by any registry): the
 * constants and parameter / result classes that the app's TRTC engine and event adapter use.
 */
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 1;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 2;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 3;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public int roomId;
        public String strRoomId = "";
        public int role = TRTCRoleAnchor;
        public String streamId = "";
        public String userDefineRecordId = "";
        public String privateMapKey = "";
        public String businessInfo = "";
    }

    public static class TRTCSpeedTestResult {
        public boolean success;
        public String errMsg = "";
        public String ip = "";
        public int quality;
        public float upLostRate;
        public float downLostRate;
        public int rtt;
        public int availableUpBandwidth;
        public int availableDownBandwidth;
        public int upJitter;
        public int downJitter;
    }

    public static class TRTCVolumeInfo {
        public String userId = "";
        public int volume;
    }

    /** A GL texture of a video frame. */
    public static class TRTCTexture {
        /**
         * The SDK's texture also carries the EGL context the texture belongs to, but this stub
         * keeps only the id.
         */
        public int textureId;
    }

    /** A video frame handed to custom video processing. */
    public static class TRTCVideoFrame {
        /**
         * The SDK's frame also has pixel format, buffer type and raw data fields, which this stub
         * lacks.
         */
        public TRTCTexture texture = new TRTCTexture();
        public int width;
        public int height;
        public int rotation;
        public long timestamp;
    }
}
