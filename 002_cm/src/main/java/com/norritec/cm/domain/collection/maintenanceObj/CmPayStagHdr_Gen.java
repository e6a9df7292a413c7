package com.norritec.cm.domain.collection.maintenanceObj;

/**
 * Abstract base whose accessors all throw UnsupportedOperationException, so each one must be
 * overridden by the persistent subclass (CmPayStagHdr_Per overrides them). Calling one on an
 * instance without that override fails at runtime.
 */
public abstract class CmPayStagHdr_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<CmPayStagHdr> {
  
  /**
   * Invoked to wrap this entity in a stronger type.
   */
  protected CmPayStagHdr thisEntity() {
    // The cast holds only because every concrete instance also implements CmPayStagHdr, as
    // CmPayStagHdr_Per does.
    return (CmPayStagHdr) this;
  }

  public CmPayStagHdr_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Get the persistent value for Rib Date
   * @return the current value of Rib Date
   */
  public com.norritec.base.api.datatypes.Date getRibDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public java.lang.String getAgencyName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public com.norritec.base.api.datatypes.Date getPayCollectionDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public com.ibm.icu.math.BigDecimal getNumPayInBatch() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public com.norritec.base.api.datatypes.Money getTotalPayAmtInBatch() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Get the persistent value for Maker Remark
   * @return the current value of Maker Remark
   */
  public java.lang.String getMakerRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Get the persistent value for Checker Remark
   * @return the current value of Checker Remark
   */
  public java.lang.String getCheckerRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Get the persistent value for Batch Status
   * @return the current value of Batch Status
   */
  public java.lang.String getBatchStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public java.lang.String getUser() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public com.norritec.base.api.datatypes.Money getActualPaymentAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public com.ibm.icu.math.BigDecimal getActualPaymentCount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This method should be implemented in the subclasses to provide business entity
   * specific set behaviour.
   */
  public void setDTO(CmPayStagHdr_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the value of this business entity as a DTO.
   * @return a DTO representing the value of this business entity
   */
  @Override
  public CmPayStagHdr_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  
  /**
   * CmPayStagHdr_Per overrides this to build the list wrapper once and return the same wrapper
   * afterwards.
   */
  public CmPayStagHdrCmPaymentStagings getCmPaymentStagings() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    
  }
  
  
  public void setDTO(com.norritec.base.api.DataTransferObject<CmPayStagHdr> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  
  /**
   * CmPayStagHdr_Per overrides this to call executeDelete.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }




}
