/*
 * Declares a service quantity rule component whose invoke method works on values given to it
 * beforehand through paired setters. Those values are rate application data, unit of measure, time
 * of use and service quantity identifier ids, bill segment item, read and service quantity lists,
 * ten rule parameter strings, a billing error flag and characteristic data. Instances come from
 * the nested Factory, which asks the current session for the registered implementation, so callers
 * fetch one, set the inputs it needs and then call invoke.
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

public interface CmBillRevisionKWHAssessedUnitDetails extends BusinessComponent, ServiceQuantityRuleComponent {
	/**
	 * Simply invokes the methods necessary to perform the task assigned to
	 * this interface.
	 */
	public void invoke();

	/**
	 * Gives callers an instance without naming the implementing class.
	 */
	public static class Factory{

		/**
		 * Asks the current session for the business component registered under this interface and
		 * casts the result; it relies on SessionHolder.getSession() returning a session.
		 */
		public static CmBillRevisionKWHAssessedUnitDetails newInstance(){
			return (CmBillRevisionKWHAssessedUnitDetails) SessionHolder.getSession().getBusinessComponent(CmBillRevisionKWHAssessedUnitDetails.class);
		}
	}

	/**
	 * Rate application data; an implementation can reach the service agreement, and through it the
	 * account, from this object.
	 */
	public abstract ApplyRateData getApplyRateData();

	public abstract ServiceQuantityLookup getServiceQuantityLookup();

	public abstract TimeOfUse_Id getTimeOfUseId();

	public abstract UnitOfMeasure_Id getUnitOfMeasureId();

	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Service quantities of the bill segment; an implementation may replace or append entries in
	 * this list in place.
	 */
	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * First of ten positional rule parameter strings, numbered 1 to 10, each with a matching
	 * setter below.
	 */
	public abstract String getSQRuleParameter1();

	public abstract String getSQRuleParameter2();

	public abstract String getSQRuleParameter3();

	public abstract String getSQRuleParameter4();

	public abstract String getSQRuleParameter5();

	public abstract String getSQRuleParameter6();

	public abstract String getSQRuleParameter7();

	public abstract String getSQRuleParameter8();

	public abstract String getSQRuleParameter9();

	public abstract String getSQRuleParameter10();

	public abstract Bool getShouldCreateBillingError();

	public abstract List<CharacteristicData> getCharacteristicData();

	public abstract ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	/**
	 * Setters mirror the getters above and are called before invoke so that it has its inputs.
	 */
	public abstract void setApplyRateData(ApplyRateData applyratedata);

	public abstract void setServiceQuantityLookup(ServiceQuantityLookup lookup);

	public abstract void setTimeOfUseId(TimeOfUse_Id timeofuseid);

	public abstract void setUnitOfMeasureId(UnitOfMeasure_Id unitofmeasureid);

	public abstract void setBillSegmentItemData(List<BillSegmentItemData> billsegmentItemData);

	public abstract void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billsegmentServiceQuantityData);

	public abstract void setBillSegmentReadData(List<BillSegmentReadData> billsegmentReadData);

	public abstract void setSQRuleParameter1(String s);

	public abstract void setSQRuleParameter2(String s);

	public abstract void setSQRuleParameter3(String s);

	public abstract void setSQRuleParameter4(String s);

	public abstract void setSQRuleParameter5(String s);

	public abstract void setSQRuleParameter6(String s);

	public abstract void setSQRuleParameter7(String s);

	public abstract void setSQRuleParameter8(String s);

	public abstract void setSQRuleParameter9(String s);

	public abstract void setSQRuleParameter10(String s);

	public abstract void setShouldCreateBillingError(Bool bool);

	public abstract void setCharacteristicData(List<CharacteristicData> list);

	public abstract void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

}
