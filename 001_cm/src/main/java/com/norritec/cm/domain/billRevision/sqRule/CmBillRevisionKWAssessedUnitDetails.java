/*
 * Declares the contract for a service quantity rule component that works out an assessed quantity
 * for a bill segment. Callers set the unit of measure, time of use and service quantity identifier
 * ids, the apply-rate data and the service quantity list, then call invoke, which updates that
 * list in place. The getters read state back. The ten string rule parameters and the item, read
 * and characteristic lists complete the ServiceQuantityRuleComponent shape. Instances come from
 * the session through the nested Factory rather than from a constructor.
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
 * Joins ServiceQuantityRuleComponent with BusinessComponent, so one instance can be passed to code
 * that expects either type, and it is resolved through the session registry used in Factory.
 */
public interface CmBillRevisionKWAssessedUnitDetails extends
		ServiceQuantityRuleComponent, BusinessComponent {
 
	public abstract String getSQRuleParameter1();

	public abstract void setSQRuleParameter1(String SQRuleParameter1);

	public abstract String getSQRuleParameter2();

	public abstract void setSQRuleParameter2(String SQRuleParameter2);

	public abstract String getSQRuleParameter3();

	public abstract void setSQRuleParameter3(String SQRuleParameter3);

	public abstract String getSQRuleParameter4();

	public abstract void setSQRuleParameter4(String SQRuleParameter4);

	public abstract String getSQRuleParameter5();

	public abstract void setSQRuleParameter5(String SQRuleParameter5);

	public abstract String getSQRuleParameter6();

	public abstract void setSQRuleParameter6(String SQRuleParameter6);

	public abstract String getSQRuleParameter7();

	public abstract void setSQRuleParameter7(String SQRuleParameter7);

	public abstract String getSQRuleParameter8();

	public abstract void setSQRuleParameter8(String SQRuleParameter8);

	public abstract String getSQRuleParameter9();

	public abstract void setSQRuleParameter9(String SQRuleParameter9);

	public abstract String getSQRuleParameter10();

	public abstract void setSQRuleParameter10(String SQRuleParameter10);

	public abstract ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	public abstract UnitOfMeasure_Id getUnitOfMeasureId();

	public abstract TimeOfUse_Id getTimeOfUseId();

	public abstract void setServiceQuantityLookup(
			ServiceQuantityLookup serviceQuantityLookup);

	public abstract Bool getShouldCreateBillingError();

	public abstract void setShouldCreateBillingError(
			Bool shouldCreateBillingError);

	public abstract ServiceQuantityLookup getServiceQuantityLookup();

	public abstract void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> bsSQData);

	public abstract void setBillSegmentItemData(
			List<BillSegmentItemData> bsSQData);

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	public abstract void setBillSegmentReadData(List<BillSegmentReadData> data);

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	public abstract void setCharacteristicData(List<CharacteristicData> data);

	public abstract List<CharacteristicData> getCharacteristicData();

	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract ApplyRateData getApplyRateData();

	public abstract void setApplyRateData(ApplyRateData arData);

	public abstract void setUnitOfMeasureId(UnitOfMeasure_Id idValue);

	public abstract void setTimeOfUseId(TimeOfUse_Id idValue);

	public abstract void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id idValue);

	/**
	 * Runs the computation on values set beforehand. In the implementation shown it reads the
	 * apply-rate data and the service quantity list, so setApplyRateData and
	 * setBillSegmentServiceQuantityData must be called first. Results are written into that same
	 * list rather than returned.
	 */
	public abstract void invoke();

	public static class Factory {
		public static CmBillRevisionKWAssessedUnitDetails newInstance() {
			// The session is asked for the component registered under this interface class, and
			// the result is cast back to it. This needs an active session in SessionHolder
			// whenever newInstance is called.
			return ((CmBillRevisionKWAssessedUnitDetails) SessionHolder.getSession().getBusinessComponent(CmBillRevisionKWAssessedUnitDetails.class));
		}
	}
}
