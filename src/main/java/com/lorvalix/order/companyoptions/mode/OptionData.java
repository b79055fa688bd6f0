package com.lorvalix.order.companyoptions.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One company option (purpose, cost centre, project or settlement centre): its code and its name.
 */
public class OptionData extends BaseEntry {
    public String code = "";
    public String name = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
