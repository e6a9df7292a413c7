/*
 * Stand-in for the host framework: the algorithm spot RateComponentValueAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.rate.rateComponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import java.util.List;

public interface RateComponentValueAlgorithmSpot extends AlgorithmSpot {

	void setApplyRateData(ApplyRateData applyRateData);

	void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

	void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> list);

	void setBillSegmentItemData(List<BillSegmentItemData> list);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> list);

	void setCharacteristicData(List<CharacteristicData> list);

	void setCrossReferenceAmount(BigDecimal bigDecimal);

	void setCrossReferenceFound(Bool bool);

	void setCrossReferenceServiceQuantity(BigDecimal bigDecimal);

	void setRateComponent(RateComponent rateComponent);

	ApplyRateData getApplyRateData();

	ApplyRateVersionData getApplyRateVersionData();

	List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();

	BigDecimal getValue();
}
