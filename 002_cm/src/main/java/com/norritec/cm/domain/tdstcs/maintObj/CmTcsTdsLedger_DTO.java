/*
 * Carries one ledger record's values between callers and the entity. Each private field has a
 * getter and a setter, and newEntity turns the filled-in object into a CmTcsTdsLedger through
 * abstractNewEntity. Fields start as empty strings, zero amounts, a zero year or null dates, so a
 * freshly built DTO holds no null strings or amounts. Four setters pass their value through
 * modifyVarCharString with a length argument; the rest store the value as given, null included.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillStatusLookup;

import java.math.BigInteger;

public class CmTcsTdsLedger_DTO extends AbstractDataTransferObject<CmTcsTdsLedger>
{
  private String accountId = "";

  private String adjustmentId = "";

  private DateTime billCreDttm = null;

  private String billCycle = "";

  private String billId = "";

  private String billMonth = "";

  /**
   * Starts from the lookup instance that LookupHelper returns for an empty code, rather than from
   * null.
   */
  private BillStatusLookup billStatus = (BillStatusLookup)LookupHelper.getLookupInstance(BillStatusLookup.class, "");

  private BigInteger billYear = BigInteger.ZERO;

  private String businessObjectDataArea = "";

  private Money ceilingAmt = Money.ZERO;

  private DateTime creationDateTime = null;

  private Money currCycleCharge = Money.ZERO;

  /**
   * Unlike the string and amount fields, both dates and both date-times start null and stay null
   * until set.
   */
  private Date endDate = null;

  private String financialYear = "";

  private String groupCd = "";

  private String panCard = "";

  private String panGrpId = "";

  private String preChkID = "";

  private String sdoID = "";

  private Date startDate = null;

  private String tanNo = "";

  private Money tdsTcsAmt = Money.ZERO;

  /**
   * This is the ICU BigDecimal imported above, not java.math.BigDecimal, so callers must pass that
   * class.
   */
  private BigDecimal tdsTcsChargedAmount = BigDecimal.ZERO;

  private String tdsTcsChargedFlag = "";

  private String tdsTcsExemptFlag = "";

  private Money totalCummulativeAmt = Money.ZERO;

  /**
   * Returns the entity name string that the id class also reports.
   */
  public String entityName()
  {
    return "cmTcsTdsLedger";
  }

  /**
   * Casts the id held by the base class to the ledger id type; an id of any other type raises
   * ClassCastException.
   */
  public CmTcsTdsLedger_Id getId()
  {
    return (CmTcsTdsLedger_Id)getAbstractId();
  }

  public String getAccountId()
  {
    return this.accountId;
  }

  public void setAccountId(String value)
  {
    this.accountId = value;
  }

  public String getAdjustmentId()
  {
    return this.adjustmentId;
  }

  public void setAdjustmentId(String value)
  {
    this.adjustmentId = value;
  }

  public DateTime getBillCreDttm()
  {
    return this.billCreDttm;
  }

  public void setBillCreDttm(DateTime value)
  {
    this.billCreDttm = value;
  }

  public String getBillCycle()
  {
    return this.billCycle;
  }

  public void setBillCycle(String value)
  {
    this.billCycle = value;
  }

  public String getBillId()
  {
    return this.billId;
  }

  public void setBillId(String value)
  {
    this.billId = value;
  }

  public String getBillMonth()
  {
    return this.billMonth;
  }

  public void setBillMonth(String value)
  {
    // Routed through modifyVarCharString with the field name and 20, unlike the plain assignments
    // used by most setters.
    this.billMonth = modifyVarCharString("billMonth", value, 20);
  }

  public BillStatusLookup getBillStatus()
  {
    return this.billStatus;
  }

  public void setBillStatus(BillStatusLookup value)
  {
    this.billStatus = value;
  }

  public BigInteger getBillYear()
  {
    return this.billYear;
  }

  public void setBillYear(BigInteger value)
  {
    this.billYear = value;
  }

  public String getBusinessObjectDataArea()
  {
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value)
  {
    this.businessObjectDataArea = value;
  }

  public Money getCeilingAmt()
  {
    return this.ceilingAmt;
  }

  public void setCeilingAmt(Money value)
  {
    this.ceilingAmt = value;
  }

  public DateTime getCreationDateTime()
  {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value)
  {
    this.creationDateTime = value;
  }

  public Money getCurrCycleCharge()
  {
    return this.currCycleCharge;
  }

  public void setCurrCycleCharge(Money value)
  {
    this.currCycleCharge = value;
  }

  public Date getEndDate()
  {
    return this.endDate;
  }

  public void setEndDate(Date value)
  {
    this.endDate = value;
  }

  public String getFinancialYear()
  {
    return this.financialYear;
  }

  public void setFinancialYear(String value)
  {
    // Handled the same way as billMonth: field name plus a length of 20.
    this.financialYear = modifyVarCharString("financialYear", value, 20);
  }

  public String getGroupCd()
  {
    return this.groupCd;
  }

  public void setGroupCd(String value)
  {
    // Uses the largest length argument in this class, 254.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }

  public String getPanCard()
  {
    return this.panCard;
  }

  public void setPanCard(String value)
  {
    this.panCard = value;
  }

  public String getPanGrpId()
  {
    return this.panGrpId;
  }

  public void setPanGrpId(String value)
  {
    this.panGrpId = value;
  }

  public String getPreChkID()
  {
    return this.preChkID;
  }

  public void setPreChkID(String value)
  {
    this.preChkID = value;
  }

  public String getSdoID()
  {
    return this.sdoID;
  }

  public void setSdoID(String value)
  {
    this.sdoID = value;
  }

  public Date getStartDate()
  {
    return this.startDate;
  }

  public void setStartDate(Date value)
  {
    this.startDate = value;
  }

  public String getTanNo()
  {
    return this.tanNo;
  }

  public void setTanNo(String value)
  {
    // Uses the smallest length argument in this class, 10.
    this.tanNo = modifyVarCharString("tanNo", value, 10);
  }

  public Money getTdsTcsAmt()
  {
    return this.tdsTcsAmt;
  }

  public void setTdsTcsAmt(Money value)
  {
    this.tdsTcsAmt = value;
  }

  public BigDecimal getTdsTcsChargedAmount()
  {
    return this.tdsTcsChargedAmount;
  }

  public void setTdsTcsChargedAmount(BigDecimal value)
  {
    this.tdsTcsChargedAmount = value;
  }

  public String getTdsTcsChargedFlag()
  {
    return this.tdsTcsChargedFlag;
  }

  public void setTdsTcsChargedFlag(String value)
  {
    this.tdsTcsChargedFlag = value;
  }

  public String getTdsTcsExemptFlag()
  {
    return this.tdsTcsExemptFlag;
  }

  public void setTdsTcsExemptFlag(String value)
  {
    this.tdsTcsExemptFlag = value;
  }

  public Money getTotalCummulativeAmt()
  {
    return this.totalCummulativeAmt;
  }

  public void setTotalCummulativeAmt(Money value)
  {
    this.totalCummulativeAmt = value;
  }

  /**
   * Builds the entity from this DTO's current values through abstractNewEntity and casts the
   * result to CmTcsTdsLedger.
   */
  public CmTcsTdsLedger newEntity()
  {
    return (CmTcsTdsLedger)abstractNewEntity();
  }
}
