/*
 * Serializable holder for one video record: an int id and eleven string fields for name, date and
 * time, coordinates, upload flag, report text, create date, time, position, status and a user id.
 * Nothing is parsed or checked; the twelve-argument constructor and the setters store values as
 * given, and the getters return them. Several accessors do not follow the field names, such as
 * getVideoName for strVideoName and getIsUploaded for strIsUploaded.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

public class OfflineVideoDB implements Serializable {
    private int id;
    private String strVideoName;
    private String strDateTime;
    private String strLatitude;
    private String strLongitude;
    private String strIsUploaded;


    private String strreporttext;
    private String strcreatedate;
    private String strtime;
    private String strPosition;
    private String strStatus;
    private String struser_id_incident;


    /**
     * Leaves id at 0 and every string field null until the setters are called.
     */
    public OfflineVideoDB() {


    }
    /**
     * Every parameter after id is a String, so passing them in the wrong order still compiles;
     * callers must follow this order exactly, for example latitude before longitude and the upload
     * flag before the report text.
     */
    public OfflineVideoDB(int id, String strVideoName, String strDateTime, String strLatitude,
                          String strLongitude, String strIsUploaded, String strreporttext,
                          String strcreatedate, String strtime,String strPosition,String strStatus,
                          String struser_id_incident) {
        this.id = id;
        this.strVideoName = strVideoName;
        this.strDateTime = strDateTime;
        this.strLatitude = strLatitude;
        this.strLongitude = strLongitude;
        // strIsUploaded is a string, not a boolean, so its meaning depends on the text callers
        // agree to store.
        this.strIsUploaded = strIsUploaded;

        this.strreporttext = strreporttext;
        this.strcreatedate = strcreatedate;
        this.strtime = strtime;
        this.strPosition=strPosition;
        this.strStatus=strStatus;

        this.struser_id_incident=struser_id_incident;
    }

    public String getStruser_id_incident() {
        return struser_id_incident;
    }

    public void setStruser_id_incident(String struser_id_incident) {
        this.struser_id_incident = struser_id_incident;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }
    public String getStrPosition() {
        return strPosition;
    }

    public void setStrPosition(String strPosition) {
        this.strPosition = strPosition;
    }

    // getting ID
    public int getId(){
        return this.id;
    }

    // setting id
    public void setId(int id){
        this.id = id;
    }

    // getting name
    public String getVideoName(){
        return this.strVideoName;
    }

    // setting name
    public void setVideoName(String name){
        this.strVideoName = name;
    }

    // getting date time
    public String getDateTime(){
        return this.strDateTime;
    }

    // setting date time
    public void setDateTime(String date_time){
        this.strDateTime = date_time;
    }



    /**
     * Coordinates are stored as strings, so any numeric use needs parsing by the caller.
     */
    public String getLatitude(){
        return this.strLatitude;
    }

    public void setLatitude(String strlatitude){
        this.strLatitude = strlatitude;
    }

    public String getLongitude(){
        return this.strLongitude;
    }

    public void setLongitude(String longitude){
        this.strLongitude = longitude;
    }

    /**
     * The class gives this flag no default, so it is null on an instance built with the
     * no-argument constructor until setIsUploaded is called.
     */
    public String getIsUploaded(){
        return this.strIsUploaded;
    }

    public void setIsUploaded(String is_uploaded){
        this.strIsUploaded = is_uploaded;
    }

    public String getStrreporttext() {
        return strreporttext;
    }

    public void setStrreporttext(String strreporttext) {
        this.strreporttext = strreporttext;
    }

    public String getStrcreatedate() {
        return strcreatedate;
    }

    public void setStrcreatedate(String strcreatedate) {
        this.strcreatedate = strcreatedate;
    }

    public String getStrtime() {
        return strtime;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }
}
