/*
 * Rate component calculation that turns one service quantity into its rate-weighted reciprocal.
 * Setters store the bill segment data and rate value in fields. invoke then finds the first
 * service quantity whose identifier matches the sqRuleCode soft parameter and divides the rate by
 * its billable quantity. It then appends a new service quantity, built by populateServiceQuantity,
 * to that same list. The rate value and the service quantity list must be set before invoke, and
 * populateServiceQuantity relies on the record that invoke keeps.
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
 * @AlgorithmComponent()
 */
public class CmSqInvLT_Impl extends CmSqInvLT_Gen implements RateComponentCalculationAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmSqInverse_Impl.class);
	UnitOfMeasure_Id unitOfMeasure_Id;
	TimeOfUse_Id timeOfUse_Id;
	ServiceQuantityIdentifier_Id serviceQuantityIdentifier_Id;

	ApplyRateBillLineData applyRateBillLineData;
	ApplyRateData applyRateData;
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList;
	List<BillSegmentItemData> billSegmentItemDataList;
	List<BillSegmentReadData> billSegmentReadDataList;
	/**
	 * Holds the list reference given to setBillSegmentServiceQuantityData rather than a new list,
	 * so the entry invoke appends shows up in the list the caller passed. It must be set before
	 * invoke, which iterates it.
	 */
	List<BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList;
	List<CharacteristicData> characteristicDataList;

	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return this.applyRateBillLineData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return this.applyRateData;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return this.billSegmentCalculationHeaderDataList;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return this.billSegmentItemDataList;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return this.billSegmentReadDataList;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return this.billSegmentServiceQuantityDataList;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return this.characteristicDataList;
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
	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData) {
		this.applyRateBillLineData = applyRateBillLineData;

	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;

	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(List<BillSegmentCalculationHeaderData> calcHeaderAndLineDataList) {
		this.billSegmentCalculationHeaderDataList = calcHeaderAndLineDataList;

	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> itemDataList) {
		this.billSegmentItemDataList = itemDataList;

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> readDataList) {
		this.billSegmentReadDataList = readDataList;

	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> serviceQuantityDataList) {
		this.billSegmentServiceQuantityDataList = serviceQuantityDataList;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristics) {
		this.characteristicDataList = characteristics;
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

	/**
	 * This setter and the two like it log the received value at info level as they store it.
	 */
	@Override
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {
		this.rateComponentBaseAmount = rateComponentBaseAmount;
		logger.info(new StringBuilder().append("rateComponentBaseAmount------").append(this.rateComponentBaseAmount)
				.toString());
	}

	@Override
	public void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount) {
		this.rateComponentCrossReferenceAmount = rateComponentCrossReferenceAmount;
		logger.info(new StringBuilder().append("rateComponentCrossReferenceAmount------")
				.append(this.rateComponentCrossReferenceAmount).toString());

	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal arg0) {

	}

	/**
	 * invoke multiplies by this value, so if it is never set it stays zero and the computed
	 * inverse is zero.
	 */
	@Override
	public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {
		this.rateComponentRateValue = rateComponentRateValue;
		logger.info(new StringBuilder().append("rateComponentRateValue------").append(this.rateComponentRateValue)
				.toString());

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

	BigDecimal rateComponentRateValue = BigDecimal.ZERO;
	/**
	 * With a numerator of one, the division in invoke yields the reciprocal of the billable
	 * quantity.
	 */
	BigDecimal inputNumerator = BigDecimal.ONE;
	BigDecimal inputSqiValue = BigDecimal.ZERO;
	BigDecimal inputSqiInversedValue = BigDecimal.ZERO;
	/**
	 * Becomes TRUE only when invoke finds a matching record, and together with
	 * billSegmentServiceQuantityDataPrm it decides whether a new record is added.
	 */
	Bool sqiIdentifiedCheck = Bool.FALSE;

	/**
	 * The matched record whose ids populateServiceQuantity copies; it stays null until invoke
	 * finds a match.
	 */
	BillSegmentServiceQuantityData billSegmentServiceQuantityDataPrm = null;

	Money rateComponentCrossReferenceAmount = Money.ZERO;
	Money rateComponentBaseAmount = Money.ZERO;

	@Override
	public void invoke() {

		/*
		 * The SQ inverse is computed from the first service quantity whose
		 * identifier matches the sq rule code parameter, and a new service
		 * quantity record holding it is added to the list.
		 */

		for (BillSegmentServiceQuantityData billSegmentServiceQuantityData : billSegmentServiceQuantityDataList) {
			// The service quantity identifier is part of each record's id, and it is the only
			// field compared against the rule code.
			serviceQuantityIdentifier_Id = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto().getId()
					.getServiceQuantityIdentifierId();

			// Both sides are trimmed and compared ignoring case, so a stored " abc " matches a
			// rule code of "ABC". getSqRuleCode is read again for each record.
			if (serviceQuantityIdentifier_Id.getIdValue().trim()
					.equalsIgnoreCase(getSqRuleCode().trim())) {
				sqiIdentifiedCheck = Bool.TRUE;
				// Billable service quantity
				inputSqiValue = billSegmentServiceQuantityData.getBillSegmentServiceQuantityDto()
						.getBillableServiceQuantity();
				// The inverse is 1 / billable quantity × rate, each step at MathContext.DEFAULT
				// precision. For example, quantity 4 and rate 2 give 0.25 × 2 = 0.5. A billable
				// quantity of zero gives zero.
				inputSqiInversedValue = inputSqiValue.signum() == 0 ? BigDecimal.ZERO : inputNumerator.divide(inputSqiValue, MathContext.DEFAULT)
						.multiply(rateComponentRateValue, MathContext.DEFAULT);
				// Keep the matched record to build the new one from
				billSegmentServiceQuantityDataPrm = billSegmentServiceQuantityData;
				// Only the first match is used, and later records with the same identifier are
				// ignored.
				break;
			}

		}

		// The add happens after the loop has ended, so the list is not modified while it is being
		// iterated. If no record matched, the list is left unchanged. The result is rounded to six
		// decimals with rounding mode 6 (half-even). For example, quantity 3 and rate 1 give
		// 0.333333333 at nine digits, which is stored as 0.333333.
		if (sqiIdentifiedCheck.equals(Bool.TRUE) && notNull(billSegmentServiceQuantityDataPrm))
			billSegmentServiceQuantityDataList.add(populateServiceQuantity(inputSqiInversedValue.setScale(6, 6)));

	}

	@Override
	public BillSegmentServiceQuantityData populateServiceQuantity(BigDecimal sqiInverse) {
		// Builds the new record only; adding it to the list is left to invoke.
		BillSegmentServiceQuantityData billSegmentServiceQuantityData = BillSegmentServiceQuantityData.Factory
				.newInstance();
		BillSegmentServiceQuantity_DTO billSegmentServiceQuantity_DTO = (BillSegmentServiceQuantity_DTO) createDTO(
				BillSegmentServiceQuantity.class);

		// Unit of measure, time of use and bill segment are copied from the matched record, so
		// billSegmentServiceQuantityDataPrm must already be set, as invoke ensures before calling.
		// Only the service quantity identifier differs, and it is fixed to LTAVR.
		billSegmentServiceQuantity_DTO.setId(new BillSegmentServiceQuantity_Id(
				billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getUnitOfMeasureId(),
				billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getTimeOfUseId(),
				new ServiceQuantityIdentifier_Id("LTAVR"),
				billSegmentServiceQuantityDataPrm.getBillSegmentServiceQuantityDto().getId().getBillSegmentId()));
		// The initial quantity is zero at six decimals, and only the billable quantity carries the
		// computed inverse.
		billSegmentServiceQuantity_DTO.setInitialServiceQuantity(BigDecimal.ZERO.setScale(6, 6));
		billSegmentServiceQuantity_DTO.setBillableServiceQuantity(sqiInverse);
		billSegmentServiceQuantityData.setBillSegmentServiceQuantityDto(billSegmentServiceQuantity_DTO);
		return billSegmentServiceQuantityData;
	}
}
