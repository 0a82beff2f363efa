/*
 * Builds one inspection record from a JSON object: scalar keys are read with optString into string
 * fields, and the "group" and "contacts" arrays are expanded into string lists. Every field is a
 * string or a list of strings, so numbers, dates and coordinates arrive as text and callers must
 * parse them. The only constructor takes a JSONObject, so each instance starts from one; the
 * getters and setters then expose or replace single values.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectioOnline implements Serializable{


    String strInspection_videoName;
    String strVideo_id;
    String strUser_id;
    String strVideoLink;
    String strLat;
    String strLang;
    String formDataId;
    String groupId;

    String inspection_id;
    String report_id;
    String signatureUrl;
    String inspectionName;
    String contacts;
    String reportPageLink;
    String strVideo_img;
    String strVideo_name;
    String createDate;
    String updateDate;
    String strStatus;


    String is_id;
    String strGroupName;
    /**
     * Both lists are created at declaration, so after construction they exist even when the JSON
     * lacks the arrays; only a setter can replace them with null.
     */
    ArrayList<String>arrayGroupName=new ArrayList<>();
    /**
     * jsonArray and jContact keep the raw arrays read in the constructor; each stays null when its
     * key is missing.
     */
    JSONArray jsonArray;
    JSONArray jContact;
    ArrayList<String>arraContact=new ArrayList<>();

    public ArrayList<String> getArrayGroupName() {
        return arrayGroupName;
    }

    public void setArrayGroupName(ArrayList<String> arrayGroupName) {
        this.arrayGroupName = arrayGroupName;
    }

    public ArrayList<String> getArraContact() {
        return arraContact;
    }

    public void setArraContact(ArrayList<String> arraContact) {
        this.arraContact = arraContact;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getIs_id() {
        return is_id;
    }

    public void setIs_id(String is_id) {
        this.is_id = is_id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getStrVideo_name() {
        return strVideo_name;
    }

    public void setStrVideo_name(String strVideo_name) {
        this.strVideo_name = strVideo_name;
    }

    public String getStrVideo_img() {
        return strVideo_img;
    }

    public void setStrVideo_img(String strVideo_img) {
        this.strVideo_img = strVideo_img;
    }



    public String getStrVideo_id() {
        return strVideo_id;
    }

    public void setStrVideo_id(String strVideo_id) {
        this.strVideo_id = strVideo_id;
    }

    public String getStrUser_id() {
        return strUser_id;
    }

    public void setStrUser_id(String strUser_id) {
        this.strUser_id = strUser_id;
    }

    public String getStrVideoLink() {
        return strVideoLink;
    }

    public void setStrVideoLink(String strVideoLink) {
        this.strVideoLink = strVideoLink;
    }

    public String getStrLat() {
        return strLat;
    }

    public void setStrLat(String strLat) {
        this.strLat = strLat;
    }

    public String getStrLang() {
        return strLang;
    }

    public void setStrLang(String strLang) {
        this.strLang = strLang;
    }

    public String getFormDataId() {
        return formDataId;
    }

    public void setFormDataId(String formDataId) {
        this.formDataId = formDataId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(String inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getReportPageLink() {
        return reportPageLink;
    }

    public void setReportPageLink(String reportPageLink) {
        this.reportPageLink = reportPageLink;
    }


    public InspectioOnline(JSONObject jsonObject)
    {
        // optString returns an empty string for a missing key, so these fields are "" rather than
        // null, and a numeric value such as 12 becomes "12".
        this.strVideo_id=jsonObject.optString("video_id");
        this.strUser_id=jsonObject.optString("user_id");
        this.strVideo_name=jsonObject.optString("video_name");
        this.strVideoLink=jsonObject.optString("video_link");
        this.strLat=jsonObject.optString("latitude");
        // strLang receives the "longitude" value, pairing with strLat as a coordinate.
        this.strLang=jsonObject.optString("longitude");
        this.formDataId=jsonObject.optString("formdata_id");
        // groupId holds the single "group_id" value, while arrayGroupName below holds the entries
        // of the "group" array.
        this.groupId=jsonObject.optString("group_id");
        this.is_id=jsonObject.optString("is_id");
        // The "group" and "contacts" arrays are read in separate try blocks, so a missing or
        // non-array "group" leaves only arrayGroupName empty.
        try {
            jsonArray=jsonObject.getJSONArray("group");
            for(int i=0;i<jsonArray.length();i++)
            {
                // strGroupName is overwritten on each pass, so afterwards it holds the last group
                // entry, or stays null if the array is empty or missing.
                strGroupName=jsonArray.optString(i);
                arrayGroupName.add(strGroupName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A missing "contacts" array leaves arraContact with whatever entries were added
            // before the exception.
            jContact=jsonObject.getJSONArray("contacts");
            for(int i=0;i<jContact.length();i++)
            {
                // contacts serves only as a scratch variable in this loop; the assignment from the
                // "contacts" key further down replaces whatever it holds here.
                contacts=jContact.optString(i);
                arraContact.add(contacts);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        this.inspection_id=jsonObject.optString("inspection_id");
        // report_id comes from "inspection_report_id", not from a key named "report_id".
        this.report_id=jsonObject.optString("inspection_report_id");
        this.signatureUrl=jsonObject.optString("signature_url");
        this.inspectionName=jsonObject.optString("inspection_name");
        // When "contacts" is an array, optString gives its JSON text, such as ["a","b"], so
        // contacts holds the whole array as one string while arraContact keeps the separate
        // entries.
        this.contacts=jsonObject.optString("contacts");
        // The key is spelled "reportPage_link" with mixed case; a response using another case
        // would leave reportPageLink empty.
        this.reportPageLink=jsonObject.optString("reportPage_link");
        this.strVideo_img=jsonObject.optString("video_img");
        // Dates are kept as the raw strings from the response, with no parsing or format check.
        this.createDate=jsonObject.optString("created_date");
        this.updateDate=jsonObject.optString("updated_date");
        this.strStatus=jsonObject.optString("status");
    }
}
