/*
 * Holds the GisPreKno entity's nineteen column values in private fields and supplies real bodies
 * for the accessors, DTO conversion and delete that GisPreKno_Gen leaves throwing. Every field
 * getter calls verifyFreshState before reading, while setters write straight to the field with no
 * check. getDTO copies the fields into a new GisPreKno_DTO. setAbstractDTOValues does the reverse,
 * first taking a snapshot of the old values and returning it. The Id is not a field here; it lives
 * in the base entity's private id slot.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class GisPreKno_Per extends GisPreKno_Impl implements GisPreKno, FrameworkBusinessEntity<GisPreKno> {
  private String accountId;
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
  private Date migrationDate;
  private String ploeNumber;
  private String remark;
  private String serviceConnNo;
  private String servicePointId;
  private String aliasStatusDescr;
  private String subDivisionCode;
  private String subStationCode;

  public GisPreKno_Per() {
    super();
    // This runs after super(), so the base entity is initialised before this instance is passed to
    // the inherited freshness bookkeeping.
    storePersistentFreshnessInfo(this);
  }

  /**
   *  Simple Id
   */
  @Override
  public GisPreKno_Id getId() {
    // Unlike the field getters, this does not call verifyFreshState. The cast assumes the private
    // id slot only ever holds a GisPreKno_Id, and an empty slot returns null.
    return (GisPreKno_Id) getPrivateId();
  }

  public void setId(GisPreKno_Id newId) {
    setPrivateId(newId);
  }

  /**
   *  accountId
   */
  @Override
  public String getAccountId() {
    // Every getter uses the same order: the check runs first, so if it throws, no value is
    // returned.
    verifyFreshState();
    return accountId;
  }

  public void setAccountId(String value) {
    // Setters skip verifyFreshState and record nothing beyond the field; values set here are only
    // seen by a later getDTO or getter.
    this.accountId = value;
  }

  /**
   *  action
   */
  @Override
  public String getAction() {
    verifyFreshState();
    return action;
  }

  public void setAction(String value) {
    this.action = value;
  }

  /**
   *  bookno
   */
  @Override
  public String getBookno() {
    verifyFreshState();
    return bookno;
  }

  public void setBookno(String value) {
    this.bookno = value;
  }

  /**
   *  buildingId
   */
  @Override
  public String getBuildingId() {
    verifyFreshState();
    return buildingId;
  }

  public void setBuildingId(String value) {
    this.buildingId = value;
  }

  /**
   *  cinNumber
   */
  @Override
  public String getCinNumber() {
    verifyFreshState();
    return cinNumber;
  }

  public void setCinNumber(String value) {
    this.cinNumber = value;
  }

  /**
   *  division
   */
  @Override
  public String getDivision() {
    verifyFreshState();
    return division;
  }

  public void setDivision(String value) {
    this.division = value;
  }

  /**
   *  Division Code
   */
  @Override
  public String getDivisionCode() {
    verifyFreshState();
    return divisionCode;
  }

  public void setDivisionCode(String value) {
    this.divisionCode = value;
  }

  /**
   *  dtNumber
   */
  @Override
  public String getDtNumber() {
    verifyFreshState();
    return dtNumber;
  }

  public void setDtNumber(String value) {
    this.dtNumber = value;
  }

  /**
   *  dtrName
   */
  @Override
  public String getDtrName() {
    verifyFreshState();
    return dtrName;
  }

  public void setDtrName(String value) {
    this.dtrName = value;
  }

  /**
   *  FeederCode
   */
  @Override
  public String getFeederCode() {
    verifyFreshState();
    return feederCode;
  }

  public void setFeederCode(String value) {
    this.feederCode = value;
  }

  /**
   *  GroupCode
   */
  @Override
  public String getGroupCode() {
    verifyFreshState();
    return groupCode;
  }

  public void setGroupCode(String value) {
    this.groupCode = value;
  }

  /**
   *  migrationDate
   */
  @Override
  public Date getMigrationDate() {
    verifyFreshState();
    return migrationDate;
  }

  public void setMigrationDate(Date value) {
    this.migrationDate = value;
  }

  /**
   *  ploeNumber
   */
  @Override
  public String getPloeNumber() {
    verifyFreshState();
    return ploeNumber;
  }

  public void setPloeNumber(String value) {
    this.ploeNumber = value;
  }

  /**
   *  remark
   */
  @Override
  public String getRemark() {
    verifyFreshState();
    return remark;
  }

  public void setRemark(String value) {
    this.remark = value;
  }

  /**
   *  ServiceConnectionNumber
   */
  @Override
  public String getServiceConnNo() {
    verifyFreshState();
    return serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    this.serviceConnNo = value;
  }

  /**
   *  Service Point Id
   */
  @Override
  public String getServicePointId() {
    verifyFreshState();
    return servicePointId;
  }

  public void setServicePointId(String value) {
    this.servicePointId = value;
  }

  /**
   *  Status Of the Account
   */
  @Override
  public String getAliasStatusDescr() {
    verifyFreshState();
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    this.aliasStatusDescr = value;
  }

  /**
   *  SubDivisionCode
   */
  @Override
  public String getSubDivisionCode() {
    verifyFreshState();
    return subDivisionCode;
  }

  public void setSubDivisionCode(String value) {
    this.subDivisionCode = value;
  }

  /**
   *  SubStationCode
   */
  @Override
  public String getSubStationCode() {
    verifyFreshState();
    return subStationCode;
  }

  public void setSubStationCode(String value) {
    this.subStationCode = value;
  }

  @Override
  public void setDTO(DataTransferObject<GisPreKno> dto) {
    // This hands the whole job to the inherited setDTOEtc; the class adds no checks of its own
    // here.
    setDTOEtc(dto);
  }

  @Override
  public GisPreKno_DTO getDTO() {
    // The check runs once here. The fields are then read directly, not through the getters, so it
    // is not repeated nineteen times.
    verifyFreshState();
    GisPreKno_DTO dto = new GisPreKno_DTO();
    dto.setId(getId());
    dto.setAccountId(accountId);
    dto.setAction(action);
    dto.setBookno(bookno);
    dto.setBuildingId(buildingId);
    dto.setCinNumber(cinNumber);
    dto.setDivision(division);
    dto.setDivisionCode(divisionCode);
    dto.setDtNumber(dtNumber);
    dto.setDtrName(dtrName);
    dto.setFeederCode(feederCode);
    dto.setGroupCode(groupCode);
    dto.setMigrationDate(migrationDate);
    dto.setPloeNumber(ploeNumber);
    dto.setRemark(remark);
    dto.setServiceConnNo(serviceConnNo);
    dto.setServicePointId(servicePointId);
    dto.setAliasStatusDescr(aliasStatusDescr);
    dto.setSubDivisionCode(subDivisionCode);
    dto.setSubStationCode(subStationCode);
    return dto;
  }

  public String entityName() {
    // This is the same name that GisPreKno_Id.getEntityName and GisPreKno_POJO_Id.getEntityName
    // return.
    return "gisPreKno";
  }

  @Override
  public void delete() {
    executeDelete();
  }

  public DataTransferObject<GisPreKno> setAbstractDTOValues(DataTransferObject<GisPreKno> newDto) {
    GisPreKno_DTO dto = (GisPreKno_DTO) newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id at all or its id reports isNull.
    boolean beingAdded = id == null || id.isNull();
    this.verifyFreshState();
    GisPreKno_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot is taken only for an existing entity with change handling on, and before any
    // field is overwritten below. For example, an entity with a stored id in a normal session
    // returns its previous values, while a new entity, or one in a session with change handling
    // disabled, returns null.
    if (!(beingAdded) && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The inherited middle step runs with this entity's null id constant before any field is
    // copied.
    privateSetAbstractDTOValuesMiddle(beingAdded, GisPreKno_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or reports isNull is turned into null, so after this step the
      // private slot never holds a null-valued id object.
      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      setPrivateId(id);

      // All nineteen fields are copied only when the persistence strategy asks for it; otherwise
      // the entity keeps its current values and only the snapshot is returned.
      accountId = dto.getAccountId();
      action = dto.getAction();
      bookno = dto.getBookno();
      buildingId = dto.getBuildingId();
      cinNumber = dto.getCinNumber();
      division = dto.getDivision();
      divisionCode = dto.getDivisionCode();
      dtNumber = dto.getDtNumber();
      dtrName = dto.getDtrName();
      feederCode = dto.getFeederCode();
      groupCode = dto.getGroupCode();
      migrationDate = dto.getMigrationDate();
      ploeNumber = dto.getPloeNumber();
      remark = dto.getRemark();
      serviceConnNo = dto.getServiceConnNo();
      servicePointId = dto.getServicePointId();
      aliasStatusDescr = dto.getAliasStatusDescr();
      subDivisionCode = dto.getSubDivisionCode();
      subStationCode = dto.getSubStationCode();
    }
    // This is null unless the snapshot above was taken, so callers must handle both cases.
    return oldDTO;
  }

}
