/*
 * Reply to a rename that carries a single name string, which is null when absent.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.editname;

import java.io.Serializable;

public class EditNameResponse implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
