/*
 * Exposes six positional soft parameters, indices 0 to 5, as raw strings for an implementation of
 * CmDisConAc. Each getter reads its slot and returns it unchanged. Except for index 3, a getter
 * first reports a missing value through reportRequiredParameter under its name.
 * validateParameterTypes reads all six in order so that those reports are made.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDisConAc_Gen extends AbstractAlgorithmComponent implements CmDisConAc {
	public CmDisConAc_Gen() {
		super();
	}

	public final String getOutMessagBO() {
		String result = this.getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("OutMessagBO", 0);
		}
		return result;
	}

	public final String getExternalSystem() {
		String result = this.getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("ExternalSystem", 1);
		}
		return result;
	}

	public final String getOutMessageType() {
		String result = this.getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("OutMessageType", 2);
		}
		return result;
	}

	/**
	 * Optional: a missing case status code comes back as null without any report.
	 */
	public final String getCaseStatusCd() {
		String result = this.getSoftParameter(3);
		return result;
	}
	  public final String getCharTypeReq() {
	   String result = this.getSoftParameter(4);
	    if (result == null) {
	   reportRequiredParameter("CharTypeReq", 4);
	    }
	    return result;
	   }
	  public final String getIsRealtime() {
	   String result = this.getSoftParameter(5);
	   if (result == null) {
	    reportRequiredParameter("isRealtime", 5);
	   }
	   return result;
	  }
	protected final void validateParameterTypes() {
		getOutMessagBO();
		getExternalSystem();
		getOutMessageType();
		getCaseStatusCd();
		getCharTypeReq();
		getIsRealtime();
	}
}
