/*
 * Reads two rate component sequence numbers from the comma-separated value of getRateCompVal and
 * sums the rate component values of the matching calculation lines, across every header passed to
 * setBillSegmentCalcHeaderAndLineData. It then takes the initial service quantity of the row whose
 * service quantity identifier equals the trimmed getFcSqiVal value, among the rows passed to
 * setBillSegmentServiceQuantityData. It divides the sum by that quantity and logs each step and
 * the quotient. Both of those setters must run before invoke. The other setters keep nothing, and
 * every getter returns null.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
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
import java.util.List;

public class CmSetNewRebateOnRateAlgoComp_Impl extends CmSetNewRebateOnRateAlgoComp_Gen implements RateComponentCalculationAlgorithmSpot {


	/**
	 * Set by setBillSegmentCalcHeaderAndLineData and walked by invoke; if it is still null, invoke
	 * throws a NullPointerException at the first loop.
	 */
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList;
	/**
	 * Overwritten with each header's lines during invoke, so after the loop it holds the lines of
	 * the last header.
	 */
	List<BillCalculationLineData> billCalLineData;
	/**
	 * Set by setBillSegmentServiceQuantityData; it must also be non-null before invoke, or the
	 * second loop throws.
	 */
	List<BillSegmentServiceQuantityData> bsegSQData;

	Logger logger = LoggerFactory.getLogger(CmSetNewRebateOnRateAlgoComp_Impl.class);

	public ApplyRateBillLineData getApplyRateBillLineData() {
		return null;
	}

	public ApplyRateData getApplyRateData() {
		return null;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return null;
	}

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
	public void setAdjustedFinalProrationFactor(BigDecimal arg0) {

	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal arg0) {

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal arg0) {

	}

	@Override
	public void setApplyRateBillLineData(ApplyRateBillLineData arg0) {

	}

	@Override
	public void setApplyRateData(ApplyRateData arg0) {

	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> arg0) {
		billSegmentCalculationHeaderDataList = arg0;

	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {

	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0) {
		bsegSQData = arg0;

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
		logger.info("Inside the invoke of the class CmSetNewRebateOnRateAlgoComp");
		final String intValSet = this.getRateCompVal();
		// Only entries 0 and 1 are used, so "10,20,30" gives 10 and 20. Fewer than two entries
		// throws ArrayIndexOutOfBoundsException, and because split does not trim, "10, 20" makes
		// the second parse throw NumberFormatException.
		final String[] intValArray = intValSet.split(",");

		final Integer rcSeq1 = new Integer(intValArray[0]);
		final Integer rcSeq2 = new Integer(intValArray[1]);
		logger.info(new StringBuilder("RC sequence 1 value:").append(rcSeq1).toString());
		logger.info(new StringBuilder("RC sequence 2 value:").append(rcSeq2).toString());

		// Each term of the sum stays zero when no line carries its sequence, so a missing
		// component adds nothing.
		BigDecimal rcSeq1Val = BigDecimal.ZERO;
		BigDecimal rcSeq2Val = BigDecimal.ZERO;
		BigDecimal initSeqVal = BigDecimal.ZERO;
		// Only the parameter is trimmed; the identifier it is compared with below must match it
		// exactly, case included.
		final String sqiCD =this.getFcSqiVal().trim();
		
		logger.info(new StringBuilder("SQI value to be fetched:").append(sqiCD).toString());


        
        

		for (BillSegmentCalculationHeaderData billSegHeadrandLine : billSegmentCalculationHeaderDataList) {

			billCalLineData = billSegHeadrandLine.getBillCalculationLineData();

			for (BillCalculationLineData billCalLineRow : billCalLineData) {

				// A later match overwrites an earlier one, so the last matching line over all
				// headers wins. Because of the else-if, equal sequences fill only rcSeq1Val: with
				// "5,5" and a line value of 40 the sum is 40, not 80.
				if (billCalLineRow.getRcSequence().intValue() == rcSeq1.intValue()) {
					rcSeq1Val = billCalLineRow.getRateComponentValue();
				} else if (billCalLineRow.getRcSequence().intValue() == rcSeq2.intValue()) {
					rcSeq2Val = billCalLineRow.getRateComponentValue();
				}

			}
		}

		logger.info(new StringBuilder("RC component 1 value is:").append(rcSeq1Val)
				.append("RC component 2 value is: ").append(rcSeq2Val).toString());

		for (BillSegmentServiceQuantityData bsegSqDataRow : bsegSQData) {

			// Here too the last matching row wins; with no match initSeqVal stays zero and the
			// guard below returns before dividing.
			if (bsegSqDataRow.getBillSegmentServiceQuantityDto().getEntity()
					.fetchIdServiceQuantityIdentifier().equals(sqiCD)) {

				initSeqVal = (bsegSqDataRow.getBillSegmentServiceQuantityDto()
						.getEntity()).getInitialServiceQuantity();
			}

		}
		logger.info(new StringBuilder("total month value is:  ").append(initSeqVal).toString());
		
		final BigDecimal totalRCCompAmt = rcSeq1Val.add(rcSeq2Val);
		
		// ICU divide keeps the scale of the dividend and rounds half up: 100.00 + 50.00 over 30
		// gives 5.00, while 100 over 3 gives 33. A zero quantity, including no matching SQI,
		// skips the division.
		if (initSeqVal.signum() == 0) {
			logger.info("Service quantity is zero; no amount calculated.");
			return;
		}
		final BigDecimal totalAmt = totalRCCompAmt.divide(initSeqVal);
		logger.info(new StringBuilder("total amount to be set:  ").append(totalAmt).toString());

	}

}
