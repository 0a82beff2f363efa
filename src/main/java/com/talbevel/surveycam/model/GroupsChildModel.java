/*
 * Serializable holder for one name, which can only be set.
 */
package com.talbevel.surveycam.model;

import java.io.Serializable;

public class GroupsChildModel implements Serializable {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
