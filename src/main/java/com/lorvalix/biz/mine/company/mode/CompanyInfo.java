/*
 * Holds one company's id, name, pay mode and default flag, as listed by CompanyListFragment.
 */
package com.lorvalix.biz.mine.company.mode;

import com.lorvalix.base.mode.BaseEntry;

public class CompanyInfo extends BaseEntry {

    public String companyId;
    public int payMode;
    public String companyName;
    public boolean isDefault;
}
