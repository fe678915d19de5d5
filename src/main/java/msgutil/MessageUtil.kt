/*
 * Rules the chat's message list applies to its items: which items show no time line, whether two
 * send times lie more than an hour apart, and which messages are call signalling (SDP and ICE
 * candidates, sent whole or in slices) rather than something to show.
 */
package msgutil

import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.MessageEntity
import kotlin.math.abs

object MessageUtil {
    private const val HOUR_MILLIS = 60 * 60 * 1000L

    /** Hint lines carry no time of their own, so the next item's time line is decided by the one before. */
    @JvmStatic
    fun shouldHideTime(item: MessageUIBean): Boolean =
        item.mMessage?.msgType.let { it == "Hint" || it == "Hint2" }

    @JvmStatic
    fun isSendTimeOverAnHour(first: Long?, second: Long?): Boolean =
        first != null && second != null && abs(first - second) > HOUR_MILLIS

    @JvmStatic
    fun isSliceSdpOrSliceCandidate(message: MessageEntity?): Boolean =
        message?.msgType.let { it == "SliceSdp" || it == "SliceCandidate" }

    @JvmStatic
    fun isSetSdpOrSetCandidate(message: MessageEntity?): Boolean =
        message?.msgType.let { it == "SetSdp" || it == "SetCandidate" }
}
