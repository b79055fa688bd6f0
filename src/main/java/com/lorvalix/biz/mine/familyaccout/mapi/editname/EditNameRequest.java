/*
 * Request that renames one family account at a fixed path. It carries two strings, the account id
 * and the new name, and each stays null until its setter is called, since nothing here checks or
 * fills them.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.editname;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Renames one family account.
 */
public class EditNameRequest extends HttpMapiRequest {
    private String familyAccountId;
    private String name;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/familyAccountEditName";
    }

    public String getFamilyAccountId() {
        return familyAccountId;
    }

    public void setFamilyAccountId(String familyAccountId) {
        this.familyAccountId = familyAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
