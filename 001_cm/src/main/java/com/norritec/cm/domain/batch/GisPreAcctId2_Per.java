/*
 * Persistent entity for gisPreAcctId2, holding nineteen column values and keeping its key in the
 * base class's private id slot. The constructor records freshness info, and the getters, getDTO
 * and setAbstractDTOValues call verifyFreshState before reading; the setters assign directly.
 * getDTO copies the key and every field into a GisPreAcctId2_DTO. setAbstractDTOValues goes the
 * other way: it first snapshots the old state with getDTO, then runs the base middle step, then
 * copies the DTO's key and fields in.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class GisPreAcctId2_Per extends GisPreAcctId2_Impl implements GisPreAcctId2,
  FrameworkBusinessEntity <GisPreAcctId2> {
  /**
   * Column values. Getters call verifyFreshState before returning one of them, while getDTO and
   * setAbstractDTOValues read and write them directly after a single check.
   */
  private String action;
  private String bookno;
  private String buildingId;
  private String cinNumber;
  private String division;
  private String divisionCode;
  private String dtNumber;
  private String dtrName;
  private String feederCode;
  private String groupCode;
  private String KNO;
  private com.norritec.base.api.datatypes.Date migrationDate;
  private String ploeNumber;
  private String premiseId;
  private String remark;
  private String serviceConnNo;
  private String aliasStatusDescr;
  private String subDivisionCode;
  private String subStationCode;

  /**
   * Calls storePersistentFreshnessInfo for this instance at construction, before any of the
   * verifyFreshState calls made by the getters and DTO methods.
   */
  public GisPreAcctId2_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * The cast assumes that the private id slot holds a GisPreAcctId2_Id, which is what setId
   * stores.
   */
  public GisPreAcctId2_Id getId() {
    return (GisPreAcctId2_Id)getPrivateId();
  }

  public void setId(GisPreAcctId2_Id newId) {
    setPrivateId(newId);
  }

  public String getAction() {
    verifyFreshState();
    return action;
  }

  /**
   * This setter and the ones below assign the value as given, without calling verifyFreshState.
   */
  public void setAction(String value) {
    action = value;
  }

  public String getBookno() {
    verifyFreshState();
    return bookno;
  }

  public void setBookno(String value) {
    bookno = value;
  }

  public String getBuildingId() {
    verifyFreshState();
    return buildingId;
  }

  public void setBuildingId(String value) {
    buildingId = value;
  }

  public String getCinNumber() {
    verifyFreshState();
    return cinNumber;
  }

  public void setCinNumber(String value) {
    cinNumber = value;
  }

  public String getDivision() {
    verifyFreshState();
    return division;
  }

  public void setDivision(String value) {
    division = value;
  }

  public String getDivisionCode() {
    verifyFreshState();
    return divisionCode;
  }

  public void setDivisionCode(String value) {
    divisionCode = value;
  }

  public String getDtNumber() {
    verifyFreshState();
    return dtNumber;
  }

  public void setDtNumber(String value) {
    dtNumber = value;
  }

  public String getDtrName() {
    verifyFreshState();
    return dtrName;
  }

  public void setDtrName(String value) {
    dtrName = value;
  }

  public String getFeederCode() {
    verifyFreshState();
    return feederCode;
  }

  public void setFeederCode(String value) {
    feederCode = value;
  }

  public String getGroupCode() {
    verifyFreshState();
    return groupCode;
  }

  public void setGroupCode(String value) {
    groupCode = value;
  }

  public String getKNO() {
    verifyFreshState();
    return KNO;
  }

  public void setKNO(String value) {
    KNO = value;
  }

  public com.norritec.base.api.datatypes.Date getMigrationDate() {
    verifyFreshState();
    return migrationDate;
  }

  public void setMigrationDate(com.norritec.base.api.datatypes.Date value) {
    migrationDate = value;
  }

  public String getPloeNumber() {
    verifyFreshState();
    return ploeNumber;
  }

  public void setPloeNumber(String value) {
    ploeNumber = value;
  }

  public String getPremiseId() {
    verifyFreshState();
    return premiseId;
  }

  public void setPremiseId(String value) {
    premiseId = value;
  }

  public String getRemark() {
    verifyFreshState();
    return remark;
  }

  public void setRemark(String value) {
    remark = value;
  }

  public String getServiceConnNo() {
    verifyFreshState();
    return serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    serviceConnNo = value;
  }

  public String getAliasStatusDescr() {
    verifyFreshState();
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  public String getSubDivisionCode() {
    verifyFreshState();
    return subDivisionCode;
  }

  public void setSubDivisionCode(String value) {
    subDivisionCode = value;
  }

  public String getSubStationCode() {
    verifyFreshState();
    return subStationCode;
  }

  public void setSubStationCode(String value) {
    subStationCode = value;
  }

  /**
   * Hands the DTO straight to the base setDTOEtc.
   */
  public void setDTO(DataTransferObject<GisPreAcctId2> dto) {
   setDTOEtc(dto);
  }

  /**
   * Returns a new GisPreAcctId2_DTO filled from the current key and fields. setAbstractDTOValues
   * calls it to capture the old state before it overwrites anything.
   */
  public GisPreAcctId2_DTO getDTO() {
    verifyFreshState();
    GisPreAcctId2_DTO dto = new GisPreAcctId2_DTO();

    // The key comes from getId(), but the fields are read directly, so verifyFreshState runs only
    // once, above, instead of once per getter.
    dto.setId(this.getId());
    dto.setAction(this.action);
    dto.setBookno(this.bookno);
    dto.setBuildingId(this.buildingId);
    dto.setCinNumber(this.cinNumber);
    dto.setDivision(this.division);
    dto.setDivisionCode(this.divisionCode);
    dto.setDtNumber(this.dtNumber);
    dto.setDtrName(this.dtrName);
    dto.setFeederCode(this.feederCode);
    dto.setGroupCode(this.groupCode);
    dto.setKNO(this.KNO);
    dto.setMigrationDate(this.migrationDate);
    dto.setPloeNumber(this.ploeNumber);
    dto.setPremiseId(this.premiseId);
    dto.setRemark(this.remark);
    dto.setServiceConnNo(this.serviceConnNo);
    dto.setAliasStatusDescr(this.aliasStatusDescr);
    dto.setSubDivisionCode(this.subDivisionCode);
    dto.setSubStationCode(this.subStationCode);
    return dto;
  }

  public String entityName() {
    return "gisPreAcctId2";
  }

  /**
   * Removal is done entirely by the base executeDelete.
   */
  public void delete() {
    executeDelete();
  }

  /**
   * Copies a DTO into this entity and returns the state from before the copy. It returns null when
   * the entity is new or change handling is disabled.
   */
  public DataTransferObject<GisPreAcctId2> setAbstractDTOValues(
    DataTransferObject<GisPreAcctId2> newDto) {
    // The cast throws ClassCastException for any DTO that is not a GisPreAcctId2_DTO.
    GisPreAcctId2_DTO dto = (GisPreAcctId2_DTO) newDto;
    Id id = getPrivateId();
    // A null private id, or one whose isNull() is true, marks the entity as being added. For
    // example, a freshly constructed instance with no setId call gives beingAdded true.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();
    GisPreAcctId2_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) (this.getSession());

    // The snapshot is taken before any field changes, and only for an existing entity whose
    // session has change handling enabled; otherwise oldDTO stays null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Passes beingAdded, the empty NULL key, the DTO and the strategy to the base middle step,
    // which runs before the id is read below.
    this.privateSetAbstractDTOValuesMiddle(beingAdded, GisPreAcctId2_Id.NULL,
      dto, persistenceStrategy);

    // read the id only after the middle logic, which may assign it
    Id proposedId = dto.getId();

    // Fields change only when the strategy asks for it; otherwise the entity keeps its values and
    // only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed key is stored as null rather than as an empty key object,
      // so a later call again computes beingAdded as true.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.action = dto.getAction();
      this.bookno = dto.getBookno();
      this.buildingId = dto.getBuildingId();
      this.cinNumber = dto.getCinNumber();
      this.division = dto.getDivision();
      this.divisionCode = dto.getDivisionCode();
      this.dtNumber = dto.getDtNumber();
      this.dtrName = dto.getDtrName();
      this.feederCode = dto.getFeederCode();
      this.groupCode = dto.getGroupCode();
      this.KNO = dto.getKNO();
      this.migrationDate = dto.getMigrationDate();
      this.ploeNumber = dto.getPloeNumber();
      this.premiseId = dto.getPremiseId();
      this.remark = dto.getRemark();
      this.serviceConnNo = dto.getServiceConnNo();
      this.aliasStatusDescr = dto.getAliasStatusDescr();
      this.subDivisionCode = dto.getSubDivisionCode();
      this.subStationCode = dto.getSubStationCode();
    }

    // This is the pre-copy snapshot, or null as described at the condition above.
    return oldDTO;
  }
}
