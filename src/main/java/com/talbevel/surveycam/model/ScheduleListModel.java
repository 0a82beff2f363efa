/*
 * Holds one scheduled inspection read from a JSON object: address, coordinates, ids, inspection
 * name, start and end dates, a created flag and a checklist id and name. All values are kept as
 * the raw strings optString returns, with "" for a missing key, and the getters and setters only
 * read or replace them. The only constructor takes a JSONObject, so every instance starts from
 * one.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ScheduleListModel implements Serializable{

    private String strIscreated;

    private String strAddress;

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrLatitude() {
        return strLatitude;
    }

    public void setStrLatitude(String strLatitude) {
        this.strLatitude = strLatitude;
    }

    public String getStrLongitude() {
        return strLongitude;
    }

    public void setStrLongitude(String strLongitude) {
        this.strLongitude = strLongitude;
    }

    public String getStrI_id() {
        return strI_id;
    }

    public void setStrI_id(String strI_id) {
        this.strI_id = strI_id;
    }

    public String getStrSchedual_id() {
        return strSchedual_id;
    }

    public void setStrSchedual_id(String strSchedual_id) {
        this.strSchedual_id = strSchedual_id;
    }

    public String getStrInspection_name() {
        return strInspection_name;
    }

    public void setStrInspection_name(String strInspection_name) {
        this.strInspection_name = strInspection_name;
    }

    public String getStrInspection_Id() {
        return strInspection_Id;
    }

    public void setStrInspection_Id(String strInspection_Id) {
        this.strInspection_Id = strInspection_Id;
    }

    private String strLatitude;
    private String strLongitude;
    private String strI_id;
    private String strSchedual_id;
    private String strInspection_name;
    private String strInspection_Id;
    private String strStart_Date;

    public String getStrEnd_Date() {
        return strEnd_Date;
    }

    public void setStrEnd_Date(String strEnd_Date) {
        this.strEnd_Date = strEnd_Date;
    }

    public String getStrStart_Date() {
        return strStart_Date;
    }

    public void setStrStart_Date(String strStart_Date) {
        this.strStart_Date = strStart_Date;
    }

    private String strEnd_Date;

    public String getStrcheck_list_id() {
        return strcheck_list_id;
    }

    public void setStrcheck_list_id(String strcheck_list_id) {
        this.strcheck_list_id = strcheck_list_id;
    }

    public String getChk_list_name() {
        return chk_list_name;
    }

    public void setChk_list_name(String chk_list_name) {
        this.chk_list_name = chk_list_name;
    }

    private String strcheck_list_id;
    private String chk_list_name;

    public String getStrIscreated() {
        return strIscreated;
    }

    public void setStrIscreated(String strIscreated) {
        this.strIscreated = strIscreated;
    }
    public ScheduleListModel(JSONObject jsonObject)
    {
        this.strAddress=jsonObject.optString("address");
        // Latitude and longitude arrive as text and must be parsed before numeric use; an absent
        // key gives "", which makes Double.parseDouble throw NumberFormatException.
        this.strLatitude=jsonObject.optString("latitude");
        this.strLongitude=jsonObject.optString("longitude");
        // "i_id" fills strI_id, a value separate from the "is_id" stored in strSchedual_id.
        this.strI_id=jsonObject.optString("i_id");
        this.strInspection_name=jsonObject.optString("inspection_name");
        // strInspection_Id takes "inspection_report_id", not "inspection_id", so the field name
        // and the key differ.
        this.strInspection_Id=jsonObject.optString("inspection_report_id");
        // strSchedual_id comes from "is_id"; since field and key names differ, keep this mapping
        // in step with the response keys.
        this.strSchedual_id=jsonObject.optString("is_id");
        // Start and end dates stay as unparsed strings; comparing them as text orders them
        // correctly only if the response uses a fixed, sortable format.
        this.strStart_Date=jsonObject.optString("start_date");
        this.strEnd_Date=jsonObject.optString("end_date");
        // "is_created" is kept as text, not a boolean, so callers must compare its string value.
        this.strIscreated=jsonObject.optString("is_created");
        this.strcheck_list_id=jsonObject.optString("check_list_id");
        this.chk_list_name=jsonObject.optString("chk_list_name");


    }
}
