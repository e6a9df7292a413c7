/*
 * Mutable carrier for CM_ACCT_DDX field values. newEntity turns it into a CmAcctDdx through the
 * base class, and getId narrows the stored id to CmAcctDdx_Id.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.AcctStatusLookup;

public class CmAcctDdx_DTO extends AbstractDataTransferObject<CmAcctDdx> {

  /**
   * The string fields start empty rather than null, and acctStatus starts as the lookup instance
   * for an empty code, so the getters return a value until a setter stores null.
   */
  private String dueDateExtention = "";

  private String accountId = "";

  private String billCycle = "";

  private AcctStatusLookup acctStatus = (AcctStatusLookup) LookupHelper.getLookupInstance(AcctStatusLookup.class, "");

  private String billId = "";

  public String entityName() {
    return "cmAcctDdx";
  }

  public CmAcctDdx_Id getId() {
    return (CmAcctDdx_Id) getAbstractId();
  }

  public String getDueDateExtention() {
    return dueDateExtention;
  }

  public void setDueDateExtention(String value) {
    this.dueDateExtention = value;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getBillCycle() {
    return billCycle;
  }

  public void setBillCycle(String value) {
    this.billCycle = value;
  }

  public AcctStatusLookup getAcctStatus() {
    return acctStatus;
  }

  public void setAcctStatus(AcctStatusLookup value) {
    this.acctStatus = value;
  }

  public String getBillId() {
    return billId;
  }

  public void setBillId(String value) {
    this.billId = value;
  }

  public CmAcctDdx newEntity() {
    return (CmAcctDdx) abstractNewEntity();
  }

}
