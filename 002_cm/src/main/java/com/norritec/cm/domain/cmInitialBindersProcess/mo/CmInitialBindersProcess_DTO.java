package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

public class CmInitialBindersProcess_DTO extends AbstractDataTransferObject<CmInitialBindersProcess> {

  /**
   * Each field mirrors an entity property. The constructor below sets their starting values.
   */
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
   * Creates an instance of this DTO and populates its fields with default starting values. Not all properties
	 * of this DTO may have default starting values.
   */

  public CmInitialBindersProcess_DTO() {
    // Text fields start as empty strings rather than null.
    binderID = "";
    prechkId = "";
    outboundMessageId = "";
    aliasStatusDescr = "";
    // Only the date-time field starts as null.
    creationDateTime = null;
    binberInitiator = "";
    optVal1 = "";
    optVal2 = "";
    optVal3 = "";
    batchJobId = "";
    batchControl = "";
    // The numeric field starts at zero rather than null.
    batchNumber = BigInteger.ZERO;
  }

  /**
   * Must match the entity name used by the property holder and both id classes.
   */
  public String entityName() {
    return "cmInitialBindersProcess";
  }

  /**
   * Returns the ID of this entity. This property is used only when processing changes to the
   * entity (namely, 'add', 'delete', 'compare' and 'change').
   */
  public CmInitialBindersProcess_Id getId() {
    // The stored id is cast to this entity's id type.
    return (CmInitialBindersProcess_Id) getAbstractId();
  }

  /* Accessor(s) for binderID */

  /**
   * Attribute: Binder ID
   * Entity Reference Value: N/A
   */
  public String getBinderID() {
    return binderID;
  }

  /**
   * Sets the value of the binderID attribute
   */
  public void setBinderID(String value) {
    binderID = value;
  }

  /* Accessor(s) for prechkId */

  /**
   * Attribute: Pre-Checkin
   * Entity Reference Value: N/A
   */
  public String getPrechkId() {
    return prechkId;
  }

  /**
   * Sets the value of the prechkId attribute
   */
  public void setPrechkId(String value) {
    prechkId = value;
  }

  /* Accessor(s) for outboundMessageId */

  /**
   * Attribute: Outbound Message
   * Entity Reference Value: N/A
   */
  public String getOutboundMessageId() {
    return outboundMessageId;
  }

  /**
   * Sets the value of the outboundMessageId attribute
   */
  public void setOutboundMessageId(String value) {
    outboundMessageId = value;
  }

  /* Accessor(s) for aliasStatusDescr */

  /**
   * Attribute: Status Description
   * Entity Reference Value: N/A
   */
  public String getAliasStatusDescr() {
    return aliasStatusDescr;
  }

  /**
   * Sets the value of the aliasStatusDescr attribute
   */
  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  /* Accessor(s) for creationDateTime */

  /**
   * Attribute: Creation Date Time
   * Entity Reference Value: N/A
   */
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  /**
   * Sets the value of the creationDateTime attribute
   */
  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  /* Accessor(s) for binberInitiator */

  /**
   * Attribute: Binder Initiator
   * Entity Reference Value: N/A
   */
  public String getBinberInitiator() {
    return binberInitiator;
  }

  /**
   * Sets the value of the binberInitiator attribute
   */
  public void setBinberInitiator(String value) {
    // Passes the field name and the length 10 from the BINDER_INITIATOR metadata to
    // modifyVarCharString.
    binberInitiator = modifyVarCharString("binberInitiator", value, 10);
  }

  /* Accessor(s) for optVal1 */

  /**
   * Attribute: Optional Value 1
   * Entity Reference Value: N/A
   */
  public String getOptVal1() {
    return optVal1;
  }

  /**
   * Sets the value of the optVal1 attribute
   */
  public void setOptVal1(String value) {
    // Passes the length 20 from the OPT_VAL1 metadata. OPT_VAL2 and OPT_VAL3 use the same length.
    optVal1 = modifyVarCharString("optVal1", value, 20);
  }

  /* Accessor(s) for optVal2 */

  /**
   * Attribute: Optional Value 2
   * Entity Reference Value: N/A
   */
  public String getOptVal2() {
    return optVal2;
  }

  /**
   * Sets the value of the optVal2 attribute
   */
  public void setOptVal2(String value) {
    optVal2 = modifyVarCharString("optVal2", value, 20);
  }

  /* Accessor(s) for optVal3 */

  /**
   * Attribute: Optional Value 3
   * Entity Reference Value: N/A
   */
  public String getOptVal3() {
    return optVal3;
  }

  /**
   * Sets the value of the optVal3 attribute
   */
  public void setOptVal3(String value) {
    optVal3 = modifyVarCharString("optVal3", value, 20);
  }

  /* Accessor(s) for batchJobId */

  /**
   * Attribute: Batch Job
   * Entity Reference Value: N/A
   */
  public String getBatchJobId() {
    return batchJobId;
  }

  /**
   * Sets the value of the batchJobId attribute
   */
  public void setBatchJobId(String value) {
    batchJobId = value;
  }

  /* Accessor(s) for batchControl */

  /**
   * Attribute: Batch Control
   * Entity Reference Value: N/A
   */
  public String getBatchControl() {
    return batchControl;
  }

  /**
   * Sets the value of the batchControl attribute
   */
  public void setBatchControl(String value) {
    batchControl = value;
  }

  /* Accessor(s) for batchNumber */

  /**
   * Attribute: Batch Number
   * Entity Reference Value: N/A
   */
  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  /**
   * Sets the value of the batchNumber attribute
   */
  public void setBatchNumber(BigInteger value) {
    batchNumber = value;
  }

  /**
   * Creates a new instance of an entity, of the type which can be populated by this DTO.
   * 
   * @return Will be of type <code>{@link CmInitialBindersProcess <CmInitialBindersProcess>}</code>.
   */
  public CmInitialBindersProcess newEntity() {
    // The entity is created by the framework and cast to this entity's interface.
    return (CmInitialBindersProcess) abstractNewEntity();
  }
}
