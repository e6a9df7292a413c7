/*
 * Base entity class in which every accessor, both setDTO overloads, getDTO, delete and the two
 * collection getters throw UnsupportedOperationException, so none of them returns a value unless a
 * subclass overrides it. The only working member is thisEntity, which casts the object to
 * BillRevision for code that needs the typed entity. The getters cover the same fields as
 * BillRevision_DTO, except that the account comes back as an Account entity rather than an
 * Account_Id. getDTO and setDTO move the whole field set in one object.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.api.lookup.BrStatusLookup;

import java.math.BigInteger;

public abstract class BillRevision_Gen extends AbstractBusinessEntity<BillRevision> {
  /**
   * Casting this gives the BillRevision type; it succeeds only when the runtime object is a
   * BillRevision and otherwise throws ClassCastException.
   */
  protected BillRevision thisEntity() {
    return (BillRevision) this;
  }

  /**
   * Each body from here on throws instead of returning, so a call on an object that does not
   * override the method fails at runtime with UnsupportedOperationException, not at compile time.
   */
  public BillRevision_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getDivision() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getUser() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Date getBillDueDate() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigInteger getBillRevisionMonths() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public ReadTypeLookup getReadType() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public DateTime getCurMeterReadDttm() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Amount getters return the ICU BigDecimal, matching the DTO, so overrides must return that type
   * and not java.math.BigDecimal.
   */
  public BigDecimal getArrearAdjAmt() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigDecimal getLpscAdjAmt() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getArrearAdj_Id() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getLpscAdj_Id() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getRevisionBillId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getToDoCaseId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BrStatusLookup getBrStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public DateTime getCreDateTime() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public DateTime getForApprovalDateTime() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public DateTime getApprovedDateTime() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getRevisedBillId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigDecimal getMiscAdjAmt() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getMiscAdj_Id() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getBrNarration() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getIsBrAdjOnly() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getIsDialOver() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getBrTemp1() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigDecimal getArrearAmtBR() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigDecimal getLpscAmtBR() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the account as an entity, whereas BillRevision_DTO keeps only an Account_Id and
   * resolves it through fetchAccount.
   */
  public Account getAccount() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * A caller whose argument has the static type BillRevision_DTO binds to this overload at compile
   * time because it is the exact parameter type; the generic overload below accepts any
   * DataTransferObject<BillRevision>.
   */
  public void setDTO( BillRevision_DTO lowestDto ) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Pairs with setDTO, so both directions move the whole field set through a BillRevision_DTO
   * rather than field by field.
   */
  public BillRevision_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Returns a BillRevisionUnites and a BillRevisionMeterReads, while BillRevision_POJO holds raw
   * Sets under the names unites and meterReads.
   */
  public BillRevisionUnites getUnites() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BillRevisionMeterReads getMeterReads() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Takes the wider DataTransferObject<BillRevision> type, so the choice between the two setDTO
   * overloads depends on the argument's static type, not its runtime class.
   */
  public void setDTO( DataTransferObject<BillRevision> dto ) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Like the other methods here, it throws rather than deleting anything unless overridden.
   */
  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
