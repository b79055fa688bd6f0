/*
 * Serializable value object with the display settings of one promotion: where and how it is shown,
 * whether it targets a new member, the interval between images, the list of image entries and a
 * member timestamp. Each accessor reads or writes a single field without checks.
 */
package com.lorvalix.base.cache.promotion.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动dto
 *
 */
public class PromotionDto implements Serializable {
	
	// 展示位置属性
	private int positionProperty;
	// 展示位置值
	private int positionValue;
	// 是否为新会员
	private boolean isNewMember;
	// 展示类型
	private int showType;
	
	// 动画展示的时间间隔，当活动存在多张图片时需要用到
	private int imageInterval;
	// 活动图片的dto
	private ArrayList<PromotionContentDto> itemReList;

	// 会员时间戳
    private long memberTs;

	public int getPositionProperty() {
		return positionProperty;
	}
	public void setPositionProperty(int positionProperty) {
		this.positionProperty = positionProperty;
	}
	public int getPositionValue() {
		return positionValue;
	}
	public void setPositionValue(int positionValue) {
		this.positionValue = positionValue;
	}
	public boolean getIsNewMember() {
		return isNewMember;
	}
	public void setIsNewMember(boolean isNewMember) {
		this.isNewMember = isNewMember;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public int getImageInterval() {
		return imageInterval;
	}
	public void setImageInterval(int imageInterval) {
		this.imageInterval = imageInterval;
	}
	/**
	 * Returns the held list itself, so edits made through it change this object; it is null until
	 * setItemReList stores a list.
	 */
	public ArrayList<PromotionContentDto> getItemReList() {
		return itemReList;
	}
	public void setItemReList(ArrayList<PromotionContentDto> itemReList) {
		this.itemReList = itemReList;
	}

    public long getMemberTs() {
        return memberTs;
    }

    public void setMemberTs(long memberTs) {
        this.memberTs = memberTs;
    }
}
