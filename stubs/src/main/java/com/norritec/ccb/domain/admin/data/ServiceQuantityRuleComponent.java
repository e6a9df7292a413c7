/*
 * Stand-in for the host framework: the service quantity rule interface ServiceQuantityRuleComponent. The host sets the rule's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import java.util.List;

public interface ServiceQuantityRuleComponent {

	void invoke();

	void setApplyRateData(ApplyRateData applyRateData);

	void setBillSegmentItemData(List<BillSegmentItemData> list);

	void setBillSegmentReadData(List<BillSegmentReadData> list);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> list);

	void setCharacteristicData(List<CharacteristicData> list);

	void setSQRuleParameter1(String string);

	void setSQRuleParameter10(String string);

	void setSQRuleParameter2(String string);

	void setSQRuleParameter3(String string);

	void setSQRuleParameter4(String string);

	void setSQRuleParameter5(String string);

	void setSQRuleParameter6(String string);

	void setSQRuleParameter7(String string);

	void setSQRuleParameter8(String string);

	void setSQRuleParameter9(String string);

	void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifier_Id);

	void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

	void setShouldCreateBillingError(Bool bool);

	void setTimeOfUseId(TimeOfUse_Id timeOfUse_Id);

	void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasure_Id);

	ApplyRateData getApplyRateData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	List<CharacteristicData> getCharacteristicData();

	String getSQRuleParameter1();

	String getSQRuleParameter10();

	String getSQRuleParameter2();

	String getSQRuleParameter3();

	String getSQRuleParameter4();

	String getSQRuleParameter5();

	String getSQRuleParameter6();

	String getSQRuleParameter7();

	String getSQRuleParameter8();

	String getSQRuleParameter9();

	ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	ServiceQuantityLookup getServiceQuantityLookup();

	Bool getShouldCreateBillingError();

	TimeOfUse_Id getTimeOfUseId();

	UnitOfMeasure_Id getUnitOfMeasureId();
}
