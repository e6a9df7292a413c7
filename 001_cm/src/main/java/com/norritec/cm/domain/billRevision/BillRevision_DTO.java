/*
 * Holds a bill revision's field values in memory as a data transfer object: each private field
 * starts with a default, and its getter and setter read or replace it with no checks, so a setter
 * given null simply stores null. The id is kept by the base class and cast to BillRevision_Id. The
 * account is held only as an Account_Id and is resolved on demand by fetchAccount. newEntity hands
 * back a BillRevision obtained from the base class, and entityName returns the same name as
 * BillRevision_Id.getEntityName.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BrStatusLookup;

import java.math.BigInteger;

public class BillRevision_DTO extends AbstractDataTransferObject<BillRevision> implements Versioned {
  /**
   * Serves the Versioned interface through getVersion and setVersion, and starts at 0 like any
   * long field.
   */
  private long version;

  /**
   * String fields start as empty strings rather than null, so a freshly built object can be read
   * without null checks until a setter stores null.
   */
  private String division = "";

  private String user = "";

  /**
   * This and the other Date and DateTime fields start as null, unlike the strings and amounts, so
   * callers must check them before use.
   */
  private Date billDueDate = null;

  /**
   * Starts at BigInteger.ZERO, so a count read before any setter runs is 0 rather than null.
   */
  private BigInteger billRevisionMonths = BigInteger.ZERO;

  /**
   * Defaults to the lookup instance that LookupHelper returns for an empty code rather than to
   * null, and brStatus starts the same way.
   */
  private ReadTypeLookup readType = LookupHelper.getLookupInstance(ReadTypeLookup.class, "");

  private DateTime curMeterReadDttm = null;

  /**
   * Amounts use the ICU BigDecimal imported above, not java.math.BigDecimal, so values passed to
   * these setters must be of the ICU type; each starts at its ZERO so arithmetic on an untouched
   * object needs no null check.
   */
  private BigDecimal arrearAdjAmt = BigDecimal.ZERO;

  private BigDecimal lpscAdjAmt = BigDecimal.ZERO;

  private String arrearAdj_Id = "";

  private String lpscAdj_Id = "";

  private String revisionBillId = "";

  private String toDoCaseId = "";

  private String status = "";

  private BrStatusLookup brStatus = LookupHelper.getLookupInstance(BrStatusLookup.class, "");

  private DateTime creDateTime = null;

  private DateTime forApprovalDateTime = null;

  private DateTime approvedDateTime = null;

  private String revisedBillId = "";

  private BigDecimal miscAdjAmt = BigDecimal.ZERO;

  private String miscAdj_Id = "";

  private String brNarration = "";

  private String isBrAdjOnly = "";

  private String isDialOver = "";

  private String brTemp1 = "";

  private BigDecimal arrearAmtBR = BigDecimal.ZERO;

  private BigDecimal lpscAmtBR = BigDecimal.ZERO;

  /**
   * Has no initializer, so it is null until setAccountId runs, a case fetchAccount allows for.
   */
  private Account_Id accountId;

  public BillRevision_DTO() {
    super();
  }

  public String entityName() {
    return "billRevision";
  }

  public BillRevision_Id getId() {
    // The id is held by the base class under a generic type; the cast assumes it was set as a
    // BillRevision_Id and throws ClassCastException otherwise.
    return (BillRevision_Id) this.getAbstractId();
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion( long newVersion ) {
    this.version = newVersion;
  }

  public String getDivision() {
    return this.division;
  }

  public void setDivision( String value ) {
    this.division = value;
  }

  public String getUser() {
    return this.user;
  }

  public void setUser( String value ) {
    this.user = value;
  }

  public Date getBillDueDate() {
    return this.billDueDate;
  }

  public void setBillDueDate( Date value ) {
    this.billDueDate = value;
  }

  public BigInteger getBillRevisionMonths() {
    return this.billRevisionMonths;
  }

  public void setBillRevisionMonths( BigInteger value ) {
    this.billRevisionMonths = value;
  }

  public ReadTypeLookup getReadType() {
    return this.readType;
  }

  public void setReadType( ReadTypeLookup value ) {
    this.readType = value;
  }

  public DateTime getCurMeterReadDttm() {
    return this.curMeterReadDttm;
  }

  public void setCurMeterReadDttm( DateTime value ) {
    this.curMeterReadDttm = value;
  }

  public BigDecimal getArrearAdjAmt() {
    return this.arrearAdjAmt;
  }

  public void setArrearAdjAmt( BigDecimal value ) {
    this.arrearAdjAmt = value;
  }

  public BigDecimal getLpscAdjAmt() {
    return this.lpscAdjAmt;
  }

  public void setLpscAdjAmt( BigDecimal value ) {
    this.lpscAdjAmt = value;
  }

  public String getArrearAdj_Id() {
    return this.arrearAdj_Id;
  }

  public void setArrearAdj_Id( String value ) {
    this.arrearAdj_Id = value;
  }

  public String getLpscAdj_Id() {
    return this.lpscAdj_Id;
  }

  public void setLpscAdj_Id( String value ) {
    this.lpscAdj_Id = value;
  }

  public String getRevisionBillId() {
    return this.revisionBillId;
  }

  public void setRevisionBillId( String value ) {
    this.revisionBillId = value;
  }

  public String getToDoCaseId() {
    return this.toDoCaseId;
  }

  public void setToDoCaseId( String value ) {
    this.toDoCaseId = value;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus( String value ) {
    this.status = value;
  }

  public BrStatusLookup getBrStatus() {
    return this.brStatus;
  }

  public void setBrStatus( BrStatusLookup value ) {
    this.brStatus = value;
  }

  public DateTime getCreDateTime() {
    return this.creDateTime;
  }

  public void setCreDateTime( DateTime value ) {
    this.creDateTime = value;
  }

  public DateTime getForApprovalDateTime() {
    return this.forApprovalDateTime;
  }

  public void setForApprovalDateTime( DateTime value ) {
    this.forApprovalDateTime = value;
  }

  public DateTime getApprovedDateTime() {
    return this.approvedDateTime;
  }

  public void setApprovedDateTime( DateTime value ) {
    this.approvedDateTime = value;
  }

  public String getRevisedBillId() {
    return this.revisedBillId;
  }

  public void setRevisedBillId( String value ) {
    this.revisedBillId = value;
  }

  public BigDecimal getMiscAdjAmt() {
    return this.miscAdjAmt;
  }

  public void setMiscAdjAmt( BigDecimal value ) {
    this.miscAdjAmt = value;
  }

  public String getMiscAdj_Id() {
    return this.miscAdj_Id;
  }

  public void setMiscAdj_Id( String value ) {
    this.miscAdj_Id = value;
  }

  public String getBrNarration() {
    return this.brNarration;
  }

  public void setBrNarration( String value ) {
    this.brNarration = value;
  }

  public String getIsBrAdjOnly() {
    return this.isBrAdjOnly;
  }

  public void setIsBrAdjOnly( String value ) {
    this.isBrAdjOnly = value;
  }

  public String getIsDialOver() {
    return this.isDialOver;
  }

  public void setIsDialOver( String value ) {
    this.isDialOver = value;
  }

  public String getBrTemp1() {
    return this.brTemp1;
  }

  public void setBrTemp1( String value ) {
    this.brTemp1 = value;
  }

  public BigDecimal getArrearAmtBR() {
    return this.arrearAmtBR;
  }

  public void setArrearAmtBR( BigDecimal value ) {
    this.arrearAmtBR = value;
  }

  public BigDecimal getLpscAmtBR() {
    return this.lpscAmtBR;
  }

  public void setLpscAmtBR( BigDecimal value ) {
    this.lpscAmtBR = value;
  }

  public Account_Id getAccountId() {
    return this.accountId;
  }

  public void setAccountId( Account_Id theValue ) {
    this.accountId = theValue;
  }

  /**
   * Resolves the account only when asked: returns null when no id is held or when the id reports
   * isNull, and otherwise casts whatever getEntity returns to Account.
   */
  public Account fetchAccount() {
    Account_Id id = this.getAccountId();
    if (id == null || id.isNull()) {
      return null;
    }
    return (Account) id.getEntity();
  }

  /**
   * Narrows the base class's abstractNewEntity result to BillRevision so callers get the typed
   * entity; a ClassCastException follows if that result is not a BillRevision.
   */
  @Override
  public BillRevision newEntity() {
    return (BillRevision) this.abstractNewEntity();
  }
}
