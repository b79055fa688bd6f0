package com.lorvalix.biz.mine.company.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * The credit card bound to the member's company account; the app reads none of its fields yet.
 */
public class CompanyMemCreditcard extends BaseEntry {
}
