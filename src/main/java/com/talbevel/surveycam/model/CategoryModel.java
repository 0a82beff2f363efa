/*
 * Describes one inspection category or item, filled either from a server JSON object or field by
 * field through setters. Screens such as InspectionFormFragment read it, taking the address,
 * inspection id and category name from each record. The JSON constructor copies thirteen keys into
 * their fields and creates an empty name list, while the no-argument constructor leaves every
 * field at its Java default. Most values are Strings, with an int id and a long creation date, and
 * all accessors are plain reads and writes with no checks. Because it is Serializable and holds
 * only Strings, primitives and an ArrayList of Strings, instances can be passed whole in an Intent
 * or Bundle.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class CategoryModel implements Serializable {

    /**
     * Set only through setId; the JSON constructor stores the JSON "id" key in itemId instead, so
     * id stays 0 for parsed objects.
     */
    private int id;
    private String inspection_id;
    private String title;
    private String type;
    private String is_ok;
    private String is_comment;
    private String is_video;
    private String is_action;
    private String status;
    private String created_at;
    private String updated_at;
    private String strIteam_Info;
    private String strOtherInfo;
    private String strNaviCheck;
    private String strReportId;
    private String IsVideoCreateTime;

    public String getStrOtherInfo() {
        return strOtherInfo;
    }

    public void setStrOtherInfo(String strOtherInfo) {
        this.strOtherInfo = strOtherInfo;
    }

    public String getStrReportId() {
        return strReportId;
    }

    public void setStrReportId(String strReportId) {
        this.strReportId = strReportId;
    }

    /**
     * These accessors use strStartDate and strEndDate, declared further down; Java allows fields
     * anywhere in the class body.
     */
    public String getStrStartDate() {
        return strStartDate;
    }

    public void setStrStartDate(String strStartDate) {
        this.strStartDate = strStartDate;
    }

    public String getStrEndDate() {
        return strEndDate;
    }

    public void setStrEndDate(String strEndDate) {
        this.strEndDate = strEndDate;
    }

    private String strStartDate;
    private String strEndDate;

    public String getStrIteam_Info() {
        return strIteam_Info;
    }

    public void setStrIteam_Info(String strIteam_Info) {
        this.strIteam_Info = strIteam_Info;
    }

    private String IsNoVIdeo;

    public String getIsNoVIdeo() {
        return IsNoVIdeo;
    }

    public void setIsNoVIdeo(String isNoVIdeo) {
        IsNoVIdeo = isNoVIdeo;
    }


    private String isAddVideo;

    public String getisAddVideo() {
        return isAddVideo;
    }

    public void setisAddVideo(String isAddVideo) {
        this.isAddVideo = isAddVideo;
    }

    /**
     * Neither constructor sets the four "commp" fields, so they stay null until their setters run.
     */
    private String is_Ok_commp;
    private String is_AddVideo_commp;
    private String is_Action_commp;
    private String is_Comment_commp;

    public String getStrNaviCheck() {
        return strNaviCheck;
    }

    public void setStrNaviCheck(String strNaviCheck) {
        this.strNaviCheck = strNaviCheck;
    }

    public String getStrCateGoryId() {
        return strCateGoryId;
    }

    public void setStrCateGoryId(String strCateGoryId) {
        this.strCateGoryId = strCateGoryId;
    }

    /**
     * Fields with no access modifier, such as this one and those below, can also be read and
     * written directly by other classes in the model package, bypassing the setters.
     */
    String strCateGoryId;

    public String getStrProperty_name() {
        return strProperty_name;
    }

    public void setStrProperty_name(String strProperty_name) {
        this.strProperty_name = strProperty_name;
    }

    public String getStrCategoryName() {
        return strCategoryName;
    }

    String strProperty_name;
    String strCategoryName;

    public String getStrI_id() {
        return strI_id;
    }

    public void setStrI_id(String strI_id) {
        this.strI_id = strI_id;
    }

    private String strI_id;

    public void setStrCategoryName(String strCategoryName) {
        this.strCategoryName = strCategoryName;
    }

    /**
     * One declaration creates fifteen package-private String fields, each null until its setter
     * runs; of these the JSON constructor fills only itemId.
     */
    String itemId, email, gropus, user_id, comment, videoPath, signaturePath, propertyId, address, longitude, latitude, updateDate, sent, videoThumanail, company_id;
    /**
     * Creation time as a long, 0 by default; the String created_at field separately holds the
     * value read from JSON.
     */
    long creatDate;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getVideoThumanail() {
        return videoThumanail;
    }

    public void setVideoThumanail(String videoThumanail) {
        this.videoThumanail = videoThumanail;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGropus() {
        return gropus;
    }

    public void setGropus(String gropus) {
        this.gropus = gropus;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public long getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(long creatDate) {
        this.creatDate = creatDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getIsVideoCreateTime() {
        return IsVideoCreateTime;
    }

    public void setIsVideoCreateTime(String isVideoCreateTime) {
        IsVideoCreateTime = isVideoCreateTime;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(String inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(String is_ok) {
        this.is_ok = is_ok;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_action() {
        return is_action;
    }

    public void setIs_action(String is_action) {
        this.is_action = is_action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns null for objects built with the no-argument constructor but an empty list for ones
     * parsed from JSON, so callers must handle both.
     */
    public ArrayList<String> getAllCategoryName() {
        return arrayList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setAllCategoryName(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    ArrayList<String> arrayList;

    /**
     * optString gives an empty string rather than null for a missing key, so every String set here
     * is non-null; an object with no "status" key gets an empty status.
     */
    public CategoryModel(JSONObject objJson) {
        arrayList = new ArrayList<>();
        // The JSON "id" goes to itemId and "is_id" to inspection_id, leaving the int id field
        // untouched.
        itemId = objJson.optString("id");
        inspection_id = objJson.optString("is_id");
        title = objJson.optString("title");
        type = objJson.optString("type");
        is_ok = objJson.optString("is_ok");
        is_comment = objJson.optString("is_comment");
        is_video = objJson.optString("is_video");
        is_action = objJson.optString("is_action");
        status = objJson.optString("status");
        created_at = objJson.optString("created_at");
        updated_at = objJson.optString("updated_at");
        strIteam_Info = objJson.optString("item_info");
        strOtherInfo = objJson.optString("other_info");

    }

    /**
     * Leaves every field at its default: null references, 0 for id and creatDate, and a null name
     * list.
     */
    public CategoryModel() {
    }

    public String getIs_Ok_commp() {
        return is_Ok_commp;
    }

    public void setIs_Ok_commp(String is_Ok_commp) {
        this.is_Ok_commp = is_Ok_commp;
    }

    public String getIs_AddVideo_commp() {
        return is_AddVideo_commp;
    }

    public void setIs_AddVideo_commp(String is_AddVideo_commp) {
        this.is_AddVideo_commp = is_AddVideo_commp;
    }


    public String getIs_Action_commp() {
        return is_Action_commp;
    }

    public void setIs_Action_commp(String is_Action_commp) {
        this.is_Action_commp = is_Action_commp;
    }

    public String getIs_Comment_commp() {
        return is_Comment_commp;
    }

    public void setIs_Comment_commp(String is_Comment_commp) {
        this.is_Comment_commp = is_Comment_commp;
    }

    /**
     * Separate from status: the JSON constructor fills only status, so strStatus stays null until
     * setStrStatus is called.
     */
    private String strStatus;

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }
}
