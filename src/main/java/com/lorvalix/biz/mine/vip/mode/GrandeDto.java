/*
 * Data holder for one grade: its number, the mileage threshold and the list of AuthorityDto
 * privileges, each with a matching getter and setter.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;
import java.util.List;

/**
 * One member grade: the mileage it needs and its privileges.
 */
public class GrandeDto extends BaseEntry {
    public int grade;
    public int limitMileage;
    /**
     * Unlike the two ints, which start at 0, this list starts null, not empty, until it is set.
     */
    public List<AuthorityDto> authorityList;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getLimitMileage() {
        return limitMileage;
    }

    public void setLimitMileage(int limitMileage) {
        this.limitMileage = limitMileage;
    }

    public List<AuthorityDto> getAuthorityList() {
        return authorityList;
    }

    public void setAuthorityList(List<AuthorityDto> authorityList) {
        this.authorityList = authorityList;
    }
}
