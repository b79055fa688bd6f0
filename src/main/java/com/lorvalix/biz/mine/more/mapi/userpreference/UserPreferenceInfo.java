/*
 * Describes one hobby entry. It holds a name, a description, separate background image URLs for
 * the selected and unselected look, two message strings, an id and an option flag, all reached
 * through plain setters and getters.
 */
package com.lorvalix.biz.mine.more.mapi.userpreference;

import com.lorvalix.base.mode.BaseEntry;

public class UserPreferenceInfo extends BaseEntry{
	
	public String hobbyName = "";// 兴趣爱好名称
	public String backgroudImageUrlYes = "";// 选中状态的背景图片
	public String backgroudImageUrlNo = "";// 未选中状态的背景图片
	/**
	 * Unlike the other strings, describtion has no default, so getDescribtion returns null until
	 * it is set.
	 */
	public String describtion;// 描述
	/**
	 * SELECT (1) and DISSELECT (0) are the values meant for option. setOption stores any int
	 * without checking it.
	 */
	public static final int SELECT = 1;// 选中
	public static final int DISSELECT = 0;// 取消选中
	/**
	 * A new entry starts as SELECT.
	 */
	private int option = SELECT; // 操作类型
	private String id = "";// 爱好id
	public String yesMessage = "";//意向信息
	public String noMessage = "";// 非意向信息
	public void setHobbyName(String hobbyName) {
		this.hobbyName = hobbyName;
	}


	public void setBackgroudImageUrlYes(String backgroudImageUrlYes) {
		this.backgroudImageUrlYes = backgroudImageUrlYes;
	}


	public void setBackgroudImageUrlNo(String backgroudImageUrlNo) {
		this.backgroudImageUrlNo = backgroudImageUrlNo;
	}


	public void setDescribtion(String describtion) {
		this.describtion = describtion;
	}


	public void setYesMessage(String yesMessage) {
		this.yesMessage = yesMessage;
	}


	public void setNoMessage(String noMessage) {
		this.noMessage = noMessage;
	}


	public String getHobbyName() {
		return hobbyName;
	}


	public String getBackgroudImageUrlYes() {
		return backgroudImageUrlYes;
	}


	public String getBackgroudImageUrlNo() {
		return backgroudImageUrlNo;
	}


	public String getDescribtion() {
		return describtion;
	}


	public String getYesMessage() {
		return yesMessage;
	}


	public String getNoMessage() {
		return noMessage;
	}


	public int getOption() {
		return option;
	}


	public void setOption(int option) {
		this.option = option;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	
}
