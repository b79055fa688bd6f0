/*
 * Serializable holder of share content, built with title, text, link and picture through the
 * constructor; phoneAddress is not in the constructor and is filled only through setPhoneAddress.
 */
package com.lorvalix.common.share.shareInfo;

import java.io.Serializable;

/**
 * What to share: title, text, link and picture; phoneAddress is the number an SMS share goes to.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    /**
     * The picture link is named imgUrl here, while ShareEntity calls the same kind of value
     * imageUrl.
     */
    private String imgUrl;
    private String phoneAddress;

    /**
     * phoneAddress stays null after construction, so an SMS share needs setPhoneAddress called
     * first.
     */
    public ShareInfo(String title, String content, String url, String imgUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhoneAddress() {
        return phoneAddress;
    }

    public void setPhoneAddress(String phoneAddress) {
        this.phoneAddress = phoneAddress;
    }
}
