/*
 * Serializable wrapper that keeps no state of its own: every getter and setter forwards to the
 * CreateOrderResponseModel held in model. As a result, reads and writes through this class and
 * through getModel() see the same values. Java serialization of an instance also serializes the
 * model, so the model must itself be Serializable.
 */
package com.lorvalix.rollorder.mapi.createorder;

import com.lorvalix.rollorder.model.CreateOrderResponseModel;

import java.io.Serializable;
import java.util.List;

public class CreateOrderResponse implements Serializable {
	/**
	 * Created eagerly so the accessors work on a fresh instance. The field is public and
	 * assignable, so replacing it changes what every accessor reads, and setting it to null makes
	 * the delegating accessors throw NullPointerException.
	 */
	public CreateOrderResponseModel model= new CreateOrderResponseModel();

	public CreateOrderResponseModel getModel() {
		return model;
	}

	public boolean isBindCreditCard() {
		return model.isBindCreditCard();
	}

	/**
	 * Forwards to setBindCreditCard; the model's setter name drops the Is prefix used here.
	 */
	public void setIsBindCreditCard(boolean isBindCreditCard) {
		model.setBindCreditCard(isBindCreditCard);
	}

	public String getOrderNo() {
		return model.getOrderNo();
	}

	public void setOrderNo(String orderNo) {
		model.setOrderNo(orderNo);
	}

	public String getOrderId() {
		return model.getOrderId();
	}

	public void setOrderId(String orderId) {
		model.setOrderId(orderId);
	}

	public boolean isOnlinePay() {
		return model.isOnlinePay();
	}

	public void setIsOnlinePay(boolean isOnlinePay) {
		model.setOnlinePay(isOnlinePay);
	}

	public int getCreateStatus() {
		return model.getCreateStatus();
	}

	public void setCreateStatus(int createStatus) {
		model.setCreateStatus(createStatus);
	}

	public int getOrderFlag() {
		return model.getOrderFlag();
	}

	public void setOrderFlag(int orderFlag) {
		model.setOrderFlag(orderFlag);
	}

	public String getCountDownSec() {
		return model.getCountDownSec();
	}

	public void setCountDownSec(String countDownSec) {
		model.setCountDownSec(countDownSec);
	}

	public String getOrderFlagDesc() {
		return model.getOrderFlagDesc();
	}

	public void setOrderFlagDesc(String orderFlagDesc) {
		model.setOrderFlagDesc(orderFlagDesc);
	}

	public List<String> getDescList() {
		return model.getDescList();
	}

	public void setDescList(List<String> descList) {
		model.setDescList(descList);
	}

	/**
	 * Reads model.getIsDuplicate(), so the model's name keeps the Is prefix that this getter
	 * drops.
	 */
	public boolean isDuplicate() {
		return model.getIsDuplicate();
	}

	public void setIsDuplicate(boolean isDuplicate) {
		model.setIsDuplicate(isDuplicate);
	}

	public String getDuplicateDesc() {
		return model.getDuplicateDesc();
	}

	public void setDuplicateDesc(String duplicateDesc) {
		model.setDuplicateDesc(duplicateDesc);
	}

	public String getMessage() {
		return model.getMessage();
	}

	public void setMessage(String message) {
		model.setMessage(message);
	}

	public boolean isSuccessCustomService() {
		return model.isSuccessCustomService();
	}

	public void setIsSuccessCustomService(boolean isSuccessCustomService) {
		model.setIsSuccessCustomService(isSuccessCustomService);
	}

	public String getFailMessage() {
		return model.getFailMessage();
	}

	public void setFailMessage(String failMessage) {
		model.setFailMessage(failMessage);
	}
}
