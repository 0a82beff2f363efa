/*
 * Pairs a country's short name with its calling code read from JSON. optString returns "" when a
 * key is missing, so neither getter returns null.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CountryCodeModel implements Serializable {

    private String short_name;
    private String calling_code;

    public CountryCodeModel(JSONObject jsonObject) {
        this.short_name = jsonObject.optString("short_name");
        this.calling_code = jsonObject.optString("calling_code");
    }

    public String getShort_name() {
        return short_name;
    }

    public String getCalling_code() {
        return calling_code;
    }
}
