/*
 * Abstract persistent form of a bill-revision unit that holds the key and the unit fields. Each
 * getter calls verifyFreshState before returning a field, while the setters write fields directly.
 * getDTO copies the fields out into a CmBillRevUnits_DTO. setAbstractDTOValues applies an incoming
 * DTO in this order: snapshot the old state, run the add-or-change preparation, update the
 * persistence backend, validate the key on add, then copy the DTO's values in if the strategy says
 * so. getOwningLists links each unit to the unit list of its parent bill revision.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public abstract class CmBillRevUnits_Per extends CmBillRevUnits_Impl implements CmBillRevUnits, FrameworkBusinessEntity<CmBillRevUnits> {
  
  /**
   * Static, so all instances share one strategy; getPersistenceStrategy sets it on the first call
   * that finds it null.
   */
  private static PersistenceStrategy _persistenceStrategy;
  
  private CmBillRevUnits_Id id;
  
  private String badgeNumber;
  private String meterConfigurationId;
  private String unitOfMeasure;
  private String timeOfUse;
  private BigDecimal debitUnits;
  private BigDecimal crUnits;
  private String billRevUnitsEx1;

  public CmBillRevUnits_Per(){
    // Records freshness information when the object is created; verifyFreshState checks against it
    // later.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  @Override
  public CmBillRevUnits_Id getId() {
    return this.id;
  }

  public void setId(CmBillRevUnits_Id newId) {
     this.id = newId;
  }
  
  @Override
  public String getBadgeNumber() {
    verifyFreshState();
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  @Override
  public String getMeterConfigurationId() {
    verifyFreshState();
    return this.meterConfigurationId;
  }

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  @Override
  public String getUnitOfMeasure() {
    verifyFreshState();
    return this.unitOfMeasure;
  }

  public void setUnitOfMeasure(String value) {
    this.unitOfMeasure = value;
  }

  @Override
  public String getTimeOfUse() {
    verifyFreshState();
    return this.timeOfUse;
  }

  public void setTimeOfUse(String value) {
    this.timeOfUse = value;
  }

  @Override
  public BigDecimal getDebitUnits() {
    verifyFreshState();
    return this.debitUnits;
  }

  public void setDebitUnits(BigDecimal value) {
    this.debitUnits = value;
  }

  @Override
  public BigDecimal getCrUnits() {
    verifyFreshState();
    return this.crUnits;
  }

  public void setCrUnits(BigDecimal value) {
    this.crUnits = value;
  }

  @Override
  public String getBillRevUnitsEx1() {
    verifyFreshState();
    return this.billRevUnitsEx1;
  }

  public void setBillRevUnitsEx1(String value) {
    this.billRevUnitsEx1 = value;
  }

  @Override
  public void setDTO(DataTransferObject<CmBillRevUnits> dto) {
    setDTOEtc(dto);
  }

  /**
   * Freshness is checked once up front, then the fields are read directly rather than through the
   * checking getters. The version comes from getVersion.
   */
  @Override
  public CmBillRevUnits_DTO getDTO() {
    verifyFreshState();
    CmBillRevUnits_DTO dto = new CmBillRevUnits_DTO();
    dto.setId(this.id);
    dto.setBadgeNumber(this.badgeNumber);
    dto.setMeterConfigurationId(this.meterConfigurationId);
    dto.setUnitOfMeasure(this.unitOfMeasure);
    dto.setTimeOfUse(this.timeOfUse);
    dto.setDebitUnits(this.debitUnits);
    dto.setCrUnits(this.crUnits);
    dto.setBillRevUnitsEx1(this.billRevUnitsEx1);
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "cmBillRevUnits";
  }

  /**
   * Both fetch methods go through getId(), so the key must already be set.
   */
  public CmBillRev fetchIdBillRevision_() {
    return getId().getBillRevision_();
  }

  public String fetchIdRegisterId() {
    return getId().getRegisterId();
  }

  @Override
  final public List<SimpleEntityList<CmBillRevUnits>> getOwningLists() {
    List<SimpleEntityList<CmBillRevUnits>> owners = new ArrayList<SimpleEntityList<CmBillRevUnits>>();
    CmBillRev myCmBillRev = getId().getBillRevision_();
    if (myCmBillRev != null) {
      owners.add(myCmBillRev.getUnts());
    }
    return owners;
  }

  public DataTransferObject<CmBillRevUnits> setAbstractDTOValues(DataTransferObject<CmBillRevUnits> newDto) {
    CmBillRevUnits_DTO dto = (CmBillRevUnits_DTO) newDto;
    // A missing key or a key that reports isNull means the row is being added rather than changed.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    CmBillRevUnits_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // The pre-change snapshot is taken only for changes, and only when the session has change
    // handling enabled; in every other case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }
    // Preparation runs before the backend update, so it sees the entity as it was before this DTO
    // is applied.
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Freshness is checked again because the backend update above may have changed the entity's
    // state.
    verifyFreshState();
    CmBillRevUnits_Id proposedId = dto.getId();
    if (beingAdded) {
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A null proposed key is replaced by CmBillRevUnits_Id.NULL so validateIdOnAdd always gets
        // a key object.
        validateIdOnAdd(entityName(), proposedId == null ? CmBillRevUnits_Id.NULL : proposedId);
      }
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued key is stored as null, so a later call will again treat the row as
      // being added.
      this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      this.badgeNumber = dto.getBadgeNumber();
      this.meterConfigurationId = dto.getMeterConfigurationId();
      this.unitOfMeasure = dto.getUnitOfMeasure();
      this.timeOfUse = dto.getTimeOfUse();
      this.debitUnits = dto.getDebitUnits();
      this.crUnits = dto.getCrUnits();
      this.billRevUnitsEx1 = dto.getBillRevUnitsEx1();
      // The version is taken from the DTO via touchVersion, together with the copied fields.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }


}
