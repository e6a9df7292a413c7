/*
 * Holds the stored state of one estimation detail record. Its identifier is a composite of service
 * point, service agreement, register, bill, account and end read date-time. Alongside it sit seven
 * readP values, readDS1 and readDS2, time-of-use and unit-of-measure codes, and five comment
 * strings. Field getters check freshness before returning, and setters assign directly. getDTO
 * copies every field into a new DTO. setAbstractDTOValues applies an incoming DTO through prepare
 * hooks and the persistence strategy, then copies the values back into the fields. The persistence
 * strategy is cached in one static field that every instance shares.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;

public abstract class CmEstimationDetail_Per extends CmEstimationDetail_Impl implements CmEstimationDetail, FrameworkBusinessEntity<CmEstimationDetail> {
  /**
   * Composite key; a null id and an id whose isNull() is true both mean the record has not been
   * added yet (see beingAdded in setAbstractDTOValues).
   */
  private CmEstimationDetail_Id id;
  private BigDecimal readP1;
  private BigDecimal readP2;
  private BigDecimal readP3;
  private BigDecimal readP4;
  private BigDecimal readP5;
  private BigDecimal readP6;
  private BigDecimal readDS1;
  private BigDecimal readDS2;
  private String readComment;
  private String timeOfUse;
  private String unitOfMeasure;
  private String readComment1;
  private BigDecimal readP7;
  private String readComment2;
  private String readComment3;
  private String readComment4;
  /**
   * Static, so the strategy resolved for the first instance that asks is reused by every later
   * instance of this class.
   */
  private static PersistenceStrategy _persistenceStrategy;
  /**
   * Resolves the strategy lazily on first call and returns the cached one afterwards;
   * setAbstractDTOValues relies on it both to push changes and to decide whether fields are copied
   * back.
   */
  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }
  
  /**
   * Records the freshness information that verifyFreshState checks in the getters, getDTO and
   * setAbstractDTOValues.
   */
  public CmEstimationDetail_Per() {
    storePersistentFreshnessInfo(this);
  }
  
  /**
   * Unlike the field getters, this does not call verifyFreshState, so the key can be read without
   * the freshness check.
   */
  public CmEstimationDetail_Id getId() {
    return this.id;
  }
  
  public void setId(CmEstimationDetail_Id newId) {
    this.id = newId;
  }
  
  /**
   * Each field getter checks freshness before returning its value. The matching setters only
   * assign, skipping the prepare hooks and persistence update that setAbstractDTOValues runs.
   */
  public BigDecimal getReadP1() {
    verifyFreshState();
    return readP1;
  }
  
  public void setReadP1(BigDecimal value) {
    this.readP1 = value;
  }
  
  public BigDecimal getReadP2() {
    verifyFreshState();
    return readP2;
  }
  
  public void setReadP2(BigDecimal value) {
    this.readP2 = value;
  }
  
  public BigDecimal getReadP3() {
    verifyFreshState();
    return readP3;
  }
  
  public void setReadP3(BigDecimal value) {
    this.readP3 = value;
  }
  
  public BigDecimal getReadP4() {
    verifyFreshState();
    return readP4;
  }
  
  public void setReadP4(BigDecimal value) {
    this.readP4 = value;
  }
  
  public BigDecimal getReadP5() {
    verifyFreshState();
    return readP5;
  }
  
  public void setReadP5(BigDecimal value) {
    this.readP5 = value;
  }
  
  public BigDecimal getReadP6() {
    verifyFreshState();
    return readP6;
  }
  
  public void setReadP6(BigDecimal value) {
    this.readP6 = value;
  }
  
  public BigDecimal getReadDS1() {
    verifyFreshState();
    return readDS1;
  }
  
  public void setReadDS1(BigDecimal value) {
    this.readDS1 = value;
  }
  
  public BigDecimal getReadDS2() {
    verifyFreshState();
    return readDS2;
  }
  
  public void setReadDS2(BigDecimal value) {
    this.readDS2 = value;
  }
  
  public String getReadComment() {
    verifyFreshState();
    return readComment;
  }
  
  public void setReadComment(String value) {
    this.readComment = value;
  }
  
  public String getTimeOfUse() {
    verifyFreshState();
    return timeOfUse;
  }
  
  public void setTimeOfUse(String value) {
    this.timeOfUse = value;
  }
  
  public String getUnitOfMeasure() {
    verifyFreshState();
    return unitOfMeasure;
  }
  
  public void setUnitOfMeasure(String value) {
    this.unitOfMeasure = value;
  }
  
  public String getReadComment1() {
    verifyFreshState();
    return readComment1;
  }
  
  public void setReadComment1(String value) {
    this.readComment1 = value;
  }
  
  public BigDecimal getReadP7() {
    verifyFreshState();
    return readP7;
  }
  
  public void setReadP7(BigDecimal value) {
    this.readP7 = value;
  }
  
  public String getReadComment2() {
    verifyFreshState();
    return readComment2;
  }
  
  public void setReadComment2(String value) {
    this.readComment2 = value;
  }
  
  public String getReadComment3() {
    verifyFreshState();
    return readComment3;
  }
  
  public void setReadComment3(String value) {
    this.readComment3 = value;
  }
  
  public String getReadComment4() {
    verifyFreshState();
    return readComment4;
  }
  
  public void setReadComment4(String value) {
    this.readComment4 = value;
  }
  
  /**
   * Hands the DTO to the inherited setDTOEtc instead of assigning fields here.
   */
  public void setDTO(DataTransferObject<CmEstimationDetail> dto) {
    setDTOEtc(dto);
  }
  
  /**
   * Builds a fresh snapshot after the freshness check; values are assigned by reference, so the
   * DTO and entity hold the same BigDecimal and String objects.
   */
  public CmEstimationDetail_DTO getDTO() {
    verifyFreshState();
    CmEstimationDetail_DTO dto = new CmEstimationDetail_DTO();
    dto.setId(id);
    dto.setReadP1(readP1);
    dto.setReadP2(readP2);
    dto.setReadP3(readP3);
    dto.setReadP4(readP4);
    dto.setReadP5(readP5);
    dto.setReadP6(readP6);
    dto.setReadDS1(readDS1);
    dto.setReadDS2(readDS2);
    dto.setReadComment(readComment);
    dto.setTimeOfUse(timeOfUse);
    dto.setUnitOfMeasure(unitOfMeasure);
    dto.setReadComment1(readComment1);
    dto.setReadP7(readP7);
    dto.setReadComment2(readComment2);
    dto.setReadComment3(readComment3);
    dto.setReadComment4(readComment4);
    return dto;
  }
  

  /**
   * Passed to validateIdOnAdd when a new record's key is checked.
   */
  public String entityName() {
    return "cmEstimationDetail";
  }
  
  /**
   * Each fetchId method reads one part of the composite key; while the record is still being added
   * getId() can be null, and then these calls throw NullPointerException.
   */
  public ServicePoint fetchIdServicePoint() {
    return getId().getServicePoint();
  }
  
                                                    
  public ServiceAgreement fetchIdServiceAgreement() {
    return getId().getServiceAgreement();
  }
  
                                                    
  public Register fetchIdRegister() {
    return getId().getRegister();
  }
  
                                                    
  public Bill fetchIdBill() {
    return getId().getBill();
  }
  
                                                    
  public Account fetchIdAccount() {
    return getId().getAccount();
  }
  
                                                    
  public DateTime fetchIdEndReadDateTime() {
    return getId().getEndReadDateTime();
  }
  
                                                    
  public void delete() {
    executeDelete();
  }
  
  public DataTransferObject<CmEstimationDetail> setAbstractDTOValues(DataTransferObject<CmEstimationDetail> newDto) {
    CmEstimationDetail_DTO dto = (CmEstimationDetail_DTO)newDto;
    // Computed before anything below can replace id, so add versus change is judged on the state
    // the entity had on entry.
    boolean beingAdded = (id == null || id.isNull());
    verifyFreshState();
    CmEstimationDetail_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // A before-image is taken only for a change with change handling enabled; on add, or with
    // handling disabled, oldDTO stays null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    // The prepare step sees the incoming DTO before the backend is updated or any field here is
    // overwritten.
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Checked again because the backend update may have changed the entity's freshness state.
    verifyFreshState();
    CmEstimationDetail_Id proposedId = (CmEstimationDetail_Id)dto.getId();
    if (beingAdded) {
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A missing proposed key is replaced by the NULL constant, so validateIdOnAdd always gets
        // a non-null id.
        validateIdOnAdd(entityName(), ((proposedId == null) ? CmEstimationDetail_Id.NULL : proposedId));
      }
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed key whose isNull() is true is stored as null, so beingAdded would again be true
      // on the next call.
      this.id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
      this.readP1 = dto.getReadP1();
      this.readP2 = dto.getReadP2();
      this.readP3 = dto.getReadP3();
      this.readP4 = dto.getReadP4();
      this.readP5 = dto.getReadP5();
      this.readP6 = dto.getReadP6();
      this.readDS1 = dto.getReadDS1();
      this.readDS2 = dto.getReadDS2();
      this.readComment = dto.getReadComment();
      this.timeOfUse = dto.getTimeOfUse();
      this.unitOfMeasure = dto.getUnitOfMeasure();
      this.readComment1 = dto.getReadComment1();
      this.readP7 = dto.getReadP7();
      this.readComment2 = dto.getReadComment2();
      this.readComment3 = dto.getReadComment3();
      this.readComment4 = dto.getReadComment4();
    }
    // The caller gets the before-image for change processing, or null when the record was added or
    // change handling is off.
    return oldDTO;
  }
}
