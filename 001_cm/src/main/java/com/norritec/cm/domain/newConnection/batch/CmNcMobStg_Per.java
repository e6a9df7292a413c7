/*
 * Persistent implementation of the staging entity. It holds the six column values and the id, and
 * checks freshness before each read. getDTO builds a snapshot of its values. setAbstractDTOValues
 * applies a DTO: it first captures the previous snapshot for change handling, then stores the new
 * values when the persistence strategy allows. Setters assign without the freshness check.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CmNcMobStg_Per
    extends
    CmNcMobStg_Impl
    implements
    CmNcMobStg, FrameworkBusinessEntity<CmNcMobStg> {

  private String accountId;
  private String toDoCaseId;
  private String orderId;
  private String meter;
  private String aliasStatusDescr;
  private String wssStatus;

  /**
   * Records freshness information at construction, which gives the verifyFreshState calls in the
   * getters a baseline.
   */
  public CmNcMobStg_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * The id of this entity.
   */
  @Override
  public CmNcMobStg_Id getId() {
    return (CmNcMobStg_Id) getPrivateId();
  }

  /**
   * Sets the id of this entity.
   */
  public void setId(CmNcMobStg_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getAccountId() {
    verifyFreshState();

    return accountId;
  }

  public void setAccountId(String value) {
    accountId = value;
  }

  @Override
  public String getToDoCaseId() {
    verifyFreshState();

    return toDoCaseId;
  }

  public void setToDoCaseId(String value) {
    toDoCaseId = value;
  }

  @Override
  public String getOrderId() {
    verifyFreshState();

    return orderId;
  }

  public void setOrderId(String value) {
    orderId = value;
  }

  @Override
  public String getMeter() {
    verifyFreshState();

    return meter;
  }

  public void setMeter(String value) {
    meter = value;
  }

  @Override
  public String getAliasStatusDescr() {
    verifyFreshState();

    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  @Override
  public String getWssStatus() {
    verifyFreshState();

    return wssStatus;
  }

  public void setWssStatus(String value) {
    wssStatus = value;
  }

  @Override
  public void setDTO(DataTransferObject<CmNcMobStg> dto) {
    setDTOEtc(dto);
  }

  @Override
  public CmNcMobStg_DTO getDTO() {
    verifyFreshState();

    // Each call builds a new DTO, so edits to it reach this entity only when passed back through
    // setDTO.
    CmNcMobStg_DTO dto = new CmNcMobStg_DTO();

    dto.setId(getId());
    dto.setAccountId(accountId);
    dto.setToDoCaseId(toDoCaseId);
    dto.setOrderId(orderId);
    dto.setMeter(meter);
    dto.setAliasStatusDescr(aliasStatusDescr);
    // Goes through the DTO's setWssStatus, which applies modifyVarCharString with the limit 20.
    dto.setWssStatus(wssStatus);

    return dto;
  }

  public String entityName() {
    return "cmNcMobStg";
  }

  @Override
  public void delete() {
    executeDelete();
  }

  public DataTransferObject<CmNcMobStg> setAbstractDTOValues(
      DataTransferObject<CmNcMobStg> newDto) {
    CmNcMobStg_DTO dto = (CmNcMobStg_DTO) newDto;

    Id id = getPrivateId();
    // A null id, or one that reports isNull, means the entity is being added.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();

    CmNcMobStg_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // The old snapshot is taken only for an existing entity with change handling on. It must be
    // taken before the assignments below overwrite the fields, or it would show the new values.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // CmNcMobStg_Id.NULL is passed as this entity's null id value.
    privateSetAbstractDTOValuesMiddle(beingAdded, CmNcMobStg_Id.NULL, dto,
        persistenceStrategy);

    Id proposedId = dto.getId();

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or reports isNull is stored as null, so an added entity keeps
      // no empty key.
      id =
          ((proposedId == null) || proposedId.isNull()) ? null
              : proposedId;
      setPrivateId(id);
      accountId = dto.getAccountId();
      toDoCaseId = dto.getToDoCaseId();
      orderId = dto.getOrderId();
      meter = dto.getMeter();
      aliasStatusDescr = dto.getAliasStatusDescr();
      wssStatus = dto.getWssStatus();
    }

    // Returns null for an add or when change handling is disabled; otherwise returns the values
    // from before this update.
    return oldDTO;
  }
}
