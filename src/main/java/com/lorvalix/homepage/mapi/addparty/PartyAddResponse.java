package com.lorvalix.homepage.mapi.addparty;

import java.io.Serializable;

/**
 * The party just started: its id, and a note for the user. needRecharge is set when the balance
 * does not cover the party; the note then says so.
 */
public class PartyAddResponse implements Serializable {
    private String partyId;
    private boolean needRecharge;
    private String tip;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public boolean isNeedRecharge() {
        return needRecharge;
    }

    public void setNeedRecharge(boolean needRecharge) {
        this.needRecharge = needRecharge;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
