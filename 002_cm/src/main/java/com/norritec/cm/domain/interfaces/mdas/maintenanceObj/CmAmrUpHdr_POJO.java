/*
 * Plain mutable bean that mirrors the header's columns and its detail set for the persistence
 * mapping. Unlike the DTO it applies no defaults, length checks or conversion. Each field starts
 * null except the detail set, which starts as an empty HashSet. Setters store references as given,
 * so setCmAmrUpDtls replaces the whole set, and the caller keeps sharing whatever set it passed
 * in. The key is the separate CmAmrUpHdr_POJO_Id type rather than CmAmrUpHdr_Id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmAmrUpHdr_POJO
{
  private CmAmrUpHdr_POJO_Id id;
  private String dwnldId;
  private String preChkID;
  private String billCycle;
  private String groupCd;
  private BigInteger totalRecord;
  private Date windowStartDate;
  private Date windowEndDate;
  private String outboundMessageId;
  private String uploadStatus;
  private String operName;
  private DateTime creationDateTime;
  /**
   * Raw Set; the element type is not checked here.
   */
  private Set cmAmrUpDtls = new HashSet();

  public CmAmrUpHdr_POJO_Id getId() {
    return this.id;
  }

  public void setId(CmAmrUpHdr_POJO_Id newId) {
    this.id = newId;
  }

  public String getDwnldId() {
    return this.dwnldId;
  }

  public void setDwnldId(String value) {
    this.dwnldId = value;
  }

  public String getPreChkID() {
    return this.preChkID;
  }

  public void setPreChkID(String value) {
    this.preChkID = value;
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
    this.groupCd = value;
  }

  public BigInteger getTotalRecord() {
    return this.totalRecord;
  }

  public void setTotalRecord(BigInteger value) {
    this.totalRecord = value;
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

  public String getUploadStatus() {
    return this.uploadStatus;
  }

  public void setUploadStatus(String value) {
    this.uploadStatus = value;
  }

  public String getOperName() {
    return this.operName;
  }

  public void setOperName(String value) {
    this.operName = value;
  }

  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public Set getCmAmrUpDtls() {
    return this.cmAmrUpDtls;
  }

  public void setCmAmrUpDtls(Set newSet) {
    // Replaces the set reference rather than copying its contents.
    this.cmAmrUpDtls = newSet;
  }

  public String toString()
  {
    // Dereferences id, so the id must be set before toString is called or a NullPointerException
    // follows.
    return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }
}
