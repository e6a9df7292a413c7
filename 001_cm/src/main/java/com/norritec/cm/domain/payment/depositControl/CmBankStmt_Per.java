/*
 * Field-backed bank-statement entity that implements the getters, DTO exchange and delete that its
 * base class leaves unsupported. Every getter, and getDTO, first calls verifyFreshState; the plain
 * setters write their fields directly without that check. setAbstractDTOValues brings a DTO's
 * values into the entity. It takes a snapshot of the prior state, lets the framework process the
 * DTO, and then copies the id and fields when the persistence strategy allows it.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CmBankStmt_Per extends CmBankStmt_Impl implements CmBankStmt, FrameworkBusinessEntity<CmBankStmt> {
  private Date stmtDt;
  private String particulars;
  private String payMode;
  private Money amount;
  public CmBankStmt_Per() {
    // Records freshness information at construction, which the later verifyFreshState calls check.
    storePersistentFreshnessInfo(this);
  }
  
  public CmBankStmt_Id getId() {
    return (CmBankStmt_Id)getPrivateId();
  }
  public void setId(CmBankStmt_Id newId) {
    setPrivateId(newId);
  }
  public Date getStmtDt() {
    verifyFreshState();
    return stmtDt;
  }
  public void setStmtDt(Date value) {
    stmtDt = value;
  }
  public String getParticulars() {
    verifyFreshState();
    return particulars;
  }
  public void setParticulars(String value) {
    particulars = value;
  }
  public String getPayMode() {
    verifyFreshState();
    return payMode;
  }
  public void setPayMode(String value) {
    payMode = value;
  }
  public Money getAmount() {
    verifyFreshState();
    return amount;
  }
  public void setAmount(Money value) {
    amount = value;
  }
  // Data Transfer Manager methods:
  public void setDTO(DataTransferObject<CmBankStmt> dto){
    setDTOEtc(dto);
  }
  /**
   * Builds a new DTO on each call, so changing the fields of the returned DTO does not change this
   * entity's fields.
   */
  public CmBankStmt_DTO getDTO(){
    verifyFreshState();
    CmBankStmt_DTO dto = new CmBankStmt_DTO();
    dto.setId(getId());
    dto.setStmtDt(stmtDt);
    dto.setParticulars(particulars);
    dto.setPayMode(payMode);
    dto.setAmount(amount);
    return dto;
  }
  public String entityName(){
    return "cmBankStmt";
  }
  public void delete() {
    executeDelete();
  }
  public DataTransferObject<CmBankStmt> setAbstractDTOValues(DataTransferObject<CmBankStmt> newDto){
    CmBankStmt_DTO dto = (CmBankStmt_DTO)newDto;
    
    Id id = getPrivateId();
    // An entity with no id, or with an id whose value is null, is treated as being added.
    boolean beingAdded = ((id == null) || id.isNull());
    
    verifyFreshState();
    CmBankStmt_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // Old values are captured before any field is overwritten. For a new entity, or when change
    // handling is off, oldDTO stays null and null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // CmBankStmt_Id.NULL is passed in as this entity's null id.
    privateSetAbstractDTOValuesMiddle(beingAdded, (Id)CmBankStmt_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
      // A missing or null-valued proposed id is stored as null. For example, an existing entity
      // updated from a DTO carrying its own id keeps that id and takes all four field values.
      id = (proposedId != null && !proposedId.isNull() ? (Id)proposedId : null);
      setPrivateId(id);
      this.stmtDt = dto.getStmtDt();
      this.particulars = dto.getParticulars();
      this.payMode = dto.getPayMode();
      this.amount = dto.getAmount();
    }
    // Returns the snapshot taken before the change, or null as noted above.
    return oldDTO;
  }
}
