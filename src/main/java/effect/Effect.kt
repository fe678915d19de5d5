/*
 * An effect that a video player applies to the source it plays (VideoPlayer.setVideoSource).
 */
package effect

interface Effect
