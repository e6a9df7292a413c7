/*
 * Declares a business component that is also a service quantity rule component, exposing its state
 * as getter and setter pairs plus a single invoke operation. The state covers rate application
 * data, lists of bill segment items, reads, service quantities and characteristics, ten string
 * rule parameters, service quantity, time-of-use and unit-of-measure identifiers, a service
 * quantity lookup and a billing-error flag. Instances are obtained only through the nested
 * Factory, which asks the current session for the component registered under this interface.
 */
package com.norritec.cm.domain.billRevision.sqRule;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;

import java.util.List;

public interface CmBillRevisionKVAHAssessedUnitTOU3Details extends BusinessComponent, ServiceQuantityRuleComponent {
	/**
	 * Takes no arguments and returns nothing, so any input must be placed through the setters
	 * before the call and any outcome read through the getters afterwards.
	 */
	public void invoke();

	public ApplyRateData getApplyRateData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public List<CharacteristicData> getCharacteristicData();

	/**
	 * There are ten rule parameters, all plain strings, and they are declared in text order (1,
	 * 10, 2 through 9) rather than numeric order.
	 */
	public String getSQRuleParameter1();

	public String getSQRuleParameter10();

	public String getSQRuleParameter2();

	public String getSQRuleParameter3();

	public String getSQRuleParameter4();

	public String getSQRuleParameter5();

	public String getSQRuleParameter6();

	public String getSQRuleParameter7();

	public String getSQRuleParameter8();

	public String getSQRuleParameter9();

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	public ServiceQuantityLookup getServiceQuantityLookup();

	/**
	 * Uses the framework's Bool type rather than java.lang.Boolean, so callers compare against
	 * that type's values.
	 */
	public Bool getShouldCreateBillingError();

	public TimeOfUse_Id getTimeOfUseId();

	public UnitOfMeasure_Id getUnitOfMeasureId();

	public void setApplyRateData(ApplyRateData applyRateData);

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	public void setCharacteristicData(List<CharacteristicData> characteristicData);

	public void setSQRuleParameter1(String parameter);

	public void setSQRuleParameter10(String parameter);

	public void setSQRuleParameter2(String parameter);

	public void setSQRuleParameter3(String parameter);

	public void setSQRuleParameter4(String parameter);

	public void setSQRuleParameter5(String parameter);

	public void setSQRuleParameter6(String parameter);

	public void setSQRuleParameter7(String parameter);

	public void setSQRuleParameter8(String parameter);

	public void setSQRuleParameter9(String parameter);

	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

	public void setShouldCreateBillingError(Bool shouldCreateBillingError);

	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

	/**
	 * Has no state of its own; the public constructor is never needed, because newInstance is
	 * static.
	 */
	public static class Factory {
		public Factory() {
		}

		public static CmBillRevisionKVAHAssessedUnitTOU3Details newInstance() {
			// The cast assumes the session resolves this interface class to a component that
			// implements it; otherwise the call fails with a ClassCastException.
			return (CmBillRevisionKVAHAssessedUnitTOU3Details) SessionHolder.getSession()
					.getBusinessComponent(CmBillRevisionKVAHAssessedUnitTOU3Details.class);
		}
	}
}
