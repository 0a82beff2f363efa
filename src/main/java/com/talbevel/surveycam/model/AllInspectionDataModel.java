/*
 * Holds one flat, serializable record of an inspection entry. It carries company, inspection, user
 * and category ids, the item name, four status flags with four matching compulsory flags, created
 * and updated dates, video, thumbnail and signature paths, comment, groups, email, location,
 * address, property id and a sent marker. Every value is kept as a String and reached only through
 * plain getters and setters, so the class does no parsing, validation or defaulting. Instances
 * come either empty from the no-argument constructor or filled from the 28-argument constructor;
 * type and id are set only through their setters.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances travel in an Intent extra or a Bundle; every
 * field is a String, so nothing stops serialization.
 */
public class AllInspectionDataModel implements Serializable {

    /**
     * Neither constructor assigns type or id, so both stay null until setType and setId are
     * called.
     */
    private String type;
    private String strCompany_id;
    private String strInspection_id;
    private String strUser_id;
    private String strCategory_id;
    private String strCategory_name;
    private String strCateItemName;
    /**
     * The four flags are Strings, not booleans, so callers must compare text values; this class
     * never interprets them.
     */
    private String is_ok;
    private String is_video;
    private String is_action;
    private String is_comment;
    /**
     * Dates are stored as text here, whereas CategoryModel keeps its creation date as a long, so
     * moving values between the two models needs an explicit conversion.
     */
    private String strCreatDate;
    private String strUpdateDate;
    private String strVideoPath;
    private String strSignaturePath;
    private String strComment;
    private String strGroups;
    private String strEmail;
    private String strItemId;
    /**
     * Latitude and longitude are kept as text; nothing here checks that they parse as numbers.
     */
    private String strLat;
    private String strLong;
    private String strAddress;
    private String strPropertyId;
    /**
     * Null on objects built with the no-argument constructor until setStrSent runs; its values are
     * decided entirely by the code that writes it.
     */
    private String strSent;
    private String strVideoThum;
    private String id;



    /**
     * Each compulsory flag pairs with the status flag of the same name above and is likewise
     * unchecked text.
     */
    private String Is_Ok_Compulsory;
    private String Is_Video_Compulsory;
    private String Is_Action_Compulsory;
    private String Is_Comment_Compulsory;


    /**
     * Leaves every field null; callers then fill values through the setters.
     */
    public AllInspectionDataModel() {
    }

    /**
     * All 28 parameters are Strings, so the compiler cannot catch two arguments passed in swapped
     * positions; callers must follow this exact order.
     */
    public AllInspectionDataModel(String strCompany_id, String strInspection_id, String strUser_id, String strCategory_id, String strCategory_name, String strCateItemName, String is_ok, String is_video, String is_action, String is_comment, String strCreatDate, String strUpdateDate, String strVideoPath, String strSignaturePath, String strComment, String strGroups, String strEmail, String strItemId, String strLat, String strLong, String strAddress, String strPropertyId, String strSent, String strVideoThum, String is_Ok_Compulsory, String is_Video_Compulsory, String is_Action_Compulsory, String is_Comment_Compulsory) {
        this.strCompany_id = strCompany_id;
        this.strInspection_id = strInspection_id;
        this.strUser_id = strUser_id;
        this.strCategory_id = strCategory_id;
        this.strCategory_name = strCategory_name;
        this.strCateItemName = strCateItemName;
        this.is_ok = is_ok;
        this.is_video = is_video;
        this.is_action = is_action;
        this.is_comment = is_comment;
        this.strCreatDate = strCreatDate;
        this.strUpdateDate = strUpdateDate;
        this.strVideoPath = strVideoPath;
        this.strSignaturePath = strSignaturePath;
        this.strComment = strComment;
        this.strGroups = strGroups;
        this.strEmail = strEmail;
        this.strItemId = strItemId;
        this.strLat = strLat;
        this.strLong = strLong;
        this.strAddress = strAddress;
        this.strPropertyId = strPropertyId;
        this.strSent = strSent;
        this.strVideoThum = strVideoThum;
        // Parameter and field names differ only in letter case, so these fields can be assigned
        // without this.
        Is_Ok_Compulsory = is_Ok_Compulsory;
        Is_Video_Compulsory = is_Video_Compulsory;
        Is_Action_Compulsory = is_Action_Compulsory;
        Is_Comment_Compulsory = is_Comment_Compulsory;
    }

