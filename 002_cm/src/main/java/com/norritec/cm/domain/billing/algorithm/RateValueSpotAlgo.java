package com.norritec.cm.domain.billing.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import com.norritec.ccb.domain.rate.rateComponent.RateComponentValueAlgorithmSpot;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;

import java.util.List;

/**
 * Spot algorithm to calculate the rate component value.
 */
public interface RateValueSpotAlgo extends BusinessComponent, RateComponentValueAlgorithmSpot {
	
	/**
	 * Returns the applyRateData for the RateComponent.
	 */
	public ApplyRateData getApplyRateData() ;

	/**
	 * Returns the applyRateVersionData.
	 */
	public ApplyRateVersionData getApplyRateVersionData() ;

	/**
	 * Returns the service quantity data passed to the matching setter.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() ;

	/**
	 * Returns the item data passed to the matching setter.
	 */
	public List<BillSegmentItemData> getBillSegmentItemData() ;

	/**
	 * Returns the calculation header data passed to the matching setter.
	 */
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData() ;

	/**
	 * All characteristics attached to bill segment.
	 */
	public List<CharacteristicData> getCharacteristicData() ;
	
	/**
	 * The value computed by invoke(); read it only after invoke() has run.
	 */
	public BigDecimal getValue() ;
	
	public void setApplyRateData(ApplyRateData applyRate) ;

	/**
	 * @param applyRateVersion The applyRateVersion to use with this RateComponent Value Algorithm Invocation
	 */
	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersion) ;

	/**
	 * @param billSegmentServiceQuantityData The List of bill segment service quantity data used with this RateComponent Value
	 * Algorithm Invocation
	 */
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) ;

	/**
	 * @param billSegmentItemData the List of bill segment item Data used with this RateComponent Value Algorithm Invocation
	 */
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) ;

	/**
	 * @param billSegmentCalculationHeaderData the List of bill segment calculation header data with this RateComponent Value  Algorithm Invocation
	 */
	public void setBillSegmentCalculationHeaderData(
			List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData) ;

	/**
	 * @param characteristicData List of characteristic data associated with the Bill Segment in process.
	 */
	public void setCharacteristicData(List<CharacteristicData> characteristicData) ;

	/**
	 * @param crossReferenceAmount The cross reference amount used with this RateComponent
	 */
	public void setCrossReferenceAmount(BigDecimal crossReferenceAmount) ;

	public void setCrossReferenceFound(Bool crossReferenceFound) ;

	/**
	 * @param crossReferenceServiceQuantity The cross reference service quantity used with this RateComponent
	 */
	public void setCrossReferenceServiceQuantity(
			BigDecimal crossReferenceServiceQuantity) ;

	/**
	 * @param rateComponent The RateComponent for which this RateComponent Value Algorithm will be invoked.
	 */
	public void setRateComponent(RateComponent rateComponent) ;

	/**
	 * Set the inputs first, then call invoke(), then read the result through getValue().
	 */
	public void invoke() ;
}
