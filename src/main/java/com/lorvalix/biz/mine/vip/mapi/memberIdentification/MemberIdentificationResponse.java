/*
 * A response body for member identification whose setters write straight into one
 * CertificationUserMode created together with the object. A deserializer calling setResCode,
 * setStatus and the others therefore fills that model, and getCertificationUserMode hands back
 * that same instance.
 */
package com.lorvalix.biz.mine.vip.mapi.memberIdentification;

import com.lorvalix.biz.mine.vip.mode.CertificationUserMode;

import java.io.Serializable;

public class MemberIdentificationResponse implements Serializable {

    /**
     * The field is public, so assigning a new model here also changes the object that every setter
     * writes into and the getter returns.
     */
    public CertificationUserMode certificationUserMode = new CertificationUserMode();

	public void setResCode(int rescode){
		certificationUserMode.resCode = rescode;
	}

	public void setErrorMsg(String errorMsg){
		certificationUserMode.errorMsg = errorMsg;
	}

	public void setStatus(int status){
		certificationUserMode.status = status;
	}

	public void setStatusDesc(String statusDesc){
		certificationUserMode.statusDesc = statusDesc;
	}

	public void setRealName(String realName){
		certificationUserMode.realName = realName;
	}

	public void setIdentityCard(String identityCard){
		certificationUserMode.identityCard = identityCard;
	}


	public CertificationUserMode getCertificationUserMode() {
		return certificationUserMode;
	}
}
