/*
 * Finds the calculated amount of one line on the master bill segment and exposes it as the rate
 * component value. setApplyRateData must be called before invoke, which walks every calculation
 * line under every calculation header of the master segment. It keeps the amount of a line whose
 * rc sequence equals the rcSequenceNo soft parameter, and getValue returns that amount. Apart from
 * the apply-rate data, the setters discard their input and the other getters return null.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import com.norritec.ccb.domain.rate.rateComponent.RateComponentValueAlgorithmSpot;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RateValueSpotAlgo_Impl extends RateValueSpotAlgo_Gen implements RateComponentValueAlgorithmSpot {

	ApplyRateData applyrate;

	BigInteger rcSequence = BigInteger.ZERO;

	/**
	 * Null until a call to invoke finds a matching line; a later invoke that finds no match leaves
	 * the earlier result in place.
	 */
	BigDecimal value = null;

	BillSegment masterBillSeg;

	@Override
	public ApplyRateData getApplyRateData() {

		return applyrate;
	}

	@Override
	public ApplyRateVersionData getApplyRateVersionData() {
		return null;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData() {
		return null;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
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
	public BigDecimal getValue() {
		return value;
	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {

		applyrate = applyRateData;
	}

	@Override
	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData) {

	}

	@Override
	public void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData) {

	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {

	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {

	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {

	}

	@Override
	public void setCrossReferenceAmount(BigDecimal crossReferenceAmount) {

	}

	@Override
	public void setCrossReferenceFound(Bool crossReferenceFound) {

	}

	@Override
	public void setCrossReferenceServiceQuantity(BigDecimal crossReferenceServiceQuantity) {

	}

	@Override
	public void setRateComponent(RateComponent rateComponent) {

	}

	/**
	 * Unlike the calculation algorithm, this search applies no rate version date filter, so every
	 * header of the master segment is scanned.
	 */
	@Override
	public void invoke() {
		
		BillCalculationLine billCalationLine = null;

		masterBillSeg = applyrate.getMasterBillSegment().getId().getEntity();

		Set<BillSegmentCalculationHeader> masterBsegCalHeadList = masterBillSeg.getCalculationHeaders().asSet();

		Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();

		BillSegmentCalculationHeader bsegCalHeader = null;

		while (itr.hasNext()) {

			bsegCalHeader = itr.next();

			Set<BillCalculationLine> billCalLineList = bsegCalHeader.getBillCalculationLines().asSet();

			Iterator<BillCalculationLine> billCalLineItr = billCalLineList.iterator();

			while (billCalLineItr.hasNext()) {

				billCalationLine = billCalLineItr.next();

				rcSequence = billCalationLine.getRcSequence();

				// The parameter is trimmed and parsed on each line, so " 20 " matches rc sequence
				// 20, and a non-numeric value throws NumberFormatException.
				if (rcSequence.compareTo(new BigInteger(getRcSequenceNo().trim())) == 0) {

					// The loops do not stop at a match, so when several lines match, possibly
					// under different headers, the amount from the last one reached is kept.
					value = billCalationLine.getCalculatedAmount().getAmount();
				}

			}

		}

	}

}
