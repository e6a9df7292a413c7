package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */
public class CmInitialBindersProcess_POJO {

  /**
   * Constructs an instance of this class with default values.
   */
  public CmInitialBindersProcess_POJO() {
    super();
  }

  /**
   * Plain fields with no defaults and no length handling. All of them start as null, including
   * batchNumber, whereas the DTO starts with empty strings and zero.
   */
  private CmInitialBindersProcess_POJO_Id id;

  private String binderID;

  private String prechkId;

  private String outboundMessageId;

  private String aliasStatusDescr;

  private DateTime creationDateTime;

  private String binberInitiator;

  private String optVal1;

  private String optVal2;

  private String optVal3;

  private String batchJobId;

  private String batchControl;

  private BigInteger batchNumber;

  /**
   * Returns the value of the 'Process ID' field
   */
  public CmInitialBindersProcess_POJO_Id getId() {
    return id;
  }

  /**
   * Holds the POJO id type, not CmInitialBindersProcess_Id.
   */
  public void setId(CmInitialBindersProcess_POJO_Id newId) {
    id = newId;
  }

  /**
   * Returns the value of the 'Binder ID' field
   */
  public String getBinderID() {
    return binderID;
  }

  public void setBinderID(String value) {
    binderID = value;
  }

  /**
   * Returns the value of the 'Pre-Checkin' field
   */
  public String getPrechkId() {
    return prechkId;
  }

  public void setPrechkId(String value) {
    prechkId = value;
  }

  /**
   * Returns the value of the 'Outbound Message' field
   */
  public String getOutboundMessageId() {
    return outboundMessageId;
  }

  public void setOutboundMessageId(String value) {
    outboundMessageId = value;
  }

  /**
   * Returns the value of the 'Status Description' field
   */
  public String getAliasStatusDescr() {
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  /**
   * Returns the value of the 'Creation Date Time' field
   */
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  /**
   * Returns the value of the 'Binder Initiator' field
   */
  public String getBinberInitiator() {
    return binberInitiator;
  }

  public void setBinberInitiator(String value) {
    binberInitiator = value;
  }

  /**
   * Returns the value of the 'Optional Value 1' field
   */
  public String getOptVal1() {
    return optVal1;
  }

  public void setOptVal1(String value) {
    optVal1 = value;
  }

  /**
   * Returns the value of the 'Optional Value 2' field
   */
  public String getOptVal2() {
    return optVal2;
  }

  public void setOptVal2(String value) {
    optVal2 = value;
  }

  /**
   * Returns the value of the 'Optional Value 3' field
   */
  public String getOptVal3() {
    return optVal3;
  }

  public void setOptVal3(String value) {
    optVal3 = value;
  }

  /**
   * Returns the value of the 'Batch Job' field
   */
  public String getBatchJobId() {
    return batchJobId;
  }

  public void setBatchJobId(String value) {
    batchJobId = value;
  }

  /**
   * Returns the value of the 'Batch Control' field
   */
  public String getBatchControl() {
    return batchControl;
  }

  public void setBatchControl(String value) {
    batchControl = value;
  }

  /**
   * Returns the value of the 'Batch Number' field
   */
  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger value) {
    batchNumber = value;
  }

  /**
   * Returns a string representing the entity.
   * @return "Entity: " followed by the id
   */
  public String toString() {
    // Requires an id to be set first. With a null id this line throws NullPointerException.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
