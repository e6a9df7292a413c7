package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

public abstract class CmInitialBindersProcess_Gen extends AbstractBusinessEntity<CmInitialBindersProcess> {

  /**
   * Returns the current entity as its entity interface.
   */
  protected CmInitialBindersProcess thisEntity() {
    // The cast requires the runtime object to implement CmInitialBindersProcess.
    return (CmInitialBindersProcess) this;
  }

  /**
   * Returns the value of the 'Process ID' field
   */
  public CmInitialBindersProcess_Id getId() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Binder ID' field
   */
  public String getBinderID() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Pre-Checkin' field
   */
  public String getPrechkId() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Outbound Message' field
   */
  public String getOutboundMessageId() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Status Description' field
   */
  public String getAliasStatusDescr() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Creation Date Time' field
   */
  public DateTime getCreationDateTime() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Binder Initiator' field
   */
  public String getBinberInitiator() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Optional Value 1' field
   */
  public String getOptVal1() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Optional Value 2' field
   */
  public String getOptVal2() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Optional Value 3' field
   */
  public String getOptVal3() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Batch Job' field
   */
  public String getBatchJobId() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Batch Control' field
   */
  public String getBatchControl() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the value of the 'Batch Number' field
   */
  public BigInteger getBatchNumber() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Every accessor in this class throws UnsupportedOperationException. An instance that does not
   * override them fails at run time rather than returning a default value.
   */
  public void setDTO(CmInitialBindersProcess_DTO lowestDto) {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The DTO type returned here is the same one accepted by the typed setDTO above.
   */
  public CmInitialBindersProcess_DTO getDTO() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Untyped overload that accepts any DTO of this entity. Like the typed one, it throws unless
   * overridden.
   */
  public void setDTO(DataTransferObject<CmInitialBindersProcess> dto) {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Deletion also throws here, so no row is removed through this class unless the method is
   * overridden.
   */
  public void delete() {
    // this method should be overridden by generated persistence code
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
