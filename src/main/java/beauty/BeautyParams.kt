/*
 * The beauty settings an effect processor works with.
 */
package beauty

import com.obrovan.base.camera.processor.beauty.BeautyModel

interface BeautyParams {
    fun getBeautyModel(): BeautyModel
}
