package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * Text fields start as "" rather than null, so reading an unset field gives an empty string.
 * payMode starts at -1.
 */
public class CreditCardInfo extends BaseEntry {
	public String bankId = "";// 银行id
	public String cardName = "";// 持卡人姓名
	public String cardNo = "";// 银行卡号
	public String cvv2 = "";
	public String identityCard = "";
	public String identityType = "";
	public String memberId = "";
	public String cardMobile = "";
	public String month = "";// 月
	public String year = "";// 年
	public String creaditBankId = "";// 银行id，无卡支付时需要
	public String creaditBankName = "";// 银行名称，显示用
	public String cardId = ""; // 卡类型
	public String bankAbbr = "";//银行简写
	public String verifycode = "";// 无卡支付获取验证码
	public String token = "";// 无卡支付token
	public String recordId = "";// 无卡支付交易号
	
	public int payMode = -1;  //支付方式
	public String companyId = "";  //term company id
}
