/*
 * Serializable create-order response with public fields and matching accessors. Status and flag
 * codes are Integer and stay null when absent. The countdown is a String, not a number. The
 * duplicate flag is a primitive boolean behind Boolean accessors.
 */
package com.cytavia.order.mapi.createorder;

import java.io.Serializable;

public class CreateTOrderResponse implements Serializable {

	public String orderNo;//订单号
	public String orderId;//订单id
	public Integer createStatus;
	public Integer orderFlag;
	/**
	 * Kept as text, so callers must parse it before using it as seconds.
	 */
	public String countDownSec;
	public String orderFlagDesc;
	public String serviceTypeDesc;
	/**
	 * Primitive, so it defaults to false and can never hold null.
	 */
	public boolean isDuplicate;
	public String  duplicateDesc;
	public String message;
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public Integer getCreateStatus() {
		return createStatus;
	}
	public void setCreateStatus(Integer createStatus) {
		this.createStatus = createStatus;
	}
	public Integer getOrderFlag() {
		return orderFlag;
	}
	public void setOrderFlag(Integer orderFlag) {
		this.orderFlag = orderFlag;
	}
	public String getCountDownSec() {
		return countDownSec;
	}
	public void setCountDownSec(String countDownSec) {
		this.countDownSec = countDownSec;
	}
	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}
	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}
	public String getServiceTypeDesc() {
		return serviceTypeDesc;
	}
	public void setServiceTypeDesc(String serviceTypeDesc) {
		this.serviceTypeDesc = serviceTypeDesc;
	}
	/**
	 * Boxes the primitive field, so this getter never returns null.
	 */
	public Boolean getIsDuplicate() {
		return isDuplicate;
	}
	/**
	 * Unboxes on assignment, so passing null throws NullPointerException.
	 */
	public void setIsDuplicate(Boolean isDuplicate) {
		this.isDuplicate = isDuplicate;
	}
	public String getDuplicateDesc() {
		return duplicateDesc;
	}
	public void setDuplicateDesc(String duplicateDesc) {
		this.duplicateDesc = duplicateDesc;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
}
