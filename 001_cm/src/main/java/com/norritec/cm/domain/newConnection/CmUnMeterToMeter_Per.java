/*
 * Persistent cmUnMeterToMeter entity that keeps twenty-four record values in private fields and
 * its key in the framework's private id slot, and moves them to and from a CmUnMeterToMeter_DTO.
 * Each getter first calls verifyFreshState, while each setter writes its field with no check.
 * getDTO copies the key and every field into a new DTO. setAbstractDTOValues takes a DTO back: it
 * snapshots the prior values when the record already exists and change handling is on, runs the
 * framework's middle step, and copies the DTO into the fields only when the persistence strategy
 * asks for it.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CmUnMeterToMeter_Per extends CmUnMeterToMeter_Impl implements CmUnMeterToMeter,
    FrameworkBusinessEntity<CmUnMeterToMeter> {
  private String accountId;

  private String badgeNumber;

  private String existingCategory;

  private String exStCd;

  private String sanctionedload;

  private String installMeterReadId;

  private String fieldActivityId;

  private String meterConfigurationId;

  private String toDoCaseId;

  private String meter;

  private String name;

  private String newBookNo;

  private String oldBookNo;

  private String isNewMeter;

  private Date processDate;

  private String proposedCategory;

  private String proposedSupplyType;

  private String serialNumber;

  private String STATUS_FLG;

  private String exConsType;

  private String user;

  private String prConsType;

  private String exCustCls;

  private String prCustCls;

  /**
   * Stores persistence freshness information for this instance at construction; the getters and
   * getDTO call verifyFreshState before they read any field.
   */
  public CmUnMeterToMeter_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * Casts the framework-held private id. setAbstractDTOValues can set that id to null, and the
   * cast then returns null.
   */
  public CmUnMeterToMeter_Id getId() {
    return (CmUnMeterToMeter_Id) getPrivateId();
  }

  public void setId(CmUnMeterToMeter_Id newId) {
    setPrivateId(newId);
  }

  /**
   * Verifies freshness before the read. The matching setter skips this, so writes go straight to
   * the field.
   */
  public String getAccountId() {
    verifyFreshState();
    return this.accountId;
  }

  /**
   * Assigns directly, with no freshness check or change tracking here; getDTO later copies the
   * value as it stands.
   */
  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getBadgeNumber() {
    verifyFreshState();
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  public String getExistingCategory() {
    verifyFreshState();
    return this.existingCategory;
  }

  public void setExistingCategory(String value) {
    this.existingCategory = value;
  }

  public String getExStCd() {
    verifyFreshState();
    return this.exStCd;
  }

  public void setExStCd(String value) {
    this.exStCd = value;
  }

  public String getSanctionedload() {
    verifyFreshState();
    return this.sanctionedload;
  }

  public void setSanctionedload(String value) {
    this.sanctionedload = value;
  }

  public String getInstallMeterReadId() {
    verifyFreshState();
    return this.installMeterReadId;
  }

  public void setInstallMeterReadId(String value) {
    this.installMeterReadId = value;
  }

  public String getFieldActivityId() {
    verifyFreshState();
    return this.fieldActivityId;
  }

  public void setFieldActivityId(String value) {
    this.fieldActivityId = value;
  }

  public String getMeterConfigurationId() {
    verifyFreshState();
    return this.meterConfigurationId;
  }

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  public String getToDoCaseId() {
    verifyFreshState();
    return this.toDoCaseId;
  }

  public void setToDoCaseId(String value) {
    this.toDoCaseId = value;
  }

  public String getMeter() {
    verifyFreshState();
    return this.meter;
  }

  public void setMeter(String value) {
    this.meter = value;
  }

  public String getName() {
    verifyFreshState();
    return this.name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getNewBookNo() {
    verifyFreshState();
    return this.newBookNo;
  }

  public void setNewBookNo(String value) {
    this.newBookNo = value;
  }

  public String getOldBookNo() {
    verifyFreshState();
    return this.oldBookNo;
  }

  public void setOldBookNo(String value) {
    this.oldBookNo = value;
  }

  public String getIsNewMeter() {
    verifyFreshState();
    return this.isNewMeter;
  }

  public void setIsNewMeter(String value) {
    this.isNewMeter = value;
  }

  public Date getProcessDate() {
    verifyFreshState();
    return this.processDate;
  }

  public void setProcessDate(Date value) {
    this.processDate = value;
  }

  public String getProposedCategory() {
    verifyFreshState();
    return this.proposedCategory;
  }

  public void setProposedCategory(String value) {
    this.proposedCategory = value;
  }

  public String getProposedSupplyType() {
    verifyFreshState();
    return this.proposedSupplyType;
  }

  public void setProposedSupplyType(String value) {
    this.proposedSupplyType = value;
  }

  public String getSerialNumber() {
    verifyFreshState();
    return this.serialNumber;
  }

  public void setSerialNumber(String value) {
    this.serialNumber = value;
  }

  public String getSTATUS_FLG() {
    verifyFreshState();
    return this.STATUS_FLG;
  }

  public void setSTATUS_FLG(String value) {
    this.STATUS_FLG = value;
  }

  public String getExConsType() {
    verifyFreshState();
    return this.exConsType;
  }

  public void setExConsType(String value) {
    this.exConsType = value;
  }

  public String getUser() {
    verifyFreshState();
    return this.user;
  }

  public void setUser(String value) {
    this.user = value;
  }

  public String getPrConsType() {
    verifyFreshState();
    return this.prConsType;
  }

  public void setPrConsType(String value) {
    this.prConsType = value;
  }

  public String getExCustCls() {
    verifyFreshState();
    return this.exCustCls;
  }

  public void setExCustCls(String value) {
    this.exCustCls = value;
  }

  public String getPrCustCls() {
    verifyFreshState();
    return this.prCustCls;
  }

  public void setPrCustCls(String value) {
    this.prCustCls = value;
  }

  /**
   * Delegates entirely to the inherited setDTOEtc; no field is assigned in this method.
   */
  public void setDTO(DataTransferObject<CmUnMeterToMeter> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new DTO on every call and copies the id and fields straight from the fields rather
   * than through the getters, so freshness is checked once at the top instead of once per field.
   */
  public CmUnMeterToMeter_DTO getDTO() {
    verifyFreshState();
    CmUnMeterToMeter_DTO dto = new CmUnMeterToMeter_DTO();
    dto.setId(getId());
    dto.setAccountId(this.accountId);
    dto.setBadgeNumber(this.badgeNumber);
    dto.setExistingCategory(this.existingCategory);
    dto.setExStCd(this.exStCd);
    dto.setSanctionedload(this.sanctionedload);
    dto.setInstallMeterReadId(this.installMeterReadId);
    dto.setFieldActivityId(this.fieldActivityId);
    dto.setMeterConfigurationId(this.meterConfigurationId);
    dto.setToDoCaseId(this.toDoCaseId);
    dto.setMeter(this.meter);
    dto.setName(this.name);
    dto.setNewBookNo(this.newBookNo);
    dto.setOldBookNo(this.oldBookNo);
    dto.setIsNewMeter(this.isNewMeter);
    dto.setProcessDate(this.processDate);
    dto.setProposedCategory(this.proposedCategory);
    dto.setProposedSupplyType(this.proposedSupplyType);
    dto.setSerialNumber(this.serialNumber);
    dto.setSTATUS_FLG(this.STATUS_FLG);
    dto.setExConsType(this.exConsType);
    dto.setUser(this.user);
    dto.setPrConsType(this.prConsType);
    dto.setExCustCls(this.exCustCls);
    dto.setPrCustCls(this.prCustCls);
    return dto;
  }

  /**
   * Matches the entity name used by CmUnMeterToMeter_Id and CmUnMeterToMeter_POJO_Id.
   */
  public String entityName() {
    return "cmUnMeterToMeter";
  }

  public void delete() {
    executeDelete();
  }

  /**
   * Applies a DTO to this entity and returns the values held before the change, or null when the
   * record is being added or change handling is disabled.
   */
  public DataTransferObject<CmUnMeterToMeter> setAbstractDTOValues(
      DataTransferObject<CmUnMeterToMeter> newDto) {
    // The double cast through Object narrows the generic DTO to CmUnMeterToMeter_DTO; a DTO of any
    // other class fails here with ClassCastException.
    CmUnMeterToMeter_DTO dto = (CmUnMeterToMeter_DTO) (Object) newDto;
    Id id = getPrivateId();
    // A missing id, or one whose isNull() is true, marks an add. For example, if getPrivateId()
    // returns null, beingAdded is true and oldDTO stays null.
    boolean beingAdded = ((id == null) || (id.isNull()));
    verifyFreshState();
    CmUnMeterToMeter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot must be taken before the field copy below, because getDTO reads the current
    // fields; taken afterwards, it would hold the new values.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Runs the framework's shared part of DTO handling, with CmUnMeterToMeter_Id.NULL as this
    // entity's empty key, before any field here changes.
    privateSetAbstractDTOValuesMiddle(beingAdded, CmUnMeterToMeter_Id.NULL, dto,
        persistenceStrategy);
    Id proposedId = dto.getId();
    // When the strategy declines, the id and all fields keep their values and only the snapshot is
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null proposed id, or one whose isNull() is true, clears the private id, so getId then
      // returns null; otherwise the DTO's id becomes the key.
      if ((proposedId == null) || (proposedId.isNull()))
        id = null;
      else {
        id = proposedId;
      }

      /* Set the system fields */
      setPrivateId(id);

      // Copies every value as given, nulls included, so a field the DTO leaves unset does not keep
      // its previous value.
      this.accountId = dto.getAccountId();
      this.badgeNumber = dto.getBadgeNumber();
      this.existingCategory = dto.getExistingCategory();
      this.exStCd = dto.getExStCd();
      this.sanctionedload = dto.getSanctionedload();
      this.installMeterReadId = dto.getInstallMeterReadId();
      this.fieldActivityId = dto.getFieldActivityId();
      this.meterConfigurationId = dto.getMeterConfigurationId();
      this.toDoCaseId = dto.getToDoCaseId();
      this.meter = dto.getMeter();
      this.name = dto.getName();
      this.newBookNo = dto.getNewBookNo();
      this.oldBookNo = dto.getOldBookNo();
      this.isNewMeter = dto.getIsNewMeter();
      this.processDate = dto.getProcessDate();
      this.proposedCategory = dto.getProposedCategory();
      this.proposedSupplyType = dto.getProposedSupplyType();
      this.serialNumber = dto.getSerialNumber();
      this.STATUS_FLG = dto.getSTATUS_FLG();
      this.exConsType = dto.getExConsType();
      this.user = dto.getUser();
      this.prConsType = dto.getPrConsType();
      this.exCustCls = dto.getExCustCls();
      this.prCustCls = dto.getPrCustCls();
    }
    return oldDTO;
  }
}
