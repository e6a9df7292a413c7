/*
 * Holds the ledger's stored column values as a plain bean, with a getter and setter per field, for
 * mapping through Hibernate. It mirrors the DTO's fields, but keeps the bill status as a
 * HibernatePOJOLookup and the key as a CmTcsTdsLedger_POJO_Id. Its setters store values exactly as
 * given, with no length handling. Every field starts as null until it is set.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class CmTcsTdsLedger_POJO
{
  /**
   * The key uses its own bean id type, not CmTcsTdsLedger_Id.
   */
  private CmTcsTdsLedger_POJO_Id id;
  private String accountId;
  private String adjustmentId;
  private DateTime billCreDttm;
  private String billCycle;
  private String billId;
  private String billMonth;
  /**
   * Stored as the generic Hibernate lookup holder rather than as BillStatusLookup.
   */
  private HibernatePOJOLookup billStatus;
  private BigInteger billYear;
  private String businessObjectDataArea;
  private Money ceilingAmt;
  private DateTime creationDateTime;
  private Money currCycleCharge;
  private Date endDate;
  private String financialYear;
  private String groupCd;
  private String panCard;
  private String panGrpId;
  private String preChkID;
  private String sdoID;
  private Date startDate;
  private String tanNo;
  private Money tdsTcsAmt;
  /**
   * The ICU BigDecimal again, so this value has the same type on the bean, the DTO and the entity.
   */
  private BigDecimal tdsTcsChargedAmount;
  private String tdsTcsChargedFlag;
  private String tdsTcsExemptFlag;
  private Money totalCummulativeAmt;

  /**
   * Returns null until setId has been called.
   */
  public CmTcsTdsLedger_POJO_Id getId()
  {
    return this.id;
  }

  public void setId(CmTcsTdsLedger_POJO_Id newId)
  {
    this.id = newId;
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
    // Stores the value directly; the DTO's length handling for this field does not happen here.
    this.billMonth = value;
  }

  public HibernatePOJOLookup getBillStatus()
  {
    return this.billStatus;
  }

  public void setBillStatus(HibernatePOJOLookup value)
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
    // Stored directly, unlike the DTO setter, which passes a length of 20.
    this.financialYear = value;
  }

  public String getGroupCd()
  {
    return this.groupCd;
  }

  public void setGroupCd(String value)
  {
    this.groupCd = value;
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
    // Stored directly, unlike the DTO setter, which passes a length of 10.
    this.tanNo = value;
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
   * Builds "Entity: " followed by the id's own string form. It expects id to have been set,
   * because it calls toString on it.
   */
  public String toString()
  {
    return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }
}
