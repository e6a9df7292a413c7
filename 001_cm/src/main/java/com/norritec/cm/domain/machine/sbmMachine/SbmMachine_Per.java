/*
 * Concrete machine entity that stores the non-key values in its own fields and keeps the key
 * through the base class's private id. Reads call verifyFreshState before returning a value, while
 * the plain setters assign without that check. getDTO copies the current fields into a new DTO.
 * setAbstractDTOValues does the reverse, first taking a snapshot of the old values and returning
 * it to the caller.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class SbmMachine_Per extends SbmMachine_Impl implements SbmMachine, FrameworkBusinessEntity<SbmMachine> {
  private String divCode;

  private String divName;

  private String town;

  private Date effStrtDate;

  private String vendor;

  private String machineUserId;

  /**
   * Records freshness information for this entity at construction; every getter except getId calls
   * verifyFreshState.
   */
  public SbmMachine_Per() {
    storePersistentFreshnessInfo(this);
  }

  public SbmMachine_Id getId() {
    return (SbmMachine_Id) getPrivateId();
  }

  public void setId(SbmMachine_Id newId) {
    setPrivateId(newId);
  }

  public String getDivCode() {
    verifyFreshState();
    return this.divCode;
  }

  public void setDivCode(String value) {
    this.divCode = value;
  }

  public String getDivName() {
    verifyFreshState();
    return this.divName;
  }

  public void setDivName(String value) {
    this.divName = value;
  }

  public String getTown() {
    verifyFreshState();
    return this.town;
  }

  public void setTown(String value) {
    this.town = value;
  }

  public Date getEffStrtDate() {
    verifyFreshState();
    return this.effStrtDate;
  }

  public void setEffStrtDate(Date value) {
    this.effStrtDate = value;
  }

  public String getVendor() {
    verifyFreshState();
    return this.vendor;
  }

  public void setVendor(String value) {
    this.vendor = value;
  }

  public String getMachineUserId() {
    verifyFreshState();
    return this.machineUserId;
  }

  public void setMachineUserId(String value) {
    this.machineUserId = value;
  }

  public void setDTO(DataTransferObject<SbmMachine> dto) {
    setDTOEtc(dto);
  }

  public SbmMachine_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call, and the text values pass through the DTO setters'
    // 50-character handling.
    SbmMachine_DTO dto = new SbmMachine_DTO();
    dto.setId(getId());
    dto.setDivCode(this.divCode);
    dto.setDivName(this.divName);
    dto.setTown(this.town);
    dto.setEffStrtDate(this.effStrtDate);
    dto.setVendor(this.vendor);
    dto.setMachineUserId(this.machineUserId);
    return dto;
  }

  public String entityName() {
    return "sbmMachine";
  }

  /**
   * Expects an id to be set, since it reads straight from getId().
   */
  public String fetchIdDiscom() {
    return getId().getDiscom();
  }

  public String fetchIdMachineId() {
    return getId().getMachineId();
  }

  public Date fetchIdEffEndDt() {
    return getId().getEffEndDt();
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<SbmMachine> setAbstractDTOValues(DataTransferObject<SbmMachine> newDto) {
    SbmMachine_DTO dto = (SbmMachine_DTO) (Object) newDto;
    Id id = getPrivateId();
    // An entity with no id, or an id that reports isNull, is treated as new rather than updated.
    boolean beingAdded = (id == null || id.isNull());
    verifyFreshState();
    SbmMachine_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot must be taken here, before the fields below are overwritten. It is taken only
    // for an update with change handling on; otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO();
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, SbmMachine_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are copied only when the strategy asks for it; a proposed id that is null or reports
    // isNull clears the private id.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.divCode = dto.getDivCode();
      this.divName = dto.getDivName();
      this.town = dto.getTown();
      this.effStrtDate = dto.getEffStrtDate();
      this.vendor = dto.getVendor();
      this.machineUserId = dto.getMachineUserId();
    }
    return oldDTO;
  }
}
