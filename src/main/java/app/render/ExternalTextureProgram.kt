/*
 * Draws an external OES texture as a full quad into the default framebuffer with alpha blending,
 * taking color from the texture's right half and alpha from the red channel of its left half.
 * Construction compiles the shaders in the base class, then initLocations looks up the attribute
 * and uniform locations that draw needs. Each draw clears the screen, binds the texture, matrix
 * and vertex attributes from a shared VertexArray, draws a triangle strip and then unbinds
 * everything. Draw must run on a thread with a current GL context.
 */
package app.render

import android.graphics.Point
import android.opengl.GLES11Ext
import android.opengl.GLES20
import glutils.GlUtil
import repo.AliPayRepo
import java.nio.Buffer

//透明背景Program：纹理右半部分提供颜色，左半部分的红色通道作为透明度
class ExternalTextureProgram :
  ShaderProgram(vertexShader, fragmentShader) {

  companion object {
    // 2 floats per vertex, 4 bytes each
    private const val VERTEX_STRIDE = 8
    /**
     * Only xy of the transformed position is kept; z is forced to 0 and w to 1.
     */
    private const val vertexShader = """
uniform mat4 uMVPMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = vec4((uMVPMatrix * aPosition).xy, 0, 1.0);
    vTextureCoord = aTextureCoord;
}
"""

    /**
     * The quad's x range 0..1 maps to 0.5..1 for color and to 0..0.5 for alpha; for example
     * vTextureCoord.x = 0 samples color at 0.5 and alpha at 0, and x = 0.5 samples 0.75 and 0.25.
     */
    private const val fragmentShader = """
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    float x = (vTextureCoord.x - 0.5) / 2.0 + 0.75;
    float y = vTextureCoord.y;
    float ax = (vTextureCoord.x - 0.5) / 2.0 + 0.25;
    gl_FragColor = vec4(texture2D(sTexture, vec2(x, y)).rgb, texture2D(sTexture, vec2(ax, y)).r); 
}
"""
  }

  private val tag = ExternalTextureProgram::class.java.simpleName

  private var uMVPMatrixLoc = 0

  private var aPositionLoc = 0

  private var aTextureCoordLoc = 0

  private val vertexArray =
    VertexArray(VertexArray.Shape.FULL_RECTANGLE)

  init {
    initLocations()
    AliPayRepo.logger.d(tag, "constructor :: program = ${getProgramHandle()}")
  }


  override fun draw(
    width: Int,
    height: Int,
    rotation: Int,
    buffer: Buffer,
    texId: Int,
    mvpMatrix: FloatArray
  ) {
    // Framebuffer 0 is the default surface of the current EGL context.
    val backBuffer = 0
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, backBuffer)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT)
    // Source-alpha blending lets the alpha read from the left half control how much of the color
    // covers the cleared background.
    GLES20.glEnable(GLES20.GL_BLEND)
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    GLES20.glClearColor(0f, 0f, 0f, 0f)

    // Select the program.
    GLES20.glUseProgram(getProgramHandle())
    GlUtil.checkGlError("glUseProgram")

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GlUtil.checkGlError("glActiveTexture")
    // sTexture is never set, so it keeps its default unit 0, which is why texture unit 0 is made
    // active before binding.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId)
    GlUtil.checkGlError("glBindTexture")

    // Copy the model / view / projection matrix over.
    GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mvpMatrix, 0)
    GlUtil.checkGlError("glUniformMatrix4fv : $uMVPMatrixLoc")

    // Enable the "aPosition" vertex attribute.
    GLES20.glEnableVertexAttribArray(aPositionLoc)
    GlUtil.checkGlError("glEnableVertexAttribArray maPositionLoc")

    // Connect vertexBuffer to "aPosition".
    GLES20.glVertexAttribPointer(
      aPositionLoc,
      2,
      GLES20.GL_FLOAT,
      false,
      VERTEX_STRIDE,
      vertexArray.getVertexBuffer()
    )
    GlUtil.checkGlError("glVertexAttribPointer")

    // Enable the "aTextureCoord" vertex attribute.
    GLES20.glEnableVertexAttribArray(aTextureCoordLoc)
    GlUtil.checkGlError("glEnableVertexAttribArray maTextureCoordLoc")


    // Connect textureBuffer to "aTextureCoord".
    GLES20.glVertexAttribPointer(
      aTextureCoordLoc,
      2,
      GLES20.GL_FLOAT,
      false,
      VERTEX_STRIDE,
      vertexArray.getTextureBuffer()
    )
    GlUtil.checkGlError("glVertexAttribPointer")

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexArray.getVertexCount())
    GlUtil.checkGlError("glDrawArrays")

    // Unbinding here leaves no attribute, texture or program of this class bound for later draws
    // on the same context.
    GLES20.glDisableVertexAttribArray(aPositionLoc)
    GLES20.glDisableVertexAttribArray(aTextureCoordLoc)

    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    GLES20.glUseProgram(0)
  }

  var size = Point()

  val flags = 1

  /**
   * Needs the linked program handle, which the base class sets before this subclass's init calls
   * it; until then all three locations stay 0.
   */
  fun initLocations() {
    GlUtil.checkGlError(tag + ".createProgram")
    aPositionLoc = GLES20.glGetAttribLocation(
      getProgramHandle(),
      "aPosition"
    )
    GlUtil.checkLocation(
      getProgramHandle(),
      "aPosition"
    )
    aTextureCoordLoc = GLES20.glGetAttribLocation(
      getProgramHandle(),
      "aTextureCoord"
    )
    GlUtil.checkLocation(
      aTextureCoordLoc,
      "aTextureCoord"
    )
    uMVPMatrixLoc = GLES20.glGetUniformLocation(
      getProgramHandle(),
      "uMVPMatrix"
    )
    GlUtil.checkLocation(
      uMVPMatrixLoc,
      "uMVPMatrix"
    )
  }
}
