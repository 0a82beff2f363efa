/*
 * Holds a property type from a JSON object as two id and name pairs: "property_type_id" with
 * "type_name", and "id" with "property_name". Each pair is read on its own, so an object carrying
 * only one of them leaves the other pair as empty strings, since optString returns "" for missing
 * keys.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PropertyTypeModel implements Serializable{

    private String strProperty_type_id;
    private String strProperty_type_name;
    private String p_id;
    private String p_name;

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getStrProperty_type_id() {
        return strProperty_type_id;
    }

    public void setStrProperty_type_id(String strProperty_type_id) {
        this.strProperty_type_id = strProperty_type_id;
    }

    public String getStrProperty_type_name() {
        return strProperty_type_name;
    }

    public void setStrProperty_type_name(String strProperty_type_name) {
        this.strProperty_type_name = strProperty_type_name;
    }

    public PropertyTypeModel(JSONObject jsonObject)
    {
        this.strProperty_type_id=jsonObject.optString("property_type_id");
        this.strProperty_type_name=jsonObject.optString("type_name");
        // "id" fills p_id, a value kept apart from strProperty_type_id; the two are never
        // compared.
        this.p_id=jsonObject.optString("id");
        this.p_name=jsonObject.optString("property_name");

    }
}
