/*
 * Describes one share channel of a promotion and can travel two ways: Java serialization, or an
 * Android Parcel through writeToParcel and CREATOR. The two parcel paths must handle the same six
 * fields in the same order: the int shareType first, then five strings. A new field has to be
 * added at the same position in both, or every later value shifts.
 */
package com.lorvalix.base.cache.promotion.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One way to share a promotion: the channel (shareType) and what it sends.
 * Parcelable as well, because the share list goes into an Intent.
 */
public class PromotionShareDto implements Serializable, Parcelable {
    private int shareType;
    private String shareTitle;
    private String shareSummary;
    private String content;
    private String shareUrl;
    private String shareImgUrl;

    /**
     * Android finds this field by its name when rebuilding the object from a Parcel, so it must
     * stay public, static, final and called CREATOR.
     */
    public static final Parcelable.Creator<PromotionShareDto> CREATOR = new Parcelable.Creator<PromotionShareDto>() {
        @Override
        public PromotionShareDto createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and then fills the private fields
            // directly, which the anonymous class may do because it is nested inside
            // PromotionShareDto.
            PromotionShareDto dto = new PromotionShareDto();
            // Reads in exactly the order writeToParcel writes: shareType, shareTitle,
            // shareSummary, content, shareUrl, then shareImgUrl.
            dto.shareType = source.readInt();
            dto.shareTitle = source.readString();
            dto.shareSummary = source.readString();
            dto.content = source.readString();
            dto.shareUrl = source.readString();
            dto.shareImgUrl = source.readString();
            return dto;
        }

        @Override
        public PromotionShareDto[] newArray(int size) {
            return new PromotionShareDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so unset strings survive
        // the round trip.
        dest.writeInt(shareType);
        dest.writeString(shareTitle);
        dest.writeString(shareSummary);
        dest.writeString(content);
        dest.writeString(shareUrl);
        dest.writeString(shareImgUrl);
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }
}
