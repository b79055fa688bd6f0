/*
 * Public-field data holder for a certification result: real name, identity card number, numeric
 * result and status codes, and message texts.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;

public class CertificationUserMode extends BaseEntry {
    public String errorMsg;
    public String identityCard;
    public String realName;
    public int resCode;
    public int status;
    public String statusDesc;
}
