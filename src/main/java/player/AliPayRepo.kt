/*
 * The CDN stream player of a live room: plays stream urls and reports the first frame, errors and
 * the speaking seats carried in the stream's SEI data to one listener.
 */
package player

interface AliPayRepo {
    fun setListener(listener: Listener)

    fun destroy(url: String)

    interface Listener {
        fun onReceiveSei(url: String, speakings: ArrayList<Int>)

        fun onFirstFrame(url: String, scene: String?)

        fun onError(url: String)
    }
}
