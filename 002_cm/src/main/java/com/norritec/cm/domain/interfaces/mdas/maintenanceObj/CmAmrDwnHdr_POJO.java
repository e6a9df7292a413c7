/*
 * Plain bean that mirrors the header's fields for the persistence layer. It uses
 * CmAmrDwnHdr_POJO_Id as its key, a HibernatePOJOLookup in place of the typed status lookup, and
 * an untyped Set for the detail rows. Every accessor reads or writes its field directly, with no
 * freshness check, length handling or DTO conversion, unlike CmAmrDwnHdr_Per.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmAmrDwnHdr_POJO {
    private CmAmrDwnHdr_POJO_Id id;
    private String sdoID;
	private String billCycle;
	private String groupCd;
	private BigInteger totRecDw;
	private Date windowStartDate;
	private Date windowEndDate;
	private String outboundMessageId;
	/**
	 * Held as HibernatePOJOLookup, not as the MtrDownloadStatusLookup used by the DTO and entity
	 * classes.
	 */
	private HibernatePOJOLookup mtrDownloadStatus;
	private String binderInitName;
	private String binderType;
	private Date binderInitDttm;
	private DateTime creationDateTime;
	private String preChkID;
    /**
     * Starts as an empty HashSet, so getCmAmrDwnDtls returns an empty set rather than null before
     * any set is assigned.
     */
    private Set cmAmrDwnDtls = new HashSet();
    
	public CmAmrDwnHdr_POJO_Id getId() {
		return id;
	}
	
	public void setId(CmAmrDwnHdr_POJO_Id newId) {
		this.id = newId;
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
		// Stores the value as given, without the modifyVarCharString step that the DTO's setter
		// applies.
		this.groupCd = value;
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

	public HibernatePOJOLookup getMtrDownloadStatus() {
		return mtrDownloadStatus;
	}

	public void setMtrDownloadStatus(HibernatePOJOLookup value) {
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

	public Set getCmAmrDwnDtls() {
		return this.cmAmrDwnDtls;
	}
	
	/**
	 * Replaces the set reference outright, so this object no longer holds the previous set.
	 */
	public void setCmAmrDwnDtls(Set newSet) {
		this.cmAmrDwnDtls = newSet;
	}

	public String toString() {
        // Needs id to be set, because with a null id the call id.toString() throws
        // NullPointerException.
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }
}
