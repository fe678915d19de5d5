/*
 * The stage a 1v1 love-call room is at, as MelveRenFragment shows it: nothing yet (Idle), an audio
 * call (calling, ringing, connected) on the audio stage, a video call on the video stage, and the
 * settlement page after the call ends.
 */
package viewmodel

enum class LoveVideoState {
    Idle,
    AudioCall,
    AudioRinging,
    AudioConnected,
    VideoCall,
    Settlement
}
