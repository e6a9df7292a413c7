/*
 * Builds calculation lines for the current rate component by copying from the master bill segment.
 * Only master calculation headers whose effective date equals the current rate version's effective
 * date are processed. In each such header, every line whose rate component sequence appears in the
 * intSetValue parameter yields a new line with the master line's calculated and base amounts,
 * under the current component's sequence and description. The new lines are gathered in one list
 * and stored on the ApplyRateBillLineData object. invoke needs setApplyRateData,
 * setApplyRateBillLineData and setBillSegmentCalcHeaderAndLineData called first.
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

public class CmSetRebateNewAlgoComp_Impl extends CmSetRebateNewAlgoComp_Gen implements RateComponentCalculationAlgorithmSpot {
	
	ApplyRateData applyrate;

	/**
	 * masterBillSeg, rcSequence and baseAmount are overwritten during invoke and keep their last
	 * values between calls on the same instance.
	 */
	BillSegment masterBillSeg;
	
	BigInteger rcSequence = BigInteger.ZERO;
	
	BigDecimal baseAmount = null;
	
	List<BillSegmentCalculationHeaderData> bsegCalHeaderDataList = null;
	private ApplyRateBillLineData applyRateBillLineData;
	private Currency_Id currency_Id = null;

	/**
	 * Size of the header list given to the setter, read once per invoke and written as the header
	 * sequence of every built line: with two headers passed in, each new line gets header sequence
	 * 2.
	 */
	private int bsegHdrCnt;


	Date masterRateVersionDate;
	Date rateVersionDate;
	

	Logger logger = LoggerFactory.getLogger(CmSetRebateNewAlgoComp_Impl.class);

	public ApplyRateBillLineData getApplyRateBillLineData() {
		return applyRateBillLineData;
	}

	public ApplyRateData getApplyRateData() {
		return applyrate;
	}

	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return bsegCalHeaderDataList;
	}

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

	public void setAdjustedFinalProrationFactor(BigDecimal arg0) {

	}

	public void setAdjustmentStepHighValue(BigDecimal arg0) {

	}

	public void setAdjustmentStepLowValue(BigDecimal arg0) {

	}

	public void setApplyRateBillLineData(ApplyRateBillLineData arg0) {
		applyRateBillLineData = arg0;
	}

	public void setApplyRateData(ApplyRateData arg0) {
		applyrate = arg0;
	}

	public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> arg0) {
		bsegCalHeaderDataList = arg0;

	}

	public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {

	}

	public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {

	}

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0) {

	}

	public void setCharacteristicData(List<CharacteristicData> arg0) {

	}

	public void setFinalProrationFactor(BigDecimal arg0) {

	}

	public void setIbSaCutoffTime(Time arg0) {

	}

	public void setInitialCrossReferenceAmount(Money arg0) {

	}

	public void setInitialCrossReferenceServiceQuantity(BigDecimal arg0) {

	}

	public void setInitialRateValue(BigDecimal arg0) {

	}

	public void setIsRateComponentTaxExemptionApplied(Bool arg0) {

	}

	public void setRateComponentBaseAmount(Money arg0) {

	}

	public void setRateComponentCrossReferenceAmount(Money arg0) {

	}

	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0) {

	}

	public void setRateComponentRateValue(BigDecimal arg0) {
	
	}

	public void setRateComponentServiceQuantity(BigDecimal arg0) {

	}

	public void setRateComponentTaxExemptAmount(Money arg0) {

	}

	public void setValueDays(BigInteger arg0) {

	}

	public void setValueProrationFactor(BigDecimal arg0) {

	}
	

	public void invoke() {
		
		logger.info("<<<<<<<<<<Start of The Code>>>>>>>>>>>>>>>");

		final List<BillCalculationLineData> billCalcLineDataList = new ArrayList<BillCalculationLineData>();
		// A fixed currency id built from a literal is used for the base and exempt amounts, while
		// the line's own currency id below comes from the bill line data.
		currency_Id = new Currency_Id("RS");
		bsegHdrCnt = bsegCalHeaderDataList.size();

		masterBillSeg = applyrate.getMasterBillSegment().getId().getEntity();

		logger.info(new StringBuilder("Master bill segment").append(masterBillSeg).toString());

		// The headers come from a set, so the order in which matching headers add lines follows
		// that set's iteration, not any sequence number.
		final Set<BillSegmentCalculationHeader> masterBsegCalHeadList = masterBillSeg.getCalculationHeaders().asSet();

		final Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();

		BillSegmentCalculationHeader bsegCalHeader = null;
		
		while (itr.hasNext()) {

			bsegCalHeader = itr.next();

			final Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();

			logger.info(new StringBuilder("bill Cal Line List").append(billCalLineList).toString());

			
			masterRateVersionDate = bsegCalHeader.getEffectiveDate();
			
			logger.info(new StringBuilder("master Rate Version Date>>>>>>>>").append(masterRateVersionDate).toString());

			final Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();

			BillCalculationLine billCalationLine = null;

			// This date does not change between headers; only a master header with exactly the
			// same effective date has its lines processed.
			rateVersionDate = applyRateBillLineData.getRateComponent().getId().getRateVersion().fetchIdEffectiveDate();
			
			
			logger.info(new StringBuilder("Rate Version Date>>>>>>>>").append(rateVersionDate).toString());

			if (rateVersionDate.compareTo(masterRateVersionDate) == 0) {
				logger.info("bill rate revision date is same>>>>>>");

				while (billCalLineItr.hasNext()) {
					logger.info("bill cals found>>>>>>");
					billCalationLine = billCalLineItr.next();

					rcSequence = billCalationLine.getRcSequence();
				
			logger.info(new StringBuilder("rcSequence>>>>>>>>>>").append(rcSequence).toString());

					baseAmount = billCalationLine.getBaseAmount().getAmount();

					logger.info(new StringBuilder("Base Bill amount>>>>>>>>").append(baseAmount).toString());

					// The parameter is read again and split for every line. Entries are trimmed,
					// so "10, 20" works. split drops trailing empty entries, so "10,20," gives two
					// entries, but "10,,20" yields an empty entry and the BigInteger parse throws
					// NumberFormatException. A repeated entry such as "10,10" copies the same
					// master line twice.
					final String[] intValArray = this.getIntSetValue().trim().split(",");

					for (String intVal : intValArray) {
						logger.info(new StringBuilder("value from sof parm>>>>").append(intVal).toString());
						
						if (rcSequence.compareTo(new BigInteger(intVal.trim())) == 0) {

							new BillCalculationLineData.Factory();

							final BillCalculationLineData billCalcLineData = BillCalculationLineData.Factory
									.newInstance();

							// The calculated and base amounts come from the master line. The
							// sequence, description, audit amount and currency come from the
							// current rate component or the bill line data, and the billable
							// quantity is zero.
							billCalcLineData.setCalculatedAmount(billCalationLine.getCalculatedAmount().getAmount());
			
							billCalcLineData
							.setRcSequence(applyRateBillLineData.getRateComponent().getId().getRcSequence());
							billCalcLineData
									.setDescriptionOnBill(applyRateBillLineData.getRateComponent().getLanguageDescriptionOnBill());
							billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);
							billCalcLineData.setBaseAmount(new Money(baseAmount, currency_Id));
							billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO, currency_Id));

							// Rebuilds the rate component value as an ICU BigDecimal from its
							// toBigDecimal form.
							billCalcLineData.setAuditCalculatedAmount(
									new BigDecimal(applyRateBillLineData.getRateComponentValue().toBigDecimal()));

							
							billCalcLineData.setCurrencyId(applyRateBillLineData.getCurrency().getId());

							applyRateBillLineData.getRateComponent().getShouldPrint();
							// Both flags are fixed to TRUE for every built line.
							billCalcLineData.setShouldPrint(Bool.TRUE);
							applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();
							billCalcLineData.setShouldAppearInSummary(Bool.TRUE);
							billCalcLineData.setHeaderSequence(BigInteger.valueOf(bsegHdrCnt));
							
							billCalcLineDataList.add(billCalcLineData);
							// The same list object is set after each addition, so the bill line
							// data ends up holding every line built in this call. If nothing
							// matches, the setter is never called and the bill line data keeps its
							// previous list.
							applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);

						}
							
							}
					
				}

			}

		}
		
	}

}
