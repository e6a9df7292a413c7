/*
 * Holds three string values, uomCd, pf and registorId, set either all at once through the
 * three-argument constructor or one by one through setters after the no-argument constructor.
 */
package com.norritec.cm.domain.newConnection.algorithm;

public class CmRegisterDTO {
	
	private String uomCd;
	private String pf;
	private String registorId; 
	
	public CmRegisterDTO(){
		
	}
	/**
	 * Arguments are taken in uomCd, pf, registorId order, which differs from the order of the
	 * getters below.
	 */
	public CmRegisterDTO(String uomCd, String pf, String registorId) {
		super();
		this.uomCd = uomCd;
		this.pf = pf;
		this.registorId = registorId;
	}
	public String getPf() {
		return pf;
	}
	public void setPf(String pf) {
		this.pf = pf;
	}
	public String getRegistorId() {
		return registorId;
	}
	public void setRegistorId(String registorId) {
		this.registorId = registorId;
	}
	public String getUomCd() {
		return uomCd;
	}
	public void setUomCd(String uomCd) {
		this.uomCd = uomCd;
	}

}
