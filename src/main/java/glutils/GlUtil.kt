/*
 * GL error and location checks used by the render programs: a pending GL error or a
 * location below 0 throws with the given operation or name.
 */
package glutils

import android.opengl.GLES20

object GlUtil {
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
        }
    }

    fun checkLocation(location: Int, label: String) {
        if (location < 0) throw RuntimeException("Unable to locate '$label' in program")
    }
}
