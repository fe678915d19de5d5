/*
 * Draws a camera texture (2D or external OES) into a texture of its own through an off-screen
 * frame buffer, applying the frame's transform matrix, a rotation and an optional mirror, so a frame
 * observer gets an upright RGB texture. Must be used on one GL thread: setSize, prepare, then draw;
 * release frees the GL objects.
 */
package render

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Keeps the drawing state in fields that the setters write and that prepare and draw read. prepare
 * makes an output texture and a frame buffer at the size given to setSize, and keeps them until
 * that size changes. Call prepare again after each setSize so the texture matches the viewport
 * that draw sets. draw builds one shader program for each texture target and keeps it, rebuilds
 * the rotation and mirror matrix on every call, and draws a full-screen quad into the frame
 * buffer.
 */
class FrameRenderer {
    private var width = 0
    private var height = 0
    private var rotation = 0
    private var mirror = false
    /**
     * Starts as identity, and setTransformMatrix(null) resets it to identity, so the texture
     * coordinates pass through unchanged.
     */
    private var texMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    private var frameBuffer = 0
    private var outTexture = 0
    private var outWidth = 0
    private var outHeight = 0
    /**
     * Keyed by texture target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES), so each sampler type
     * gets its own linked program.
     */
    private val programs = HashMap<Int, Int>()

    /**
     * The four clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left,
     * top-right); uv pairs each corner with 0..1 texture coordinates, so the whole texture covers
     * the viewport.
     */
    private val quad: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    private val uv: FloatBuffer = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun setTransformMatrix(matrix: FloatArray?) {
        // Copies the array, so later writes to the caller's array do not change the matrix that
        // draw uses.
        texMatrix = matrix?.copyOf() ?: FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
    }

    /** Makes (or resizes) the output texture and frame buffer for the current size. */
    fun prepare() {
        // With no size set, nothing is allocated and draw keeps returning 0.
        if (width <= 0 || height <= 0) return
        // A repeated call with the same size reuses the objects; for example, 720x1280 twice
        // allocates once.
        if (outTexture != 0 && outWidth == width && outHeight == height) return
        releaseTarget()
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        outTexture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outTexture)
        // Null data reserves storage without uploading pixels; the frame buffer fills it when draw
        // runs.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glGenFramebuffers(1, ids, 0)
        frameBuffer = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outTexture, 0)
        // Unbinds so that later GL drawing on this thread goes to the default target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        outWidth = width
        outHeight = height
    }

    /** Draws textureId (of the given target) and returns the output texture, or 0 before prepare. */
    fun draw(textureId: Int, target: Int): Int {
        if (outTexture == 0) return 0
        // The first draw for a target compiles and links its program; later draws reuse it.
        val program = programs.getOrPut(target) { buildProgram(target) }
        val mvp = FloatArray(16)
        Matrix.setIdentityM(mvp, 0)
        // Rotates about the z axis by the given degrees. scaleM multiplies after the rotation, so
        // the mirror flips x before the rotation is applied to each vertex.
        Matrix.rotateM(mvp, 0, rotation.toFloat(), 0f, 0f, 1f)
        if (mirror) Matrix.scaleM(mvp, 0, -1f, 1f, 1f)

        // Renders into the frame buffer, so the result lands in outTexture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(program)
        val pos = GLES20.glGetAttribLocation(program, "aPos")
        val tex = GLES20.glGetAttribLocation(program, "aTex")
        GLES20.glEnableVertexAttribArray(pos)
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glEnableVertexAttribArray(tex)
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 0, uv)
        // uMvp places the quad, and uTexMatrix maps its uv through the frame's transform.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvp, 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(target, textureId)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(pos)
        GLES20.glDisableVertexAttribArray(tex)
        // Unbinds the input texture and the frame buffer so the caller's GL state is left unbound.
        GLES20.glBindTexture(target, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        return outTexture
    }

    fun release() {
        releaseTarget()
        // After release, draw returns 0 until prepare makes new targets; the programs are rebuilt
        // on demand.
        programs.values.forEach { GLES20.glDeleteProgram(it) }
        programs.clear()
    }

    private fun releaseTarget() {
        if (outTexture != 0) GLES20.glDeleteTextures(1, intArrayOf(outTexture), 0)
        if (frameBuffer != 0) GLES20.glDeleteFramebuffers(1, intArrayOf(frameBuffer), 0)
        outTexture = 0
        frameBuffer = 0
    }

    private fun buildProgram(target: Int): Int {
        val oes = target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        val vertex = """
            attribute vec4 aPos; attribute vec4 aTex; uniform mat4 uMvp; uniform mat4 uTexMatrix; varying vec2 vTex;
            void main() { gl_Position = uMvp * aPos; vTex = (uTexMatrix * aTex).xy; }
        """.trimIndent()
        // External OES textures need the extension line and samplerExternalOES; 2D textures use
        // sampler2D.
        val fragment = (if (oes) "#extension GL_OES_EGL_image_external : require\n" else "") + """
            precision mediump float; varying vec2 vTex; uniform ${if (oes) "samplerExternalOES" else "sampler2D"} uTexture;
            void main() { gl_FragColor = texture2D(uTexture, vTex); }
        """.trimIndent()
        val program = GLES20.glCreateProgram()
        val vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertex)
        val fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragment)
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        // The linked program keeps the shaders, so they can be deleted right after linking.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        return program
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    /**
     * GL reads client arrays from direct buffers in native order. Each float takes 4 bytes, and
     * the position is reset to 0 so reading starts at the first value.
     */
    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).also { it.position(0) }
}
