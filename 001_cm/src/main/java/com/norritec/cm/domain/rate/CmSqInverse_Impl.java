/*
 * Computes a rate component's value as the rate value divided by a service quantity that has been
 * prorated from bill days to the segment's days. The setters store the inputs in fields. invoke
 * then takes the inclusive day count of the last calculation header and finds the BILLDAYS
 * quantity and the quantity whose identifier matches the rate component's. It prorates that
 * quantity and takes rate / prorated quantity. populateBillSegmentCalculationHeaderDataList puts
 * the result into a new calculation line at the head of the bill line's list.
 * populateServiceQuantity builds an AVR service quantity from the quantity invoke matched, so
 * invoke must have found one first.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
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

public class CmSqInverse_Impl extends CmSqInverse_Gen implements RateComponentCalculationAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmSqInverse_Impl.class);
	
	UnitOfMeasure_Id	unitOfMeasure_Id;
	TimeOfUse_Id	timeOfUse_Id;
	/**
	 * Scratch holder that both loops in invoke overwrite with the current entry's identifier, so
	 * after invoke it holds the last identifier compared.
	 */
	ServiceQuantityIdentifier_Id	serviceQuantityIdentifier_Id;
	/**
	 * Read through getApplyRateBillLineData by both invoke and
	 * populateBillSegmentCalculationHeaderDataList: it supplies the rate component's service
	 * quantity identifier and receives the new calculation line.
	 */
	ApplyRateBillLineData applyRateBillLineData;		// in/out
    ApplyRateData applyRateData;				// in 
    List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList; // in
    List<BillSegmentItemData> billSegmentItemDataList;	// in
    List<BillSegmentReadData> billSegmentReadDataList;	// in
    List<BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList;	// in
    List<CharacteristicData> characteristicDataList;	// in

	/**
	 * Each getter returns the field stored by its matching setter as is, or null if that setter
	 * was never called.
	 */
	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return applyRateBillLineData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return applyRateData;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return billSegmentCalculationHeaderDataList;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return billSegmentItemDataList;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return billSegmentReadDataList;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityDataList;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return characteristicDataList;
	}

	/**
	 * Each setter only stores its argument in the same-named field. Of the values they set, invoke
	 * reads rateComponentRateValue, applyRateBillLineData and the calculation header and service
	 * quantity lists.
	 */
	@Override
	public void setAdjustedFinalProrationFactor(
			BigDecimal adjustedFinalProrationFactor) {
		this.adjustedFinalProrationFactor = adjustedFinalProrationFactor;

	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue) {
		this.adjustmentStepHighValue = adjustmentStepHighValue;

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue) {
		this.adjustmentStepLowValue = adjustmentStepLowValue;

	}

	@Override
	public void setApplyRateBillLineData(
			ApplyRateBillLineData applyRateBillLineData) {
		this.applyRateBillLineData  = applyRateBillLineData;

	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;

	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList) {
		this.billSegmentCalculationHeaderDataList = billSegmentCalculationHeaderDataList;

	}

	@Override
	public void setBillSegmentItemData(
			List<BillSegmentItemData> billSegmentItemDataList) {
		this.billSegmentItemDataList = billSegmentItemDataList;

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadDataList) { 
		this.billSegmentReadDataList =  billSegmentReadDataList;
	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList) {
		this.billSegmentServiceQuantityDataList = billSegmentServiceQuantityDataList;

	}

	@Override
	public void setCharacteristicData(
			List<CharacteristicData> characteristicDataList) {
		this.characteristicDataList = characteristicDataList;

	}

	@Override
	public void setFinalProrationFactor(BigDecimal finalProrationFactor) {
		this.finalProrationFactor = finalProrationFactor;

	}

	@Override
	public void setIbSaCutoffTime(Time ibSaCutoffTime) {
		this.ibSaCutoffTime = ibSaCutoffTime;

	}

	@Override
	public void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount) {
		this.initialCrossReferenceAmount = initialCrossReferenceAmount;

	}

	@Override
	public void setInitialCrossReferenceServiceQuantity(
			BigDecimal initialCrossReferenceServiceQuantity) {
		this.initialCrossReferenceServiceQuantity = initialCrossReferenceServiceQuantity;

	}

	@Override
	public void setInitialRateValue(BigDecimal initialRateValue) {
		this.initialRateValue = initialRateValue;

	}

	@Override
	public void setIsRateComponentTaxExemptionApplied(
			Bool isRateComponentTaxExemptionApplied) {
		this.isRateComponentTaxExemptionApplied = isRateComponentTaxExemptionApplied;

	}

	@Override
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {
		this.rateComponentBaseAmount = rateComponentBaseAmount;

	}

	@Override
	public void setRateComponentCrossReferenceAmount(
			Money rateComponentCrossReferenceAmount) {
		this.rateComponentCrossReferenceAmount = rateComponentCrossReferenceAmount;

	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(
			BigDecimal rateComponentCrossReferenceServiceQuantity) {
		this.rateComponentCrossReferenceServiceQuantity = rateComponentCrossReferenceServiceQuantity;

	}

	/**
	 * This value is the multiplier in invoke's inverse. Left at its zero default, every result is
	 * zero, because 1 / q * 0 = 0.
	 */
	@Override
	public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {
		this.rateComponentRateValue = rateComponentRateValue;

	}

	@Override
	public void setRateComponentServiceQuantity(
			BigDecimal rateComponentServiceQuantity) {
		this.rateComponentServiceQuantity = rateComponentServiceQuantity;

	}

	@Override
	public void setRateComponentTaxExemptAmount(
			Money rateComponentTaxExemptAmount) {
		this.rateComponentTaxExemptAmount = rateComponentTaxExemptAmount;

	}

	@Override
	public void setValueDays(BigInteger valueDays) {
		this.valueDays = valueDays;

	}

	@Override
	public void setValueProrationFactor(BigDecimal valueProrationFactor) {
		this.valueProrationFactor = valueProrationFactor;

	}
	
	BigDecimal rateComponentRateValue = BigDecimal.ZERO;
	/**
	 * Fixed numerator of the reciprocal 1 / prorated quantity taken in invoke.
	 */
	BigDecimal inputNumerator = BigDecimal.ONE;
	BigDecimal inputSqiValue = BigDecimal.ZERO;
	BigDecimal inputSqiValueModified = BigDecimal.ZERO;
	BigDecimal inputSqiInversedValue = BigDecimal.ZERO;
	BigDecimal previousSqiInversedValue = BigDecimal.ZERO;
	BigDecimal finalSqiInversedValue = BigDecimal.ZERO;
	/**
	 * Becomes TRUE once invoke finds the rate component's service quantity. invoke never sets it
	 * back to FALSE.
	 */
	Bool sqiIdentifiedCheck = Bool.FALSE;	
	/**
	 * The service quantity entry matched in invoke. It stays null until a match is found, and
	 * populateServiceQuantity copies its unit of measure, time of use and bill segment from it.
	 */
	BillSegmentServiceQuantityData billSegmentServiceQuantityDataPrm = null;

	
	/**
	 * These fields hold the values given to the matching setters and start at zero, Time.MIN or
	 * FALSE.
	 */
	Money rateComponentCrossReferenceAmount = Money.ZERO;
	Money rateComponentBaseAmount = Money.ZERO;
	BigDecimal rateComponentServiceQuantity = BigDecimal.ZERO;
	Money rateComponentTaxExemptAmount = Money.ZERO;
	BigInteger valueDays = BigInteger.ZERO;
	BigDecimal valueProrationFactor = BigDecimal.ZERO;
	BigDecimal adjustedFinalProrationFactor = BigDecimal.ZERO;
	BigDecimal adjustmentStepHighValue = BigDecimal.ZERO;
	BigDecimal adjustmentStepLowValue = BigDecimal.ZERO;
	Money initialCrossReferenceAmount = Money.ZERO;
	BigDecimal finalProrationFactor = BigDecimal.ZERO;
	BigDecimal initialCrossReferenceServiceQuantity = BigDecimal.ZERO;
	BigDecimal initialRateValue = BigDecimal.ZERO;	
	BigDecimal rateComponentCrossReferenceServiceQuantity = BigDecimal.ZERO;
	Time ibSaCutoffTime = Time.MIN;
	Bool isRateComponentTaxExemptionApplied = Bool.FALSE;
	
	

	@Override
	public void invoke() {
		logger.debug("****In invoke of CmSqInverse_Impl*****");
		// Uses only the last calculation header, so the list must not be empty when invoke runs.
		BillSegmentCalculationHeader_DTO bsCalcHeaderDTO = billSegmentCalculationHeaderDataList.get(billSegmentCalculationHeaderDataList.size()-1).getBillSegmentCalculationHeaderDto();
		// Inclusive day count: a segment whose end is 30 days after its start gives 31, which is
		// the multiplier for the proration below.
		BigDecimal dateDiff = new BigDecimal(bsCalcHeaderDTO.getEndDate().difference(bsCalcHeaderDTO.getStartDate()).getDays()+1L);
		logger.debug("Date Difference--------:"+dateDiff);
		// Stays zero when no BILLDAYS entry exists, and that makes both the prorated quantity and
		// the result zero.
		BigDecimal billDays = BigDecimal.ZERO;
		for (BillSegmentServiceQuantityData billSegmentServiceQuantityData : billSegmentServiceQuantityDataList) {
			serviceQuantityIdentifier_Id = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getId().getServiceQuantityIdentifierId();
			// The comparison trims and ignores case, so " billdays " also matches. The break keeps
			// the first match if several exist.
			if(serviceQuantityIdentifier_Id.getIdValue().trim().equalsIgnoreCase(new ServiceQuantityIdentifier_Id("BILLDAYS").getIdValue().trim())){
				 billDays = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getBillableServiceQuantity();
				 break; 
			}
		}

		logger.debug("BILLDAYS:--------:"+billDays);
	 
		 
			// Prorate the rate component's SQ from bill days to the segment's days, then take its inverse times the rate
			for(BillSegmentServiceQuantityData billSegmentServiceQuantityData : billSegmentServiceQuantityDataList){
				serviceQuantityIdentifier_Id = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getId().getServiceQuantityIdentifierId();
				// Matches on the rate component's own service quantity identifier, again trimmed
				// and case-insensitive. Only the first matching entry is used, because of the
				// break below.
				if(serviceQuantityIdentifier_Id.getIdValue().trim().equalsIgnoreCase(getApplyRateBillLineData().getRateComponent().getServiceQuantityIdentifierId().getIdValue().trim())){
					sqiIdentifiedCheck = Bool.TRUE;
					inputSqiValue = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getBillableServiceQuantity();
					// ICU divide without a MathContext keeps the dividend's scale and rounds half
					// up before the multiply. For example, 300 / 30 * 31 gives 310, but 100 / 30
					// rounds to 3 at scale 0, giving 93. Zero bill days give a prorated quantity of
					// zero instead of dividing by them.
					inputSqiValueModified = billDays.signum() == 0 ? BigDecimal.ZERO : inputSqiValue.divide(billDays).multiply(dateDiff);
					// The reciprocal uses the default nine-digit context, so it never fails on a
					// non-terminating result. For example, 1 / 310 * 62 gives about 0.2. A prorated
					// quantity of zero gives zero instead of dividing by it.
					inputSqiInversedValue = inputSqiValueModified.signum() == 0 ? BigDecimal.ZERO : inputNumerator.divide(inputSqiValueModified,MathContext.DEFAULT).multiply(rateComponentRateValue,MathContext.DEFAULT);

					logger.debug("inputSqiValue="+inputSqiValue+"inputSqiValueModified="+inputSqiValueModified+"rateComponentRateValue="+rateComponentRateValue+"InputSqiInversedValue----------:"+inputSqiInversedValue);
					
					// Kept so that populateServiceQuantity can build its AVR quantity on the same
					// unit of measure, time of use and bill segment.
					billSegmentServiceQuantityDataPrm = billSegmentServiceQuantityData ;
					break;
					
				}
			}
		
		// Runs whether or not a matching quantity was found. With no match, the line carries
		// whatever inputSqiInversedValue already holds, which is zero on a fresh instance.
		populateBillSegmentCalculationHeaderDataList();
		
		logger.debug("****Exiting invoke of CmSqInverse_Impl*****");
	}

	@Override
	public void populateBillSegmentCalculationHeaderDataList(){
		
		// Relies on the bill line data and its calculation line list having been supplied through
		// setApplyRateBillLineData before invoke.
		ApplyRateBillLineData arBLD = getApplyRateBillLineData();
		List <BillCalculationLineData>bcLD = arBLD.getBillCalculationLineDataList();
		
		// The new line gets only a calculated amount; invoke sets no other attribute on it.
		BillCalculationLineData bLineData = BillCalculationLineData.Factory.newInstance();
		
		
		// Rescales the nine-digit result to six decimals. For example, 0.200000000 from a prorated
		// quantity of 310 and a rate of 62 becomes 0.200000.
		bLineData.setCalculatedAmount(inputSqiInversedValue.setScale(6, 6));
							
		// Inserting at index 0 puts this line ahead of any lines already in the list rather than
		// appending it.
		bcLD.add(0, bLineData);
	}
	@Override
	public BillSegmentServiceQuantityData populateServiceQuantity(BigDecimal sqiInverse){
		
		BillSegmentServiceQuantityData billSegmentServiceQuantityData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegmentServiceQuantity_DTO  = (BillSegmentServiceQuantity_DTO)createDTO(BillSegmentServiceQuantity.class);
		
		billSegmentServiceQuantity_DTO.setId(new BillSegmentServiceQuantity_Id(billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getUnitOfMeasureId(), 
				billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getTimeOfUseId(), 
				new ServiceQuantityIdentifier_Id("AVR"), 
				billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getBillSegmentId()));
		
		// The initial quantity is always zero at scale six; only the billable quantity carries the
		// passed value.
		billSegmentServiceQuantity_DTO.setInitialServiceQuantity(BigDecimal.ZERO.setScale(6, 6));
		// The argument is stored unchanged, with no rescaling, unlike the calculated amount set on
		// the calculation line.
		billSegmentServiceQuantity_DTO.setBillableServiceQuantity(sqiInverse);
		billSegmentServiceQuantityData.setBillSegmentServiceQuantityDto(billSegmentServiceQuantity_DTO);
		
		return billSegmentServiceQuantityData;
	}
}
