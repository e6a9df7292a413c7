/*
 * Gives the CM_CMRI_EXTR entity field-backed state and persistence behaviour, overriding the
 * throwing methods inherited through CmCmriExtr_Impl. Column getters check freshness before
 * reading, and getDTO copies every field into a new CmCmriExtr_DTO. setAbstractDTOValues applies a
 * DTO: it snapshots the old values, prepares the add or change, and pushes the DTO to the
 * persistence strategy. It then copies the DTO into the fields when the strategy allows. One
 * persistence strategy is shared by all instances.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;

public abstract class CmCmriExtr_Per
  extends CmCmriExtr_Impl
  implements CmCmriExtr, FrameworkBusinessEntity<CmCmriExtr>
{
  /**
   * Static, so the first instance to ask determines it and every later instance reuses it.
   */
  private static PersistenceStrategy _persistenceStrategy;
  
  /**
   * Records freshness information for this instance as soon as it is created, before any getter
   * calls verifyFreshState.
   */
  public CmCmriExtr_Per()
  {
    storePersistentFreshnessInfo((CmCmriExtr_Per)this);
  }
  
  public PersistenceStrategy getPersistenceStrategy()
  {
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy((CmCmriExtr_Per)this);
    }
    return _persistenceStrategy;
  }
  
  private CmCmriExtr_Id id;
  
  /**
   * Unlike the column getters, reading the id skips verifyFreshState.
   */
  public CmCmriExtr_Id getId()
  {
    return this.id;
  }
  
  public void setId(CmCmriExtr_Id newId)
  {
    this.id = newId;
  }
  
  private String accountId;
  
  public String getAccountId()
  {
    verifyFreshState();
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  private String billCycle;
  
  public String getBillCycle()
  {
    verifyFreshState();
    return this.billCycle;
  }
  
  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }
  
  private CmriExtrFlgLookup cmriExtrFlg;
  
  public CmriExtrFlgLookup getCmriExtrFlg()
  {
    verifyFreshState();
    return this.cmriExtrFlg;
  }
  
  public void setCmriExtrFlg(CmriExtrFlgLookup value)
  {
    this.cmriExtrFlg = value;
  }
  
  private String excpMsg;
  
  public String getExcpMsg()
  {
    verifyFreshState();
    return this.excpMsg;
  }
  
  public void setExcpMsg(String value)
  {
    this.excpMsg = value;
  }
  
  private DateTime extrDt;
  
  public DateTime getExtrDt()
  {
    verifyFreshState();
    return this.extrDt;
  }
  
  public void setExtrDt(DateTime value)
  {
    this.extrDt = value;
  }
  
  private String extrRow;
  
  public String getExtrRow()
  {
    verifyFreshState();
    return this.extrRow;
  }
  
  public void setExtrRow(String value)
  {
    this.extrRow = value;
  }
  
  private String groupCd;
  
  public String getGroupCd()
  {
    verifyFreshState();
    return this.groupCd;
  }
  
  public void setGroupCd(String value)
  {
    this.groupCd = value;
  }
  
  private String preChkID;
  
  public String getPreChkID()
  {
    verifyFreshState();
    return this.preChkID;
  }
  
  public void setPreChkID(String value)
  {
    this.preChkID = value;
  }
  
  private String sdoID;
  
  public String getSdoID()
  {
    verifyFreshState();
    return this.sdoID;
  }
  
  public void setSdoID(String value)
  {
    this.sdoID = value;
  }
  
  public void setDTO(DataTransferObject<CmCmriExtr> dto)
  {
    setDTOEtc(dto);
  }
  
  /**
   * Checks freshness once, then copies every field; excpMsg, extrRow and groupCd pass through the
   * DTO's limit-aware setters on the way.
   */
  public CmCmriExtr_DTO getDTO()
  {
    verifyFreshState();
    CmCmriExtr_DTO dto = new CmCmriExtr_DTO();
    dto.setId(this.id);
    dto.setAccountId(this.accountId);
    dto.setBillCycle(this.billCycle);
    dto.setCmriExtrFlg(this.cmriExtrFlg);
    dto.setExcpMsg(this.excpMsg);
    dto.setExtrDt(this.extrDt);
    dto.setExtrRow(this.extrRow);
    dto.setGroupCd(this.groupCd);
    dto.setPreChkID(this.preChkID);
    dto.setSdoID(this.sdoID);
    return dto;
  }
  
  public String entityName()
  {
    return "cmCmriExtr";
  }
  
  public void delete()
  {
    executeDelete();
  }
  
  public DataTransferObject<CmCmriExtr> setAbstractDTOValues(DataTransferObject<CmCmriExtr> newDto)
  {
    // Only a CmCmriExtr_DTO is accepted; any other DTO class fails this cast with
    // ClassCastException.
    CmCmriExtr_DTO dto = (CmCmriExtr_DTO)newDto;
    // A missing id, or one whose isNull is true, means this call adds a row rather than changing
    // an existing one.
    boolean beingAdded = (this.id == null) || (this.id.isNull());
    verifyFreshState();
    CmCmriExtr_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The snapshot must be taken before the fields are overwritten below, because getDTO reads the
    // current fields. It is skipped on add and when change handling is disabled, so the method
    // then returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    performPrepareAddOrChange(beingAdded, 
      (CmCmriExtr_Per)this, 
      newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The backend is updated before the in-memory fields, and freshness is checked again straight
    // after.
    persistenceStrategy.updatePersistentBackendForChange(dto);
    verifyFreshState();
    CmCmriExtr_Id proposedId = dto.getId();
    // On add, a null proposed id is replaced by CmCmriExtr_Id.NULL, so validation always receives
    // an id object.
    if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
      validateIdOnAdd(
        entityName(), 
        proposedId == null ? CmCmriExtr_Id.NULL : proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // Normalises an empty id to null. For example, a DTO carrying CmCmriExtr_Id.NULL leaves id
      // null, so the next call still counts as an add.
      this.id = (((proposedId != null) && (!proposedId.isNull())) ? proposedId : null);
      this.accountId = dto.getAccountId();
      this.billCycle = dto.getBillCycle();
      this.cmriExtrFlg = dto.getCmriExtrFlg();
      this.excpMsg = dto.getExcpMsg();
      this.extrDt = dto.getExtrDt();
      this.extrRow = dto.getExtrRow();
      this.groupCd = dto.getGroupCd();
      this.preChkID = dto.getPreChkID();
      this.sdoID = dto.getSdoID();
    }
    // Returns the values from before the change. An update of a row with a set id and change
    // handling on returns its earlier DTO; an add returns null.
    return oldDTO;
  }
}
