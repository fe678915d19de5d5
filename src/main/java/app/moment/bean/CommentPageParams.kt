/*
 * Bundles comment page inputs as a BaseHost: the source page and comment are required, the moment
 * is optional, the position defaults to -1 and isStart defaults to false.
 */
package app.moment.bean

import base.BaseHost
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment

class CommentPageParams(
    val fromPage: String?,
    val comment: MomentComment?,
    val moment: Moment? = null,
    val momentPosition: Int = -1,
    val isStart: Boolean = false,
) : BaseHost()
