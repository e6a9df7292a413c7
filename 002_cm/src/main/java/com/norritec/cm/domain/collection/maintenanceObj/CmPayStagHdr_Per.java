package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * EntityId: cmPayStagHdr
 */

public abstract class CmPayStagHdr_Per extends com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_Impl implements com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr,
  com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr> {

  /**
   * The persistence strategy for this and all active objects of this type.
   * All calls to {@link #getPersistenceStrategy()} on objects of this type
   * will result in a return of this value.
   */
  private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

  /**
   * The id value for this object.  In some cases, this value may not be immediately available.
   * If the {@link #isIdPersistent()} is <code>true</code>, for example, and the object is
   * transient, then this value may remain <code>null</code> until the object is actually saved.
   * In all other cases, however, this should be available on demand.
   */
  private com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_Id id;
  private com.norritec.base.api.datatypes.Date ribDate;
  private java.lang.String agencyName;
  private com.norritec.base.api.datatypes.Date payCollectionDate;
  private com.ibm.icu.math.BigDecimal numPayInBatch;
  private com.norritec.base.api.datatypes.Money totalPayAmtInBatch;
  private java.lang.String makerRemark;
  private java.lang.String checkerRemark;
  private java.lang.String batchStatus;
  private java.lang.String user;
  private com.norritec.base.api.datatypes.Money actualPaymentAmount;
  private com.ibm.icu.math.BigDecimal actualPaymentCount;
  /**
   * Backing set; the wrapper returned by getCmPaymentStagings wraps this same set.
   */
  private Set<CmPaymentStaging> cmPaymentStagings = new HashSet();

  /**
   * Built lazily on first access. setRawCmPaymentStagings keeps it pointing at whichever set is
   * current.
   */
  private com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdrCmPaymentStagings cmPaymentStagingsList;


  public CmPayStagHdr_Per() {
    // special care taken during creation to ensure that the proper entity timestamp
    // is retrieved and managed as part of this entity's lifecycle
    storePersistentFreshnessInfo(this);
  }

  /**
   * Get the persistence strategy for this object.
   * {@inheritDoc}
   */
  public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
    // Static, so the strategy found by the first instance that asks is reused by every instance of
    // this class.
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  public com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_Id getId() {
    return id;
  }

  /**
   * Set the id.  Note that to fit properly with Hibernate specifications, the state of this
   * object will be updated after this as a result of this call.
   *
   * @param newId the new id for this entity
   */
  public void setId(com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_Id newId) {
    id = newId;
  }
  
  /**
   * Get the persistent value for Rib Date
   * @return the current value of Rib Date
   */
  public com.norritec.base.api.datatypes.Date getRibDate() {
    // Every getter checks freshness before reading; setters write the field without that check.
    verifyFreshState();
    return ribDate;
  }

  public void setRibDate(com.norritec.base.api.datatypes.Date value) {
    ribDate = value;
  }
  
  public java.lang.String getAgencyName() {
    verifyFreshState();
    return agencyName;
  }

  public void setAgencyName(java.lang.String value) {
    agencyName = value;
  }
  
  public com.norritec.base.api.datatypes.Date getPayCollectionDate() {
    verifyFreshState();
    return payCollectionDate;
  }

  public void setPayCollectionDate(com.norritec.base.api.datatypes.Date value) {
    payCollectionDate = value;
  }
  
  public com.ibm.icu.math.BigDecimal getNumPayInBatch() {
    verifyFreshState();
    return numPayInBatch;
  }

  public void setNumPayInBatch(com.ibm.icu.math.BigDecimal value) {
    numPayInBatch = value;
  }
  
  public com.norritec.base.api.datatypes.Money getTotalPayAmtInBatch() {
    verifyFreshState();
    return totalPayAmtInBatch;
  }

  public void setTotalPayAmtInBatch(com.norritec.base.api.datatypes.Money value) {
    totalPayAmtInBatch = value;
  }
  
  /**
   * Get the persistent value for Maker Remark
   * @return the current value of Maker Remark
   */
  public java.lang.String getMakerRemark() {
    verifyFreshState();
    return makerRemark;
  }

  public void setMakerRemark(java.lang.String value) {
    makerRemark = value;
  }
  
  /**
   * Get the persistent value for Checker Remark
   * @return the current value of Checker Remark
   */
  public java.lang.String getCheckerRemark() {
    verifyFreshState();
    return checkerRemark;
  }

  public void setCheckerRemark(java.lang.String value) {
    checkerRemark = value;
  }
  
  /**
   * Get the persistent value for Batch Status
   * @return the current value of Batch Status
   */
  public java.lang.String getBatchStatus() {
    verifyFreshState();
    return batchStatus;
  }

  public void setBatchStatus(java.lang.String value) {
    batchStatus = value;
  }
  
  public java.lang.String getUser() {
    verifyFreshState();
    return user;
  }

  public void setUser(java.lang.String value) {
    user = value;
  }
  
  public com.norritec.base.api.datatypes.Money getActualPaymentAmount() {
    verifyFreshState();
    return actualPaymentAmount;
  }

  public void setActualPaymentAmount(com.norritec.base.api.datatypes.Money value) {
    actualPaymentAmount = value;
  }
  
  public com.ibm.icu.math.BigDecimal getActualPaymentCount() {
    verifyFreshState();
    return actualPaymentCount;
  }

  public void setActualPaymentCount(com.ibm.icu.math.BigDecimal value) {
    actualPaymentCount = value;
  }
  

  /**
   * Sets the state of this business entity from the given DTO.
   */
  public void setDTO( com.norritec.base.api.DataTransferObject<CmPayStagHdr> dto) {
    // All work, including the freshness checks, happens in setDTOEtc.
    setDTOEtc(dto);
  }

  /**
   * Get the state of this business entity as a value object or DTO.
   * @return a DTO representing the state of this business entity
   */
  public CmPayStagHdr_DTO getDTO() {
    // Snapshot of the scalar fields and id only; the stagings collection is not copied into the
    // DTO.
    verifyFreshState();
    CmPayStagHdr_DTO dto = new CmPayStagHdr_DTO();
    dto.setId(id);
    dto.setRibDate(ribDate);
    dto.setAgencyName(agencyName);
    dto.setPayCollectionDate(payCollectionDate);
    dto.setNumPayInBatch(numPayInBatch);
    dto.setTotalPayAmtInBatch(totalPayAmtInBatch);
    dto.setMakerRemark(makerRemark);
    dto.setCheckerRemark(checkerRemark);
    dto.setBatchStatus(batchStatus);
    dto.setUser(user);
    dto.setActualPaymentAmount(actualPaymentAmount);
    dto.setActualPaymentCount(actualPaymentCount);
    return dto;
  }

  /**
   * Get the name used by the business entity layer software as a string identifier for this class.
   * @return the entity name
   */
  public java.lang.String entityName() {
    return "cmPayStagHdr";
  }


  public CmPayStagHdrCmPaymentStagings getCmPaymentStagings() {
  verifyFreshState();
    // Created once per entity. Replacing the raw set afterwards must go through
    // setRawCmPaymentStagings, or this wrapper keeps the old set.
    if (cmPaymentStagingsList == null) {
      cmPaymentStagingsList = new CmPayStagHdrCmPaymentStagings_Gen(this, cmPaymentStagings);
    }
    return cmPaymentStagingsList;
}



  /**
   * Returns the backing set itself, so changes made through it bypass the wrapper.
   */
  public Set<CmPaymentStaging> getRawCmPaymentStagings() {
    return cmPaymentStagings;
  }

  public void setRawCmPaymentStagings(Set<CmPaymentStaging> newSet) {
    cmPaymentStagings = newSet;
    // Without this update the cached wrapper would keep reading and writing the replaced set.
    if (cmPaymentStagingsList != null) {
      ((com.norritec.base.support.api.EntityList) cmPaymentStagingsList).updateRawList(cmPaymentStagings);
    }
  }





  /**
   * Delete this object from the database.
   * The object and all dependent objects will be marked as deleted and will be removed from the database
   * as part of the next transaction commit or flush.  This object and all dependent objects will be
   * unusable after this completes.  If you do not commit the current transaction, this change can be
   * undone by calling <code>reload()</code> on any surviving objects.  The surviving objects will
   * include any access strategies you may have already used, however, so you would have to ask for them
   * again to see their current state.
   *
   */
  public void delete() {
    // call the generated code to delete this object directly
    executeDelete();
  }

  /**
   * Applies the values of the given DTO to this entity and returns its previous state,
   * or <code>null</code> when the entity is being added or change handling is disabled.
   */
  public DataTransferObject<CmPayStagHdr> setAbstractDTOValues(DataTransferObject<CmPayStagHdr> newDto) {
    // downcast dto to correct generic type
    CmPayStagHdr_DTO dto = (CmPayStagHdr_DTO) newDto;
    // determine if this object is currently being added (not updated)
    boolean beingAdded = (id == null ) || id.isNull();
    // verify freshness
    verifyFreshState();
    // retrieve the old value
    CmPayStagHdr_DTO oldDTO = null;
    // The cast assumes the session is always a FrameworkSession.
    FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
    // The previous state is captured only for updates with change handling on; adds and runs with
    // change handling disabled return null.
    if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()){   
      oldDTO = getDTO();
    }
    // prepare the object for being changed in the backend
    performPrepareAddOrChange(beingAdded, this, newDto);
    // store the new value
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The backend is updated from the new DTO before any field below changes, so the strategy
    // still sees the old field values.
    persistenceStrategy.updatePersistentBackendForChange(dto);  
    // record data timestamp info to ensure that we have not simultaneously updated
    verifyFreshState();
    // update any values that are part of the input DTO
    CmPayStagHdr_Id proposedId = dto.getId();
    // if being added, verify the id value as appropriate
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing id is passed as CmPayStagHdr_Id.NULL, so validation sees a single value meaning
      // "no id".
      validateIdOnAdd(this.entityName(), (proposedId == null) ? CmPayStagHdr_Id.NULL : proposedId);
    }
    // update any values that are part of the DTO
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null id and an empty id are both stored as null, which keeps beingAdded true on the next
      // call.
      id = (((proposedId == null )) || proposedId.isNull()) ? null : proposedId;
      ribDate = dto.getRibDate();
      agencyName = dto.getAgencyName();
      payCollectionDate = dto.getPayCollectionDate();
      numPayInBatch = dto.getNumPayInBatch();
      totalPayAmtInBatch = dto.getTotalPayAmtInBatch();
      makerRemark = dto.getMakerRemark();
      checkerRemark = dto.getCheckerRemark();
      batchStatus = dto.getBatchStatus();
      user = dto.getUser();
      actualPaymentAmount = dto.getActualPaymentAmount();
      actualPaymentCount = dto.getActualPaymentCount();
    }
    // null when adding or when change handling is disabled; otherwise the state from before this
    // call.
    return oldDTO;
  }



}
