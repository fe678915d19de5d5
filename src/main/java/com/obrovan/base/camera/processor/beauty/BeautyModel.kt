/*
 * The beauty settings of one camera scene: filter and makeup style with their strengths, skin
 * smoothing and whitening, and the face reshape levels (0..1) the beauty effect processor sends to
 * its effect nodes. Stored as JSON under "<scene>beauty_effect_params" (BeautyModelCache).
 */
package com.obrovan.base.camera.processor.beauty

data class BeautyModel(
    var filterName: String = "",
    var filterLevel: Double = 0.0,
    var enableMakeUp: Boolean = false,
    var makeUpLevel: Double = 0.5,
    var sharpen: Double = 0.0,
    var colorLevel: Double = 0.35,
    var blurType: Int = 4,
    var blurLevel: Double = 0.7,
    var eyeEnlargingLevel: Double = 0.35,
    var cheekThinLevel: Double = 0.0,
    var chinLevel: Double = 0.0,
    var redLevel: Double = 0.15,
    var skinDetect: Boolean = false,
    var hairLine: Double = 0.0,
    var deformNose: Double = 0.0,
    var faceShapeLevel: Double = 0.7,
    var deformZoomMouth: Double = 0.0,
    var lightEye: Double = 0.15,
    var whiteTooth: Double = 0.0,
    var cheekVLevel: Double = 0.0,
    var cheekNarrowLevel: Double = 0.0,
    var removePouch: Double = 0.5,
    var smilesFolds: Double = 0.5,
    var enableBeauty: Boolean = true
) {
    /** The makeup styles offered, by name, with their makeup strength. */
    var makeupMap: HashMap<String, Double> = HashMap()
}
