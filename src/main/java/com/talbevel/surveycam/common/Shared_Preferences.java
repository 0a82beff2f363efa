/*
 * Typed getters and setters over one private SharedPreferences file. Each property is tied to one
 * fixed key. String getters return "" and number getters return 0 when the key is missing. Each
 * setter opens its own editor and commits right away, so each value is written on its own and the
 * calling thread waits for the write.
 */
package com.talbevel.surveycam.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared_Preferences {

    SharedPreferences mPreferences;

    public Shared_Preferences(Context context) {
        // Every instance opens the same named file, so values written through one instance are
        // read through any other.
        mPreferences = context.getSharedPreferences("share preference", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // The empty-string default means a missing key and a stored "" look the same to callers.
        return mPreferences.getString("user_id", "");
    }

    public void setUserId(String value) {
        // commit() writes to disk before it returns, unlike apply(), so a value is stored by the
        // time the setter returns.
        mPreferences.edit().putString("user_id", value).commit();
    }

    public String getEmailId() {
        return mPreferences.getString("email_id", "");
    }

    public void setEmailId(String value) {
        mPreferences.edit().putString("email_id", value).commit();
    }

    public String getFirstName() {
        return mPreferences.getString("first_name", "");
    }

    public void setFirstName(String value) {
        mPreferences.edit().putString("first_name", value).commit();
    }

    public String getLastName() {
        return mPreferences.getString("last_name", "");
    }

    public void setLastName(String value) {
        mPreferences.edit().putString("last_name", value).commit();
    }

    public String getContactNo() {
        // The stored key is "CN", not the method name, so renaming it would lose values that are
        // already saved.
        return mPreferences.getString("CN", "");
    }

    public void setContactNo(String value) {
        mPreferences.edit().putString("CN", value).commit();
    }

    public String getContryCode() {
        // Stored under "CCode"; the key is kept as it stands so that existing saved values still
        // read back.
        return mPreferences.getString("CCode", "");
    }

    public void setContryCode(String value) {
        mPreferences.edit().putString("CCode", value).commit();
    }

    public String getCountryName() {
        return mPreferences.getString("country_name", "");
    }

    public void setCountryName(String value) {
        mPreferences.edit().putString("country_name", value).commit();
    }

    public String getCompanyName() {
        return mPreferences.getString("company_name", "");
    }

    public void setCompanyName(String value) {
        mPreferences.edit().putString("company_name", value).commit();
    }

    public String getCompany_Id() {
        return mPreferences.getString("company_id", "");
    }

    public void setCompany_Id(String value) {
        mPreferences.edit().putString("company_id", value).commit();
    }

    public void setPassword(String value) {
        mPreferences.edit().remove("Password").commit();
    }

    public String getAccessToken() {
        // An empty result means no token has been saved since the last clear or install.
        return mPreferences.getString("access_token", "");
    }

    public void setAccessToken(String value) {
        mPreferences.edit().putString("access_token", value).commit();
    }

    public String getEndSession() {
        return mPreferences.getString("end_session", "");
    }

    public void setEndSession(String value) {
        mPreferences.edit().putString("end_session", value).commit();
    }

    public String getUserLogin() {
        return mPreferences.getString("user_login", "");
    }

    public void SetUserLogin(String value) {
        mPreferences.edit().putString("user_login", value).commit();
    }

    public String getRegisterUser() {
        return mPreferences.getString("register_user", "");
    }

    public void setRegisterUser(String value) {
        mPreferences.edit().putString("register_user", value).commit();
    }

    public String getUserFree() {
        return mPreferences.getString("user_free", "");
    }

    public void setUserFree(String value) {
        mPreferences.edit().putString("user_free", value).commit();
    }

    public String getTourch() {
        return mPreferences.getString("tourch", "");
    }

    public void setTourch(String value) {
        mPreferences.edit().putString("tourch", value).commit();
    }

    public String getReportType() {
        return mPreferences.getString("report_type", "");
    }

    public void setReportType(String value) {
        mPreferences.edit().putString("report_type", value).commit();
    }

    public String getType() {
        return mPreferences.getString("type", "");
    }

    public void setType(String value) {
        mPreferences.edit().putString("type", value).commit();
    }

    public String getMyInspection() {
        return mPreferences.getString("my_inspection", "");
    }

    public void setMyInspection(String value) {
        mPreferences.edit().putString("my_inspection", value).commit();
    }

    public String getProperty_Id() {
        return mPreferences.getString("property_id", "");
    }

    public void setProperty_Id(String value) {
        mPreferences.edit().putString("property_id", value).commit();
    }

    public String getInspectionId() {
        return mPreferences.getString("inspection_id", "");
    }

    public void setInspectionId(String value) {
        mPreferences.edit().putString("inspection_id", value).commit();
    }

    public String getInspection_Name() {
        return mPreferences.getString("inspection_name", "");
    }

    public void setInspection_Name(String value) {
        mPreferences.edit().putString("inspection_name", value).commit();
    }

    public String getInspection_i_id() {
        return mPreferences.getString("inspection_i_id", "");
    }

    public void setInspection_i_id(String value) {
        mPreferences.edit().putString("inspection_i_id", value).commit();
    }

    public String getReportId() {
        return mPreferences.getString("report_id", "");
    }

    public void setReportId(String value) {
        mPreferences.edit().putString("report_id", value).commit();
    }

    public String getIsUnsentReport() {
        // Stored as a string flag, so callers compare text rather than read a boolean.
        return mPreferences.getString("is_unsent_report", "");
    }

    public void setIsUnsentReport(String value) {
        mPreferences.edit().putString("is_unsent_report", value).commit();
    }

    public String getLatitude() {
        // Coordinates are saved as text, and callers convert them to numbers themselves.
        return mPreferences.getString("latitude", "");
    }

    public void setLatitude(String value) {
        mPreferences.edit().putString("latitude", value).commit();
    }

    public String getLogitude() {
        // The key is spelled "logitude", and reads must use this same spelling to find the value.
        return mPreferences.getString("logitude", "");
    }

    public void setLogitude(String value) {
        mPreferences.edit().putString("logitude", value).commit();
    }

    public String getVideoStart() {
        return mPreferences.getString("video_start", "");
    }

    public void setVideoStart(String value) {
        mPreferences.edit().putString("video_start", value).commit();
    }

    public String getIsSeletedPosition() {
        // The key "is_seleted_position" is spelled as it stands here; changing it would orphan
        // values that are already saved.
        return mPreferences.getString("is_seleted_position", "");
    }

    public void setIsSeletedPosition(String value) {
        mPreferences.edit().putString("is_seleted_position", value).commit();
    }

    /**
     * Only a setter exists in this class for this key and the next two, so reading them goes
     * through SharedPreferences directly.
     */
    public void setIsSelecteIndex(String value) {
        mPreferences.edit().putString("is_selecte_index", value).commit();
    }

    public void setCateId(String value) {
        mPreferences.edit().putString("cate_id", value).commit();
    }

    public void setProfileReview(String value) {
        mPreferences.edit().putString("profile_review", value).commit();
    }

    public String getSyncing() {
        return mPreferences.getString("syncing", "");
    }

    public long getCreatedDate() {
        // Stored with putLong, so the key must hold a long; reading a value of another type under
        // it throws ClassCastException.
        return mPreferences.getLong("created_date", 0);
    }

    public void setCreatedDate(long value) {
        mPreferences.edit().putLong("created_date", value).commit();
    }

    public int getCommentCount() {
        // An int counter that defaults to 0.
        return mPreferences.getInt("comment_count", 0);
    }

    public void setCommentCount(int value) {
        mPreferences.edit().putInt("comment_count", value).commit();
    }

    public int getCommentCount_save() {
        // Kept under its own key, "comment_count_save", separate from the "comment_count" value
        // above.
        return mPreferences.getInt("comment_count_save", 0);
    }

    public void setCommentCount_save(int value) {
        mPreferences.edit().putInt("comment_count_save", value).commit();
    }

    public void remove(String key) {
        // Removes any key in this file, including the ones the typed setters use, and commits at
        // once.
        mPreferences.edit().remove(key).commit();
    }

    public void clear() {
        // Wipes every key in this file in one commit, so all stored values, including the access
        // token and the login fields, go back to their defaults.
        mPreferences.edit().clear().commit();
    }
}
