/*
 * A serializable bean holding the id, name, phone number and new-user flag of a logged-in member;
 * its getters and setters only store and return values, with no checks or derived fields.
 */
package com.ixratia.ucar.activity.login.mapi;

import java.io.Serializable;

/**
 * The member who just logged in; isNew is 1 for a new user.
 */
public class LoginHttpResponse implements Serializable {
    private String id;
    private String name;
    private String tel;
    private int isNew;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
