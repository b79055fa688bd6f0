/*
 * Carries the reply to a card information query: a status code and message, the payment channel,
 * bank abbreviation and name, a limit description, a list of required-text codes and a card type.
 * isSuccess reads the status code, and getBankInfo turns the bank-related fields into a BankInfo
 * for use elsewhere.
 */
package com.lorvalix.biz.mine.wallet.mapi.querycardinfo;

import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCardInfoResponse implements Serializable{

	private int busiCode;    //业务代码（成功1）
	private String msg;		 //错误消息
	private int   channel;  //支付通道标识符
    private String abbr; 
    private String name; 
    private String limitMoneyDesc;
    private ArrayList<Integer> requiredText;
    private int cardType;
    
    public String getAbbr() {
		return abbr;
	}
	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<Integer> getRequiredText() {
		return requiredText;
	}
	public void setRequiredText(ArrayList<Integer> requiredText) {
		this.requiredText = requiredText;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getLimitMoneyDesc() {
		return limitMoneyDesc;
	}
	public void setLimitMoneyDesc(String limitMoneyDesc) {
		this.limitMoneyDesc = limitMoneyDesc;
	}
	public int getBusiCode() {
		return busiCode;
	}
	public void setBusiCode(int busiCode) {
		this.busiCode = busiCode;
	}
	public int getCardType() {
		return cardType;
	}
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	
	/**
	 * Only a code of exactly 1 counts as success; 0, 2 or any other value returns false.
	 */
	public boolean isSuccess() {
    	return 1 == busiCode;
    }
    
    /**
     * Builds a fresh BankInfo on each call from name, abbr, cardType, channel and requiredText;
     * msg, busiCode and limitMoneyDesc are not carried over.
     */
    public BankInfo getBankInfo() {
    	new BankInfo();
    	BankInfo bankInfo = new BankInfo();
    	bankInfo.bankName = name;
    	bankInfo.bankAbbr = abbr;
    	bankInfo.cardType = cardType;
    	bankInfo.channel = channel;
    	// Shares the same list object rather than a copy, so edits made through either side show
    	// in both; a null list here replaces BankInfo's default empty list with null.
    	bankInfo.requiredText = requiredText;
    	
    	return bankInfo;
    }
}
