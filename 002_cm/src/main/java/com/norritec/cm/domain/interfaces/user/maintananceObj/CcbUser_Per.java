/*
 * Stores the state of a CcbUser instance and connects it to the persistence strategy. Reads of
 * setting and of the DTO call verifyFreshState first; getDTO copies id and setting into a new
 * CcbUser_DTO. setAbstractDTOValues is the write path: it decides between add and change from the
 * current id, takes a snapshot of the old values for change handling, lets the framework prepare
 * the change and update the backend, and only then, if the strategy asks for it, validates the new
 * id and copies id and setting into this instance.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class CcbUser_Per extends CcbUser_Impl implements CcbUser,FrameworkBusinessEntity<CcbUser>
  {
  
   /**
    * Static, so one strategy is shared by every instance; the first instance to call
    * getPersistenceStrategy decides it.
    */
   private static PersistenceStrategy _persistenceStrategy;

  private CcbUser_Id id;

  private String setting;

  //
  // Persistent implementation for CcbUser
  //
  public CcbUser_Per()
  {
    // Runs in the constructor so freshness information exists before any getter calls
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy()
  {
    if (_persistenceStrategy == null)
    {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  public CcbUser_Id getId()
  {
    return id;
  }

  public void setId(CcbUser_Id newId)
  {
    this.id = newId;
  }

  public String getSetting()
  {
    // getId skips this check, so the id stays readable where setting would not.
    verifyFreshState();
    return setting;
  }

  public void setSetting(String value)
  {
    this.setting = value;
  }

  public void setDTO(DataTransferObject<CcbUser> dto)
  {
    setDTOEtc(dto);
  }

  public void setDTO(CcbUser_DTO dto)
  {
    setDTOEtc(dto);
  }

  public CcbUser_DTO getDTO()
  {
    verifyFreshState();

    CcbUser_DTO dto = new CcbUser_DTO();
    dto.setId(this.id);

    dto.setSetting(this.setting);

    return dto;
  }

  public String entityName()
  {
    return "ccbUser";
  }

  public String fetchIdDesignation()
  {
    return getId().getDesignation();
  }
  
  public String fetchIdLookup()
  {
    return getId().getLookup();
  }
  
  public String fetchIdValue()
  {
    return getId().getValue();
  }

  public void delete()
  {
    executeDelete();
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public DataTransferObject<CcbUser> setAbstractDTOValues(DataTransferObject<CcbUser> newDto)
  {
    CcbUser_DTO dto = (CcbUser_DTO) newDto;
    // An id that is null or reports isNull means the entity has no key yet and is being added;
    // otherwise this is a change.
    boolean beingAdded = (this.id == null || this.id.isNull());

    verifyFreshState();
    CcbUser_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken before the backend update so it still holds the previous values;
    // on add, or with change handling disabled, it stays null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = (CcbUser_DTO) getDTO();

    // Runs before the backend update, with the add/change flag computed above.
    performPrepareAddOrChange(beingAdded, this, (DataTransferObject<CcbUser>) newDto);

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);

    verifyFreshState();

    CcbUser_Id proposedId = dto.getId();

    // validate the proposed id of a new entity
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A missing proposed id is replaced by CcbUser_Id.NULL so validateIdOnAdd always gets an id
      // object.
      validateIdOnAdd(entityName(), proposedId == null ? CcbUser_Id.NULL : proposedId);
    }
    // need to set the internal values of this instance.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A proposed id that reports isNull is stored as null, so a later call still sees the entity
      // as being added.
      this.id = ((proposedId == null || proposedId.isNull()) ? null : proposedId);

      this.setting = dto.getSetting();
    }
    // Null on add or when change handling is disabled; otherwise the values from before this
    // change.
    return oldDTO;
  }
}
