/*
 * Holds one group parsed from a JSON object: the "members" array is copied into a list of strings,
 * and "group_name" and "group_id" become plain fields. The other fields (id, user and company ids,
 * create date, count, selection flag) are not touched by the JSON constructor and are filled only
 * through their setters.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListModel implements Serializable{

    private int id;
    private String user_id;
    private String comapny_id;
    private long createDate;
    private String strGroupName;
    private String strGroup_id;
    private ArrayList<String> arrayEmail;
    private int count;
    private String is_select;
    private JSONArray jsonArray;
    private String strEmailid;

    public String getComapny_id() {
        return comapny_id;
    }

    public void setComapny_id(String comapny_id) {
        this.comapny_id = comapny_id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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
    /**
     * The no-argument constructor leaves arrayEmail null, unlike the JSON constructor, which
     * always creates it.
     */
    public GroupListModel() {
    }

    public GroupListModel(JSONObject jsonObject) {
        arrayEmail=new ArrayList<>();
        try {
            // getJSONArray throws when "members" is absent or not an array; the catch then leaves
            // arrayEmail empty and jsonArray null, and the group name and id below are still read.
            jsonArray=jsonObject.getJSONArray("members");
            for(int i=0;i<jsonArray.length();i++)
            {
                // optString turns each element into text, so a member such as 42 is stored as
                // "42"; strEmailid ends up holding the last member read.
                strEmailid= jsonArray.optString(i);
                arrayEmail.add(strEmailid);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optString yields an empty string, not null, when a key is missing.
        strGroupName=jsonObject.optString("group_name");
        strGroup_id=jsonObject.optString("group_id");


    }



    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<String> getArrayEmail() {
        return arrayEmail;
    }

    public void setArrayEmail(ArrayList<String> arrayEmail) {
        this.arrayEmail = arrayEmail;
    }

    public String getStrGroupName() {
        return strGroupName;
    }

    public void setStrGroupName(String strGroupName) {
        this.strGroupName = strGroupName;
    }

    public String getStrGroup_id() {
        return strGroup_id;
    }

    public void setStrGroup_id(String strGroup_id) {
        this.strGroup_id = strGroup_id;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }
}
