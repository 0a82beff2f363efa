/*
 * Holds app-wide values in memory in one lazily created instance that is reached through
 * getInstance. The values live only as long as the process, because nothing in this class writes
 * them to storage. Several fields have only setters here.
 */
package com.talbevel.surveycam.common;

import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import java.util.ArrayList;

public class AppData {

    /**
     * Created on the first call to getInstance and shared by every later caller.
     */
    private static AppData instance;

    private Integer buttonClick;
    /**
     * These two start as empty strings, while the other object fields start as null until they are
     * set.
     */
    private String strEmailId = "";
    private String isFirstWelcom = "";
    /**
     * The setter stores the caller's list reference, so later changes to that list show up here.
     */
    private ArrayList<InspectionForm_Intenal_Model> arrayInspection;
    private String strPtime;
    /**
     * Stays 0 until setCreatedDate is called.
     */
    private long createdDate;
    private String strInspectionId;

    public static AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    public Integer getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(Integer buttonClick) {
        this.buttonClick = buttonClick;
    }

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }

    public String getIsFirstWelcom() {
        return isFirstWelcom;
    }

    public void setIsFirstWelcom(String isFirstWelcom) {
        this.isFirstWelcom = isFirstWelcom;
    }

    public void setArrayInspection(ArrayList<InspectionForm_Intenal_Model> arrayInspection) {
        this.arrayInspection = arrayInspection;
    }

    public void setStrPtime(String strPtime) {
        this.strPtime = strPtime;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setStrInspectionId(String strInspectionId) {
        this.strInspectionId = strInspectionId;
    }
}
