/*
 * Stand-in for the host framework: who a session works for.
 */
package com.norritec.base.api.service;

public class RequestContext {

	private String languageCode = "ENG";
	private String userId;

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
