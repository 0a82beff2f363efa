/*
 * Holds one inspection type read from a JSON object, with its id, name, company id and status
 * taken by optString, plus a selection flag supplied by the caller. The flag is a string, not a
 * boolean, and is stored exactly as passed.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

import org.json.JSONObject;

public class InspectionTypeModel implements Serializable{

     private String strInspection_Id;

    public String getStrInspection_Id() {
        return strInspection_Id;
    }

    public void setStrInspection_Id(String strInspection_Id) {
        this.strInspection_Id = strInspection_Id;
    }

    public String getStrInspection_Name() {
        return strInspection_Name;
    }

    public void setStrInspection_Name(String strInspection_Name) {
        this.strInspection_Name = strInspection_Name;
    }

    private String strInspection_Name;

    public String getStrCompant_id() {
        return strCompant_id;
    }

    public void setStrCompant_id(String strCompant_id) {
        this.strCompant_id = strCompant_id;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    private String strCompant_id;

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    private String isSelected;
    private String strStatus;

    /**
     * The second argument is not read from the JSON; it sets the initial selection state. Missing
     * keys yield empty strings rather than null.
     */
    public InspectionTypeModel(JSONObject jsonObject,String s)
    {
        this.strInspection_Id=jsonObject.optString("inspection_id");
        this.strInspection_Name=jsonObject.optString("inspection_name");
        this.strCompant_id=jsonObject.optString("company_id");
        this.strStatus=jsonObject.optString("status");
        this.isSelected=s;


    }
}
