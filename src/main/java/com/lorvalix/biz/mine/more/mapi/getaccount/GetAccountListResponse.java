/*
 * Serializable holder for a list of company accounts; list stays null until setList is called.
 */
package com.lorvalix.biz.mine.more.mapi.getaccount;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAccountListResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	private ArrayList<CompanyAccount> list;

	public ArrayList<CompanyAccount> getList() {
		return list;
	}

	public void setList(ArrayList<CompanyAccount> list) {
		this.list = list;
	}
	
}
