/*
 * Vertex and texture coordinates (2 floats each) of a shape drawn as a triangle strip, in
 * direct float buffers for glVertexAttribPointer.
 */
package app.render

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Builds one shape's vertex and texture coordinates at construction and keeps them in direct
 * native-order float buffers rewound to position 0, so callers can hand them straight to
 * glVertexAttribPointer and draw getVertexCount vertices as a triangle strip.
 */
class VertexArray(shape: Shape) {
    enum class Shape { FULL_RECTANGLE }

    private val vertexBuffer: FloatBuffer
    private val textureBuffer: FloatBuffer
    private val vertexCount: Int

    init {
        val (vertices, texCoords) = when (shape) {
            Shape.FULL_RECTANGLE -> floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f) to
                floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
        }
        vertexBuffer = toBuffer(vertices)
        textureBuffer = toBuffer(texCoords)
        // Two floats per vertex: the rectangle's 8 values make 4 vertices.
        vertexCount = vertices.size / 2
    }

    fun getVertexBuffer(): FloatBuffer = vertexBuffer
    fun getTextureBuffer(): FloatBuffer = textureBuffer
    fun getVertexCount(): Int = vertexCount

    /**
     * Each float takes 4 bytes; rewinding after put makes readers start at the first value.
     */
    private fun toBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .apply { put(values); position(0) }
}
