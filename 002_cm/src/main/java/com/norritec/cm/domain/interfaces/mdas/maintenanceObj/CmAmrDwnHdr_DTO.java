/*
 * Carries the header's field values between callers and the entity. CmAmrDwnHdr_Per.getDTO fills
 * one field by field and setAbstractDTOValues reads one back, while newEntity asks the framework
 * to build an entity from it. The id lives in the base class and is read through getId.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;

public class CmAmrDwnHdr_DTO extends AbstractDataTransferObject<CmAmrDwnHdr> {
	private String sdoID;
	private String billCycle;
	private String groupCd;
	private BigInteger totRecDw;
	private Date windowStartDate;
	private Date windowEndDate;
	private String outboundMessageId;
	private MtrDownloadStatusLookup mtrDownloadStatus;
	private String binderInitName;
	private String binderType;
	private Date binderInitDttm;
	private DateTime creationDateTime;
	private String preChkID;
	
	/**
	 * Strings start empty, totRecDw starts at zero and the date fields start at null, so a fresh
	 * DTO has no null strings or count.
	 */
	public CmAmrDwnHdr_DTO() {
		billCycle = "";
		groupCd = "";
		sdoID = "";
		totRecDw = BigInteger.ZERO;
		windowStartDate = null;
		windowEndDate = null;
		outboundMessageId = "";
		// The status starts as the lookup instance LookupHelper returns for an empty code, not as
		// null.
		mtrDownloadStatus = (MtrDownloadStatusLookup) LookupHelper.getLookupInstance(MtrDownloadStatusLookup.class, "");
		binderInitName = "";
		binderType = "";
		binderInitDttm = null;
		creationDateTime = null;
		preChkID = "";
	}
	
	/**
	 * Returns the same "cmAmrDwnHdr" string as CmAmrDwnHdr_Id and CmAmrDwnHdr_Per, which ties the
	 * three classes to one entity.
	 */
	public String entityName() {
		return "cmAmrDwnHdr";
	}

	public CmAmrDwnHdr_Id getId() {
		return (CmAmrDwnHdr_Id)getAbstractId();
	}

	public String getSdoID() {
		return sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	public String getBillCycle() {
		return billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	public String getGroupCd() {
		return groupCd;
	}

	public void setGroupCd(String value) {
		// The only setter that routes its value through modifyVarCharString, passing the field
		// name and 254; every other setter, and the constructor, assigns directly.
		this.groupCd = modifyVarCharString("groupCd", value, 254);
	}

	public BigInteger getTotRecDw() {
		return totRecDw;
	}

	public void setTotRecDw(BigInteger value) {
		this.totRecDw = value;
	}

	public Date getWindowStartDate() {
		return windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}

	public Date getWindowEndDate() {
		return windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}

	public String getOutboundMessageId() {
		return outboundMessageId;
	}

	public void setOutboundMessageId(String value) {
		this.outboundMessageId = value;
	}

	public MtrDownloadStatusLookup getMtrDownloadStatus() {
		return mtrDownloadStatus;
	}

	public void setMtrDownloadStatus(MtrDownloadStatusLookup value) {
		this.mtrDownloadStatus = value;
	}

	public String getBinderInitName() {
		return binderInitName;
	}

	public void setBinderInitName(String value) {
		this.binderInitName = value;
	}

	public String getBinderType() {
		return binderType;
	}

	public void setBinderType(String value) {
		this.binderType = value;
	}

	public Date getBinderInitDttm() {
		return binderInitDttm;
	}

	public void setBinderInitDttm(Date value) {
		this.binderInitDttm = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getPreChkID() {
		return preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}
	
	/**
	 * Casts the framework's abstractNewEntity result to the header type this DTO is declared for.
	 */
	public CmAmrDwnHdr newEntity() {
		return (CmAmrDwnHdr)abstractNewEntity();
	}
}
