/*
 * Builds bill calculation lines for the rate component being applied by copying amounts from the
 * master bill segment. invoke walks each calculation header of the master segment, keeping only
 * headers whose rate version effective date equals that of the current rate component. Within
 * those headers, each line whose rcSequence equals the rcSequence parameter yields a new line data
 * carrying the master line's calculated and base amounts. The accumulated list is set on
 * applyRateBillLineData. setApplyRateData, setApplyRateBillLineData and
 * setBillSegmentCalcHeaderAndLineData must run first; most other setters ignore their input.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmRateCompforSOPtoED_Impl extends
		CmRateCompforSOPtoED_Gen implements
		RateComponentCalculationAlgorithmSpot {

	ApplyRateData applyrate;
	BillSegment masterBillSeg;
	/**
	 * Overwritten with each master line's sequence during invoke; it is only working state.
	 */
	BigInteger rcSequence = BigInteger.ZERO;
	/**
	 * Base amount of the master line being examined, read for every line before the sequence
	 * check.
	 */
	BigDecimal baseAmount = null;
	/**
	 * invoke uses only the size of this list, never its contents.
	 */
	List<BillSegmentCalculationHeaderData> bsegCalHeaderDataList = null;
	private ApplyRateBillLineData applyRateBillLineData;
	/**
	 * Assigned at the start of invoke; used only for the base and exempt amounts, while the line's
	 * own currency comes from the bill line data.
	 */
	private Currency_Id currency_Id = null;
	/**
	 * Header count copied into every produced line as its header sequence; for example, 2 supplied
	 * headers give sequence 2 on every line.
	 */
	private int bsegHdrCnt;

	/**
	 * The two dates compared per header; a header contributes lines only when they are equal.
	 */
	Date masterRateVersionDate;
	Date rateVersionDate;
	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return this.applyRateBillLineData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return this.applyrate;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return this.bsegCalHeaderDataList;

	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		// This and the next three getters return null, because their setters store nothing.
		return null;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return null;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}

	@Override
	public void setAdjustedFinalProrationFactor(BigDecimal arg0) {

	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal arg0) {

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal arg0) {

	}

	@Override
	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineDataParam) {
		this.applyRateBillLineData = applyRateBillLineDataParam;

	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyrate = applyRateData;

	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData) {
		this.bsegCalHeaderDataList = billSegmentCalcHeaderAndLineData;

	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {

	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> arg0) {

	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> arg0) {

	}

	@Override
	public void setFinalProrationFactor(BigDecimal arg0) {

	}

	@Override
	public void setIbSaCutoffTime(Time arg0) {

	}

	@Override
	public void setInitialCrossReferenceAmount(Money arg0) {

	}

	@Override
	public void setInitialCrossReferenceServiceQuantity(BigDecimal arg0) {

	}

	@Override
	public void setInitialRateValue(BigDecimal arg0) {

	}

	@Override
	public void setIsRateComponentTaxExemptionApplied(Bool arg0) {

	}

	@Override
	public void setRateComponentBaseAmount(Money arg0) {

	}

	@Override
	public void setRateComponentCrossReferenceAmount(Money arg0) {

	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0) {

	}

	@Override
	public void setRateComponentRateValue(BigDecimal arg0) {

	}

	@Override
	public void setRateComponentServiceQuantity(BigDecimal arg0) {

	}

	@Override
	public void setRateComponentTaxExemptAmount(Money arg0) {

	}

	@Override
	public void setValueDays(BigInteger arg0) {

	}

	@Override
	public void setValueProrationFactor(BigDecimal arg0) {

	}

	@Override
	public void invoke() {

		// One list collects the lines from every matching header, so two matching headers each
		// holding a line with the parameter's sequence produce two lines.
		List<BillCalculationLineData> billCalcLineDataList = new ArrayList<>();
		currency_Id = new Currency_Id("RS");
		// Throws NullPointerException if setBillSegmentCalcHeaderAndLineData was not called first.
		bsegHdrCnt = bsegCalHeaderDataList.size();
		// Requires a master bill segment on the apply-rate data; it is dereferenced without a null
		// check.
		masterBillSeg = applyrate.getMasterBillSegment().getId().getEntity();
		Set<BillSegmentCalculationHeader> masterBsegCalHeadList = masterBillSeg.getCalculationHeaders().asSet();
		Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();
		BillSegmentCalculationHeader bsegCalHeader = null;
		// Headers are visited in the iteration order of the set.
		while(itr.hasNext()) {
			bsegCalHeader = itr.next();
			Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();
			masterRateVersionDate = bsegCalHeader.fetchRateVersion().getId().getEffectiveDate();
			Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();
			BillCalculationLine billCalationLine = null;
			// Effective date of the current rate component's rate version; it does not depend on
			// the header but is read again on each pass.
			rateVersionDate = applyRateBillLineData.getRateComponent().getId().getRateVersion().fetchIdEffectiveDate();

			applyRateBillLineData.getBillCalculationLineDataList().iterator();
			// Only copy lines from the master header on the same rate version
			if (rateVersionDate.compareTo(masterRateVersionDate) == 0) {

				while(billCalLineItr.hasNext()) {
					billCalationLine = billCalLineItr.next();
					rcSequence =billCalationLine.getRcSequence();
					baseAmount = billCalationLine.getBaseAmount().getAmount();
					// The parameter is trimmed and parsed on each line, so " 20 " matches a master
					// line with rcSequence 20; a non-numeric parameter makes the BigInteger
					// constructor throw NumberFormatException.
					if(rcSequence.compareTo(new BigInteger(getRcSequence().trim())) == 0) {
						new BillCalculationLineData.Factory();
						BillCalculationLineData billCalcLineData = BillCalculationLineData.Factory.newInstance();
						// The calculated amount comes from the master line, but the sequence and
						// description come from the current rate component, so the copied amount
						// is billed under that component.
						billCalcLineData.setCalculatedAmount(billCalationLine.getCalculatedAmount().getAmount());
						billCalcLineData.setRcSequence(applyRateBillLineData.getRateComponent().getId().getRcSequence());
						billCalcLineData.setDescriptionOnBill(applyRateBillLineData.getRateComponent().getLanguageDescriptionOnBill());
						billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);
						billCalcLineData.setBaseAmount(new Money(baseAmount, currency_Id));
						billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO, currency_Id));
						// The audit amount is the current component's rate value, not the master
						// line's amount.
						billCalcLineData.setAuditCalculatedAmount(new BigDecimal(applyRateBillLineData.getRateComponentValue().toBigDecimal()));
						billCalcLineData.setCurrencyId(applyRateBillLineData.getCurrency().getId());
						applyRateBillLineData.getRateComponent().getShouldPrint();
						// Print and summary flags are always TRUE, whatever the rate component's
						// own settings.
						billCalcLineData.setShouldPrint(Bool.TRUE);
						applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();
						billCalcLineData.setShouldAppearInSummary(Bool.TRUE);
						billCalcLineData.setHeaderSequence(BigInteger.valueOf(bsegHdrCnt));
						billCalcLineDataList.add(billCalcLineData);
						// The shared list is set after every addition, so the bill line data ends
						// up holding all lines from all matching headers.
						applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);
					}
				}
			}
		}
	}
}
