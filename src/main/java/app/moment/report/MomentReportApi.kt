/*
 * Declares the recommendation-report call on path recom/report, taking a user-agent string and the
 * report data and yielding sa_2 of MomentReportResponse.
 */
package app.moment.report

import com.daltavia.business.moment.report.MomentReportData
import com.daltavia.business.moment.report.MomentReportResponse
import rD.sa_2
import uD.s
import uD.sh_2
import uD.sn_2

/**
 * 推荐事件上报接口
 */
interface MomentReportApi {

    @sn_2("recom/report")
    fun recommendReport(
        @sh_2("User-Agent") userAgent: String,
        @s data: MomentReportData
    ): sa_2<MomentReportResponse>
}
