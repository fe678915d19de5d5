/*
 * Implements the moment-type contract by switching on the moment's card type. Card types 0 and 1
 * get a MomentType built from the caller's arguments, and any other type yields null.
 */
package moment.factory

import android.content.Context
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment

/**
 * The implementation of {@link MomentTypeCreator} assists
 * with creating {@link MomentType}
 */
class MomentTypeFactory : MomentTypeCreator {

    /**
     * An override cannot restate defaults, so the interface's default values apply when this is
     * called through either type.
     */
    override fun createMomentType(
        context: Context,
        data: Moment,
        videoManagerKey: String,
        mComeFrom: String?,
        model: MomentCardView.MomentCardType?,
        isSelectMoment: Boolean,
        showLike: Boolean,
        sensorTitle: String?,
        listener: MomentType.Listener?,
        isGuest: Boolean,
        topMomentPosition: Int,
        isFriend: Boolean,
        mComeFromPage: String?,
    ): MomentType? {
        return when (data.momentCardType) {
            // Example: a moment with momentCardType 1 produces a MomentType, while type 2 falls to
            // the else branch and returns null.
            0, 1,
            ->
                MomentType(
                    context = context,
                    data = data,
                    videoManagerKey = videoManagerKey,
                    comeFrom = mComeFrom,
                    model = model,
                    isSelectMoment = isSelectMoment,
                    showLike = showLike,
                    sensorsTitle = sensorTitle,
                    listener = listener
                )

            else ->
                null
        }
    }
}
