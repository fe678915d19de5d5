/*
 * Server answer of POST recom/report (MomentReportApi.recommendReport),
 * read from JSON by the Gson converter.
 * status and msg are logged by MomentReporter.
 */
package com.daltavia.business.moment.report;

import java.io.Serializable;

public class MomentReportResponse implements Serializable {
    public Integer status;
    public String msg;
}
