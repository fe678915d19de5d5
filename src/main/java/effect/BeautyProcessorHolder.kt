/*
 * The beauty effect processor the camera of the current room renders with (set while the room's
 * beauty processor runs), so room presenters can load and remove effect items on it.
 */
package effect

object BeautyProcessorHolder {
    @Volatile
    private var processor: BeautyProcessor? = null

    @JvmStatic
    fun getProcessor(): BeautyProcessor? = processor

    @JvmStatic
    fun setProcessor(value: BeautyProcessor?) {
        processor = value
    }
}
