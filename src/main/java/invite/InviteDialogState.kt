/*
 * The invite the home poll fetched last, and the tracking parameters it carries; released with
 * the main screen.
 */
package invite

import com.daltavia.ui.live.video.bean.RecommendInviteModel

class InviteDialogState private constructor() {
    @Volatile
    private var model: RecommendInviteModel? = null

    fun setModel(m: RecommendInviteModel?) {
        model = m
    }

    fun getModel(): RecommendInviteModel? = model

    /** The ext_map of the current invite, sent back with the next request; empty without one. */
    fun getTrackParams(): String = model?.getExt_map() ?: ""

    companion object {
        @JvmStatic
        val instance = InviteDialogState()

        @JvmStatic
        fun release() {
            instance.model = null
        }
    }
}
