/*
 * Concrete persistent state of a cmGisUpdErrors entity. It holds the key and seventeen attributes
 * and links them to the framework's freshness checks and to a shared PersistenceStrategy.
 * Attribute getters and getDTO call verifyFreshState before reading, while the setters and
 * getId/setId read or write the field directly. getDTO reads the fields into a new DTO.
 * setAbstractDTOValues snapshots the old state, lets the framework prepare the add or change,
 * pushes the DTO to the backend and then, if the strategy allows, copies the DTO into the fields.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public abstract class CmGisUpdErrors_Per extends CmGisUpdErrors_Impl
  implements CmGisUpdErrors, FrameworkBusinessEntity<CmGisUpdErrors>
{
  /**
   * Static, so the strategy found for the first instance is cached and shared by every instance of
   * this class and its subclasses.
   */
  private static PersistenceStrategy _persistenceStrategy;
  private CmGisUpdErrors_Id id;
  private String batchId;
  private String feederId;
  private String dtrgisId;
  private String polegisId;
  private String subStationCode;
  private String binderNumber;
  private String legacyAccountNumber;
  private String groupCode;
  private BigInteger subDivCodeCcb;
  private String gisId;
  private String gisAcctId;
  private String townCode;
  private Date migrationDate;
  private String dtrCode;
  private String servicePointId;
  private String gisStatus;
  private String remark;

  /**
   * Records freshness information for the new instance through the framework before any getter's
   * verifyFreshState call.
   */
  public CmGisUpdErrors_Per()
  {
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy()
  {
    // Resolved lazily on the first call. Later calls on any instance reuse the cached value
    // without consulting that instance.
    if (_persistenceStrategy == null)
    {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  /**
   * Unlike the attribute getters, reads the key without verifyFreshState.
   */
  public CmGisUpdErrors_Id getId()
  {
    return this.id;
  }

  /**
   * Sets the key with no validation; setAbstractDTOValues treats a null key or one whose isNull is
   * true as a new row.
   */
  public void setId(CmGisUpdErrors_Id newId)
  {
    this.id = newId;
  }

  public String getBatchId()
  {
    verifyFreshState();
    return this.batchId;
  }

  /**
   * Setters write straight to the field without verifyFreshState, change handling or a backend
   * update.
   */
  public void setBatchId(String value)
  {
    this.batchId = value;
  }

  public String getFeederId()
  {
    verifyFreshState();
    return this.feederId;
  }

  public void setFeederId(String value)
  {
    this.feederId = value;
  }

  public String getDtrgisId()
  {
    verifyFreshState();
    return this.dtrgisId;
  }

  public void setDtrgisId(String value)
  {
    this.dtrgisId = value;
  }

  public String getPolegisId()
  {
    verifyFreshState();
    return this.polegisId;
  }

  public void setPolegisId(String value)
  {
    this.polegisId = value;
  }

  public String getSubStationCode()
  {
    verifyFreshState();
    return this.subStationCode;
  }

  public void setSubStationCode(String value)
  {
    this.subStationCode = value;
  }

  public String getBinderNumber()
  {
    verifyFreshState();
    return this.binderNumber;
  }

  public void setBinderNumber(String value)
  {
    this.binderNumber = value;
  }

  public String getLegacyAccountNumber()
  {
    verifyFreshState();
    return this.legacyAccountNumber;
  }

  public void setLegacyAccountNumber(String value)
  {
    this.legacyAccountNumber = value;
  }

  public String getGroupCode()
  {
    verifyFreshState();
    return this.groupCode;
  }

  public void setGroupCode(String value)
  {
    this.groupCode = value;
  }

  public BigInteger getSubDivCodeCcb()
  {
    verifyFreshState();
    return this.subDivCodeCcb;
  }

  public void setSubDivCodeCcb(BigInteger value)
  {
    this.subDivCodeCcb = value;
  }

  public String getGisId()
  {
    verifyFreshState();
    return this.gisId;
  }

  public void setGisId(String value)
  {
    this.gisId = value;
  }

  public String getGisAcctId()
  {
    verifyFreshState();
    return this.gisAcctId;
  }

  public void setGisAcctId(String value)
  {
    this.gisAcctId = value;
  }

  public String getTownCode()
  {
    verifyFreshState();
    return this.townCode;
  }

  public void setTownCode(String value)
  {
    this.townCode = value;
  }

  public Date getMigrationDate()
  {
    verifyFreshState();
    return this.migrationDate;
  }

  public void setMigrationDate(Date value)
  {
    this.migrationDate = value;
  }

  public String getDtrCode()
  {
    verifyFreshState();
    return this.dtrCode;
  }

  public void setDtrCode(String value)
  {
    this.dtrCode = value;
  }

  public String getServicePointId()
  {
    verifyFreshState();
    return this.servicePointId;
  }

  public void setServicePointId(String value)
  {
    this.servicePointId = value;
  }

  public String getGisStatus()
  {
    verifyFreshState();
    return this.gisStatus;
  }

  public void setGisStatus(String value)
  {
    this.gisStatus = value;
  }

  public String getRemark()
  {
    verifyFreshState();
    return this.remark;
  }

  public void setRemark(String value)
  {
    this.remark = value;
  }

  /**
   * Delegates to the framework's setDTOEtc with the DTO as given.
   */
  public void setDTO(DataTransferObject<CmGisUpdErrors> dto)
  {
    setDTOEtc(dto);
  }

  public CmGisUpdErrors_DTO getDTO()
  {
    verifyFreshState();
    // Builds a new DTO on every call; setting values on it leaves this entity's fields unchanged
    // until it is passed back in.
    CmGisUpdErrors_DTO dto = new CmGisUpdErrors_DTO();
    dto.setId(this.id);
    dto.setBatchId(this.batchId);
    dto.setFeederId(this.feederId);
    dto.setDtrgisId(this.dtrgisId);
    dto.setPolegisId(this.polegisId);
    dto.setSubStationCode(this.subStationCode);
    dto.setBinderNumber(this.binderNumber);
    dto.setLegacyAccountNumber(this.legacyAccountNumber);
    dto.setGroupCode(this.groupCode);
    dto.setSubDivCodeCcb(this.subDivCodeCcb);
    dto.setGisId(this.gisId);
    dto.setGisAcctId(this.gisAcctId);
    dto.setTownCode(this.townCode);
    dto.setMigrationDate(this.migrationDate);
    dto.setDtrCode(this.dtrCode);
    dto.setServicePointId(this.servicePointId);
    dto.setGisStatus(this.gisStatus);
    dto.setRemark(this.remark);
    return dto;
  }

  public String entityName()
  {
    return "cmGisUpdErrors";
  }

  /**
   * Removal is left to the framework's executeDelete.
   */
  public void delete()
  {
    executeDelete();
  }

  public DataTransferObject<CmGisUpdErrors> setAbstractDTOValues(DataTransferObject<CmGisUpdErrors> newDto)
  {
    CmGisUpdErrors_DTO dto = (CmGisUpdErrors_DTO)newDto;
    // A missing key, or one whose isNull is true, marks an add. For example, an entity built by
    // the constructor with no setId call has a null id, so beingAdded is true.
    boolean beingAdded = (this.id == null) || (this.id.isNull());
    verifyFreshState();
    CmGisUpdErrors_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The snapshot is taken before any change, and only for an update with change handling on. For
    // an add, or with change handling disabled, oldDTO stays null and null is returned.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
    {
      oldDTO = getDTO();
    }
    // Framework preparation runs before the backend update, while this entity's fields still hold
    // the old values.
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Checked again because the backend update ran in between.
    verifyFreshState();
    CmGisUpdErrors_Id proposedId = dto.getId();
    if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto()))
    {
      // A null proposed id is replaced by CmGisUpdErrors_Id.NULL, so validation always receives an
      // id object.
      validateIdOnAdd(entityName(), proposedId == null ? CmGisUpdErrors_Id.NULL : proposedId);
    }
    // When the strategy says no, the fields keep their old values and only the backend has been
    // updated.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A proposed id that is null or isNull is stored as null, so the next call still sees the
      // entity as being added.
      this.id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
      this.batchId = dto.getBatchId();
      this.feederId = dto.getFeederId();
      this.dtrgisId = dto.getDtrgisId();
      this.polegisId = dto.getPolegisId();
      this.subStationCode = dto.getSubStationCode();
      this.binderNumber = dto.getBinderNumber();
      this.legacyAccountNumber = dto.getLegacyAccountNumber();
      this.groupCode = dto.getGroupCode();
      this.subDivCodeCcb = dto.getSubDivCodeCcb();
      this.gisId = dto.getGisId();
      this.gisAcctId = dto.getGisAcctId();
      this.townCode = dto.getTownCode();
      this.migrationDate = dto.getMigrationDate();
      this.dtrCode = dto.getDtrCode();
      this.servicePointId = dto.getServicePointId();
      this.gisStatus = dto.getGisStatus();
      this.remark = dto.getRemark();
    }
    // The pre-change snapshot, or null in the cases described where it is taken.
    return oldDTO;
  }
}
