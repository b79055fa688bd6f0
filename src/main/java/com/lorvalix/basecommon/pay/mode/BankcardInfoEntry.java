/*
 * Holds one bound bank card's details in public fields; the string fields start as empty strings,
 * not null, and the ints start at zero.
 */
package com.lorvalix.basecommon.pay.mode;

import com.lorvalix.base.mode.BaseEntry;

public class BankcardInfoEntry extends BaseEntry {

    private static final long serialVersionUID = 1L;
    public int cardType;
    public int channel;
    public int source;
    public String bankAbbr = "";
    public String bankName = "";
    public String bindId = "";
    public String cardNo = "";

}
