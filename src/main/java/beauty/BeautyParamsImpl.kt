/*
 * The beauty settings of one processor: [source] names the scene they were read for, [key] the
 * stored model's key, [beautyModel] the model in use; [session] is the processor that applies it.
 */
package beauty

import com.obrovan.base.camera.processor.beauty.BeautyModel

class BeautyParamsImpl(
    val source: String,
    val key: String,
    private val beautyModel: BeautyModel,
    private val session: EffectSession
) : BeautyParams {
    override fun getBeautyModel(): BeautyModel = beautyModel
}
