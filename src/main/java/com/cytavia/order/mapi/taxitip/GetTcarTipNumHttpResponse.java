/*
 * Serializable holder for three string values, tipStart, tipStep and tipEnd, each with a getter
 * and a setter; the fields are also public, so callers can assign them without the setters.
 */
package com.cytavia.order.mapi.taxitip;

import java.io.Serializable;

public class GetTcarTipNumHttpResponse implements Serializable {
	

	   public String tipStart;
	   public String tipStep;
	   public String tipEnd;
	   
	public String getTipStart() {
		return tipStart;
	}
	public String getTipStep() {
		return tipStep;
	}
	public String getTipEnd() {
		return tipEnd;
	}
	public void setTipStart(String tipStart) {
		this.tipStart = tipStart;
	}
	public void setTipEnd(String tipEnd) {
		this.tipEnd = tipEnd;
	}
	public void setTipStep(String tipStep) {
		this.tipStep = tipStep;
	}

	   
}
