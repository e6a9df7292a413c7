/*
 * Defines an abstract base class for a CmSbmHdr header record. It declares typed read accessors
 * for its columns, identity and DTO methods, deletion, and four related-collection accessors.
 * Apart from thisEntity, every method body here throws UnsupportedOperationException, so real
 * values come only from a subclass that overrides each method. No fields are declared, so there is
 * no shared state and no call order to keep. Decimal amounts use ICU BigDecimal, counts use
 * java.math.BigInteger, dates use the platform Date and DateTime types, and four bill amounts use
 * Money.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.math.BigInteger;

/**
 * Being abstract, this class cannot be instantiated on its own; an instance needs a concrete
 * subclass such as CmSbmHdr_Impl.
 */
@SuppressWarnings({"unused", "serial", "rawtypes"})
public abstract class CmSbmHdr_Gen extends AbstractBusinessEntity<CmSbmHdr> {
  // Narrows this to CmSbmHdr without a prior check. The cast succeeds only when the runtime object
  // also implements CmSbmHdr; otherwise it throws ClassCastException.
  protected CmSbmHdr thisEntity() {
    return (CmSbmHdr) this;
  }

  // Like every accessor below, this has no field to read and throws UnsupportedOperationException
  // on each call. A caller gets an account id only through a subclass that overrides it, and on
  // any other instance the first read fails.
  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAddRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchControl() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // DateTime and Date here are the platform's own types from com.norritec.base.api.datatypes, not
  // java.util or java.time classes, so code mixing them with JDK date types needs an explicit
  // conversion.
  public DateTime getBatchDttm() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchUserID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // BigDecimal in this class is com.ibm.icu.math.BigDecimal from the import, not
  // java.math.BigDecimal. Arithmetic or comparison with JDK decimals needs a conversion, and
  // changing the import would change the signature that every override must match.
  public BigDecimal getBillingDemand() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getBillrnddwn() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getBillrndup() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getBillCycEndDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getBillCycStartDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCapinst() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCategory() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCcbBillId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivision() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCoc() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getComData() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getConnType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getConstartDT() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivisionCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Whole-number columns such as this one are typed as java.math.BigInteger, which has no fixed
  // range, so a large value is not cut off the way an int or long would be.
  public BigInteger getDu() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFinalBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFirstBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGovtFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getImportDttm() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getKNUMBERS() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getLoad() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getLocType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMachineID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getMf() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMtrVolt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getMtrRentAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getNosPlugPoint() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPayMode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPoleID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // The capitalisation here differs from getCcbBillId; overrides and callers must spell each name
  // exactly as declared.
  public String getPrevCcbBillID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getPrevLoad() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getPrevLoadDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getPrevMtrRentAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getPrevMtrRentDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getPrevSolDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getPrevSolLpd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getPrevSvcAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getPrevSvcDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPreAdtFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPreChkID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getRecondays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getReconflg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRoutCd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRouteSeq() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getSbmBillAprAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getSbmBillCurrAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getSbmBillDttm() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getSbmBillFrDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getSbmBillTotAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getSbmBillToDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSbmUserID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getServiceConnNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getSeasonalBillCnt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // An override must match this exact name letter for letter, which differs from
  // getSeasonalBillCnt and getSeasonalFlg. Since no @Override is required on it, a differently
  // spelled method would compile as a new method and leave this one throwing.
  public BigInteger getSessonalBillMnth() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSeasonalFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getSolarlpd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSolrbte() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getSolrRbtEndDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getSolrRbtStrtDt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSrvcrnt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getSrvcRentAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Returns a StatusSbmFlgLookup rather than a raw String, so status checks go through that lookup
  // type.
  public StatusSbmFlgLookup getStatusSbmFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubCategoty() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getUploadDttm() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getUsgType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getVoltage() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getWomnrebt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // The four bill amounts from here on are Money, unlike BigDecimal amounts such as
  // getSbmBillCurrAmt above, so placing one beside the other needs a conversion between the two
  // types.
  public Money getCcbBillCurrentAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getCcbBillTotalAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getBillDifferenceInCurrentAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getBillDifferenceInTotalAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Returns the key type from CmSbmHdr_Id, a string id limited there to 20 characters and named
  // SBM_BILL_ID. Because it throws here, code needing a key from an instance must go through an
  // override.
  public CmSbmHdr_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Java chooses between the two setDTO overloads by the argument's static type. A CmSbmHdr_DTO
  // held in a variable typed as DataTransferObject<CmSbmHdr> therefore reaches the other setDTO,
  // not this one.
  public void setDTO(CmSbmHdr_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // The @Override narrows the return type to CmSbmHdr_DTO, so a caller holding this class gets the
  // concrete DTO without a cast. A subclass override must keep this return type or a narrower one.
  @Override
  public CmSbmHdr_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Throws like the accessors, so calling delete on an instance whose class does not override it
  // removes nothing and ends with UnsupportedOperationException.
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // Takes the generic DataTransferObject. Because both setDTO overloads share one name, a subclass
  // must override each one it needs; overriding only one leaves the other throwing.
  public void setDTO(DataTransferObject<CmSbmHdr> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // The four accessors that close the class each return their own type from this package rather
  // than a column value. They throw in the same way, so related records are reachable only through
  // overrides.
  public CmSbmHdrCmSbmPayDtls getCmSbmPayDtls() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmHdrCmSbmMtrDtls getCmSbmMtrDtls() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmSbmHdrCmSbmBillDtls getCmSbmBillDtls() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
