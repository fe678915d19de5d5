/*
 * Body of POST recom/report (MomentReportApi.recommendReport): the event's name, the reporting
 * member's id and the event's properties as text.
 */
package com.daltavia.business.moment.report

data class MomentReportData(
    val event_key: String,
    val uid: String,
    val data: String
)
