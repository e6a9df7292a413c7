/*
 * Plain object mirroring BillRevision_DTO's fields in the form a Hibernate mapping stores them.
 * Lookups are HibernatePOJOLookup values instead of typed lookup classes, the id is a
 * BillRevision_POJO_Id, and the account is an Account_POJO object instead of an id. It also
 * carries two raw Sets, unites and meterReads, that the DTO does not have. Every field except
 * those two sets starts as null or 0, and each accessor reads or replaces its field directly with
 * no checks.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class BillRevision_POJO {
  private BillRevision_POJO_Id id;

  private String division;

  private String user;

  private Date billDueDate;

  private BigInteger billRevisionMonths;

  /**
   * Held as a generic HibernatePOJOLookup, not as ReadTypeLookup as in the DTO, and brStatus is
   * held the same way.
   */
  private HibernatePOJOLookup readType;

  private DateTime curMeterReadDttm;

  /**
   * Amounts use the ICU BigDecimal, the same type the DTO and entity use, not
   * java.math.BigDecimal.
   */
  private BigDecimal arrearAdjAmt;

  private BigDecimal lpscAdjAmt;

  private String arrearAdj_Id;

  private String lpscAdj_Id;

  private String revisionBillId;

  private String toDoCaseId;

  private String status;

  private HibernatePOJOLookup brStatus;

  private DateTime creDateTime;

  private DateTime forApprovalDateTime;

  private DateTime approvedDateTime;

  private String revisedBillId;

  private BigDecimal miscAdjAmt;

  private String miscAdj_Id;

  private String brNarration;

  private String isBrAdjOnly;

  private String isDialOver;

  private String brTemp1;

  private BigDecimal arrearAmtBR;

  private BigDecimal lpscAmtBR;

  /**
   * Holds a full Account_POJO object rather than the Account_Id that the DTO keeps.
   */
  private Account_POJO account;

  /**
   * A raw Set, so the compiler checks nothing about element types; it starts as an empty HashSet,
   * so getUnites returns an empty set rather than null until setUnites runs.
   */
  private Set unites = new HashSet();

  /**
   * Starts empty on the same terms as unites.
   */
  private Set meterReads = new HashSet();

  /**
   * Public as well as exposed through getVersion and setVersion, so code can write it without the
   * setter; it starts at 0.
   */
  public long version;

  public BillRevision_POJO() {
    super();
  }

  public BillRevision_POJO_Id getId() {
    return id;
  }

  public void setId( BillRevision_POJO_Id newId ) {
    id = newId;
  }

  public String getDivision() {
    return division;
  }

  public void setDivision( String value ) {
    division = value;
  }

  public String getUser() {
    return user;
  }

  public void setUser( String value ) {
    user = value;
  }

  public Date getBillDueDate() {
    return billDueDate;
  }

  public void setBillDueDate( Date value ) {
    billDueDate = value;
  }

  public BigInteger getBillRevisionMonths() {
    return billRevisionMonths;
  }

  public void setBillRevisionMonths( BigInteger value ) {
    billRevisionMonths = value;
  }

  public HibernatePOJOLookup getReadType() {
    return readType;
  }

  public void setReadType( HibernatePOJOLookup value ) {
    readType = value;
  }

  public DateTime getCurMeterReadDttm() {
    return curMeterReadDttm;
  }

  public void setCurMeterReadDttm( DateTime value ) {
    curMeterReadDttm = value;
  }

  public BigDecimal getArrearAdjAmt() {
    return arrearAdjAmt;
  }

  public void setArrearAdjAmt( BigDecimal value ) {
    arrearAdjAmt = value;
  }

  public BigDecimal getLpscAdjAmt() {
    return lpscAdjAmt;
  }

  public void setLpscAdjAmt( BigDecimal value ) {
    lpscAdjAmt = value;
  }

  public String getArrearAdj_Id() {
    return arrearAdj_Id;
  }

  public void setArrearAdj_Id( String value ) {
    arrearAdj_Id = value;
  }

  public String getLpscAdj_Id() {
    return lpscAdj_Id;
  }

  public void setLpscAdj_Id( String value ) {
    lpscAdj_Id = value;
  }

  public String getRevisionBillId() {
    return revisionBillId;
  }

  public void setRevisionBillId( String value ) {
    revisionBillId = value;
  }

  public String getToDoCaseId() {
    return toDoCaseId;
  }

  public void setToDoCaseId( String value ) {
    toDoCaseId = value;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus( String value ) {
    status = value;
  }

  public HibernatePOJOLookup getBrStatus() {
    return brStatus;
  }

  public void setBrStatus( HibernatePOJOLookup value ) {
    brStatus = value;
  }

  public DateTime getCreDateTime() {
    return creDateTime;
  }

  public void setCreDateTime( DateTime value ) {
    creDateTime = value;
  }

  public DateTime getForApprovalDateTime() {
    return forApprovalDateTime;
  }

  public void setForApprovalDateTime( DateTime value ) {
    forApprovalDateTime = value;
  }

  public DateTime getApprovedDateTime() {
    return approvedDateTime;
  }

  public void setApprovedDateTime( DateTime value ) {
    approvedDateTime = value;
  }

  public String getRevisedBillId() {
    return revisedBillId;
  }

  public void setRevisedBillId( String value ) {
    revisedBillId = value;
  }

  public BigDecimal getMiscAdjAmt() {
    return miscAdjAmt;
  }

  public void setMiscAdjAmt( BigDecimal value ) {
    miscAdjAmt = value;
  }

  public String getMiscAdj_Id() {
    return miscAdj_Id;
  }

  public void setMiscAdj_Id( String value ) {
    miscAdj_Id = value;
  }

  public String getBrNarration() {
    return brNarration;
  }

  public void setBrNarration( String value ) {
    brNarration = value;
  }

  public String getIsBrAdjOnly() {
    return isBrAdjOnly;
  }

  public void setIsBrAdjOnly( String value ) {
    isBrAdjOnly = value;
  }

  public String getIsDialOver() {
    return isDialOver;
  }

  public void setIsDialOver( String value ) {
    isDialOver = value;
  }

  public String getBrTemp1() {
    return brTemp1;
  }

  public void setBrTemp1( String value ) {
    brTemp1 = value;
  }

  public BigDecimal getArrearAmtBR() {
    return arrearAmtBR;
  }

  public void setArrearAmtBR( BigDecimal value ) {
    arrearAmtBR = value;
  }

  public BigDecimal getLpscAmtBR() {
    return lpscAmtBR;
  }

  public void setLpscAmtBR( BigDecimal value ) {
    lpscAmtBR = value;
  }

  public Account_POJO getAccount() {
    return account;
  }

  public void setAccount( Account_POJO theValue ) {
    account = theValue;
  }

  /**
   * Returns the stored set itself, so changes made through the returned set alter this object's
   * contents.
   */
  public Set getUnites() {
    return unites;
  }

  /**
   * Stores the given reference without copying it, so passing null makes getUnites return null.
   */
  public void setUnites( Set newSet ) {
    unites = newSet;
  }

  public Set getMeterReads() {
    return meterReads;
  }

  /**
   * Stores the given set as is, the same way setUnites does.
   */
  public void setMeterReads( Set newSet ) {
    meterReads = newSet;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion( long newVersion ) {
    version = newVersion;
  }

  /**
   * Reads id without a null check, so id must be set first; on an object made by the no-argument
   * constructor alone, this throws NullPointerException.
   */
  public String toString() {
    // For example, an id whose toString returns abc yields the text Entity: abc.
    return (new StringBuilder("Entity: ")).append(id.toString()).toString();
  }
}
