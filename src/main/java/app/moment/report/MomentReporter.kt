/*
 * Forwards each received event to the recommendation-report endpoint and logs the result. onEvent
 * packs the event into a MomentReportData, gets an API instance from getReportApi and passes the
 * call to ReportAsync.enqueue. The enqueue block registers success and failure handlers that only
 * log, so nothing is returned to the caller.
 */
package app.moment.report

import api.ApiFactory
import config.ServerConfig
import event.Event
import user.UserManager
import network.ReportAsync
import network.ReportCallbacks
import com.obrovan.core.common.utils.AppContext
import com.daltavia.business.moment.report.MomentReportData
import com.daltavia.business.moment.report.MomentReportResponse
import logger.Logger
import retrofit2.Response

class MomentReporter: EventListener {
    private val tag = MomentReporter::class.java.simpleName

    private fun handleReportCallbacks(reportCallbacks: ReportCallbacks) {
        reportCallbacks.onSuccess { _, response -> onReportSuccess(response) }
        reportCallbacks.onFailure { _, error -> onReportFailure(error) }
    }

    private fun onReportSuccess(response: Response<*>) {
        val momentResponse = response.body() as MomentReportResponse?
        val code = momentResponse?.status
        val msg = momentResponse?.msg
        Logger.info(tag, "recommendReport code=$code, msg=$msg")
    }

    private fun onReportFailure(error: Throwable) {
        Logger.error(tag, "recommendReport $error")
    }

    override fun onEvent(event: Event) {
        // A null event name or user id becomes an empty string, so a report is still enqueued when
        // either is missing.
        val eventKey = event.name ?: ""
        val uid = UserManager.currentUser().id ?: ""
        val data = event.properties.toString()
        Logger.debug(tag, "report:: eventKey=$eventKey, uid=$uid, data=$data")
        val reportData = MomentReportData(
                eventKey,
                uid,
                data
        )
        // User-Agent is the app package name plus -android; for example, a package a.b gives
        // a.b-android.
        ReportAsync.enqueue(
            getReportApi().recommendReport(
                "${AppContext.get().packageName}-android",
                data = reportData
            )
        ) {
            handleReportCallbacks(this)
        }
    }

    /**
     * Reads the base URL on every call, so a changed server config applies to the next report.
     */
    fun getReportApi(): MomentReportApi =
        ApiFactory.create(ServerConfig.instance().baseUrl(), ApiFactory.ClientType.BASIC, MomentReportApi::class.java)
}
