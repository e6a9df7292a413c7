/*
 * Carries a detached copy of a meter read download header's values, so they can be read and edited
 * outside the persistent entity and passed back to it. The persistent class fills one in getDTO
 * and reads one back in setAbstractDTOValues, so every value here has a matching field there.
 * Strings start empty, the count starts at zero, the dates start null and the status starts as a
 * blank lookup.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;

public class CmMrDwnHdr_DTO extends AbstractDataTransferObject<CmMrDwnHdr> {

	private String billCycle = "";
	private String groupCd = "";
	/**
	 * Starts at zero rather than null, so a new DTO reports a count of 0 records until one is set.
	 */
	private BigInteger totRecDw = BigInteger.ZERO;
	private Date windowStartDate = null;
	private Date windowEndDate = null;
	private String outboundMessageId = "";
	private String binderInitName = "";
	/**
	 * The status is a lookup instance for an empty value built through LookupHelper, not null, so
	 * callers can read it before any status is set.
	 */
	private MtrDownloadStatusLookup mtrDownloadStatus = (MtrDownloadStatusLookup) LookupHelper.getLookupInstance(MtrDownloadStatusLookup.class, "");

  public String entityName() {
    return "cmMrDwnHdr";
  }

  public CmMrDwnHdr_Id getId() {
    return (CmMrDwnHdr_Id) getAbstractId();
  }

  public String getBillCycle() {
    return this.billCycle;
  }

  public void setBillCycle(String value) {
    this.billCycle = value;
  }

  public String getGroupCd() {
    return this.groupCd;
  }

  public void setGroupCd(String value) {
    // Only groupCd goes through modifyVarCharString, with a limit of 254 under the name "groupCd";
    // the other string setters store their value exactly as given.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }

  public BigInteger getTotRecDw() {
    return this.totRecDw;
  }

  public void setTotRecDw(BigInteger value) {
    this.totRecDw = value;
  }

  public Date getWindowStartDate() {
    return this.windowStartDate;
  }

  public void setWindowStartDate(Date value) {
    this.windowStartDate = value;
  }

  public Date getWindowEndDate() {
    return this.windowEndDate;
  }

  public void setWindowEndDate(Date value) {
    this.windowEndDate = value;
  }

  public String getOutboundMessageId() {
    return this.outboundMessageId;
  }

  public void setOutboundMessageId(String value) {
    this.outboundMessageId = value;
  }

  public String getBinderInitName() {
    return this.binderInitName;
  }

  public void setBinderInitName(String value) {
    this.binderInitName = value;
  }

  public MtrDownloadStatusLookup getMtrDownloadStatus() {
    return this.mtrDownloadStatus;
  }

  public void setMtrDownloadStatus(MtrDownloadStatusLookup value) {
    this.mtrDownloadStatus = value;
  }

  public CmMrDwnHdr newEntity() {
    return (CmMrDwnHdr) abstractNewEntity();
  }
}
