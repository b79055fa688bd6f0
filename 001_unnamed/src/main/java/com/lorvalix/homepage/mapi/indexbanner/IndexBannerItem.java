package com.lorvalix.homepage.mapi.indexbanner;

import java.io.Serializable;

/**
 * One banner of the home page: the picture and the page it opens.
 */
public class IndexBannerItem implements Serializable {
    private String imgUrl;
    private String linkUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
