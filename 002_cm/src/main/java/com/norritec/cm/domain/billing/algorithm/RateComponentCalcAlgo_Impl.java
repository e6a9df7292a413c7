/*
 * Builds bill calculation lines for a rate component by copying amounts from lines already on the
 * master bill segment. Before invoke runs, the host fills shared state through
 * setApplyRateBillLineData, setApplyRateData and setBillSegmentCalcHeaderAndLineData. invoke then
 * walks each calculation header of the master segment whose rate version effective date equals the
 * component's. It picks lines whose rc sequence equals the rcSequenceNo soft parameter and turns
 * each into a new line. The resulting list is stored back on the apply-rate bill line data for the
 * caller to read.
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

public class RateComponentCalcAlgo_Impl extends RateComponentCalcAlgo_Gen implements RateComponentCalculationAlgorithmSpot {

	/**
	 * Set by setApplyRateBillLineData; invoke reads its currency, rate component and rate
	 * component value, and writes the built list back into it.
	 */
	private ApplyRateBillLineData applyRateBillLineData;

	ApplyRateData applyrate;

	/**
	 * Resolved in invoke from the master bill segment id held by the apply-rate data.
	 */
	BillSegment masterBillSeg;

	/**
	 * Size of the header list passed in, stamped on every built line as its header sequence; for
	 * example, two headers give header sequence 2.
	 */
	private int bsegHdrCnt;

	/**
	 * Instance state overwritten for each master line read in invoke, so after a call it holds
	 * values from the last line visited.
	 */
	BigInteger rcSequence = BigInteger.ZERO;

	BigDecimal baseAmount = null;

	/**
	 * Compared in invoke: a master header's rate version effective date against the rate
	 * component's own rate version effective date.
	 */
	Date masterRateVersionDate;

	Date rateVersionDate;

	List<BillSegmentCalculationHeaderData> bsegCalHeaderDataList = null;

	private Currency_Id currency_Id = null;

	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return applyRateBillLineData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return applyrate;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return bsegCalHeaderDataList;
	}

	/**
	 * The item, read, service quantity and characteristic getters return null, and the setters
	 * with empty bodies discard what they receive.
	 */
	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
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
	public void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor) {

	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue) {

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue) {

	}

	@Override
	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData) {
		this.applyRateBillLineData = applyRateBillLineData;

	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		applyrate = applyRateData;
	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData) {

		bsegCalHeaderDataList = billSegmentCalcHeaderAndLineData;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {

	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {

	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {

	}

	@Override
	public void setFinalProrationFactor(BigDecimal finalProrationFactor) {

	}

	@Override
	public void setIbSaCutoffTime(Time ibSaCutoffTime) {

	}

	@Override
	public void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount) {

	}

	@Override
	public void setInitialCrossReferenceServiceQuantity(BigDecimal initialCrossReferenceServiceQuantity) {

	}

	@Override
	public void setInitialRateValue(BigDecimal initialRateValue) {

	}

	@Override
	public void setIsRateComponentTaxExemptionApplied(Bool isRateComponentTaxExemptionApplied) {

	}

	@Override
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {

	}

	@Override
	public void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount) {

	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal rateComponentCrossReferenceServiceQuantity) {

	}

	@Override
	public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {

	}

	@Override
	public void setRateComponentServiceQuantity(BigDecimal rateComponentServiceQuantity) {

	}

	@Override
	public void setRateComponentTaxExemptAmount(Money rateComponentTaxExemptAmount) {

	}

	@Override
	public void setValueDays(BigInteger valueDays) {

	}

	@Override
	public void setValueProrationFactor(BigDecimal valueProrationFactor) {

	}

	/**
	 * setApplyRateBillLineData, setApplyRateData and setBillSegmentCalcHeaderAndLineData must be
	 * called first, since the bill line data, apply-rate data and header list are dereferenced
	 * here without checks.
	 */
	@Override
	public void invoke() {

		// A new list on each call, so an earlier invoke's lines are not carried over; it is
		// attached to the bill line data only once a line matches.
		List<BillCalculationLineData> billCalcLineDataList = new ArrayList<BillCalculationLineData>();

		BillCalculationLine billCalationLine = null;

		currency_Id = applyRateBillLineData.getCurrency().getId();

		// number of bill segment calculation headers passed in
		bsegHdrCnt = bsegCalHeaderDataList.size();

		masterBillSeg = applyrate.getMasterBillSegment().getId().getEntity();

		Set<BillSegmentCalculationHeader> masterBsegCalHeadList = masterBillSeg.getCalculationHeaders().asSet();

		Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();

		BillSegmentCalculationHeader bsegCalHeader = null;

		while (itr.hasNext()) {

			bsegCalHeader = itr.next();

			Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();

			masterRateVersionDate = bsegCalHeader.fetchRateVersion().getId().getEffectiveDate();

			Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();

			rateVersionDate = applyRateBillLineData.getRateComponent().getId().getRateVersion().fetchIdEffectiveDate();

			// Only master headers on the same rate version effective date as this component are
			// searched, and headers on any other date are skipped whole.
			if (rateVersionDate.compareTo(masterRateVersionDate) == 0) {

				while (billCalLineItr.hasNext()) {

					billCalationLine = billCalLineItr.next();

					rcSequence = billCalationLine.getRcSequence();

					baseAmount = billCalationLine.getBaseAmount().getAmount();

					// The soft parameter is trimmed and parsed on each pass, so " 20 " matches a
					// line with rc sequence 20; a non-numeric value throws NumberFormatException.
					if (rcSequence.compareTo(new BigInteger(getRcSequenceNo().trim())) == 0) {
						new BillCalculationLineData.Factory();

						BillCalculationLineData billCalcLineData = BillCalculationLineData.Factory.newInstance();

						// Calculated and base amounts come from the matching master line, while rc
						// sequence and description come from this bill line's rate component.
						billCalcLineData.setCalculatedAmount(billCalationLine.getCalculatedAmount().getAmount());

						billCalcLineData.setRcSequence(applyRateBillLineData.getRateComponent().getId().getRcSequence());

						billCalcLineData
								.setDescriptionOnBill(applyRateBillLineData.getRateComponent().getLanguageDescriptionOnBill());

						// No service quantity is billed on the copied line, and the exempt amount
						// below is likewise zero.
						billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);

						// The base and exempt amounts use the bill line data's currency, read at
						// the start of invoke(). The line's own currency id comes from the same
						// bill line data.
						billCalcLineData.setBaseAmount(new Money(baseAmount, currency_Id));

						billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO, currency_Id));

						// The audit amount is the rate component value, not the copied calculated
						// amount.
						billCalcLineData.setAuditCalculatedAmount(
								new BigDecimal(applyRateBillLineData.getRateComponentValue().toBigDecimal()));

						billCalcLineData.setCurrencyId(applyRateBillLineData.getCurrency().getId());

						applyRateBillLineData.getRateComponent().getShouldPrint();

						// Print and summary flags are set to true whatever the rate component's
						// own settings are.
						billCalcLineData.setShouldPrint(Bool.TRUE);

						applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();

						billCalcLineData.setShouldAppearInSummary(Bool.TRUE);

						billCalcLineData.setHeaderSequence(BigInteger.valueOf(bsegHdrCnt));

						billCalcLineDataList.add(billCalcLineData);

						// The same list instance is set after each addition, so when the loops end
						// it holds every match from every qualifying header.
						applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);

					}
				}
			}
		}
	}

}
