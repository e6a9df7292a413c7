/*
 * Holds the persistent fields of a meter replacement record, keyed by the new meter id, and moves
 * them to and from CmMtrRpl_DTO. Getters other than getId check that the loaded state is still
 * fresh before reading, while setters write the fields directly. Changes arrive through
 * setAbstractDTOValues, which runs add-or-change preparation, pushes the DTO to the persistence
 * strategy and then, if the strategy allows, copies the DTO values into the fields. One strategy
 * instance is shared by all instances of the class.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * 
 * Persistent state of the meter replacement entity, which links a new meter to its old meter.
 **/
public abstract class CmMtrRpl_Per extends CmMtrRpl_Impl implements CmMtrRpl, FrameworkBusinessEntity<CmMtrRpl> {
  /**
   * Static, so it is resolved once from the first instance that asks and then reused by all
   * instances.
   */
  private static PersistenceStrategy _persistenceStrategy;

  private CmMtrRpl_Id id;
  private java.lang.String accountId;
  private java.lang.String billCycle;
  private com.norritec.base.api.datatypes.DateTime creationDateTime;
  private java.lang.String oldMeterId;
  private java.lang.String sdoID;
  private java.lang.String user;

  public CmMtrRpl_Per() {
    // Registers this instance for the freshness checks that the getters perform through
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  /**
   * 
   * Returns id (the new meter id).
   **/
  public CmMtrRpl_Id getId() {
    return id;
  }

  /**
   * 
   * Set value for id.
   * 
   * @param newId
   **/
  public void setId(CmMtrRpl_Id newId) {
    id = newId;
  }

  /**
   * 
   * Returns accountId.
   **/
  public java.lang.String getAccountId() {
    verifyFreshState();
    return accountId;
  }

  /**
   * 
   * Set value for accountId.
   * 
   * @param value
   **/
  public void setAccountId(java.lang.String value) {
    accountId = value;
  }

  /**
   * 
   * Returns billCycle.
   **/
  public java.lang.String getBillCycle() {
    verifyFreshState();
    return billCycle;
  }

  /**
   * 
   * Set value for billCycle.
   * 
   * @param value
   **/
  public void setBillCycle(java.lang.String value) {
    billCycle = value;
  }

  /**
   * 
   * Returns creationDateTime.
   **/
  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    verifyFreshState();
    return creationDateTime;
  }

  /**
   * 
   * Set value for creationDateTime.
   * 
   * @param value
   **/
  public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
    creationDateTime = value;
  }

  /**
   * 
   * Returns oldMeterId.
   **/
  public java.lang.String getOldMeterId() {
    verifyFreshState();
    return oldMeterId;
  }

  /**
   * 
   * Set value for oldMeterId.
   * 
   * @param value
   **/
  public void setOldMeterId(java.lang.String value) {
    oldMeterId = value;
  }

  /**
   * 
   * Returns sdoID.
   **/
  public java.lang.String getSdoID() {
    verifyFreshState();
    return sdoID;
  }

  /**
   * 
   * Set value for sdoID.
   * 
   * @param value
   **/
  public void setSdoID(java.lang.String value) {
    sdoID = value;
  }

  /**
   * 
   * Returns user.
   **/
  public java.lang.String getUser() {
    verifyFreshState();
    return user;
  }

  /**
   * 
   * Set value for user.
   * 
   * @param value
   **/
  public void setUser(java.lang.String value) {
    user = value;
  }

  public void setDTO(DataTransferObject<CmMtrRpl> dto) {
    setDTOEtc(dto);
  }

  /**
   * Checks freshness once, then copies all seven fields, id included, into a new DTO;
   * setAbstractDTOValues uses this to snapshot values before a change.
   */
  public CmMtrRpl_DTO getDTO() {
    verifyFreshState();
    CmMtrRpl_DTO dto = new CmMtrRpl_DTO();
    dto.setId(id);
    dto.setAccountId(accountId);
    dto.setBillCycle(billCycle);
    dto.setCreationDateTime(creationDateTime);
    dto.setOldMeterId(oldMeterId);
    dto.setSdoID(sdoID);
    dto.setUser(user);
    return dto;
  }

  public String entityName() {
    return "cmMtrRpl";
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<CmMtrRpl> setAbstractDTOValues(DataTransferObject<CmMtrRpl> newDto) {
    CmMtrRpl_DTO dto = (CmMtrRpl_DTO) newDto;
    // A missing id or a null-valued id marks an add; otherwise the call is treated as a change to
    // an existing record.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    CmMtrRpl_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old values are captured only for changes with change handling enabled, so the returned
    // DTO is null on adds or when change handling is off.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    // Preparation runs with the incoming DTO before the strategy updates the backend.
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    verifyFreshState();
    CmMtrRpl_Id proposedId = dto.getId();
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing proposed id is validated as CmMtrRpl_Id.NULL, so the add check always receives
      // an id object.
      validateIdOnAdd(entityName(), proposedId == null ? CmMtrRpl_Id.NULL : proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued id is stored as null, so a later call on the same object again counts as an
      // add; for example, adding with CmMtrRpl_Id.NULL leaves id null.
      this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      this.accountId = dto.getAccountId();
      this.billCycle = dto.getBillCycle();
      this.creationDateTime = dto.getCreationDateTime();
      this.oldMeterId = dto.getOldMeterId();
      this.sdoID = dto.getSdoID();
      this.user = dto.getUser();
    }
    return oldDTO;
  }
}
