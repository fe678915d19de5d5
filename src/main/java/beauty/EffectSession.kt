/*
 * The effect processor a BeautyParams belongs to: it applies a changed beauty model.
 */
package beauty

import com.obrovan.base.camera.processor.beauty.BeautyModel

interface EffectSession {
    fun onBeautyParamChanged(beautyModel: BeautyModel)
}
