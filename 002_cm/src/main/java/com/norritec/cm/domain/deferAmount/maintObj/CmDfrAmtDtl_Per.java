package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 *
 *CM Defer Amount Detail Entity base class.
 */
public abstract class CmDfrAmtDtl_Per extends CmDfrAmtDtl_Impl implements CmDfrAmtDtl, FrameworkBusinessEntity<CmDfrAmtDtl> {
 
  /**
   * Static, so the strategy is resolved once and then shared by every instance of this entity.
   */
  private static PersistenceStrategy _persistenceStrategy;

  private CmDfrAmtDtl_Id id;

  private String adjustmentId;

  private DateTime creationDateTime;

  private Money currentAmount;

  private String dfrStatusFlg;

  private String dtlTypFlg;

  private String parentId;

  private String serviceAgreement;

  private String siblingId;

  /**
   * Constructs a blank instance, which can then be populated programmatically before inserting it
   * into the database.
   */
  public CmDfrAmtDtl_Per() {
    // Records the freshness baseline that verifyFreshState checks in the getters and in getDTO.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    // Resolved on first use rather than at class load.
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  public CmDfrAmtDtl_Id getId() {
    return this.id;
  }

  public void setId(CmDfrAmtDtl_Id newId) {
    this.id = newId;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Adjustment ID" value for the field "adjustmentId".
   */
  public String getAdjustmentId() {
    // Every getter checks freshness before it returns a field; the setters do not check.
    verifyFreshState();

    return this.adjustmentId;
  }

  public void setAdjustmentId(String value) {
    this.adjustmentId = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Creation Datetime" value for the field "creationDateTime".
   */
  public DateTime getCreationDateTime() {
    verifyFreshState();

    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Current Amount" value for the field "currentAmount".
   */
  public Money getCurrentAmount() {
    verifyFreshState();

    return this.currentAmount;
  }

  public void setCurrentAmount(Money value) {
    this.currentAmount = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Defer Status" value for the field "dfrStatusFlg".
   */
  public String getDfrStatusFlg() {
    verifyFreshState();

    return this.dfrStatusFlg;
  }

  public void setDfrStatusFlg(String value) {
    this.dfrStatusFlg = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Detail Type" value for the field "dtlTypFlg".
   */
  public String getDtlTypFlg() {
    verifyFreshState();

    return this.dtlTypFlg;
  }

  public void setDtlTypFlg(String value) {
    this.dtlTypFlg = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Parent ID" value for the field "parentId".
   */
  public String getParentId() {
    verifyFreshState();

    return this.parentId;
  }

  public void setParentId(String value) {
    this.parentId = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Service Agreement" value for the field "serviceAgreement".
   */
  public String getServiceAgreement() {
    verifyFreshState();

    return this.serviceAgreement;
  }

  public void setServiceAgreement(String value) {
    this.serviceAgreement = value;
  }

  @SuppressWarnings("unchecked")
  /**
   * Returns the "Sibling ID" value for the field "siblingId".
   */
  public String getSiblingId() {
    verifyFreshState();

    return this.siblingId;
  }

  public void setSiblingId(String value) {
    this.siblingId = value;
  }

  public void setDTO(DataTransferObject<CmDfrAmtDtl> dto) {
    setDTOEtc(dto);
  }

  @SuppressWarnings("unchecked")
  public CmDfrAmtDtl_DTO getDTO() {
    verifyFreshState();

    // Builds a new DTO on each call from the current field values, with no freshness check per
    // field.
    CmDfrAmtDtl_DTO dto = new CmDfrAmtDtl_DTO();
    dto.setId(this.id);
    dto.setAdjustmentId(this.adjustmentId);
    dto.setCreationDateTime(this.creationDateTime);
    dto.setCurrentAmount(this.currentAmount);
    dto.setDfrStatusFlg(this.dfrStatusFlg);
    dto.setDtlTypFlg(this.dtlTypFlg);
    dto.setParentId(this.parentId);
    dto.setServiceAgreement(this.serviceAgreement);
    dto.setSiblingId(this.siblingId);
    return dto;
  }

  public String entityName() {
    return "cmDfrAmtDtl";
  }

  public void delete() {
    executeDelete();
  }

  /**
   * Initializes an instance of this entity using values of the specified DTO.
   */
  @SuppressWarnings("unchecked")
  public DataTransferObject<CmDfrAmtDtl> setAbstractDTOValues(DataTransferObject<CmDfrAmtDtl> newDto) {
    CmDfrAmtDtl_DTO dto = (CmDfrAmtDtl_DTO) newDto;
    // An id that is null or reports isNull means this call adds the entity rather than changing
    // it.
    final boolean beingAdded = (this.id == null || this.id.isNull());

    verifyFreshState();

    CmDfrAmtDtl_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // The old values are captured only for a change with change handling enabled; in every other
    // case this method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    // Runs before the backend update and before any field is overwritten, so it still sees the
    // current values.
    performPrepareAddOrChange(beingAdded, this, newDto);

    final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Freshness is checked again because the backend update ran between the two checks.
    verifyFreshState();

    CmDfrAmtDtl_Id proposedId = dto.getId();
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing proposed id is validated as CmDfrAmtDtl_Id.NULL, never as null.
      validateIdOnAdd(entityName(), ((proposedId == null) ? CmDfrAmtDtl_Id.NULL : proposedId));
    }

    // When the strategy declines, the DTO values are not copied and the fields keep their previous
    // values.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // Set the "ID" field
      this.id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;

      // Set the "Adjustment ID" field
      this.adjustmentId = dto.getAdjustmentId();

      // Set the "Creation Datetime" field
      this.creationDateTime = dto.getCreationDateTime();

      // Set the "Current Amount" field
      this.currentAmount = dto.getCurrentAmount();

      // Set the "Defer Status" field
      this.dfrStatusFlg = dto.getDfrStatusFlg();

      // Set the "Detail Type" field
      this.dtlTypFlg = dto.getDtlTypFlg();

      // Set the "Parent ID" field
      this.parentId = dto.getParentId();

      // Set the "Service Agreement" field
      this.serviceAgreement = dto.getServiceAgreement();

      // Set the "Sibling ID" field
      this.siblingId = dto.getSiblingId();
    }

    // Holds the values from before the change, or null when adding or when change handling is
    // disabled.
    return oldDTO;
  }
}
