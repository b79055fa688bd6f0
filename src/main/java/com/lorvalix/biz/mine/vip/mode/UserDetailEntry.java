/*
 * Data holder for the member's profile. The string fields start as empty strings, the ints at 0
 * and isFamily at false, while barList and creditCard stay null until set. Every field except
 * creditCard has a getter and setter pair; creditCard is read and written only through the public
 * field.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.base.mode.UserFunction;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;
import java.util.List;

/**
 * The member's profile as the member-info reply carries it, with the rows (barList) of the member page.
 */
public class UserDetailEntry extends BaseEntry {
    public String name = "";
    public String tel = "";
    public String email = "";
    public String countryCode = "";
    public String picUrl = "";
    /**
     * sex and grade are plain int codes; this class does not define their values.
     */
    public int sex;
    public int grade;
    /**
     * Its accessors are getIsFamily and setIsFamily, so JavaBeans-style readers see a property
     * named isFamily, not family.
     */
    public boolean isFamily;
    /**
     * Rows of the member page; null until set, not an empty list.
     */
    public List<UserFunction> barList;
    /** The bound credit card, shown and unbound on the card screen; null while none is bound. */
    public BankcardInfoEntry creditCard;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean getIsFamily() {
        return isFamily;
    }

    public void setIsFamily(boolean isFamily) {
        this.isFamily = isFamily;
    }

    public List<UserFunction> getBarList() {
        return barList;
    }

    public void setBarList(List<UserFunction> barList) {
        this.barList = barList;
    }
}
