/*
 * Plain bean form of the download header, with the same fields as the domain entity plus an
 * untyped set of detail records. It adds no checks, so any value, null included, is stored as
 * given, and the id is a POJO-specific key type rather than the domain id. Only toString has logic
 * beyond get and set.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmMrDwnHdr_POJO {

  private CmMrDwnHdr_POJO_Id id;
  private String billCycle;
  private String groupCd;
  private BigInteger totRecDw;
  private Date windowStartDate;
  private Date windowEndDate;
  private String outboundMessageId;
  private String binderInitName;
  /**
   * Holds the status as a generic HibernatePOJOLookup rather than the typed
   * MtrDownloadStatusLookup used by the DTO and the persistent class.
   */
  private HibernatePOJOLookup mtrDownloadStatus;
  /**
   * Starts as an empty HashSet, so getCmMrDwnDtls returns an empty set, not null, until
   * setCmMrDwnDtls replaces it.
   */
  private Set cmMrDwnDtls = new HashSet();

  public CmMrDwnHdr_POJO_Id getId() {
    return id;
  }

  public void setId(CmMrDwnHdr_POJO_Id newId) {
    this.id = newId;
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

  public String getBinderInitName() {
    return binderInitName;
  }

  public void setBinderInitName(String value) {
    this.binderInitName = value;
  }

  public HibernatePOJOLookup getMtrDownloadStatus() {
    return mtrDownloadStatus;
  }

  public void setMtrDownloadStatus(HibernatePOJOLookup value) {
    this.mtrDownloadStatus = value;
  }

  public Set getCmMrDwnDtls() {
    return cmMrDwnDtls;
  }

  public void setCmMrDwnDtls(Set newSet) {
    this.cmMrDwnDtls = newSet;
  }

  /**
   * Requires id to be set: with a null id, id.toString() throws NullPointerException.
   */
  public String toString() {
    return new StringBuilder().append("Entity: ").append(id.toString()).toString();
  }
}
