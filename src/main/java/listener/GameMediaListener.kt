/*
 * Sound and video a PlayLink game asks its host to play or stop, and its volume changes.
 */
package listener

interface GameMediaListener {
    fun playAudio(url: String, loop: Boolean, play: Boolean)
    fun playVideo(url: String, loop: Boolean, play: Boolean)
    fun onVolumeChanged(volume: Int) {}
}
