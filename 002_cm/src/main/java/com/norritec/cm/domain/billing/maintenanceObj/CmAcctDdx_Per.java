/*
 * Persistent state of a cmAcctDdx entity: an id plus five business fields (due date extension,
 * account, bill cycle, account status and bill). getDTO copies them into a new CmAcctDdx_DTO.
 * setAbstractDTOValues copies a DTO back in after the persistence strategy has processed it, and
 * returns the old values when a change is tracked. Getters call verifyFreshState before reading,
 * but setters and getId do not.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.AcctStatusLookup;

public abstract class CmAcctDdx_Per
  extends CmAcctDdx_Impl
  implements CmAcctDdx, FrameworkBusinessEntity<CmAcctDdx>
{
  /**
   * Static, so every instance shares one strategy, which getPersistenceStrategy resolves on its
   * first call.
   */
  private static PersistenceStrategy _persistenceStrategy;
  private CmAcctDdx_Id id;
  private String dueDateExtention;
  private String accountId;
  private String billCycle;
  private AcctStatusLookup acctStatus;
  private String billId;
  
  public CmAcctDdx_Per()
  {
    // Freshness information is stored as soon as the object is built, before any getter can run.
    storePersistentFreshnessInfo(this);
  }
  
  public PersistenceStrategy getPersistenceStrategy()
  {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }
  
  public CmAcctDdx_Id getId()
  {
    return this.id;
  }
  
  public void setId(CmAcctDdx_Id newId)
  {
    this.id = newId;
  }
  
  public String getDueDateExtention()
  {
    verifyFreshState();
    return this.dueDateExtention;
  }
  
  public void setDueDateExtention(String value)
  {
    this.dueDateExtention = value;
  }
  
  public String getAccountId()
  {
    verifyFreshState();
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  public String getBillCycle()
  {
    verifyFreshState();
    return this.billCycle;
  }
  
  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }
  
  public AcctStatusLookup getAcctStatus()
  {
    verifyFreshState();
    return this.acctStatus;
  }
  
  public void setAcctStatus(AcctStatusLookup value)
  {
    this.acctStatus = value;
  }
  
  public String getBillId()
  {
    verifyFreshState();
    return this.billId;
  }
  
  public void setBillId(String value)
  {
    this.billId = value;
  }
  
  public void setDTO(DataTransferObject<CmAcctDdx> dataTransferObject)
  {
    setDTOEtc(dataTransferObject);
  }
  
  public CmAcctDdx_DTO getDTO()
  {
    // A new DTO is built on every call, so editing it does not touch this entity's fields until it
    // is passed back through setAbstractDTOValues.
    verifyFreshState();
    CmAcctDdx_DTO dto = new CmAcctDdx_DTO();
    dto.setId(this.id);
    dto.setDueDateExtention(this.dueDateExtention);
    dto.setAccountId(this.accountId);
    dto.setBillCycle(this.billCycle);
    dto.setAcctStatus(this.acctStatus);
    dto.setBillId(this.billId);
    return dto;
  }
  
  public String entityName()
  {
    return "cmAcctDdx";
  }
  
  public void delete()
  {
    executeDelete();
  }
  
  public DataTransferObject<CmAcctDdx> setAbstractDTOValues(DataTransferObject<CmAcctDdx> newDto)
  {
    CmAcctDdx_DTO dto = (CmAcctDdx_DTO)newDto;
    
    // A missing id, or one whose isNull is true, means this call adds the entity rather than
    // changing it.
    boolean beingAdded = (this.id == null) || (this.id.isNull());
    
    verifyFreshState();
    
    CmAcctDdx_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The snapshot is taken only for a change with change handling enabled. It is taken before the
    // internal fields are overwritten below, so it holds the old values.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Freshness is checked again after the backend update and before the DTO's id and values are
    // read.
    verifyFreshState();
    CmAcctDdx_Id proposedId = dto.getId();
    if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
      // A null proposed id is passed as CmAcctDdx_Id.NULL, so validateIdOnAdd always receives an
      // id object.
      validateIdOnAdd(entityName(), proposedId == null ? CmAcctDdx_Id.NULL : proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A null-valued id is stored as null, so a later call still sees beingAdded as true. When
      // the strategy declines to set internal values, every field keeps its current value.
      this.id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
      
      this.dueDateExtention = dto.getDueDateExtention();
      this.accountId = dto.getAccountId();
      this.billCycle = dto.getBillCycle();
      this.acctStatus = dto.getAcctStatus();
      this.billId = dto.getBillId();
    }
    return oldDTO;
  }
}
