/*
 * Stores a report id with its thumbnail path as a LitePal table row; LitePal uses the empty
 * constructor when it builds instances from stored rows.
 */
package com.torvolio.report.bean;

import org.litepal.crud.LitePalSupport;

public class ReportThumbBean extends LitePalSupport {
    private long reportId;
    private String thumbPath;

    public ReportThumbBean() {
    }

    public ReportThumbBean(long reportId, String thumbPath) {
        this.reportId = reportId;
        this.thumbPath = thumbPath;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
