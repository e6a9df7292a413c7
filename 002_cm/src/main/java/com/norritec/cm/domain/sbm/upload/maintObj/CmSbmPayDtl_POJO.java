/*
 * Plain bean mirroring a cmSbmPayDtl record for the persistence mapping, with the same fields as
 * the entity but a CmSbmPayDtl_POJO_Id key and the status flag held as a HibernatePOJOLookup.
 * Every field starts null and each setter assigns its value directly, with no limits or checks.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSbmPayDtl_POJO  {
	/**
	 * Key object holding the parent header POJO and its POJO id.
	 */
	private CmSbmPayDtl_POJO_Id id;
	private com.norritec.base.api.datatypes.Date checkDate;
	private java.lang.String checkNo;
	private java.lang.String chqBank;
	private java.lang.String chqMicrID;
	private com.ibm.icu.math.BigDecimal payArrangeAmt;
	private com.ibm.icu.math.BigDecimal sbmPayAmt;
	private com.norritec.base.api.datatypes.DateTime sbmPayDttm;
	private java.lang.String sbmPayID;
	private java.lang.String sbmUserID;
	/**
	 * Held as the generic POJO lookup type rather than the StatusSbmFlgLookup that the entity and
	 * DTO use.
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup statusSbmFlg;
	
	
	
	
	public CmSbmPayDtl_POJO_Id getId() {
		return id;
	}
	public void setId(CmSbmPayDtl_POJO_Id newId) {
		id = newId;
	}
	
	
	
	public com.norritec.base.api.datatypes.Date getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(com.norritec.base.api.datatypes.Date value) {
		this.checkDate = value;
	}
	
	public java.lang.String getCheckNo() {
		return checkNo;
	}
	/**
	 * Stores the value as given; the modifyVarCharString limit of 20 applied by the DTO setter is
	 * not repeated here.
	 */
	public void setCheckNo(java.lang.String value) {
		this.checkNo = value;
	}
	
	public java.lang.String getChqBank() {
		return chqBank;
	}
	public void setChqBank(java.lang.String value) {
		this.chqBank = value;
	}
	
	public java.lang.String getChqMicrID() {
		return chqMicrID;
	}
	public void setChqMicrID(java.lang.String value) {
		this.chqMicrID = value;
	}
	
	public com.ibm.icu.math.BigDecimal getPayArrangeAmt() {
		return payArrangeAmt;
	}
	public void setPayArrangeAmt(com.ibm.icu.math.BigDecimal value) {
		this.payArrangeAmt = value;
	}
	
	public com.ibm.icu.math.BigDecimal getSbmPayAmt() {
		return sbmPayAmt;
	}
	public void setSbmPayAmt(com.ibm.icu.math.BigDecimal value) {
		this.sbmPayAmt = value;
	}
	
	public com.norritec.base.api.datatypes.DateTime getSbmPayDttm() {
		return sbmPayDttm;
	}
	public void setSbmPayDttm(com.norritec.base.api.datatypes.DateTime value) {
		this.sbmPayDttm = value;
	}
	
	public java.lang.String getSbmPayID() {
		return sbmPayID;
	}
	public void setSbmPayID(java.lang.String value) {
		this.sbmPayID = value;
	}
	
	public java.lang.String getSbmUserID() {
		return sbmUserID;
	}
	public void setSbmUserID(java.lang.String value) {
		this.sbmUserID = value;
	}
	
	public com.norritec.base.support.api.HibernatePOJOLookup getStatusSbmFlg() {
		return statusSbmFlg;
	}
	public void setStatusSbmFlg(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.statusSbmFlg = value;
	}
	
	
	/**
	 * Describes the bean by its key only, as "Entity: " followed by the id's own text.
	 */
	public String toString() {
		return "Entity: " + id.toString();
	}
	
}
