/*
 * Pairs a title with a list of child strings, and keeps a separate single child string alongside
 * them.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupsHeaderModel implements Serializable {

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrChild() {
        return strChild;
    }

    public void setStrChild(String strChild) {
        this.strChild = strChild;
    }

    private String strTitle;
    private String strChild;
    private ArrayList<String> arrChild;

    public ArrayList<String> getArrayListChilds() {
        return arrChild;
    }

    public void setArrayListChilds(ArrayList<String> arrChild) {
        this.arrChild = arrChild;
    }



    public GroupsHeaderModel()
    {

    }

    /**
     * Stores the given title and list reference as they are, so later changes to the caller's list
     * show through here; strChild is set only through setStrChild.
     */
    public GroupsHeaderModel(String strTitle, ArrayList<String> arrChild) {

        this.strTitle = strTitle;
        this.strChild = strChild;
        this.arrChild = arrChild;
    }
}
