/*
 * Declares a service-quantity rule component as a bean with bill segment item, read, service
 * quantity and characteristic lists, ten string rule parameters, identifiers for service quantity,
 * time of use and unit of measure, a service quantity lookup, a billing-error flag, rate data and
 * invoke. A caller gets an instance from the nested Factory, sets the inputs, calls invoke, then
 * reads the service quantity list, which the implementation below updates in place.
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

/**
 * Extends both BusinessComponent and ServiceQuantityRuleComponent, so any implementation has to
 * meet both contracts as well as the accessors declared here.
 */
public interface CmBRKVAHAssessedUnitNewTOU2Details  extends
	BusinessComponent, ServiceQuantityRuleComponent {
	// BEGIN_GETTERS_AND_SETTERS
	public List<BillSegmentItemData> getBillSegmentItemData();

	public void setBillSegmentItemData(
		List<BillSegmentItemData> billSegmentItemData);

	public List<BillSegmentReadData> getBillSegmentReadData();

	public void setBillSegmentReadData(
		List<BillSegmentReadData> billSegmentReadData);

	/**
	 * The implementation reads this list to find an existing entry and writes its computed
	 * quantity back into it, so the list must be set and non-null before invoke.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public void setBillSegmentServiceQuantityData(
		List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	public List<CharacteristicData> getCharacteristicData();

	public void setCharacteristicData(
		List<CharacteristicData> characteristicData);

	public String getSQRuleParameter1();

	public void setSQRuleParameter1(String SQRuleParameter1);

	public String getSQRuleParameter10();

	public void setSQRuleParameter10(String SQRuleParameter10);

	public String getSQRuleParameter2();

	public void setSQRuleParameter2(String SQRuleParameter2);

	public String getSQRuleParameter3();

	public void setSQRuleParameter3(String SQRuleParameter3);

	public String getSQRuleParameter4();

	public void setSQRuleParameter4(String SQRuleParameter4);

	public String getSQRuleParameter5();

	public void setSQRuleParameter5(String SQRuleParameter5);

	public String getSQRuleParameter6();

	public void setSQRuleParameter6(String SQRuleParameter6);

	public String getSQRuleParameter7();

	public void setSQRuleParameter7(String SQRuleParameter7);

	public String getSQRuleParameter8();

	public void setSQRuleParameter8(String SQRuleParameter8);

	public String getSQRuleParameter9();

	public void setSQRuleParameter9(String SQRuleParameter9);

	/**
	 * In the implementation this identifier is the third key, next to unit of measure and time of
	 * use, used to find an existing service quantity entry.
	 */
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	public void setServiceQuantityIdentifierId(
		ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

	public ServiceQuantityLookup getServiceQuantityLookup();

	public void setServiceQuantityLookup(
		ServiceQuantityLookup serviceQuantityLookup);

	public Bool getShouldCreateBillingError();

	public void setShouldCreateBillingError(Bool shouldCreateBillingError);

	public TimeOfUse_Id getTimeOfUseId();

	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

	public UnitOfMeasure_Id getUnitOfMeasureId();

	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

	/**
	 * The implementation takes the account from this rate data's service agreement, so the rate
	 * data has to be set before invoke.
	 */
	public ApplyRateData getApplyRateData();

	public void setApplyRateData(ApplyRateData applyRateData);

	// END_GETTERS_AND_SETTERS
	public void invoke();

	public static class Factory {

		/**
		 * Asks the current session for the component registered for this interface instead of
		 * constructing one; the cast assumes the session hands back an implementation of it.
		 */
		public static CmBRKVAHAssessedUnitNewTOU2Details newInstance() {
			return (CmBRKVAHAssessedUnitNewTOU2Details) SessionHolder.getSession().getBusinessComponent(CmBRKVAHAssessedUnitNewTOU2Details.class);
		}

	}

}
