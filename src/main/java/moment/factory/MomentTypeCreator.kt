/*
 * Defines the contract for turning a Moment and its display settings into a MomentType, where null
 * means no type is produced.
 */
package moment.factory

import android.content.Context
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment

interface MomentTypeCreator {
    /**
     * Only context, data, videoManagerKey and listener have no default. Listener comes after the
     * defaulted parameters, so a caller that skips those must pass listener by name.
     */
    fun createMomentType(
        context: Context,
        data: Moment,
        videoManagerKey: String,
        mComeFrom: String? = "page_recom_moment",
        model: MomentCardView.MomentCardType? = MomentCardView.MomentCardType.RECOMMEND_MOMENT,
        isSelectMoment: Boolean = false,
        showLike: Boolean = true,
        sensorTitle: String? = null,
        listener: MomentType.Listener?,
        isGuest: Boolean = false,
        topMomentPosition: Int = 0,
        isFriend: Boolean = false,
        mComeFromPage: String? = null,
    ): MomentType?
}
