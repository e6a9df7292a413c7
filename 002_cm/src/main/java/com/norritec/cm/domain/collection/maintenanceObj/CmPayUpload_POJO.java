/*
 * Plain holder of the cmPayUpload values keyed by a CmPayUpload_POJO_Id, with getters and setters
 * that only read and assign fields. Unlike CmPayUpload_DTO, fields start as null rather than empty
 * strings or Money.ZERO, and no setter limits string length.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

public class CmPayUpload_POJO {

  // class data

  private CmPayUpload_POJO_Id id;

  public CmPayUpload_POJO_Id getId() {
    return this.id;
  }

  public void setId(CmPayUpload_POJO_Id newId) {
    this.id = newId;
  }

  private Date accountingDate;
  private String accountId;
  private DateTime creationDateTime;
  private String exceptionFlag;
  private String excpMsg;
  private String externalSourceId;
  private String fileName;
  private String name;
  private Money tenderAmount;

  public Date getAccountingDate() {
    return this.accountingDate;
  }

  public void setAccountingDate(Date value) {
    this.accountingDate = value;

  }
  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;

  }
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;

  }
  public String getExceptionFlag() {
    return this.exceptionFlag;
  }

  public void setExceptionFlag(String value) {
    this.exceptionFlag = value;

  }
  public String getExcpMsg() {
    return this.excpMsg;
  }

  /**
   * Stores the value as given; the 2000-character limit exists only in CmPayUpload_DTO.setExcpMsg.
   */
  public void setExcpMsg(String value) {
    this.excpMsg = value;

  }
  public String getExternalSourceId() {
    return this.externalSourceId;
  }

  public void setExternalSourceId(String value) {
    this.externalSourceId = value;

  }
  public String getFileName() {
    return this.fileName;
  }

  /**
   * No 256-character limit here, unlike the DTO setter.
   */
  public void setFileName(String value) {
    this.fileName = value;

  }
  public String getName() {
    return this.name;
  }

  /**
   * No 254-character limit here, unlike the DTO setter.
   */
  public void setName(String value) {
    this.name = value;

  }
  public Money getTenderAmount() {
    return this.tenderAmount;
  }

  public void setTenderAmount(Money value) {
    this.tenderAmount = value;

  }

    @Override
    public String toString() {
        // Builds "Entity: " followed by the id's own text, so id must be set first; with a null id
        // this line throws NullPointerException.
        return new StringBuilder().append("Entity: ").append(id.toString()).toString();
    }

}
