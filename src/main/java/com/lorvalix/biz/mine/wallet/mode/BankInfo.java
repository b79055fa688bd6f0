/*
 * Serializable bank and payment channel details; requiredText starts as an empty list so readers
 * need no null check unless it is replaced.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 无卡支付回复
 */
public class BankInfo extends BaseEntry implements Serializable{
	
	private static final long serialVersionUID = 15448971456454L;
	public int bankImageId;
	public String bankName;
	public String bankFirstLetter;
	public String bankAbbr;
	public String imgPath;
	public String singleDealLimit;
	public int cardType;

	public int channel;   //支付通道
	public String bankAD;
	public ArrayList<Integer> requiredText = new ArrayList<Integer>();

}
