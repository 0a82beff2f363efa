/*
 * Serializable record of an id, a time string and a number string. Only the number has a getter,
 * so it is the only value that can be read back.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

public class OfflineNumberDB implements Serializable {

    private int id;
    private String strtime;
    private String strnumber;

    public void setId(int id) {
        this.id = id;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public String getStrnumber() {
        return strnumber;
    }

    public void setStrnumber(String strnumber) {
        this.strnumber = strnumber;
    }
}
