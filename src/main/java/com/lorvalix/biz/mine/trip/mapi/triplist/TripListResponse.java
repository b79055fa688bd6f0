/*
 * Trip-list reply: three display flags that start false and a list of TripListItemEntry rows, each
 * behind a getter and setter.
 */
package com.lorvalix.biz.mine.trip.mapi.triplist;

import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 行程列表接口返回实体
 */
public class TripListResponse implements Serializable {

	private boolean isShowParty;

	private boolean isShowCompany;

	private boolean isShowFamily;

	public boolean isShowParty() {
		return isShowParty;
	}

	/**
	 * The setters are named setIsShowX while the getters are isShowX; keep both names as they are
	 * when renaming, since they do not form one bean property.
	 */
	public void setIsShowParty(boolean isShowParty) {
		this.isShowParty = isShowParty;
	}

	public boolean isShowCompany() {
		return isShowCompany;
	}

	public void setIsShowCompany(boolean isShowCompany) {
		this.isShowCompany = isShowCompany;
	}

	public boolean isShowFamily() {
		return isShowFamily;
	}

	public void setIsShowFamily(boolean isShowFamily) {
		this.isShowFamily = isShowFamily;
	}

	/**
	 * 行程列表列表实体
	 */
	private ArrayList<TripListItemEntry> transform;

	/**
	 * transform has no initializer, so this returns null, not an empty list, until setTransform is
	 * called; callers that iterate it need a null check.
	 */
	public ArrayList<TripListItemEntry> getTransform() {
		return transform;
	}

	public void setTransform(ArrayList<TripListItemEntry> transform) {
		this.transform = transform;
	}
}
