/*
 * Camera settings value that defaults to a 720 by 1280 front-facing camera; toString prints it
 * under the name CameraConfig.
 */
package com.obrovan.base.camera.camera.camera

import facing.CameraFacing

/**
 * 相机配置信息
 * width: 像素宽度
 * height: 像素高度
 * facing: 摄像头朝向
 */
data class CameraConfig2(
    val width: Int = 720,
    val height: Int = 1280,
    val facing: CameraFacing = CameraFacing.FRONT
) {
    override fun toString(): String {
        return "CameraConfig(width=$width, height=$height, facing=$facing)"
    }
}
