/*
 * Holds an id and its name as strings; both start null.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

public class IdInfo extends BaseEntry {
	public String id;
	public String idName;
}
