/*
 * Holds the data of one promotion picture as a plain bean, with no checks or defaults beyond
 * Java's own. The class is Serializable, so every field type must be serializable too. shareList
 * is typed as ArrayList, which is Serializable, and its PromotionShareDto elements are
 * Serializable as well.
 */
package com.lorvalix.base.cache.promotion.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One picture of a promotion: what it shows, the page it opens, how it is shared; name, rechargeCode and isRecommend also describe a recharge offer.
 */
public class PromotionContentDto implements Serializable {
    private String name;
    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;
    /**
     * versionTs is a boxed Long, so it is null until set, while rechargeCode and isRecommend start
     * at 0 and false.
     */
    private Long versionTs;
    /**
     * This is a boxed Boolean and stays null when unset, so unboxing getIsShowShare() straight
     * into a boolean throws NullPointerException; check it for null first.
     */
    private Boolean isShowShare;
    /**
     * shareList is null until setShareList is called. The setter stores the caller's list itself,
     * not a copy, so later changes to that list show through here.
     */
    private ArrayList<PromotionShareDto> shareList;
    private int rechargeCode;
    private boolean isRecommend;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Long getVersionTs() {
        return versionTs;
    }

    public void setVersionTs(Long versionTs) {
        this.versionTs = versionTs;
    }

    public Boolean getIsShowShare() {
        return isShowShare;
    }

    public void setIsShowShare(Boolean isShowShare) {
        this.isShowShare = isShowShare;
    }

    public ArrayList<PromotionShareDto> getShareList() {
        return shareList;
    }

    public void setShareList(ArrayList<PromotionShareDto> shareList) {
        this.shareList = shareList;
    }

    public int getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(int rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
