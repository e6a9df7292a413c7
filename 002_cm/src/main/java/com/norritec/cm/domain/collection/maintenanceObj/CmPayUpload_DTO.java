package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Field holder for cmPayUpload. The strings start empty and the amount starts at Money.ZERO, so
 * those getters return non-null values until a setter is given null; the two dates start null.
 */
public class CmPayUpload_DTO extends AbstractDataTransferObject<CmPayUpload> {

  // class data

  private Date accountingDate = null;
  private String accountId = "";
  private DateTime creationDateTime = null;
  private String exceptionFlag = "";
  private String excpMsg = "";
  private String externalSourceId = "";
  private String fileName = "";
  private String name = "";
  private Money tenderAmount = Money.ZERO;

  /**
   * Must stay equal to the entity name returned by CmPayUpload_Id and CmPayUpload_Per.
   */
  public String entityName()
  {
      return "cmPayUpload";
  }

  @Override
  public CmPayUpload_Id getId() {
      // The stored id is cast back, so an id of any other type set on this DTO makes this throw
      // ClassCastException.
      return (CmPayUpload_Id) getAbstractId();
  }
  /**
   * Getter method for <code>accountingDate</code>.
   *
   * @see CmPayUpload_Gen#getAccountingDate
   * @see CmPayUpload_Per#getAccountingDate
   */
  public Date getAccountingDate() {

      return accountingDate;
  }

  /**
   * Setter method for <code>accountingDate</code>.
   *
   * @param value the new value for accountingDate
   * @see CmPayUpload_Per#setAccountingDate
   */
  public void setAccountingDate(Date value) {
      accountingDate = value;
  }

  /**
   * Getter method for <code>accountId</code>.
   * 
   * @see CmPayUpload_Gen#getAccountId
   * @see CmPayUpload_Per#getAccountId
   */
  public String getAccountId() {
      
      return accountId;
  }

  /**
   * Setter method for <code>accountId</code>.
   *
   * @param value the new value for accountId
   * @see CmPayUpload_Per#setAccountId
   */
  public void setAccountId(String value) {
      accountId = value;
  }

  /**
   * Getter method for <code>creationDateTime</code>.
   *
   * @see CmPayUpload_Gen#getCreationDateTime
   * @see CmPayUpload_Per#getCreationDateTime
   */
  public DateTime getCreationDateTime() {

      return creationDateTime;
  }

  /**
   * Setter method for <code>creationDateTime</code>.
   *
   * @param value the new value for creationDateTime
   * @see CmPayUpload_Per#setCreationDateTime
   */
  public void setCreationDateTime(DateTime value) {
      creationDateTime = value;
  }

  /**
   * Getter method for <code>exceptionFlag</code>.
   *
   * @see CmPayUpload_Gen#getExceptionFlag
   * @see CmPayUpload_Per#getExceptionFlag
   */
  public String getExceptionFlag() {

      return exceptionFlag;
  }

  /**
   * Setter method for <code>exceptionFlag</code>.
   *
   * @param value the new value for exceptionFlag
   * @see CmPayUpload_Per#setExceptionFlag
   */
  public void setExceptionFlag(String value) {
      exceptionFlag = value;
  }

  /**
   * Getter method for <code>excpMsg</code>.
   * 
   * @see CmPayUpload_Gen#getExcpMsg
   * @see CmPayUpload_Per#getExcpMsg
   */
  public String getExcpMsg() {
      
      return excpMsg;
  }

  /**
   * Setter method for <code>excpMsg</code>, limited to 2000 characters.
   *
   * @param value the new value for excpMsg
   * @see CmPayUpload_Per#setExcpMsg
   */
  public void setExcpMsg(String value) {
      // Unlike accountId, exceptionFlag and externalSourceId, this value passes through
      // modifyVarCharString; keep 2000 in step with the column size.
      excpMsg = modifyVarCharString("excpMsg", value, 2000);
  }

  /**
   * Getter method for <code>externalSourceId</code>.
   *
   * @see CmPayUpload_Gen#getExternalSourceId
   * @see CmPayUpload_Per#getExternalSourceId
   */
  public String getExternalSourceId() {

      return externalSourceId;
  }

  /**
   * Setter method for <code>externalSourceId</code>.
   *
   * @param value the new value for externalSourceId
   * @see CmPayUpload_Per#setExternalSourceId
   */
  public void setExternalSourceId(String value) {
      externalSourceId = value;
  }

  /**
   * Getter method for <code>fileName</code>.
   * 
   * @see CmPayUpload_Gen#getFileName
   * @see CmPayUpload_Per#getFileName
   */
  public String getFileName() {
      
      return fileName;
  }

  /**
   * Setter method for <code>fileName</code>, limited to 256 characters.
   *
   * @param value the new value for fileName
   * @see CmPayUpload_Per#setFileName
   */
  public void setFileName(String value) {
      // Each limit belongs to its own field: fileName allows 256 while name allows 254.
      fileName = modifyVarCharString("fileName", value, 256);
  }

  /**
   * Getter method for <code>name</code>.
   * 
   * @see CmPayUpload_Gen#getName
   * @see CmPayUpload_Per#getName
   */
  public String getName() {
      
      return name;
  }

  /**
   * Setter method for <code>name</code>, limited to 254 characters.
   *
   * @param value the new value for name
   * @see CmPayUpload_Per#setName
   */
  public void setName(String value) {
      name = modifyVarCharString("name", value, 254);
  }

  /**
   * Getter method for <code>tenderAmount</code>.
   *
   * @see CmPayUpload_Gen#getTenderAmount
   * @see CmPayUpload_Per#getTenderAmount
   */
  public Money getTenderAmount() {

      return tenderAmount;
  }

  /**
   * Setter method for <code>tenderAmount</code>.
   *
   * @param value the new value for tenderAmount
   * @see CmPayUpload_Per#setTenderAmount
   */
  public void setTenderAmount(Money value) {
      tenderAmount = value;
  }

  /**
   * The cast relies on the framework creating a CmPayUpload for this DTO type; any other entity
   * type makes it throw ClassCastException.
   */
  @Override
  public CmPayUpload newEntity() {
      return (CmPayUpload) abstractNewEntity();
  }

}
