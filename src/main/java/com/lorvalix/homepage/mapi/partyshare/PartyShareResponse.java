package com.lorvalix.homepage.mapi.partyshare;

import java.io.Serializable;

/**
 * The page to open for sharing a party and its title.
 */
public class PartyShareResponse implements Serializable {
    public String forwardUrl;
    public String forwardTitle;

    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getForwardTitle() {
        return forwardTitle;
    }

    public void setForwardTitle(String forwardTitle) {
        this.forwardTitle = forwardTitle;
    }
}
