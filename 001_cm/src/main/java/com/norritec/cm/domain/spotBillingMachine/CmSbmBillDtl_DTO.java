/*
 * Holds a detached copy of each value the CmSbmBillDtl entity exposes, with one private field and
 * a plain getter and setter for each entity getter. An instance initializer gives every field a
 * starting value before any constructor body runs. As a result, a fresh object reports zero
 * amounts and a status looked up with an empty code, rather than nulls. Key handling and entity
 * creation come from AbstractDataTransferObject: getId narrows the inherited abstract id, and
 * newEntity narrows the inherited entity factory result to CmSbmBillDtl.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

/**
 * CmSbmBillDtl.getDTO is declared to return this type.
 */
public class CmSbmBillDtl_DTO
  extends AbstractDataTransferObject<CmSbmBillDtl> {

  /**
   * Returns the same string as CmSbmBillDtl.EntityProperties.getEntityName.
   */
  public String entityName() {
    return "cmSbmBillDtl";
  }

  /**
   * The cast throws ClassCastException if the stored abstract id is some other key type; a null id
   * passes through the cast unchanged.
   */
  @Override
  public CmSbmBillDtl_Id getId() {
    return (CmSbmBillDtl_Id) getAbstractId();
  }

  /**
   * Field names repeat the property names in CmSbmBillDtl.EntityProperties, including their mixed
   * capitalization such as AdjAftLastBill and SBMLPCPrevAmt.
   */
  private Money AdjAftLastBill;
  private Money fixedChgAmt;
  private Money demandChgAmt;
  private Money energyChgAmt;
  private Money minChgAmt;
  private Money maintChgAmt;
  private Money taxAmount;
  private Money penaltyMdAmt;
  private Money penaltyPfAmt;
  private Money penaltyPlAmt;
  private Money rebatePwlAmt;
  private Money rebateRurAmt;
  private Money rebateEmpAmt;
  private Money rebateLfAmt;
  /**
   * BigDecimal here is the ICU class imported above, not java.math.BigDecimal, so the setters for
   * these fields do not accept a java.math value.
   */
  private BigDecimal TotProvEstUnits;
  private BigDecimal TotAvgEstUnits;
  private Money ceilingLimitAmt;
  /**
   * The only non-numeric field; its starting value comes from LookupHelper in the initializer
   * below rather than from a ZERO constant.
   */
  private StatusOfSbmBillLookup statusSbmFlag;
  private Money SBMLPCPrevAmt;
  private Money SBMLPCCurAmt;
  private Money SBMLPCAmt;
  private Money LPCPrevAmt;
  private Money LPCCurAmt;
  private Money LPCAmt;
  private Money CorrAftLastBill;
  private Money ProvBillCancelAmt;
  private Money NSFAftLastBill;
  private Money PayAftLastBill;
  private Money OtherBsegAmt;
  private Money ArrearPrevYr;
  private Money ArrearCurYr;
  private Money ArrearLastBill;
  private BigDecimal LPCRate;
  private BigDecimal powerLoomChargeAmount;

  {
    // Runs as part of every constructor before its body, so no field starts null. Money.ZERO and
    // BigDecimal.ZERO are shared constants assigned by reference, not copied.
    AdjAftLastBill = Money.ZERO;
    fixedChgAmt = Money.ZERO;
    demandChgAmt = Money.ZERO;
    energyChgAmt = Money.ZERO;
    minChgAmt = Money.ZERO;
    maintChgAmt = Money.ZERO;
    taxAmount = Money.ZERO;
    penaltyMdAmt = Money.ZERO;
    penaltyPfAmt = Money.ZERO;
    penaltyPlAmt = Money.ZERO;
    rebatePwlAmt = Money.ZERO;
    rebateRurAmt = Money.ZERO;
    rebateEmpAmt = Money.ZERO;
    rebateLfAmt = Money.ZERO;
    TotProvEstUnits = BigDecimal.ZERO;
    TotAvgEstUnits = BigDecimal.ZERO;
    ceilingLimitAmt = Money.ZERO;
    // The status is fetched from LookupHelper with an empty code and cast to
    // StatusOfSbmBillLookup, so construction fails with ClassCastException if the helper returns
    // another lookup type.
    statusSbmFlag = (StatusOfSbmBillLookup) LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "");
    SBMLPCPrevAmt = Money.ZERO;
    SBMLPCCurAmt = Money.ZERO;
    SBMLPCAmt = Money.ZERO;
    LPCPrevAmt = Money.ZERO;
    LPCCurAmt = Money.ZERO;
    LPCAmt = Money.ZERO;
    CorrAftLastBill = Money.ZERO;
    ProvBillCancelAmt = Money.ZERO;
    NSFAftLastBill = Money.ZERO;
	PayAftLastBill = Money.ZERO;
	OtherBsegAmt = Money.ZERO;
	ArrearPrevYr = Money.ZERO;
	ArrearCurYr = Money.ZERO;
	ArrearLastBill = Money.ZERO;
    LPCRate = BigDecimal.ZERO;
    powerLoomChargeAmount = BigDecimal.ZERO;
  }

  /**
   * Getters return the stored reference as is, and setters store what they receive without checks,
   * so passing null replaces the zero default with null.
   */
  public Money getAdjAftLastBill() {
    return this.AdjAftLastBill;
  }

  public void setAdjAftLastBill(Money AdjAftLastBillValue) {
    this.AdjAftLastBill = AdjAftLastBillValue;
  }

  public Money getFixedChgAmt() {
    return this.fixedChgAmt;
  }

  public void setFixedChgAmt(Money fixedChgAmtValue) {
    this.fixedChgAmt = fixedChgAmtValue;
  }

  public Money getDemandChgAmt() {
    return this.demandChgAmt;
  }

  public void setDemandChgAmt(Money demandChgAmtValue) {
    this.demandChgAmt = demandChgAmtValue;
  }

  public Money getEnergyChgAmt() {
    return this.energyChgAmt;
  }

  public void setEnergyChgAmt(Money energyChgAmtValue) {
    this.energyChgAmt = energyChgAmtValue;
  }

  public Money getMinChgAmt() {
    return this.minChgAmt;
  }

  public void setMinChgAmt(Money minChgAmtValue) {
    this.minChgAmt = minChgAmtValue;
  }

  public Money getMaintChgAmt() {
    return this.maintChgAmt;
  }

  public void setMaintChgAmt(Money maintChgAmtValue) {
    this.maintChgAmt = maintChgAmtValue;
  }

  public Money getTaxAmount() {
    return this.taxAmount;
  }

  public void setTaxAmount(Money taxAmountValue) {
    this.taxAmount = taxAmountValue;
  }

  public Money getPenaltyMdAmt() {
    return this.penaltyMdAmt;
  }

  public void setPenaltyMdAmt(Money penaltyMdAmtValue) {
    this.penaltyMdAmt = penaltyMdAmtValue;
  }

  public Money getPenaltyPfAmt() {
    return this.penaltyPfAmt;
  }

  public void setPenaltyPfAmt(Money penaltyPfAmtValue) {
    this.penaltyPfAmt = penaltyPfAmtValue;
  }

  public Money getPenaltyPlAmt() {
    return this.penaltyPlAmt;
  }

  public void setPenaltyPlAmt(Money penaltyPlAmtValue) {
    this.penaltyPlAmt = penaltyPlAmtValue;
  }

  public Money getRebatePwlAmt() {
    return this.rebatePwlAmt;
  }

  public void setRebatePwlAmt(Money rebatePwlAmtValue) {
    this.rebatePwlAmt = rebatePwlAmtValue;
  }

  public Money getRebateRurAmt() {
    return this.rebateRurAmt;
  }

  public void setRebateRurAmt(Money rebateRurAmtValue) {
    this.rebateRurAmt = rebateRurAmtValue;
  }

  public Money getRebateEmpAmt() {
    return this.rebateEmpAmt;
  }

  public void setRebateEmpAmt(Money rebateEmpAmtValue) {
    this.rebateEmpAmt = rebateEmpAmtValue;
  }

  public Money getRebateLfAmt() {
    return this.rebateLfAmt;
  }

  public void setRebateLfAmt(Money rebateLfAmtValue) {
    this.rebateLfAmt = rebateLfAmtValue;
  }

  /**
   * Besides LPCRate and powerLoomChargeAmount, the two unit totals are the only getters here that
   * return BigDecimal.
   */
  public BigDecimal getTotProvEstUnits() {
    return this.TotProvEstUnits;
  }

  public void setTotProvEstUnits(BigDecimal TotProvEstUnitsValue) {
    this.TotProvEstUnits = TotProvEstUnitsValue;
  }

  public BigDecimal getTotAvgEstUnits() {
    return this.TotAvgEstUnits;
  }

  public void setTotAvgEstUnits(BigDecimal TotAvgEstUnitsValue) {
    this.TotAvgEstUnits = TotAvgEstUnitsValue;
  }

  public Money getCeilingLimitAmt() {
    return this.ceilingLimitAmt;
  }

  public void setCeilingLimitAmt(Money ceilingLimitAmtValue) {
    this.ceilingLimitAmt = ceilingLimitAmtValue;
  }

  /**
   * Returns the lookup last passed to the setter, or the one chosen in the initializer if the
   * setter was never called.
   */
  public StatusOfSbmBillLookup getStatusSbmFlag() {
    return this.statusSbmFlag;
  }

  public void setStatusSbmFlag(StatusOfSbmBillLookup statusSbmFlagValue) {
    this.statusSbmFlag = statusSbmFlagValue;
  }

  public Money getSBMLPCPrevAmt() {
    return this.SBMLPCPrevAmt;
  }

  public void setSBMLPCPrevAmt(Money SBMLPCPrevAmtValue) {
    this.SBMLPCPrevAmt = SBMLPCPrevAmtValue;
  }

  public Money getSBMLPCCurAmt() {
    return this.SBMLPCCurAmt;
  }

  public void setSBMLPCCurAmt(Money SBMLPCCurAmtValue) {
    this.SBMLPCCurAmt = SBMLPCCurAmtValue;
  }

  public Money getSBMLPCAmt() {
    return this.SBMLPCAmt;
  }

  /**
   * Setting SBMLPCAmt leaves SBMLPCPrevAmt and SBMLPCCurAmt unchanged, because each of the three
   * is stored on its own.
   */
  public void setSBMLPCAmt(Money SBMLPCAmtValue) {
    this.SBMLPCAmt = SBMLPCAmtValue;
  }

  public Money getLPCPrevAmt() {
    return this.LPCPrevAmt;
  }

  public void setLPCPrevAmt(Money LPCPrevAmtValue) {
    this.LPCPrevAmt = LPCPrevAmtValue;
  }

  public Money getLPCCurAmt() {
    return this.LPCCurAmt;
  }

  public void setLPCCurAmt(Money LPCCurAmtValue) {
    this.LPCCurAmt = LPCCurAmtValue;
  }

  public Money getLPCAmt() {
    return this.LPCAmt;
  }

  /**
   * As with the SBMLPC fields, LPCAmt is stored independently of LPCPrevAmt and LPCCurAmt; no
   * setter here recomputes a total.
   */
  public void setLPCAmt(Money LPCAmtValue) {
    this.LPCAmt = LPCAmtValue;
  }

  public Money getCorrAftLastBill() {
	    return this.CorrAftLastBill;
	  }

  public void setCorrAftLastBill(Money CorrAftLastBillValue) {
    this.CorrAftLastBill = CorrAftLastBillValue;
  }

  public Money getProvBillCancelAmt() {
    return this.ProvBillCancelAmt;
  }

  public void setProvBillCancelAmt(Money ProvBillCancelAmtValue) {
    this.ProvBillCancelAmt = ProvBillCancelAmtValue;
  }

  public Money getNSFAftLastBill() {
    return this.NSFAftLastBill;
  }

  public void setNSFAftLastBill(Money NSFAftLastBillValue) {
    this.NSFAftLastBill = NSFAftLastBillValue;
  }

  public Money getPayAftLastBill() {
    return this.PayAftLastBill;
  }

  public void setPayAftLastBill(Money PayAftLastBillValue) {
    this.PayAftLastBill = PayAftLastBillValue;
  }

  public Money getOtherBsegAmt() {
    return this.OtherBsegAmt;
  }

  public void setOtherBsegAmt(Money OtherBsegAmtValue) {
    this.OtherBsegAmt = OtherBsegAmtValue;
  }

  public Money getArrearPrevYr() {
    return this.ArrearPrevYr;
  }

  public void setArrearPrevYr(Money ArrearPrevYrValue) {
    this.ArrearPrevYr = ArrearPrevYrValue;
  }

  public Money getArrearCurYr() {
    return this.ArrearCurYr;
  }

  public void setArrearCurYr(Money ArrearCurYrValue) {
    this.ArrearCurYr = ArrearCurYrValue;
  }

  public Money getArrearLastBill() {
    return this.ArrearLastBill;
  }

  public void setArrearLastBill(Money ArrearLastBillValue) {
    this.ArrearLastBill = ArrearLastBillValue;
  }

  public BigDecimal getLPCRate() {
    return this.LPCRate;
  }

  /**
   * The value is stored without rounding or scale adjustment, so whatever scale the caller
   * supplies is kept.
   */
  public void setLPCRate(BigDecimal LPCRateValue) {
    this.LPCRate = LPCRateValue;
  }

  public BigDecimal getPowerLoomChargeAmount() {
    return this.powerLoomChargeAmount;
  }

  public void setPowerLoomChargeAmount(BigDecimal powerLoomChargeAmountValue) {
    this.powerLoomChargeAmount = powerLoomChargeAmountValue;
  }

  @Override
  @SuppressWarnings("unchecked")
  public CmSbmBillDtl newEntity() {
    return (CmSbmBillDtl) super.abstractNewEntity();
  }

}
