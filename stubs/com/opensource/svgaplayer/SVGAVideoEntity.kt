/* Stand-in for the forked SVGAPlayer library (not served by any registry): a loaded movie. It reads
 * the size, frame rate and frame count from an SVGA 2 file (a zlib-packed protobuf); other files
 * (SVGA 1 zips) keep zeros. The sprites are not decoded: the stand-in draws nothing. */
package com.opensource.svgaplayer

import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

class SVGAVideoEntity(val bytes: ByteArray) {
    class VideoSize(var width: Double = 0.0, var height: Double = 0.0)

    val videoSize = VideoSize()
    var FPS = 0
    var frames = 0

    init {
        if (bytes.size > 2 && bytes[0] == 0x78.toByte()) runCatching { readMovie(inflate(bytes)) }
    }

    private fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater().apply { setInput(data) }
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!inflater.finished()) {
            val n = inflater.inflate(buf)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buf, 0, n)
        }
        inflater.end()
        return out.toByteArray()
    }

    /** MovieEntity field 2 is MovieParams: 1 viewBoxWidth, 2 viewBoxHeight (floats), 3 fps, 4 frames. */
    private fun readMovie(movie: ByteArray) {
        Proto(movie).fields { field, p, len -> if (field == 2) readParams(movie.copyOfRange(p, p + len)) }
    }

    private fun readParams(params: ByteArray) {
        val proto = Proto(params)
        proto.fields { field, p, _ ->
            when (field) {
                1 -> videoSize.width = proto.float(p).toDouble()
                2 -> videoSize.height = proto.float(p).toDouble()
                3 -> FPS = proto.value.toInt()
                4 -> frames = proto.value.toInt()
            }
        }
    }

    /** Walks the top-level fields of a protobuf message: (field number, data offset, data length). */
    private class Proto(val b: ByteArray) {
        var pos = 0
        var value = 0L

        fun varint(): Long {
            var shift = 0
            var result = 0L
            while (true) {
                val c = b[pos++].toInt()
                result = result or ((c and 0x7f).toLong() shl shift)
                if (c and 0x80 == 0) return result
                shift += 7
            }
        }

        fun float(p: Int): Float = java.lang.Float.intBitsToFloat(
            (b[p].toInt() and 0xff) or ((b[p + 1].toInt() and 0xff) shl 8) or
                ((b[p + 2].toInt() and 0xff) shl 16) or ((b[p + 3].toInt() and 0xff) shl 24)
        )

        fun fields(onField: (Int, Int, Int) -> Unit) {
            while (pos < b.size) {
                val key = varint()
                val field = (key ushr 3).toInt()
                when ((key and 7).toInt()) {
                    0 -> { val start = pos; value = varint(); onField(field, start, pos - start) }
                    1 -> { onField(field, pos, 8); pos += 8 }
                    2 -> { val len = varint().toInt(); onField(field, pos, len); pos += len }
                    5 -> { onField(field, pos, 4); pos += 4 }
                    else -> return
                }
            }
        }
    }
}
