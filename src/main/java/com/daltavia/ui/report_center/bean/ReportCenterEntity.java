/*
 * Server answer of GET v3/reports/categories (getReportCategories),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.report_center.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportCenterEntity implements Serializable {
    /** The report reasons offered for the reported member (read by the report center). */
    public ArrayList<ReportData> data;

    /** One report reason of a category: its title and whether the user ticked it. */
    public static class ReportData implements Serializable {
        public String title;
        public boolean isChecked;
    }
}
