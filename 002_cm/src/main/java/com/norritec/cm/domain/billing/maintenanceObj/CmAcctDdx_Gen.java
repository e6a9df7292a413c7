/*
 * Base class for the CM_ACCT_DDX entity implementation. Every getter and persistence method here
 * throws UnsupportedOperationException, so a working entity needs a subclass that overrides them.
 * Only thisEntity does real work.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.AcctStatusLookup;

public abstract class CmAcctDdx_Gen extends AbstractBusinessEntity<CmAcctDdx>  {

  /**
   * Casts this object to CmAcctDdx. The class does not implement that interface itself, so the
   * cast succeeds only when the runtime subclass does.
   */
  protected CmAcctDdx thisEntity(){
      return (CmAcctDdx)this;
  }

  // Property Getters
  public CmAcctDdx_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDueDateExtention() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public AcctStatusLookup getAcctStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Persistence Methods
  public void setDTO(CmAcctDdx_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public CmAcctDdx_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmAcctDdx> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
