/*
 * Rate component calculation that copies one line of the master bill segment into this component's
 * output. invoke walks each calculation header of the master segment and keeps only those whose
 * effective date equals the rate version date of the current rate component. In those headers,
 * each line whose rcSequence equals the intSetValue parameter becomes a new
 * BillCalculationLineData. That line carries the master line's calculated and base amounts under
 * this component's sequence and description. The lines are stored in the ApplyRateBillLineData
 * passed in, so the three data setters must be called before invoke.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmSetSingleRebateNewAlgoComp_Impl extends CmSetSingleRebateNewAlgoComp_Gen implements RateComponentCalculationAlgorithmSpot {
  /**
   * Source of the master bill segment that invoke reads first.
   */
  ApplyRateData applyrate;
  
  BillSegment masterBillSeg;
  
  /**
   * Working values from the calculation line being examined, overwritten for each line.
   */
  BigInteger rcSequence = BigInteger.ZERO;
  
  BigDecimal baseAmount = null;
  
  List<BillSegmentCalculationHeaderData> bsegCalHeaderDataList = null;
  
  /**
   * Both input and output: invoke reads the rate component and currency from it and writes the
   * built lines into it.
   */
  private ApplyRateBillLineData applyRateBillLineData;
  
  private Currency_Id currency_Id = null;
  
  /**
   * Number of calculation headers passed in, used as the header sequence of every line built;
   * three headers, for example, give sequence 3.
   */
  private int bsegHdrCnt;
  
  /**
   * Compared for equality in invoke; a header is used only when the two dates match.
   */
  Date masterRateVersionDate;
  
  Date rateVersionDate;
  
  Logger logger = LoggerFactory.getLogger(CmSetSingleRebateNewAlgoComp_Impl.class);
  
  public ApplyRateBillLineData getApplyRateBillLineData() {
    return this.applyRateBillLineData;
  }
  
  public ApplyRateData getApplyRateData() {
    return this.applyrate;
  }
  
  public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
    return this.bsegCalHeaderDataList;
  }
  
  /**
   * This getter and the next three return null, and the matching setters below discard their
   * arguments, so no items, reads, service quantities or characteristics come from this component.
   */
  public List<BillSegmentItemData> getBillSegmentItemData() {
    return null;
  }
  
  public List<BillSegmentReadData> getBillSegmentReadData() {
    return null;
  }
  
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
    return null;
  }
  
  public List<CharacteristicData> getCharacteristicData() {
    return null;
  }
  
  public void invoke() {
    this.logger.info("<<<<<<<<<<Start of The Code>>>>>>>>>>>>>>>");
    List<BillCalculationLineData> billCalcLineDataList = new ArrayList<BillCalculationLineData>();
    // Fixed currency for the base and exempt amounts; the line's own currencyId comes from the
    // apply-rate line data instead.
    this.currency_Id = new Currency_Id("RS");
    // Throws NullPointerException if setBillSegmentCalcHeaderAndLineData was not called; an empty
    // list gives a header sequence of 0.
    this.bsegHdrCnt = this.bsegCalHeaderDataList.size();
    this.masterBillSeg = this.applyrate.getMasterBillSegment().getId().getEntity();
    this.logger.info(new StringBuilder("Master bill segment").append(this.masterBillSeg).toString());
    // Headers come in the set's iteration order, so when several match, their lines are appended
    // in that order.
    Set<BillSegmentCalculationHeader> masterBsegCalHeadList = this.masterBillSeg.getCalculationHeaders().asSet();
    Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();
    BillSegmentCalculationHeader bsegCalHeader = null;
    while (itr.hasNext()) {
      bsegCalHeader = itr.next();
      Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();
      this.logger.info(new StringBuilder().append("bill Cal Line List").append(billCalLineList).toString());
      this.masterRateVersionDate = bsegCalHeader.getEffectiveDate();
      this.logger.info(new StringBuilder("master Rate Version Date>>>>>>>>").append(this.masterRateVersionDate).toString());
      Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();
      BillCalculationLine billCalationLine = null;
      // Read once per header, but it depends only on the rate component, so it is the same on each
      // pass.
      this.rateVersionDate = this.applyRateBillLineData.getRateComponent().getId().getRateVersion().fetchIdEffectiveDate();
      this.logger.info(new StringBuilder("Rate Version Date>>>>>>>>").append(this.rateVersionDate).toString());
      // A header with any other effective date is skipped along with all its lines.
      if (this.rateVersionDate.compareTo(this.masterRateVersionDate) == 0) {
    	  this.logger.info("bill rate revision date is same>>>>>>");
        while (billCalLineItr.hasNext()) {
        	this.logger.info("bill cals found>>>>>>");
          billCalationLine = billCalLineItr.next();
          this.rcSequence = billCalationLine.getRcSequence();
          this.logger.info(new StringBuilder("rcSequence>>>>>>>>>>").append(this.rcSequence).toString());
          this.baseAmount = billCalationLine.getBaseAmount().getAmount();
          this.logger.info(new StringBuilder("Base Bill amount>>>>>>>>").append(this.baseAmount).toString());
          // The parameter is trimmed and parsed for every line, so a non-numeric value throws
          // NumberFormatException. Example: intSetValue " 20 " matches the line with rcSequence 20
          // and no other.
          if (this.rcSequence.compareTo(new BigInteger(getIntSetValue().trim())) == 0) {
            new BillCalculationLineData.Factory();
            BillCalculationLineData billCalcLineData = (BillCalculationLineData)BillCalculationLineData.Factory.newInstance();
            // The calculated amount is copied unchanged from the master line, while the sequence
            // and bill description come from the current rate component.
            billCalcLineData.setCalculatedAmount(billCalationLine.getCalculatedAmount().getAmount());
            billCalcLineData.setRcSequence(this.applyRateBillLineData.getRateComponent().getId().getRcSequence());
            billCalcLineData.setDescriptionOnBill(this.applyRateBillLineData.getRateComponent().getLanguageDescriptionOnBill());
            // Service quantity and exempt amount are zero, and the base amount reuses the master
            // line's amount in the fixed currency.
            billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);
            billCalcLineData.setBaseAmount(new Money(this.baseAmount, this.currency_Id));
            billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO, this.currency_Id));
            // The audit amount is the current rate component value, not the copied calculated
            // amount.
            billCalcLineData.setAuditCalculatedAmount(new BigDecimal(this.applyRateBillLineData.getRateComponentValue().toBigDecimal()));
            billCalcLineData.setCurrencyId(this.applyRateBillLineData.getCurrency().getId());
            this.applyRateBillLineData.getRateComponent().getShouldPrint();
            billCalcLineData.setShouldPrint(Bool.TRUE);
            this.applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();
            billCalcLineData.setShouldAppearInSummary(Bool.TRUE);
            billCalcLineData.setHeaderSequence(BigInteger.valueOf(this.bsegHdrCnt));
            billCalcLineDataList.add(billCalcLineData);
            // The same list object is set again after each add, so after the loops it holds every
            // match from every matching header; with no match, this method never sets the line
            // data's list.
            this.applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);
          } 
        } 
      } 
    } 
  }
  
  /**
   * Empty setter: this value and those of the other empty setters below play no part in the
   * calculation.
   */
  public void setAdjustedFinalProrationFactor(BigDecimal arg0) {}
  
  public void setAdjustmentStepHighValue(BigDecimal arg0) {}
  
  public void setAdjustmentStepLowValue(BigDecimal arg0) {}
  
  /**
   * Stores the line data that invoke both reads and writes; the reference is kept as passed.
   */
  public void setApplyRateBillLineData(ApplyRateBillLineData arg0) {
    this.applyRateBillLineData = arg0;
  }
  
  public void setApplyRateData(ApplyRateData arg0) {
    this.applyrate = arg0;
  }
  
  public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> arg0) {
    this.bsegCalHeaderDataList = arg0;
  }
  
  public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {}
  
  public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {}
  
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0) {}
  
  public void setCharacteristicData(List<CharacteristicData> arg0) {}
  
  public void setFinalProrationFactor(BigDecimal arg0) {}
  
  public void setIbSaCutoffTime(Time arg0) {}
  
  public void setInitialCrossReferenceAmount(Money arg0) {}
  
  public void setInitialCrossReferenceServiceQuantity(BigDecimal arg0) {}
  
  public void setInitialRateValue(BigDecimal arg0) {}
  
  public void setIsRateComponentTaxExemptionApplied(Bool arg0) {}
  
  public void setRateComponentBaseAmount(Money arg0) {}
  
  public void setRateComponentCrossReferenceAmount(Money arg0) {}
  
  public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0) {}
  
  public void setRateComponentRateValue(BigDecimal arg0) {}
  
  public void setRateComponentServiceQuantity(BigDecimal arg0) {}
  
  public void setRateComponentTaxExemptAmount(Money arg0) {}
  
  public void setValueDays(BigInteger arg0) {}
  
  public void setValueProrationFactor(BigDecimal arg0) {}
}
