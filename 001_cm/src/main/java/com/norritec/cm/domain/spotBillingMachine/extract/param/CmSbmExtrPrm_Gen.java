package com.norritec.cm.domain.spotBillingMachine.extract.param;

/**
 * Base for the extract-parameter entity. Every accessor here throws UnsupportedOperationException,
 * so only a subclass that overrides them all, such as CmSbmExtrPrm_Per, works at runtime.
 */
public abstract class CmSbmExtrPrm_Gen
extends com.norritec.base.support.api.AbstractBusinessEntity<CmSbmExtrPrm> {
  
  /**
   * Returns the current entity object, disguised as an CmSbmExtrPrm
   */
  protected CmSbmExtrPrm thisEntity() {
    // Unchecked cast that succeeds only when the runtime class also implements CmSbmExtrPrm. This
    // class does not implement it itself, so a subclass without the interface gets a
    // ClassCastException here.
    return (CmSbmExtrPrm)this;
  }
  
  /**
   * Gets the value/implementation for the field id.
   */
  public CmSbmExtrPrm_Id getId() {
    // The key is a CmSbmExtrPrm_Id: a string of at most 10 characters, mapped to EXTR_PRM_ID.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field outFileName.
   */
  public String getOutFileName() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field outFilePath.
   */
  public String getOutFilePath() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field division.
   */
  public String getDivision() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field subDivisionOfficeId.
   */
  public String getSubDivisionOfficeId() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field bookNumber.
   */
  public String getBookNumber() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field districtTransformerCode.
   */
  public String getDistrictTransformerCode() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field maxExtrCnt.
   */
  public java.math.BigInteger getMaxExtrCnt() {
    // Counts, versions and batch numbers are BigInteger objects, so callers must compare them with
    // equals or compareTo, never with ==.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field machineId.
   */
  public String getMachineId() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field hdrSw.
   */
  public com.norritec.base.api.datatypes.Bool getHdrSw() {
    // Switch fields return the framework Bool object rather than a primitive boolean, so the value
    // is null when it was never set.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field encryptRequired.
   */
  public com.norritec.base.api.datatypes.Bool getEncryptRequired() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field extrVersion.
   */
  public java.math.BigInteger getExtrVersion() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field user.
   */
  public String getUser() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field extrDate.
   */
  public com.norritec.base.api.datatypes.Date getExtrDate() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field extrPrmFlg.
   */
  public com.norritec.cm.api.lookup.ExtrPrmFlgLookup getExtrPrmFlg() {
    // Returns the typed ExtrPrmFlgLookup, while CmSbmExtrPrm_POJO holds the same field as a
    // HibernatePOJOLookup.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field batchJobId.
   */
  public String getBatchJobId() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field batchControl.
   */
  public String getBatchControl() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field batchNumber.
   */
  public java.math.BigInteger getBatchNumber() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field cmExtractBatchTrigger.
   */
  public String getCmExtractBatchTrigger() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field cmExtractBatchControl_Id.
   */
  public String getCmExtractBatchControl_Id() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field routeCode.
   */
  public String getRouteCode() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field reextractRequired.
   */
  public com.norritec.base.api.datatypes.Bool getReextractRequired() {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the value/implementation for the field paramCreationDateTime.
   */
  public com.norritec.base.api.datatypes.Date getParamCreationDateTime() {
    // Held as a Date, the same type as extrDate, despite the DateTime in its name.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Sets the values from the DTO.  Is meant to be overridden by the sub class's
   * implementation.
   */
  public void setDTO(CmSbmExtrPrm_DTO lowestDTO) {
    // Typed overload. The other setDTO accepts any DataTransferObject of this entity, and each one
    // throws until a subclass overrides it.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Gets the DTO for this instance.
   */
  @Override
  public CmSbmExtrPrm_DTO getDTO() {
    // The subclass builds a new CmSbmExtrPrm_DTO from the current field values on every call.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Sets the DTO back onto this instance.  It's meant to be overridden by the
   * generated persistence subclass.
   */
  public void setDTO(com.norritec.base.api.DataTransferObject<CmSbmExtrPrm> dto) {
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
  /**
   * Deletes this instance.
   */
  public void delete() {
    // Until overridden this throws, so a delete on a bare base instance fails instead of silently
    // doing nothing.
    throw new UnsupportedOperationException("This method should be overridden by "+
      "generated persistence code");
  }
  
}
