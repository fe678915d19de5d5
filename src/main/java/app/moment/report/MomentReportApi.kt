/*
 * Declares the recommendation-report call on path recom/report, taking a user-agent string and the
 * report data and yielding Call of MomentReportResponse.
 */
package app.moment.report

import com.daltavia.business.moment.report.MomentReportData
import com.daltavia.business.moment.report.MomentReportResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 推荐事件上报接口
 */
interface MomentReportApi {

    @POST("recom/report")
    fun recommendReport(
        @Header("User-Agent") userAgent: String,
        @Body data: MomentReportData
    ): Call<MomentReportResponse>
}
