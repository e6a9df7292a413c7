package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Every getter except getId calls verifyFreshState before reading. Setters and setId write without
 * that check.
 */
public abstract class AttributeCorrectionData_Per extends AttributeCorrectionData_Impl
    implements AttributeCorrectionData, FrameworkBusinessEntity<AttributeCorrectionData> {


  private AttributeCorrectionData_Id id;
  private String user;

  private String oldNewVal;

  private String attrType;

  private String attrName;

  private String reviewBy;

  private String apprRejBy;

  private Date creDate;

  private String apprStatus;

  private String colExt1;

  private String colExt2;

  private String colExt3;

  private String colExt4;

  private String colExt5;

  private String caseStatus;

  /**
   * The constructor.
   */
  public AttributeCorrectionData_Per() {
    super();
    // Freshness info is stored at construction, before any getter's verifyFreshState call can run.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Static, so one strategy is shared by all instances. It is resolved once, from whichever
   * instance asks first, and then reused.
   */
  private static PersistenceStrategy _persistenceStrategy;

  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  @Override
  public AttributeCorrectionData_Id getId() {
    // Unlike the other getters, getId does not call verifyFreshState.
    return this.id;
  }

  public void setId(AttributeCorrectionData_Id newId) {
    this.id = newId;
  }

  /**
   * 
   * @return value of user
   */
  @Override
  public String getUser() {
    verifyFreshState();
    return this.user;
  }

  /**
   * Set the value of user
   * 
   * @param value Value to set
   */
  public void setUser(String value) {
    this.user = value;
  }

  /**
   * 
   * @return value of oldNewVal
   */
  @Override
  public String getOldNewVal() {
    verifyFreshState();
    return this.oldNewVal;
  }

  /**
   * Set the value of oldNewVal
   * 
   * @param value Value to set
   */
  public void setOldNewVal(String value) {
    this.oldNewVal = value;
  }

  /**
   * 
   * @return value of attrType
   */
  @Override
  public String getAttrType() {
    verifyFreshState();
    return this.attrType;
  }

  /**
   * Set the value of attrType
   * 
   * @param value Value to set
   */
  public void setAttrType(String value) {
    this.attrType = value;
  }

  /**
   * 
   * @return value of attrName
   */
  @Override
  public String getAttrName() {
    verifyFreshState();
    return this.attrName;
  }

  /**
   * Set the value of attrName
   * 
   * @param value Value to set
   */
  public void setAttrName(String value) {
    this.attrName = value;
  }

  /**
   * 
   * @return value of reviewBy
   */
  @Override
  public String getReviewBy() {
    verifyFreshState();
    return this.reviewBy;
  }

  /**
   * Set the value of reviewBy
   * 
   * @param value Value to set
   */
  public void setReviewBy(String value) {
    this.reviewBy = value;
  }

  /**
   * 
   * @return value of apprRejBy
   */
  @Override
  public String getApprRejBy() {
    verifyFreshState();
    return this.apprRejBy;
  }

  /**
   * Set the value of apprRejBy
   * 
   * @param value Value to set
   */
  public void setApprRejBy(String value) {
    this.apprRejBy = value;
  }

  /**
   * 
   * @return value of creDate
   */
  @Override
  public Date getCreDate() {
    verifyFreshState();
    return this.creDate;
  }

  /**
   * Set the value of creDate
   * 
   * @param value Value to set
   */
  public void setCreDate(Date value) {
    this.creDate = value;
  }

  /**
   * 
   * @return value of apprStatus
   */
  @Override
  public String getApprStatus() {
    verifyFreshState();
    return this.apprStatus;
  }

  /**
   * Set the value of apprStatus
   * 
   * @param value Value to set
   */
  public void setApprStatus(String value) {
    this.apprStatus = value;
  }

  /**
   * 
   * @return value of colExt1
   */
  @Override
  public String getColExt1() {
    verifyFreshState();
    return this.colExt1;
  }

  /**
   * Set the value of colExt1
   * 
   * @param value Value to set
   */
  public void setColExt1(String value) {
    this.colExt1 = value;
  }

  /**
   * 
   * @return value of colExt2
   */
  @Override
  public String getColExt2() {
    verifyFreshState();
    return this.colExt2;
  }

  /**
   * Set the value of colExt2
   * 
   * @param value Value to set
   */
  public void setColExt2(String value) {
    this.colExt2 = value;
  }

  /**
   * 
   * @return value of colExt3
   */
  @Override
  public String getColExt3() {
    verifyFreshState();
    return this.colExt3;
  }

  /**
   * Set the value of colExt3
   * 
   * @param value Value to set
   */
  public void setColExt3(String value) {
    this.colExt3 = value;
  }

  /**
   * 
   * @return value of colExt4
   */
  @Override
  public String getColExt4() {
    verifyFreshState();
    return this.colExt4;
  }

  /**
   * Set the value of colExt4
   * 
   * @param value Value to set
   */
  public void setColExt4(String value) {
    this.colExt4 = value;
  }

  /**
   * 
   * @return value of colExt5
   */
  @Override
  public String getColExt5() {
    verifyFreshState();
    return this.colExt5;
  }

  /**
   * Set the value of colExt5
   * 
   * @param value Value to set
   */
  public void setColExt5(String value) {
    this.colExt5 = value;
  }


  /**
   * 
   * @return value of caseStatus.
   */
  @Override
  public String getCaseStatus() {
    verifyFreshState();
    return this.caseStatus;
  }

  /**
   * Set the value of caseStatus.
   * @param value .
   */
  public void setCaseStatus(String value) {
    this.caseStatus = value;
  }

  /**
   * Populate the persistent object attributes from the DTO.
   * 
   * @param DTO object containing the new value for the persistent object.
   */
  @Override
  public void setDTO(DataTransferObject<AttributeCorrectionData> dto) {
    // All work is delegated to setDTOEtc; nothing is copied here.
    setDTOEtc(dto);
  }

  /**
   * Create a DTO from the data bean.
   * 
   * @return the created DTO filled with data bean values.
   */
  @Override
  public AttributeCorrectionData_DTO getDTO() {
    // Copies every field, including id. A new field must be added here and in
    // setAbstractDTOValues, or it is silently dropped.
    verifyFreshState();
    AttributeCorrectionData_DTO dto = new AttributeCorrectionData_DTO();
    dto.setId(this.id);
    dto.setUser(this.user);
    dto.setOldNewVal(this.oldNewVal);
    dto.setAttrType(this.attrType);
    dto.setAttrName(this.attrName);
    dto.setReviewBy(this.reviewBy);
    dto.setApprRejBy(this.apprRejBy);
    dto.setCreDate(this.creDate);
    dto.setApprStatus(this.apprStatus);
    dto.setColExt1(this.colExt1);
    dto.setColExt2(this.colExt2);
    dto.setColExt3(this.colExt3);
    dto.setColExt4(this.colExt4);
    dto.setColExt5(this.colExt5);
    dto.setCaseStatus(this.caseStatus);
    return dto;
  }



  public String entityName() {
    return "attributeCorrectionData";
  }

  @Override
  public void delete() {
    executeDelete();
  }



  public DataTransferObject<AttributeCorrectionData> setAbstractDTOValues(
      DataTransferObject<AttributeCorrectionData> newDto) {
    // ...coerced typesafe DTO
    AttributeCorrectionData_DTO dto = (AttributeCorrectionData_DTO) newDto;

    // An entity counts as new when id is null or isNull().
    boolean beingAdded = (this.id == null) || this.id.isNull();

    verifyFreshState();

    // The old snapshot is taken only for an existing entity with change handling on. For adds, or
    // with change handling disabled, the method returns null.
    AttributeCorrectionData_DTO oldDTO = null;
    FrameworkSession frameworkSession = ((FrameworkSession) getSession());
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = (AttributeCorrectionData_DTO) getDTO();
    }

    // Preparation runs before the backend is updated, so it still sees this bean's old field
    // values.
    performPrepareAddOrChange(beingAdded, this, newDto);

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The backend is updated before the bean fields are copied below. The second verifyFreshState
    // call then checks the bean against that write.
    persistenceStrategy.updatePersistentBackendForChange(dto);

    // ...then re-verify that backend data has been loaded into bean
    verifyFreshState();

    AttributeCorrectionData_Id proposedId = (AttributeCorrectionData_Id) dto.getId();
    // The id is validated only on add. A null proposed id is replaced by
    // AttributeCorrectionData_Id.NULL, so validateIdOnAdd never receives null.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      validateIdOnAdd(entityName(),
          proposedId == null ? AttributeCorrectionData_Id.NULL : proposedId);
    }
    // When the strategy returns false, the bean fields keep their earlier values and only the
    // backend holds the new data.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or isNull id is stored as null, so the entity still counts as being added on the
      // next call.
      this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      this.user = dto.getUser();
      this.oldNewVal = dto.getOldNewVal();
      this.attrType = dto.getAttrType();
      this.attrName = dto.getAttrName();
      this.reviewBy = dto.getReviewBy();
      this.apprRejBy = dto.getApprRejBy();
      this.creDate = dto.getCreDate();
      this.apprStatus = dto.getApprStatus();
      this.colExt1 = dto.getColExt1();
      this.colExt2 = dto.getColExt2();
      this.colExt3 = dto.getColExt3();
      this.colExt4 = dto.getColExt4();
      this.colExt5 = dto.getColExt5();
      this.caseStatus = dto.getCaseStatus();
    }

    // This is the snapshot taken before the change, not the new values.
    return oldDTO;
  }
}
