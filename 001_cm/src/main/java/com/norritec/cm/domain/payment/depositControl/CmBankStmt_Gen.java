/*
 * Base entity class whose accessors, DTO methods and delete all throw
 * UnsupportedOperationException. Working versions come from subclasses: CmBankStmt_Per overrides
 * them with field-backed code, and CmBankStmt_Impl sits between the two without adding members.
 * Calling any of these methods on an instance that does not override it fails at once.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmBankStmt_Gen extends AbstractBusinessEntity<CmBankStmt> {
  /**
   * Casts this to the entity interface. The cast succeeds only for subclasses that also implement
   * CmBankStmt, as CmBankStmt_Per does.
   */
  protected CmBankStmt thisEntity(){
    return (CmBankStmt)this;
  }
  public CmBankStmt_Id getId(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public Date getStmtDt(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public String getParticulars(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public String getPayMode(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public Money getAmount(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * This overload takes the concrete DTO type; the one below accepts any DTO for the entity.
   */
  public void setDTO(CmBankStmt_DTO lowestDto){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public CmBankStmt_DTO getDTO(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public void setDTO(DataTransferObject<CmBankStmt> dto){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public void delete(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
