package com.lorvalix.homepage.model;

import com.lorvalix.base.mode.BaseEntry;

/**
 * The credit-card offer the home page pops up: its text (tip) and the code sent back with the push status.
 */
public class CreditcardPopEntry extends BaseEntry {
    public String tip = "";
    public String code = "";

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
