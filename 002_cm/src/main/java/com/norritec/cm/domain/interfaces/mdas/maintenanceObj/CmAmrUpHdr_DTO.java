/*
 * Detached, editable snapshot of an upload header that is turned into an entity by newEntity.
 * String fields start empty, totalRecord starts at zero and the dates start null, so unset strings
 * read as empty rather than null.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmAmrUpHdr_DTO extends AbstractDataTransferObject<CmAmrUpHdr>
{
  /**
   * Empty-string defaults mean getters return "" rather than null until a value is set.
   */
  private String dwnldId = "";
  private String preChkID = "";
  private String billCycle = "";
  private String groupCd = "";
  private BigInteger totalRecord = BigInteger.ZERO;
  private Date windowStartDate = null;
  private Date windowEndDate = null;
  private String outboundMessageId = "";
  private String uploadStatus = "";
  private String operName = "";
  private DateTime creationDateTime = null;

  public String entityName()
  {
    return "cmAmrUpHdr";
  }

  public CmAmrUpHdr_Id getId() {
    return (CmAmrUpHdr_Id)getAbstractId();
  }

  public String getDwnldId() {
    return this.dwnldId;
  }

  public void setDwnldId(String value) {
    // Goes through modifyVarCharString with the same 12-character length as the entity metadata;
    // most other setters store the value as given.
    this.dwnldId = modifyVarCharString("dwnldId", value, 12);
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
    // Same handling as dwnldId, with the 254 length from the entity metadata.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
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

  public CmAmrUpHdr newEntity() {
    // Creates the entity from this DTO's current values through the base class.
    return (CmAmrUpHdr)abstractNewEntity();
  }
}
