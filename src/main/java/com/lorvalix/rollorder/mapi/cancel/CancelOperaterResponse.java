/*
 * Serializable response holding a single payment flag, read with isPayment() and written with
 * setIsPayment().
 */
package com.lorvalix.rollorder.mapi.cancel;

import java.io.Serializable;

public class CancelOperaterResponse implements Serializable {
	private boolean isPayment;

	public boolean isPayment() {
		return isPayment;
	}

	public void setIsPayment(boolean isPayment) {
		this.isPayment = isPayment;
	}

}
