/*
 * A report as the report center files it; Type is the kind sent as report[report_type]
 * (a report of a member, 1).
 */
package com.daltavia.ui.report_center.bean

class Report {
    enum class Type(val value: Int) {
        REPORT(1)
    }
}
