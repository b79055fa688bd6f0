/*
 * Plain data holder for one privilege entry, read and written through the getters and setters
 * below; the public fields can also be set directly.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One privilege of a member grade: its name, icon and the page that explains it.
 */
public class AuthorityDto extends BaseEntry {
    /**
     * The three strings start empty rather than null, so readers get "" when a reply leaves them
     * out.
     */
    public String authorityName = "";
    public String authorityPicUrl = "";
    public String authorityDescUrl = "";

    public String getAuthorityName() {
        return authorityName;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public String getAuthorityPicUrl() {
        return authorityPicUrl;
    }

    public void setAuthorityPicUrl(String authorityPicUrl) {
        this.authorityPicUrl = authorityPicUrl;
    }

    public String getAuthorityDescUrl() {
        return authorityDescUrl;
    }

    public void setAuthorityDescUrl(String authorityDescUrl) {
        this.authorityDescUrl = authorityDescUrl;
    }
}
