package com.lorvalix.biz.mine.wallet.mapi.banklist.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One bank of the bank list, as the bank picker shows it.
 */
public class BankInfoResponseEntry extends BaseEntry {
    public String bankName;
    public String bankAbbr;
    /** Initial of the bank's name, the section the picker lists it under. */
    public String bankFirstLetter;
    public String imgPath;
    public String singleDealLimit;
    public int cardType;
    public int channel;
}
