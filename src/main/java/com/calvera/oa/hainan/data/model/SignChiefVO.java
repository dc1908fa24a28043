package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * A staff member picked for a flow step (handler or countersigner): id, name and whether ticked.
 */
public class SignChiefVO implements Serializable {

    public String id;

    public String name;

    public boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
