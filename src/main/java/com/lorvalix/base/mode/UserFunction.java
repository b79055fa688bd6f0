/*
 * Describes one menu function with a title, tips, icon id and a status shown either as text or as
 * a red dot. enableStatus stores the text and selects text mode; enableRed only switches to the
 * dot and keeps the last text.
 */
package com.lorvalix.base.mode;

import java.io.Serializable;

public class UserFunction implements Serializable {
	/**
	 * USER_FUNCTION_BASE and USER_FUNCTION_MYPACKAGE share 0, so a functionId of 0 matches both.
	 */
	public final static int USER_FUNCTION_BASE = 0; // 基础功能
	public final static int USER_FUNCTION_MYPACKAGE = 0; // 我的文件
	public final static int USER_FUNCTION_ROUTE = 1; // 出行方案
	public final static int USER_FUNCTION_INVOICE = 2; // 电子发票
	public final static int USER_FUNCTION_REDEEM_COUPON = 3; // 兑换优惠券
	public final static int USER_FUNCTION_INVITE = 4; // 邀请有礼
	public final static int USER_FUNCTION_ACTIVITIES = 5; // 更多优惠
	public final static int USER_FUNCTION_NEWS = 6; // 新闻
	public final static int USER_FUNCTION_MORE = 7; // 更多
	public final static int USER_FUNCTION_COMPANY = 8; // 切换企业
    public final static int USER_FUNCTION_FAMILY_ACCOUNT = 9; // 切换亲情账户

	public final static int SHOW_STATUS = 0; // 显示状态
	public final static int SHOW_RED = 1; // 显示小红点

	/**
	 * Starts in status-text mode; only the two enable methods change it.
	 */
	private int showType = SHOW_STATUS;

	public String title = ""; // 标题
	public String tips = ""; // 启动时间、城市等提示信息
	public int mDrawableID;
	/**
	 * statusID and status are separate fields; enableStatus sets only status.
	 */
	public int statusID = 0; // 状态，如有未读消息等
	public String status = ""; // 状态，如有未读消息等
	public int functionId; // 功能ID

	public void enableStatus(String status) {
		this.status = status;
		showType = SHOW_STATUS;
	}

	public void enableRed() {
		showType = SHOW_RED;
	}

	public int getShowType() {
		return showType;
	}

	public String getStatus() {
		return status;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
