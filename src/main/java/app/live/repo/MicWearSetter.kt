/*
 * Suspends to set the wear value for the microphone with mic_id.
 */
package app.live.repo

interface MicWearSetter {
    suspend fun setMicWear(mic_id: Int, mic_wear: Int)
}
