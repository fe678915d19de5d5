/*
 * Offers a no-op helper that accepts a screen record callback and does nothing with it.
 */
package screenrecord

import screenrecord.ScreenCaptureFactory.ScreenRecordCallback

object ScreenCaptureUtils {

    fun ignore(callback: ScreenRecordCallback) {}

}
