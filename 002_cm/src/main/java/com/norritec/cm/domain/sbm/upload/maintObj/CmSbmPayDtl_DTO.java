/*
 * Carries a detached copy of one cmSbmPayDtl record's values, starting from empty strings, zero
 * amounts, null dates and the lookup for an empty code instead of nulls. CmSbmPayDtl_Per.getDTO
 * fills one field by field, setAbstractDTOValues reads it back, and newEntity hands it to the base
 * class to build an entity.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

@SuppressWarnings({"serial"})
public class CmSbmPayDtl_DTO extends AbstractDataTransferObject<CmSbmPayDtl> {

	private Date						checkDate	= null;

	private String						checkNo		= "";

	private String						chqBank		= "";

	private String						chqMicrID	= "";

	// Amounts start as ICU BigDecimal.ZERO, so an unset amount reads as zero rather than null.
	private BigDecimal					payArrangeAmt	= BigDecimal.ZERO;

	private BigDecimal					sbmPayAmt		= BigDecimal.ZERO;

	private DateTime					sbmPayDttm	= null;

	private String						sbmPayID	= "";

	private String						sbmUserID	= "";

	// Starts as the lookup obtained for the empty code rather than null.
	private StatusSbmFlgLookup			statusSbmFlg	= LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "");

	
	 
	public String entityName() {
		return "cmSbmPayDtl";
	}

	public CmSbmPayDtl_Id getId() {
		// Casts the id held by the base class; an id of any other type fails here with
		// ClassCastException.
		return (CmSbmPayDtl_Id) getAbstractId();
	}
	 

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date value) {
		this.checkDate = value;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public void setCheckNo(String value) {
		// Passes the value through modifyVarCharString with its field name and a limit of 20, as
		// the other two cheque setters do.
		this.checkNo = modifyVarCharString("checkNo", value, 20);
	}

	public String getChqBank() {
		return chqBank;
	}

	public void setChqBank(String value) {
		this.chqBank = modifyVarCharString("chqBank", value, 20);
	}

	public String getChqMicrID() {
		return chqMicrID;
	}

	public void setChqMicrID(String value) {
		this.chqMicrID = modifyVarCharString("chqMicrID", value, 20);
	}

	public BigDecimal getPayArrangeAmt() {
		return payArrangeAmt;
	}

	public void setPayArrangeAmt(BigDecimal value) {
		this.payArrangeAmt = value;
	}

	public BigDecimal getSbmPayAmt() {
		return sbmPayAmt;
	}

	public void setSbmPayAmt(BigDecimal value) {
		this.sbmPayAmt = value;
	}

	public DateTime getSbmPayDttm() {
		return sbmPayDttm;
	}

	public void setSbmPayDttm(DateTime value) {
		this.sbmPayDttm = value;
	}

	public String getSbmPayID() {
		return sbmPayID;
	}

	public void setSbmPayID(String value) {
		// Stored as given, with no modifyVarCharString call, unlike the other string setters.
		this.sbmPayID = value;
	}

	public String getSbmUserID() {
		return sbmUserID;
	}

	public void setSbmUserID(String value) {
		// Uses a limit of 16, not the 20 of the cheque fields.
		this.sbmUserID = modifyVarCharString("sbmUserID", value, 16);
	}

	public StatusSbmFlgLookup getStatusSbmFlg() {
		return statusSbmFlg;
	}

	public void setStatusSbmFlg(StatusSbmFlgLookup value) {
		this.statusSbmFlg = value;
	}
 

	@Override
	public CmSbmPayDtl newEntity() {
		return abstractNewEntity();
	}
}
