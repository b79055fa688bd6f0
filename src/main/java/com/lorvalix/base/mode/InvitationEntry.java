/*
 * Plain data for one invitation. Each field is public and also has a getter and setter, and both
 * routes read and write the same value. String fields start as empty strings rather than null.
 * type, beginTime, endTime and isLockAddr start at 0 until they are set.
 */
package com.lorvalix.base.mode;

/**
 * One invitation: to ride to a meeting (type 1, the place is the destination) or to be picked up there (type 2); begin and end times are in milliseconds.
 */
public class InvitationEntry extends BaseEntry {
    public String invitationId = "";
    /**
     * An entry whose type was never set holds 0, which is neither 1 nor 2.
     */
    public int type;
    public String name = "";
    public String cityId = "";
    public String postion = "";
    public String addr = "";
    /**
     * Coordinates are kept as text, so callers must parse them before doing any map arithmetic.
     * The empty default is not a number, and Double.parseDouble("") throws NumberFormatException.
     */
    public String addrLat = "";
    public String addrLon = "";
    public String amount = "";
    /**
     * beginTime and endTime are milliseconds, so they compare directly with
     * System.currentTimeMillis(); 0 means the time was never set.
     */
    public long beginTime;
    public long endTime;
    public int isLockAddr;
    public String descLine1 = "";
    public String descLine2 = "";

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(String addrLat) {
        this.addrLat = addrLat;
    }

    public String getAddrLon() {
        return addrLon;
    }

    public void setAddrLon(String addrLon) {
        this.addrLon = addrLon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsLockAddr() {
        return isLockAddr;
    }

    public void setIsLockAddr(int isLockAddr) {
        this.isLockAddr = isLockAddr;
    }

    public String getDescLine1() {
        return descLine1;
    }

    public void setDescLine1(String descLine1) {
        this.descLine1 = descLine1;
    }

    public String getDescLine2() {
        return descLine2;
    }

    public void setDescLine2(String descLine2) {
        this.descLine2 = descLine2;
    }
}
