/*
 * Mutable Serializable bean of six report strings, each with a plain getter and setter. Every
 * value is null until it is set, and nothing is checked or converted.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

/**
 * Setters store what they are given, so two lists can share and change one instance.
 */
public class UnsentModel implements Serializable {

    private String strDateTime;
    private String strReport_text;
    private String strReportName;
    private String strReportId;
    private String strTime;
    private String strVideoPath;

    public String getStrDateTime() {
        return strDateTime;
    }

    public void setStrDateTime(String strDateTime) {
        this.strDateTime = strDateTime;
    }

    public String getStrReport_text() {
        return strReport_text;
    }

    public void setStrReport_text(String strReport_text) {
        this.strReport_text = strReport_text;
    }

    public String getStrReportName() {
        return strReportName;
    }

    public void setStrReportName(String strReportName) {
        this.strReportName = strReportName;
    }

    public String getStrReportId() {
        return strReportId;
    }

    public void setStrReportId(String strReportId) {
        this.strReportId = strReportId;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    /**
     * Returns whatever path string was set; no file check happens here.
     */
    public String getStrVideoPath() {
        return strVideoPath;
    }

    public void setStrVideoPath(String strVideoPath) {
        this.strVideoPath = strVideoPath;
    }
}
