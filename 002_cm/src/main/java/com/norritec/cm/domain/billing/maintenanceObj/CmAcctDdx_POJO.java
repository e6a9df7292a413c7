/*
 * Plain bean mirror of a CM_ACCT_DDX row. It carries a POJO id and holds the account status as a
 * HibernatePOJOLookup rather than the domain lookup type. The accessors read and write the fields
 * directly.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmAcctDdx_POJO {

  private CmAcctDdx_POJO_Id id;

  private String dueDateExtention;

  private String accountId;

  private String billCycle;

  private HibernatePOJOLookup acctStatus;

  private String billId;

  /**
   * Constructor.
   */
  public CmAcctDdx_POJO() {
    super();
  }

  // Property Getters
  public CmAcctDdx_POJO_Id getId() {
      return id;
  }

  public void setId(CmAcctDdx_POJO_Id newId) {
    this.id = newId;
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

  public HibernatePOJOLookup getAcctStatus() {
    return acctStatus;
  }

  public void setAcctStatus(HibernatePOJOLookup value) {
    this.acctStatus = value;
  }

  public String getBillId() {
    return billId;
  }

  public void setBillId(String value) {
    this.billId = value;
  }

  /**
   * The id must be set first, because toString throws NullPointerException while id is still null.
   */
  @Override
  public String toString() {
      return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }

}
