/*
 * Finds, among the bill segment's service quantities, the first one whose identifier matches the
 * SQ rule code, computes the rate value divided by its billable quantity, and appends a new
 * service quantity entry holding that result under identifier BRAVR. The calling framework first
 * passes inputs through the setters, chiefly the service quantity list and the rate value, and
 * then calls invoke. Invoke stores the matched entry in a field, and populateServiceQuantity reads
 * it to copy the unit of measure, time of use and bill segment ids. Invoke returns nothing, so the
 * result reaches the caller only through the list the caller supplied.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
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

/**
 * State passes through instance fields from the setters to invoke to populateServiceQuantity, so
 * the setters must run first. The match flag and the matched entry are not reset when invoke
 * starts, so they keep whatever an earlier call on the same instance left.
 */
public class CmSqInvBR_Impl extends CmSqInvBR_Gen implements
		RateComponentCalculationAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmSqInverse_Impl.class);
	
	UnitOfMeasure_Id unitOfMeasure_Id;
	
	TimeOfUse_Id timeOfUse_Id;
	
	ServiceQuantityIdentifier_Id serviceQuantityIdentifier_Id ;
	
	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return applyRateBillLineData ;
	}

	ApplyRateBillLineData applyRateBillLineData;

	@Override
	public ApplyRateData getApplyRateData() {
		return applyRateData ;
	}

	ApplyRateData applyRateData;

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return billSegmentCalculationHeaderDataList;
	}

	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList;

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return billSegmentItemDataList;
	}

	List<BillSegmentItemData> billSegmentItemDataList;
	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return billSegmentReadDataList;
	}

	List<BillSegmentReadData> billSegmentReadDataList;
	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityDataList;
	}

	/**
	 * Invoke searches this list and appends its new entry to the same object, so the caller that
	 * supplied it sees the added entry.
	 */
	List<BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList;
	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return characteristicDataList;
	}

	List<CharacteristicData> characteristicDataList;
	@Override
	public void setAdjustedFinalProrationFactor(
			BigDecimal adjustedFinalProrationFactor) {

	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue) {

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue) {

	}

	@Override
	public void setApplyRateBillLineData(
			ApplyRateBillLineData applyRateBillLineData) {
		this.applyRateBillLineData = applyRateBillLineData ;
	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> billSegmentCalcHeaderAndLineData) {
		this.billSegmentCalculationHeaderDataList =billSegmentCalcHeaderAndLineData ;
	}

	@Override
	public void setBillSegmentItemData(
			List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemDataList=billSegmentItemData;
	}

	@Override
	public void setBillSegmentReadData(
			List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadDataList = billSegmentReadData ;
	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityDataList = billSegmentServiceQuantityData;
	}

	@Override
	public void setCharacteristicData(
			List<CharacteristicData> characteristicData) {
		this.characteristicDataList = characteristicData ;
	}

	@Override
	public void setFinalProrationFactor(BigDecimal finalProrationFactor) {

	}

	@Override
	public void setIbSaCutoffTime(Time ibSaCutoffTime) {

	}

	@Override
	public void setInitialCrossReferenceAmount(
			Money initialCrossReferenceAmount) {

	}

	@Override
	public void setInitialCrossReferenceServiceQuantity(
			BigDecimal initialCrossReferenceServiceQuantity) {

	}

	@Override
	public void setInitialRateValue(BigDecimal initialRateValue) {

	}

	@Override
	public void setIsRateComponentTaxExemptionApplied(
			Bool isRateComponentTaxExemptionApplied) {

	}

	@Override
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {
		this.rateComponentBaseAmount = rateComponentBaseAmount ;
		logger.info("rateComponentBaseAmount------"+rateComponentBaseAmount);
	}

	@Override
	public void setRateComponentCrossReferenceAmount(
			Money rateComponentCrossReferenceAmount) {
		this.rateComponentCrossReferenceAmount = rateComponentCrossReferenceAmount ;
		logger.info("rateComponentCrossReferenceAmount------"+this.rateComponentCrossReferenceAmount);
	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(
			BigDecimal rateComponentCrossReferenceServiceQuantity) {

	}

	@Override
	public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {
		// The stored value is the multiplier invoke applies to the reciprocal. It defaults to
		// zero, so without this call every computed quantity is zero.
		this.rateComponentRateValue = rateComponentRateValue;
		logger.info("rateComponentRateValue------"+rateComponentRateValue);
		
	}

	@Override
	public void setRateComponentServiceQuantity(
			BigDecimal rateComponentServiceQuantity) {

	}

	@Override
	public void setRateComponentTaxExemptAmount(
			Money rateComponentTaxExemptAmount) {

	}

	@Override
	public void setValueDays(BigInteger valueDays) {

	}

	@Override
	public void setValueProrationFactor(BigDecimal valueProrationFactor) {

	}
	
	BigDecimal rateComponentRateValue = BigDecimal.ZERO ;
	
	/**
	 * Held at one so the division gives the reciprocal of the billable quantity before the rate
	 * value scales it.
	 */
	BigDecimal inputNumerator = BigDecimal.ONE ;
	
	BigDecimal inputSqiValue = BigDecimal.ZERO ;
	
	BigDecimal inputSqiInversedValue = BigDecimal.ZERO ;
	
	/**
	 * This flag and the matched entry below are set together, and the append in invoke needs both
	 * to show a match.
	 */
	Bool sqiIdentifiedCheck = Bool.FALSE ;
	
	BillSegmentServiceQuantityData billSegmentServiceQuantityDataPrm = null ;
	
	Money rateComponentCrossReferenceAmount = Money.ZERO ;
	
	Money rateComponentBaseAmount = Money.ZERO ;

	@Override
	public void invoke() {
		
		// Walks the list in order and stops at the first match, so later entries with the same
		// identifier are ignored. A null list throws NullPointerException here. On a fresh
		// instance, an empty or non-matching list is left untouched.
		for(BillSegmentServiceQuantityData billSegmentServiceQuantityData :billSegmentServiceQuantityDataList)
		{
			serviceQuantityIdentifier_Id=billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getId().getServiceQuantityIdentifierId();
			
			// Both sides are trimmed and compared case-insensitively, so " kwh " matches a rule
			// code "KWH". The rule code is read again on each iteration.
			if(serviceQuantityIdentifier_Id.getIdValue().trim().equalsIgnoreCase(this.getSqRuleCode().trim()))
			{
				sqiIdentifiedCheck = Bool.TRUE ;
				
				// Worked example with billable quantity 3 and rate value 2: the reciprocal is
				// taken first at nine significant digits, so 1/3 = 0.333333333. Times 2 this gives
				// 0.666666666, which becomes 0.666667 at scale six. A zero billable quantity gives
				// zero.
				inputSqiValue = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getBillableServiceQuantity();
				
				// Formula is rateValue/inputsqivalue
				inputSqiInversedValue =inputSqiValue.signum() == 0 ? BigDecimal.ZERO : inputNumerator.divide(inputSqiValue,MathContext.DEFAULT)
						.multiply(rateComponentRateValue,MathContext.DEFAULT);
				
				// The matched entry supplies the unit of measure, time of use and bill segment ids
				// that populateServiceQuantity copies.
				billSegmentServiceQuantityDataPrm = billSegmentServiceQuantityData;
				
				// Breaking out here also means the list is never modified during iteration,
				// because the append below happens only after the loop has ended.
				break ;
			}
		}
		
		
		if(sqiIdentifiedCheck.equals(Bool.TRUE)&& notNull(billSegmentServiceQuantityDataPrm))
		{
			// Rounding mode 6 in this BigDecimal library is half-even, applied at six decimals.
			// For example, 0.0000025 becomes 0.000002 and 0.0000035 becomes 0.000004.
			billSegmentServiceQuantityDataList.add(populateServiceQuantity(inputSqiInversedValue.setScale(6,6)));
		}
	}
	
	
	/**
	 * Creates the new entry keyed by the fixed identifier BRAVR plus the unit of measure, time of
	 * use and bill segment id of the entry matched in invoke. If nothing was matched,
	 * billSegmentServiceQuantityDataPrm is null and building the id throws NullPointerException.
	 */
	@Override
	public BillSegmentServiceQuantityData
	populateServiceQuantity(BigDecimal sqiInverse) {

	
	BillSegmentServiceQuantityData billSegmentServiceQuantityData  = 
			BillSegmentServiceQuantityData.Factory.newInstance();
	
	BillSegmentServiceQuantity_DTO billSegmentServiceQuantity_DTO =(BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
	
	
	billSegmentServiceQuantity_DTO.setId((EntityId) new BillSegmentServiceQuantity_Id(
			billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getUnitOfMeasureId(),
			billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getTimeOfUseId(),
			new ServiceQuantityIdentifier_Id("BRAVR"),
			billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getBillSegmentId()));
	
	// The initial quantity is set to zero at scale six, leaving the computed value only in the
	// billable quantity.
	billSegmentServiceQuantity_DTO.setInitialServiceQuantity(BigDecimal.ZERO.setScale(6,6));
	
	billSegmentServiceQuantity_DTO.setBillableServiceQuantity(sqiInverse);
	
	billSegmentServiceQuantityData.setBillSegmentServiceQuantityDto(billSegmentServiceQuantity_DTO);
	
	return billSegmentServiceQuantityData;
}	
}
