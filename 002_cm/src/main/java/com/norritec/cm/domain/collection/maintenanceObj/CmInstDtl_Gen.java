/*
 * Abstract base for the cmInstDtl entity class, extending AbstractBusinessEntity. Every accessor,
 * both setDTO overloads, getDTO and delete throw UnsupportedOperationException here, so each works
 * only where a subclass overrides it. thisEntity gives subclasses the current instance typed as
 * CmInstDtl.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Installments History
 */
public abstract class CmInstDtl_Gen extends AbstractBusinessEntity<CmInstDtl> {
  
  /**
   * The cast succeeds only when the runtime class also implements CmInstDtl, which this class
   * itself does not declare; otherwise it throws ClassCastException.
   */
  protected CmInstDtl thisEntity() {
    return (CmInstDtl) this;
  }
  
  public CmInstDtl_Id getId() {
    // The same throw guards every getter below, so a subclass that leaves one out fails at the
    // first call instead of returning a default.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Account ID
   */
  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Adjustment ID
   */
  public String getAdjustmentId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Adjustment Type
   */
  public String getAdjustmentType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Bill Cycle
   */
  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Business Object Data Area
   */
  public String getBusinessObjectDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Closing Switch
   */
  public String getClosingSw() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Comments
   */
  public String getComments() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Date/Time of Creation/Modification
   */
  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Exception Message
   */
  public String getExcpMsg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Installment Amount
   */
  public BigDecimal getInstAmt() {
    // BigDecimal here is the ICU class imported above, the same type the interface and the DTO
    // use, not java.math.BigDecimal.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Installment Flag
   */
  public String getInstFlag() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Installment Sequence
   */
  public BigInteger getInstSeq() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * PreCheck ID
   */
  public String getPreChkID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Service Agreement ID
   */
  public String getServiceAgreement() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Java picks between the two setDTO overloads by the argument's static type: a CmInstDtl_DTO
   * variable reaches this one, and a DataTransferObject<CmInstDtl> variable reaches the generic
   * one.
   */
  public void setDTO(CmInstDtl_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * CmInstDtl declares this getter and this throwing body satisfies it, so only an override makes
   * it usable.
   */
  public CmInstDtl_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmInstDtl> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Deletion likewise throws until a subclass overrides it.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
