/*
 * Base for GL programs: construction compiles and links both shader sources through ShaderUtil,
 * and subclasses read the handle through getProgramHandle.
 */
package app.render

import glutils.ShaderUtil
import repo.AliPayRepo
import java.nio.Buffer

abstract class ShaderProgram(
  vertexShader: String,
  fragmentShader: String
) {

  abstract fun draw(
    width: Int,
    height: Int,
    rotation: Int,
    buffer: Buffer,
    texId: Int,
    mvpMatrix: FloatArray
  )

  private var programHandle: Int = 0

  /**
   * Runs before any subclass initializer, so subclasses can query locations in their own init.
   */
  init {
    programHandle = ShaderUtil.createProgram(vertexShader, fragmentShader)
    AliPayRepo.logger.v(
      this::class.java.simpleName,
      "constructor :: compiled shader($programHandle)"
    )
  }

  fun getProgramHandle(): Int {
    return programHandle
  }
}
