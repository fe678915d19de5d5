/*
 * Turns one moment API response into the list of items for MemberDetailFragment's feed. Successful
 * responses are appended to the list supplied by the fragment. Failures are reported, and the
 * fragment's empty-data check is scheduled.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import queue.runDelayed
import retrofit2.Response
import errors.ErrorMessageHelper

class MemberDetailResponseMapper(
    private val context: Context,
    private val result: ArrayList<Any?>,
    private val fragment: MemberDetailFragment,
) : (Response<*>) -> ArrayList<Any?> {
    override fun invoke(response: Response<*>): ArrayList<Any?> {
        if (response.isSuccessful) {
            val body = response.body()
            if (body is RecommendMoment) {
                val momentList: List<Moment>? = body.moment_list
                if (momentList != null) {
                    for (moment in momentList) {
                        // Each moment carries the fragment's recommendation ids, so later actions
                        // on the card can use them.
                        moment.recomId = fragment.recomid
                        moment.visitorRecomId = fragment.visitorRecomid
                    }
                    result.addAll(momentList)
                }
            } else {
                // Some endpoints return a plain list; it is appended as is, and any other body
                // leaves the result empty.
                if (body is List<*>) {
                    (result.addAll(body))
                }
            }
        } else {
            ErrorMessageHelper.handleErrorResponse(context, response)
            val errorMessage = "请求失败"
            // Delayed, so the fragment checks for empty data with the failure text after the
            // current work finishes; the check receives the same result list that is returned
            // below.
            runDelayed {
                fragment.checkEmptyData(errorMessage, result)
            }
        }
        return result
    }
}