    public String getStrCompany_id() {
        return strCompany_id;
    }

    public void setStrCompany_id(String strCompany_id) {
        this.strCompany_id = strCompany_id;
    }

    public String getStrInspection_id() {
        return strInspection_id;
    }

    public void setStrInspection_id(String strInspection_id) {
        this.strInspection_id = strInspection_id;
    }

    public String getStrUser_id() {
        return strUser_id;
    }

    public void setStrUser_id(String strUser_id) {
        this.strUser_id = strUser_id;
    }

    public String getStrCategory_id() {
        return strCategory_id;
    }

    public void setStrCategory_id(String strCategory_id) {
        this.strCategory_id = strCategory_id;
    }

    public String getStrCategory_name() {
        return strCategory_name;
    }

    public void setStrCategory_name(String strCategory_name) {
        this.strCategory_name = strCategory_name;
    }

    public String getStrCateItemName() {
        return strCateItemName;
    }

    public void setStrCateItemName(String strCateItemName) {
        this.strCateItemName = strCateItemName;
    }

    public String getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(String is_ok) {
        this.is_ok = is_ok;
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

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getStrCreatDate() {
        return strCreatDate;
    }

    public void setStrCreatDate(String strCreatDate) {
        this.strCreatDate = strCreatDate;
    }

    public String getStrUpdateDate() {
        return strUpdateDate;
    }

    public void setStrUpdateDate(String strUpdateDate) {
        this.strUpdateDate = strUpdateDate;
    }

    public String getStrVideoPath() {
        return strVideoPath;
    }

    public void setStrVideoPath(String strVideoPath) {
        this.strVideoPath = strVideoPath;
    }

    public String getStrSignaturePath() {
        return strSignaturePath;
    }

    public void setStrSignaturePath(String strSignaturePath) {
        this.strSignaturePath = strSignaturePath;
    }

    public String getStrComment() {
        return strComment;
    }

    public void setStrComment(String strComment) {
        this.strComment = strComment;
    }

    public String getStrGroups() {
        return strGroups;
    }

    public void setStrGroups(String strGroups) {
        this.strGroups = strGroups;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrItemId() {
        return strItemId;
    }

    public void setStrItemId(String strItemId) {
        this.strItemId = strItemId;
    }

    public String getStrLat() {
        return strLat;
    }

    public void setStrLat(String strLat) {
        this.strLat = strLat;
    }

    public String getStrLong() {
        return strLong;
    }

    public void setStrLong(String strLong) {
        this.strLong = strLong;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrPropertyId() {
        return strPropertyId;
    }

    public void setStrPropertyId(String strPropertyId) {
        this.strPropertyId = strPropertyId;
    }

    public String getStrSent() {
        return strSent;
    }

    public void setStrSent(String strSent) {
        this.strSent = strSent;
    }

    public String getStrVideoThum() {
        return strVideoThum;
    }

    public void setStrVideoThum(String strVideoThum) {
        this.strVideoThum = strVideoThum;
    }

    /**
     * Getters hand back the stored reference unchanged, so a field never set reaches the caller as
     * null.
     */
    public String getIs_Ok_Compulsory() {
        return Is_Ok_Compulsory;
    }

    public void setIs_Ok_Compulsory(String is_Ok_Compulsory) {
        Is_Ok_Compulsory = is_Ok_Compulsory;
    }

    public String getIs_Video_Compulsory() {
        return Is_Video_Compulsory;
    }

    public void setIs_Video_Compulsory(String is_Video_Compulsory) {
        Is_Video_Compulsory = is_Video_Compulsory;
    }

    public String getIs_Action_Compulsory() {
        return Is_Action_Compulsory;
    }

    public void setIs_Action_Compulsory(String is_Action_Compulsory) {
        Is_Action_Compulsory = is_Action_Compulsory;
    }

    public String getIs_Comment_Compulsory() {
        return Is_Comment_Compulsory;
    }

    public void setIs_Comment_Compulsory(String is_Comment_Compulsory) {
        Is_Comment_Compulsory = is_Comment_Compulsory;
    }


    /**
     * Returns null unless setId was called, since no constructor fills it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null unless setType was called, since no constructor fills it.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
