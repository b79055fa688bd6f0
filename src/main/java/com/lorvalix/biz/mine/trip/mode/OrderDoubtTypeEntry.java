package com.lorvalix.biz.mine.trip.mode;

import java.io.Serializable;

/**
 * 订单疑问订单类别列表实体
 */
public class OrderDoubtTypeEntry implements Serializable {

	/**
	 * 疑问类别名称
	 */
	private String abnorTypeName;

	/**
	 * 疑问类别Id
	 */
	private String abnorTypeId;

	/**
	 * 获取疑问消费类别名称
	 * 
	 * @return 疑问消费类别名称
	 */
	public String getAbnorTypeName() {
		// Returns null until set; no default is assigned.
		return abnorTypeName;
	}

	/**
	 * 设置疑问消费类别名称
	 * 
	 * @param abnorTypeName
	 *            疑问消费类别名称
	 */
	public void setAbnorTypeName(String abnorTypeName) {
		this.abnorTypeName = abnorTypeName;
	}

	/**
	 * 获取疑问消费类别Id
	 * 
	 * @return 疑问消费类别Id
	 */
	public String getAbnorTypeId() {
		// The id is a String, not a number; null until set.
		return abnorTypeId;
	}

	/**
	 * 设置疑问消费类别Id
	 * 
	 * @param abnorTypeId
	 *            疑问消费类别Id
	 */
	public void setAbnorTypeId(String abnorTypeId) {
		this.abnorTypeId = abnorTypeId;
	}
}
