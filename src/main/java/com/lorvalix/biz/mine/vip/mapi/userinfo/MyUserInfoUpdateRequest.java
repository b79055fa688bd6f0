package com.lorvalix.biz.mine.vip.mapi.userinfo;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Changes one field of the member's profile; only the field that is set (not null) is sent.
 * The answer's content is true when saved.
 */
public class MyUserInfoUpdateRequest extends HttpMapiRequest {

    private String name;

    private String sex;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/updateInfo";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
