package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent state of the CmUserDetails entity and its transfer to and from the DTO.
 */
abstract public class CmUserDetails_Per extends CmUserDetails_Impl implements CmUserDetails,
    FrameworkBusinessEntity<CmUserDetails> {
  /**
   * Static, so the strategy found for the first instance that asks is reused by every instance.
   */
  private static PersistenceStrategy _persistenceStrategy;

  private CmUserDetails_Id id;

  private String accessControlFlag;

  private String businessObjectDataArea;

  private String circle;

  private String division;

  private DateTime creationDateTime;

  private String department;

  private String designation;

  private String devision;

  private String emailAddress;

  private Date expirationDate;

  private String firstName;

  private String lastName;

  private String macAddress;

  private BigInteger mobileNo;

  private String sdoID;

  private String sdoName;

  private String zone;

  public CmUserDetails_Per() {
    // Records freshness at construction; this pairs with the verifyFreshState calls in the
    // getters.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    // determined once and shared by all instances
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  /**
   * Unlike the other getters, reads the id without verifyFreshState; setters never check freshness
   * either.
   */
  public CmUserDetails_Id getId() {
    return this.id;
  }

  public void setId(CmUserDetails_Id newId) {
    this.id = newId;
  }

  public String getAccessControlFlag() {
    verifyFreshState();
    // the following accessor is null prone
    return this.accessControlFlag;
  }

  public void setAccessControlFlag(String value) {
    this.accessControlFlag = value;
  }

  public String getBusinessObjectDataArea() {
    verifyFreshState();
    // the following accessor is null prone
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  public String getCircle() {
    verifyFreshState();
    // the following accessor is null prone
    return this.circle;
  }

  public void setCircle(String value) {
    this.circle = value;
  }

  public String getDivision() {
    verifyFreshState();
    // the following accessor is null prone
    return this.division;
  }

  public void setDivision(String value) {
    this.division = value;
  }

  public DateTime getCreationDateTime() {
    verifyFreshState();
    // the following accessor is null prone
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public String getDepartment() {
    verifyFreshState();
    // the following accessor is null prone
    return this.department;
  }

  public void setDepartment(String value) {
    this.department = value;
  }

  public String getDesignation() {
    verifyFreshState();
    // the following accessor is null prone
    return this.designation;
  }

  public void setDesignation(String value) {
    this.designation = value;
  }

  public String getDevision() {
    verifyFreshState();
    // the following accessor is null prone
    return this.devision;
  }

  public void setDevision(String value) {
    this.devision = value;
  }

  public String getEmailAddress() {
    verifyFreshState();
    // the following accessor is null prone
    return this.emailAddress;
  }

  public void setEmailAddress(String value) {
    this.emailAddress = value;
  }

  public Date getExpirationDate() {
    verifyFreshState();
    // the following accessor is null prone
    return this.expirationDate;
  }

  public void setExpirationDate(Date value) {
    this.expirationDate = value;
  }

  public String getFirstName() {
    verifyFreshState();
    // the following accessor is null prone
    return this.firstName;
  }

  public void setFirstName(String value) {
    this.firstName = value;
  }

  public String getLastName() {
    verifyFreshState();
    // the following accessor is null prone
    return this.lastName;
  }

  public void setLastName(String value) {
    this.lastName = value;
  }

  public String getMacAddress() {
    verifyFreshState();
    // the following accessor is null prone
    return this.macAddress;
  }

  public void setMacAddress(String value) {
    this.macAddress = value;
  }

  public BigInteger getMobileNo() {
    verifyFreshState();
    // the following accessor is null prone
    return this.mobileNo;
  }

  public void setMobileNo(BigInteger value) {
    this.mobileNo = value;
  }

  public String getSdoID() {
    verifyFreshState();
    // the following accessor is null prone
    return this.sdoID;
  }

  public void setSdoID(String value) {
    this.sdoID = value;
  }

  public String getSdoName() {
    verifyFreshState();
    // the following accessor is null prone
    return this.sdoName;
  }

  public void setSdoName(String value) {
    this.sdoName = value;
  }

  public String getZone() {
    verifyFreshState();
    // the following accessor is null prone
    return this.zone;
  }

  public void setZone(String value) {
    this.zone = value;
  }

  /**
   * Overrides only this overload of setDTO; the work happens in setDTOEtc.
   */
  public void setDTO(DataTransferObject<CmUserDetails> dto) {
    setDTOEtc(dto);
  } // void setDTO

  /**
   * Every field must appear both here and in setAbstractDTOValues; a field left out of either is
   * silently lost on the round trip.
   */
  public CmUserDetails_DTO getDTO() {
    verifyFreshState();

    CmUserDetails_DTO dto = new CmUserDetails_DTO();

    dto.setId(this.id);
    dto.setAccessControlFlag(this.accessControlFlag);
    dto.setBusinessObjectDataArea(this.businessObjectDataArea);
    dto.setCircle(this.circle);
    dto.setDivision(this.division);
    dto.setCreationDateTime(this.creationDateTime);
    dto.setDepartment(this.department);
    dto.setDesignation(this.designation);
    dto.setDevision(this.devision);
    dto.setEmailAddress(this.emailAddress);
    dto.setExpirationDate(this.expirationDate);
    dto.setFirstName(this.firstName);
    dto.setLastName(this.lastName);
    dto.setMacAddress(this.macAddress);
    dto.setMobileNo(this.mobileNo);
    dto.setSdoID(this.sdoID);
    dto.setSdoName(this.sdoName);
    dto.setZone(this.zone);
    return dto;
  } // getDTO

  /**
   * Must match the entity name returned by CmUserDetails_Id.getEntityName.
   */
  public String entityName() {
    return "cmUserDetails";
  }

  public void delete() {
    // Overrides the throwing delete of CmUserDetails_Gen.
    executeDelete();
  } // end delete

  public DataTransferObject<CmUserDetails> setAbstractDTOValues(DataTransferObject<CmUserDetails> newDto) {
    // Throws ClassCastException unless newDto is a CmUserDetails_DTO.
    CmUserDetails_DTO dto = (CmUserDetails_DTO)newDto;
    // A null id and an id whose isNull is true both count as an add.
    boolean beingAdded = ((this.id == null) || this.id.isNull());

    // get the 'old' value of this object (prior to modification)
    CmUserDetails_DTO oldDTO = null;
    verifyFreshState();

    FrameworkSession frameworkSession = (FrameworkSession)getSession();

    // Old values are captured only for a change with change handling on, so the method returns
    // null on an add or when handling is disabled.
    if (beingAdded == false && frameworkSession.isChangeHandlingDisabled() == false) {
      // Taken before the prepare hook and the backend update, so it holds the values from before
      // this change.
      oldDTO = getDTO();
    }

    // hook for anything prior to changes
    performPrepareAddOrChange(beingAdded, this, newDto);

    // pass the change on to the persistent backend
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);

    // Checked again because the backend update runs in between.
    verifyFreshState();

    CmUserDetails_Id proposedId = dto.getId();

    // Validation runs only on an add; an absent id is passed as CmUserDetails_Id.NULL rather than
    // null.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // validate the proposed id before it is taken over
      validateIdOnAdd(entityName(), (proposedId == null) ? CmUserDetails_Id.NULL : proposedId);
    }

    // When the strategy says no, the fields keep their old values and the DTO goes only to
    // updatePersistentBackendForChange.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id whose isNull is true is stored as null, so the entity still counts as being
      // added on the next call.
      this.id = ((proposedId != null) && (proposedId.isNull() == false)) ? proposedId : null;
      this.accessControlFlag = dto.getAccessControlFlag();
      this.businessObjectDataArea = dto.getBusinessObjectDataArea();
      this.circle = dto.getCircle();
      this.division = dto.getDivision();
      this.creationDateTime = dto.getCreationDateTime();
      this.department = dto.getDepartment();
      this.designation = dto.getDesignation();
      this.devision = dto.getDevision();
      this.emailAddress = dto.getEmailAddress();
      this.expirationDate = dto.getExpirationDate();
      this.firstName = dto.getFirstName();
      this.lastName = dto.getLastName();
      this.macAddress = dto.getMacAddress();
      this.mobileNo = dto.getMobileNo();
      this.sdoID = dto.getSdoID();
      this.sdoName = dto.getSdoName();
      this.zone = dto.getZone();
    }

    return oldDTO;
  } // end setAbstractDTOValues
}
