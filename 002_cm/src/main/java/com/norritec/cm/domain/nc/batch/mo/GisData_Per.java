/*
 * Field-backed gisData entity. Getters call verifyFreshState before returning a field, and setters
 * assign directly. getDTO copies every field into a new GisData_DTO. setAbstractDTOValues is the
 * write path: it snapshots the old values, runs the prepare hook, has the persistence strategy
 * update the backend, validates the id on add, and copies the DTO back into the fields when the
 * strategy asks for it. The persistence strategy is static, so all instances share it.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class GisData_Per extends GisData_Impl implements GisData, FrameworkBusinessEntity<GisData> {

  /**
   * This field is shared by every instance. The first call to getPersistenceStrategy fills it, and
   * later instances reuse that value.
   */
  private static PersistenceStrategy _persistenceStrategy;

  private GisData_Id id;

  private String                 KNO;
  
  private String                 serviceConnNo;

  private String                 bookno;

  private String                 groupCd;

  private String                 divisionCode;

  private String                 cinNumber;

  private String                 subDivisionCode;

  private String                 subStationCode;

  private String                 feederCode;

  private String                 ploeNumber;

  private String                 dtNumber;

  private String                 dtrName;

  private String                 buildingId;

  private String                 division;

  private String                 accountId;

  private Date                   migrationDate;

  private String                 batchStamp;

  private String                 gisStatus;

  /**
   * Records freshness information as soon as the entity is created, before any getter reaches
   * verifyFreshState.
   */
  public GisData_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * The strategy is determined only while the static field is null, so it comes from whichever
   * instance asks first and is then returned unchanged.
   */
  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }
  
  /**
   * Unlike the other getters, this one skips verifyFreshState, so the id can be read without the
   * freshness check.
   */
  public GisData_Id getId() {
    return this.id;
  }

  public void setId(GisData_Id newId) {
    this.id = newId;
  }

  public String getKNO() {
    verifyFreshState();
    return this.KNO;
  }

  /**
   * Setters assign with no freshness check and no length limit; limits apply only when values pass
   * through GisData_DTO setters.
   */
  public void setKNO(String value) {
    this.KNO = value;
  }
  
  public String getServiceConnNo() {
    verifyFreshState();
    return this.serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    this.serviceConnNo = value;
  }

  public String getBookno() {
    verifyFreshState();
    return this.bookno;
  }

  public void setBookno(String value) {
    this.bookno = value;
  }

  public String getGroupCd() {
    verifyFreshState();
    return this.groupCd;
  }

  public void setGroupCd(String value) {
    this.groupCd = value;
  }

  public String getDivisionCode() {
    verifyFreshState();
    return this.divisionCode;
  }

  public void setDivisionCode(String value) {
    this.divisionCode = value;
  }

  public String getCinNumber() {
    verifyFreshState();
    return this.cinNumber;
  }

  public void setCinNumber(String value) {
    this.cinNumber = value;
  }

  public String getSubDivisionCode() {
    verifyFreshState();
    return this.subDivisionCode;
  }

  public void setSubDivisionCode(String value) {
    this.subDivisionCode = value;
  }

  public String getSubStationCode() {
    verifyFreshState();
    return this.subStationCode;
  }

  public void setSubStationCode(String value) {
    this.subStationCode = value;
  }

  public String getFeederCode() {
    verifyFreshState();
    return this.feederCode;
  }

  public void setFeederCode(String value) {
    this.feederCode = value;
  }

  public String getPloeNumber() {
    verifyFreshState();
    return this.ploeNumber;
  }

  public void setPloeNumber(String value) {
    this.ploeNumber = value;
  }

  public String getDtNumber() {
    verifyFreshState();
    return this.dtNumber;
  }

  public void setDtNumber(String value) {
    this.dtNumber = value;
  }

  public String getDtrName() {
    verifyFreshState();
    return this.dtrName;
  }

  public void setDtrName(String value) {
    this.dtrName = value;
  }

  public String getBuildingId() {
    verifyFreshState();
    return this.buildingId;
  }

  public void setBuildingId(String value) {
    this.buildingId = value;
  }

  public String getDivision() {
    verifyFreshState();
    return this.division;
  }

  public void setDivision(String value) {
    this.division = value;
  }

  public String getAccountId() {
    verifyFreshState();
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public Date getMigrationDate() {
    verifyFreshState();
    return this.migrationDate;
  }

  public void setMigrationDate(Date value) {
    this.migrationDate = value;
  }

  public String getBatchStamp() {
    verifyFreshState();
    return this.batchStamp;
  }

  public void setBatchStamp(String value) {
    this.batchStamp = value;
  }

  public String getGisStatus() {
    verifyFreshState();
    return this.gisStatus;
  }

  public void setGisStatus(String value) {
    this.gisStatus = value;
  }

  /**
   * Delegates to setDTOEtc, which is inherited and not defined in this class.
   */
  public void setDTO(DataTransferObject<GisData> dto) {
    setDTOEtc(dto);
  }

  public GisData_DTO getDTO() {
    // Checks freshness once before reading all the fields.
    verifyFreshState();

    GisData_DTO dto = new GisData_DTO();

    // Each value goes through the DTO's setter, so modifyVarCharString runs on it with that
    // field's limit (for example, one character for gisStatus).
    dto.setId(this.id);
    dto.setKNO(this.KNO);
    dto.setServiceConnNo(this.serviceConnNo);
    dto.setBookno(this.bookno);
    dto.setGroupCd(this.groupCd);
    dto.setDivisionCode(this.divisionCode);
    dto.setCinNumber(this.cinNumber);
    dto.setSubDivisionCode(this.subDivisionCode);
    dto.setSubStationCode(this.subStationCode);
    dto.setFeederCode(this.feederCode);
    dto.setPloeNumber(this.ploeNumber);
    dto.setDtNumber(this.dtNumber);
    dto.setDtrName(this.dtrName);
    dto.setBuildingId(this.buildingId);
    dto.setDivision(this.division);
    dto.setAccountId(this.accountId);
    dto.setMigrationDate(this.migrationDate);
    dto.setBatchStamp(this.batchStamp);
    dto.setGisStatus(this.gisStatus);

    return dto;
  }

  /**
   * Must stay equal to GisData_Id.getEntityName; validateIdOnAdd below receives this name.
   */
  public String entityName() {
    return "gisData";
  }

  /**
   * Forwards to executeDelete; the inherited GisData_Gen.delete, which throws, is never reached on
   * this class.
   */
  public void delete() {
    executeDelete();
  }

  public DataTransferObject<GisData> setAbstractDTOValues(DataTransferObject<GisData> newDto) {
    // A DTO of any class other than GisData_DTO causes a ClassCastException here, before any state
    // is touched.
    GisData_DTO dto = (GisData_DTO) newDto;

    // The call counts as an add when the stored id is null or reports isNull; any other id makes
    // it a change.
    boolean beingAdded = (this.id == null) || (this.id.isNull());
    verifyFreshState();

    GisData_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken only for a change and only while change handling is enabled; in
    // every other case the method returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }

    // The prepare hook sees the new DTO before the backend is updated and before any field
    // changes.
    performPrepareAddOrChange(beingAdded, this, newDto);

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The backend is updated from the DTO first, and freshness is checked again afterwards, before
    // the fields are overwritten.
    persistenceStrategy.updatePersistentBackendForChange(dto);

    verifyFreshState();

    GisData_Id proposedId = dto.getId();

    // Id validation runs only for an add, and only when the strategy also wants the fields set
    // from the DTO.
    if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
      // A null proposed id is replaced with GisData_Id.NULL, so validateIdOnAdd never receives
      // null.
      validateIdOnAdd(entityName(), proposedId == null ? GisData_Id.NULL : proposedId);
    }

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // An id that is null or reports isNull is stored as null. In that case beingAdded is still
      // true on the next call.
      this.id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
      // Fields are copied straight from the DTO's getters, so they hold whatever values the DTO
      // setters left, including any length handling.
      this.KNO = dto.getKNO();
      this.serviceConnNo = dto.getServiceConnNo();
      this.bookno = dto.getBookno();
      this.groupCd = dto.getGroupCd();
      this.divisionCode = dto.getDivisionCode();
      this.cinNumber = dto.getCinNumber();
      this.subDivisionCode = dto.getSubDivisionCode();
      this.subStationCode = dto.getSubStationCode();
      this.feederCode = dto.getFeederCode();
      this.ploeNumber = dto.getPloeNumber();
      this.dtNumber = dto.getDtNumber();
      this.dtrName = dto.getDtrName();
      this.buildingId = dto.getBuildingId();
      this.division = dto.getDivision();
      this.accountId = dto.getAccountId();
      this.migrationDate = dto.getMigrationDate();
      this.batchStamp = dto.getBatchStamp();
      this.gisStatus = dto.getGisStatus();
    }

    // Returns the pre-change snapshot, or null for adds or when change handling is disabled.
    return oldDTO;
  }

}
