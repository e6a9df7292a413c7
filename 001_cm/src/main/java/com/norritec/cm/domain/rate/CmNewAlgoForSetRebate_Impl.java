/*
 * Builds credit lines that reverse charges of an earlier bill segment. invoke finds the account's
 * utility service agreement and takes its most recently created bill segment. For each calculation
 * header whose date equals the rate version date of the rate component being applied, it turns
 * every calculation line whose rate component sequence appears in the comma-separated intSetValue
 * parameter into a line with the amount negated. The credit lines accumulate in one list stored on
 * the apply-rate bill line data. setApplyRateData, setApplyRateBillLineData and
 * setBillSegmentCalcHeaderAndLineData must all be called before invoke.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Credits the calculation lines of the latest bill segment on the account's utility SA
 * whose rate component sequence is listed in the intSetValue parameter,
 * when the rate version dates match.
 */
public class CmNewAlgoForSetRebate_Impl extends
		CmNewAlgoForSetRebate_Gen implements
		RateComponentCalculationAlgorithmSpot {
	
		/**
		 * Set by setApplyRateData; only its bill's account is used, to locate the utility
		 * agreement.
		 */
		ApplyRateData applyrate;
		/**
		 * Newest bill segment of the utility agreement, looked up again on every invoke.
		 */
		BillSegment masterBillSeg;
		/**
		 * These two fields hold the rate component sequence and base amount of the calculation
		 * line currently being examined, and are overwritten for each line.
		 */
		BigInteger rcSequence = BigInteger.ZERO;
		BigDecimal baseAmount = null;
		CCBUtils ccbUtils = new CCBUtils();
		/**
		 * Calculation headers of the segment being rated; only its size is read, so it must be
		 * non-null when invoke starts.
		 */
		List<BillSegmentCalculationHeaderData> bsegCalHeaderDataList = null;
		private ApplyRateBillLineData applyRateBillLineData;
		private Currency_Id currency_Id = null;
		/**
		 * Number of entries in bsegCalHeaderDataList at the start of invoke, stamped as the header
		 * sequence on every credit line; with 2 headers, each line gets sequence 2.
		 */
		private int bsegHdrCnt;
		/**
		 * These two fields hold the effective date of the header being examined and the rate
		 * version effective date of the applying rate component; lines are credited only when the
		 * two are equal.
		 */
		Date masterRateVersionDate;
		Date rateVersionDate;
		Logger logger = LoggerFactory.getLogger(CmNewAlgoForSetRebate_Impl.class);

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

		public void setAdjustedFinalProrationFactor(
				BigDecimal adjustedFinalProrationFactor) {
		}

		public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue) {
		}

		public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue) {
		}

		public void setApplyRateBillLineData(
				ApplyRateBillLineData applyRateBillLineData) {
			this.applyRateBillLineData = applyRateBillLineData;
		}

		public void setApplyRateData(ApplyRateData applyRateData) {
			this.applyrate = applyRateData;
		}

		public void setBillSegmentCalcHeaderAndLineData(
				List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData) {
			this.bsegCalHeaderDataList = billSegmentCalcHeaderAndLineData;

		}

		public void setBillSegmentItemData(
				List<BillSegmentItemData> billSegmentItemData) {
		}

		public void setBillSegmentReadData(
				List<BillSegmentReadData> billSegmentReadData) {
		}

		public void setBillSegmentServiceQuantityData(
				List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		}

		public void setCharacteristicData(List<CharacteristicData> characteristicData) {
		}

		public void setFinalProrationFactor(BigDecimal finalProrationFactor) {
		}

		public void setIbSaCutoffTime(Time ibSaCutoffTime) {
		}

		public void setInitialCrossReferenceAmount(
				Money initialCrossReferenceAmount) {
		}

		public void setInitialCrossReferenceServiceQuantity(
				BigDecimal initialCrossReferenceServiceQuantity) {
		}

		public void setInitialRateValue(BigDecimal initialRateValue) {
		}

		public void setIsRateComponentTaxExemptionApplied(
				Bool isRateComponentTaxExemptionApplied) {
		}

		public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {
		}

		public void setRateComponentCrossReferenceAmount(
				Money rateComponentCrossReferenceAmount) {
		}

		public void setRateComponentCrossReferenceServiceQuantity(
				BigDecimal rateComponentCrossReferenceServiceQuantity) {
		}

		public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {
		}

		public void setRateComponentServiceQuantity(
				BigDecimal rateComponentServiceQuantity) {
		}

		public void setRateComponentTaxExemptAmount(
				Money rateComponentTaxExemptAmount) {
		}

		public void setValueDays(BigInteger valueDays) {
		}

		public void setValueProrationFactor(BigDecimal valueProrationFactor) {
		}

		public void invoke() {
			List<BillCalculationLineData> billCalcLineDataList= new ArrayList<>();
			// The base and exempt money amounts use this fixed currency id, while each line's
			// currency id comes from applyRateBillLineData.
			currency_Id= new Currency_Id("RS");
			bsegHdrCnt = bsegCalHeaderDataList.size();

			//This part of the code is to get the bill segment using SA
			Account_Id acctId = applyrate.getBill().getAccount().getId();
			logger.info("Account  ID>>>>>>>"+acctId);
			// CCBUtils.getUtilitySA chooses, from the account, the agreement whose bill segments
			// are searched; it is not taken from the apply-rate data.
			ServiceAgreement_Id SaId=ccbUtils.getUtilitySA(acctId).getId();
			logger.info(" SA ID>>>>>>>"+SaId);
			applyrate.getServiceAgreement().getId();
			// Ordering by creation time descending makes firstRow the newest segment, so with two
			// segments the one created later is used.
			PreparedStatement preparedStatement = createPreparedStatement("Select bseg_id from ci_bseg where sa_id=:saId order by cre_dttm desc");
			preparedStatement.bindString("saId", SaId.getIdValue(), "sa_id");
			SQLResultRow row = preparedStatement.firstRow();
			String bsegId = "";
			if (notNull(row)) {
				 bsegId = row.getString("BSEG_ID");
				 logger.info("bill segment Id"+bsegId);
			}
			
			masterBillSeg = new BillSegment_Id(bsegId).getEntity();
			logger.info("Master bill segment"+masterBillSeg);
			// With no segment entity there is nothing to credit, so invoke returns without
			// touching applyRateBillLineData.
			if (masterBillSeg == null) {
				return;
			}
			
		
			// Every calculation header of the newest segment is examined in set order, and each
			// header's lines are credited independently.
			Set<BillSegmentCalculationHeader> masterBsegCalHeadList = masterBillSeg.getCalculationHeaders().asSet();
			Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();
			BillSegmentCalculationHeader bsegCalHeader = null;
			while(itr.hasNext()){
				bsegCalHeader = itr.next();
				Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();
			
				//for master bill segment to get Rate version date
				logger.info("bill Cal Line List"+billCalLineList);
				masterRateVersionDate = bsegCalHeader.getEffectiveDate();
				logger.info("master Rate Version Date>>>>>>>>"+masterRateVersionDate);
				
				//for the bill segment to which algorithm is attached
				Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();
				BillCalculationLine billCalationLine = null;
				// Rate version effective date of the rate component being applied; the same value
				// is obtained for every header.
				rateVersionDate = applyRateBillLineData.getRateComponent().getId().getRateVersion().fetchIdEffectiveDate();
				logger.info("Rate Version Date>>>>>>>>"+rateVersionDate);
			
				//comparing rate version date in both bill segments.
				if((rateVersionDate.compareTo(masterRateVersionDate)==0)){
					logger.info("bill rate revision date is same>>>>>>");
					while (billCalLineItr.hasNext()) {
						logger.info("bill cals found>>>>>>");
						billCalationLine = billCalLineItr.next();
						rcSequence= billCalationLine.getRcSequence();
						logger.info("rcSequence>>>>>>>>>>"+rcSequence);
						baseAmount= billCalationLine.getBaseAmount().getAmount();
						logger.info("Base Bill amount>>>>>>>>"+baseAmount);
						// The parameter is split on commas and each entry is trimmed before
						// parsing, so "1, 3" matches sequences 1 and 3. A non-numeric entry makes
						// new BigInteger throw NumberFormatException, and a repeated entry such as
						// "2,2" credits the same line twice.
						String[] intValArray = getIntSetValue().trim().split(",");
						for (String intVal : intValArray) {
							logger.info("value from sof parm>>>>"+intVal);
							if((rcSequence.compareTo(new BigInteger(intVal.trim())) == 0)){
						new BillCalculationLineData.Factory();
						// Example of a credit: a line calculated at 150.25 gives a new line of
						// -150.25 with the original base amount, zero billable quantity and zero
						// exempt amount.
						BillCalculationLineData billCalcLineData = BillCalculationLineData.Factory.newInstance();
						//To populate Credit bill line details
						billCalcLineData.setCalculatedAmount(billCalationLine.getCalculatedAmount().getAmount().multiply(new BigDecimal("-1")));
						// The credit line carries the applying rate component's own sequence and
						// description, not those of the line it reverses.
						billCalcLineData.setRcSequence(applyRateBillLineData.getRateComponent().getId().getRcSequence());
						billCalcLineData.setDescriptionOnBill(applyRateBillLineData.getRateComponent().getLanguageDescriptionOnBill());
						billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);
						billCalcLineData.setBaseAmount(new Money(baseAmount, currency_Id));
						billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO, currency_Id));
						// The audit amount is the applying line's rate component value converted
						// to the ICU BigDecimal, independent of the credited amount.
						billCalcLineData.setAuditCalculatedAmount(new BigDecimal(applyRateBillLineData.getRateComponentValue().toBigDecimal()));
						billCalcLineData.setCurrencyId(applyRateBillLineData.getCurrency().getId());
						applyRateBillLineData.getRateComponent().getShouldPrint();
						// The print and summary flags are set to true on every credit line.
						billCalcLineData.setShouldPrint(Bool.TRUE);
						applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();
						billCalcLineData.setShouldAppearInSummary(Bool.TRUE);
						billCalcLineData.setHeaderSequence(BigInteger.valueOf(bsegHdrCnt));
						billCalcLineDataList.add(billCalcLineData);
						// The same list is set again after each addition, so the bill line data
						// always holds every credit line built so far; when no line matches, this
						// setter is never called during the invoke.
						applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);
							}
						}
						}
					
				}
			}
			}
		
}
