/*
 * Reads a frame's pixels as I420 bytes (Y plane, then U, then V, rows packed without stride
 * padding), reusing one array while the frame size stays the same. Gives an empty array when the
 * frame cannot be converted.
 */
package render

import io.agora.base.VideoFrame
import java.nio.ByteBuffer

class FrameBytesReader {
    private var bytes = ByteArray(0)

    fun read(frame: VideoFrame): ByteArray {
        val i420 = try {
            frame.buffer?.toI420()
        } catch (e: Exception) {
            null
        } ?: return ByteArray(0)
        try {
            val w = i420.width
            val h = i420.height
            val cw = (w + 1) / 2
            val ch = (h + 1) / 2
            val size = w * h + 2 * cw * ch
            if (bytes.size != size) bytes = ByteArray(size)
            var offset = copyPlane(i420.dataY, i420.strideY, w, h, 0)
            offset = copyPlane(i420.dataU, i420.strideU, cw, ch, offset)
            copyPlane(i420.dataV, i420.strideV, cw, ch, offset)
            return bytes
        } finally {
            i420.release()
        }
    }

    private fun copyPlane(plane: ByteBuffer, stride: Int, width: Int, height: Int, start: Int): Int {
        var offset = start
        for (row in 0 until height) {
            plane.position(row * stride)
            plane.get(bytes, offset, width)
            offset += width
        }
        return offset
    }

    fun release() {
        bytes = ByteArray(0)
    }
}
