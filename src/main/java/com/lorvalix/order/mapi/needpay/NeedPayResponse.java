/*
 * Holds the data for a payment prompt: a flag, title, description, picture location, button labels
 * and a forward type meant to take one of the two constants. Accessors only read or replace
 * fields. The fields have package access, so classes in this package can also reach them directly.
 * Unset values read as false, empty strings, an empty list or 0.
 */
package com.lorvalix.order.mapi.needpay;

import java.io.Serializable;
import java.util.ArrayList;

public class NeedPayResponse implements Serializable
{
	
	// 未付款转入普通行程
	public static final int FORWARD_TO_NORMAL_TRIPLIST = 1;
	
	// 到拼车行程
	public static final int FORWARD_TO_PATRY_TRIPLIST = 2;
	
	// 之前项目中有待付款订单，控制是否到待付款订单详情页面
	boolean isNeedPay = false;
	
	// 提示内容主题，暂定为 订单待付款
	String title = "";
	
	// 车型描述，顺风车、专享猪拼车，单笔支付可以描述为，顺风车到XXX，未支付成功，请尽快完成支付。各条订单分别展示。
	String desc = "";
	
	// 用于控制配图展示适合车型，顺风车，专享猪拼车，单笔支付
	String picLocation = "";
	
	// 暂未枚举，待付款 返回 前往支付
	ArrayList<String> buttonDesc = new ArrayList<String>();
	
	// 用于标记转入普通行程列表还是 转入待支付订单列表
	int forwardType = 0;

	public boolean isNeedPay()
	{
		return isNeedPay;
	}

	public void setNeedPay(boolean isNeedPay)
	{
		this.isNeedPay = isNeedPay;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getPicLocation()
	{
		return picLocation;
	}

	public void setPicLocation(String picLocation)
	{
		this.picLocation = picLocation;
	}

	public ArrayList<String> getButtonDesc()
	{
		return buttonDesc;
	}

	public void setButtonDesc(ArrayList<String> buttonDesc)
	{
		this.buttonDesc = buttonDesc;
	}

	/**
	 * The default 0 matches neither FORWARD_TO_NORMAL_TRIPLIST (1) nor FORWARD_TO_PATRY_TRIPLIST
	 * (2), and the setter accepts any int.
	 */
	public int getForwardType()
	{
		return forwardType;
	}

	public void setForwardType(int forwardType)
	{
		this.forwardType = forwardType;
	}
	
	
}
