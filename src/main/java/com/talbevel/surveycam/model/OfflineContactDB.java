/*
 * Serializable record of an id, a time string and a receipts string. Only the receipts value has a
 * getter, so it is the only value that can be read back.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

public class OfflineContactDB implements Serializable {

    private int id;
    private String strtime;
    private String strReceipts;

    public void setId(int id) {
        this.id = id;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public String getStrReceipts() {
        return strReceipts;
    }

    public void setStrReceipts(String strReceipts) {
        this.strReceipts = strReceipts;
    }
}
