/*
 * Read-only view of one video report from a server JSON object. Each field copies one key with
 * optString, so a missing key reads as "" and a non-string value as its text form. All fields are
 * set in the constructor and never change.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OnlineVideo implements Serializable {

    private String reportid;
    private String videoname;
    private String report_text;
    private String status;
    private String link;
    private String ilink;
    private String created_date;

    public OnlineVideo(JSONObject jsonObject) {
        // reportid comes from the "video_id" key and videoname from "video_name", so these keys
        // differ from the field names.
        this.reportid = jsonObject.optString("video_id");
        this.videoname = jsonObject.optString("video_name");
        this.report_text = jsonObject.optString("report_text");
        this.status = jsonObject.optString("status");
        this.link = jsonObject.optString("link");
        this.ilink = jsonObject.optString("ilink");
        this.created_date = jsonObject.optString("created_date");
    }

    public String getReportid() {
        return reportid;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getReport_text() {
        return report_text;
    }

    public String getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    public String getIlink() {
        return ilink;
    }

    public String getCreated_date() {
        return created_date;
    }
}
