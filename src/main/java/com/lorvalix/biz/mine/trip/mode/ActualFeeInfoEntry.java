/*
 * One named fee line, with its value, action, remark and detail text, all held as strings.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 费用详情上下模块的对象
 */
public class ActualFeeInfoEntry extends BaseEntry {

	/**
	 * 费用名称
	 */
	public String name;

	/**
	 * 花费
	 */
	public String value;

	public String action;

	public String remark;

	/**
	 * 详细费用说明
	 */
	public String detailFee;

	/**
	 * Sets every field to "", so no field of a new instance is null.
	 */
	public ActualFeeInfoEntry() {
		name = "";
		value = "";
		action = "";
		remark = "";
		detailFee = "";
	}

}
