/*
 * Concrete CcbUser entity that keeps its key in the framework's private id and setting in a field.
 * Reads of setting and getDTO first call verifyFreshState, and getDTO returns a new snapshot of
 * key and setting. setAbstractDTOValues applies a DTO back onto the entity and returns the prior
 * snapshot.
 */
package com.norritec.cm.domain.ccbUser;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CcbUser_Per extends CcbUser_Impl
    implements
      CcbUser,
      FrameworkBusinessEntity<CcbUser> {
  // BEGIN FIELD DECLARATIONS
  private String setting;

  // END FIELD DECLARATIONS

  public CcbUser_Per() {
    this.storePersistentFreshnessInfo(this);
  }

  public CcbUser_Id getId() {
    return (CcbUser_Id) this.getPrivateId();
  }

  public void setId(CcbUser_Id newId) {
    this.setPrivateId(newId);
  }

  public String getSetting() {
    verifyFreshState();

    return setting;
  }

  public void setSetting(String value) {
    // Unlike the getter, the setter does not call verifyFreshState.
    setting = value;
  }

  public void setDTO(DataTransferObject<CcbUser> dto) {
    setDTOEtc(dto);
  }

  public void setDTO(CcbUser_DTO dto) {
    setDTOEtc(dto);
  }

  public CcbUser_DTO getDTO() {
    verifyFreshState();

    CcbUser_DTO dto = new CcbUser_DTO();

    dto.setId(this.getId());

    dto.setSetting(setting);

    return dto;
  }

  public String entityName() {
    return "ccbUser";
  }

  public String fetchIdDesignation() {
    return getId().getDesignation();
  }

  public String fetchIdLookup() {
    return getId().getLookup();
  }

  public String fetchIdValue() {
    return getId().getValue();
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<CcbUser> setAbstractDTOValues(DataTransferObject<CcbUser> newDto) {
    CcbUser_DTO dto = (CcbUser_DTO) newDto;
    boolean beingAdded = false;
    {
      Id id = getPrivateId();
      // A missing or null-valued id means the entity is being added.
      beingAdded = (id == null) || id.isNull();
    }
    verifyFreshState();
    CcbUser_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken only for an existing entity with change handling on, and before id
    // and setting are overwritten below, so it holds the prior values; otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, CcbUser_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Id and setting are copied from the DTO only when the persistence strategy asks for it; an
    // empty proposed id is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      Id id;
      if ((proposedId != null) && !proposedId.isNull()) {
        id = proposedId;
      } else {
        id = null;
      }
      setPrivateId(id);
      setting = dto.getSetting();
    }
    return oldDTO;
  }
}
