/*
 * Builds one category of an inspection form from JSON: each object in the "item" array becomes a
 * CategoryModel, and "category_name" and "category_id" are stored as strings. The category models
 * are reachable through two getters that return the same list. The string fields declared first,
 * from id to inspection_id, are not assigned anywhere in this class.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionForm_Intenal_Model implements Serializable{

    private String id;
    private String title;
    private String category_id;
    private String category_name;
    private String company_id;
    private String type;
    private String status;
    private String created_at;
    private String updated_at;
    private String is_ok;
    private String is_action;
    private String is_video;
    private String is_comment;
    private String inspection_id;

    /**
     * Returns the same list object as getArrayListCategoryModel, so a change made through either
     * getter is seen by both.
     */
    public ArrayList<CategoryModel> getServicesList() {
        return arrayListCategoryModel;
    }

    private ArrayList<String>arrayCategory;
    private String strCategory_name;
    private String strCategory_id;



    ArrayList<String>arrayComment;
    ArrayList<String>arrayListOk;
    ArrayList<String>arrayListISaActionReqiure;
    ArrayList<String>arrayListISVideo;
    /**
     * transient keeps the raw array out of Java serialization, so this field is null after an
     * instance is deserialized.
     */
    private transient JSONArray jsonArray;

    public ArrayList<CategoryModel> getArrayListCategoryModel() {
        return arrayListCategoryModel;
    }

    public void setArrayListCategoryModel(ArrayList<CategoryModel> arrayListCategoryModel) {
        this.arrayListCategoryModel = arrayListCategoryModel;
    }

    ArrayList<CategoryModel>arrayListCategoryModel;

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

    /**
     * The no-argument constructor leaves every list null, including the one returned by
     * getServicesList.
     */
    public InspectionForm_Intenal_Model()
    {

    }

    public InspectionForm_Intenal_Model(JSONObject jsonObject)
    {
        arrayCategory=new ArrayList<>();
        arrayComment=new ArrayList<>();
        arrayListOk=new ArrayList<>();
        arrayListCategoryModel=new ArrayList<>();

        try {
            // A missing or non-array "item" key throws here and leaves the category list empty; an
            // element that is not an object makes getJSONObject throw mid-loop, keeping only the
            // categories before it. The name and id below are read in either case.
            jsonArray=jsonObject.getJSONArray("item");
            for(int i=0;i<jsonArray.length();i++){
                jsonArray.getJSONObject(i);
                CategoryModel categoryModel=new CategoryModel(jsonArray.getJSONObject(i));
                arrayListCategoryModel.add(categoryModel);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        strCategory_name=jsonObject.optString("category_name");
        strCategory_id=jsonObject.optString("category_id");

    }

    public ArrayList<String> getArrayCategory() {
        return arrayCategory;
    }

    public void setArrayCategory(ArrayList<String> arrayCategory) {
        this.arrayCategory = arrayCategory;
    }

}
