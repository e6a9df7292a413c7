/*
 * Declares the contract of a service quantity rule component that computes an assessed quantity
 * for a configured unit of measure and writes it into a bill segment's service quantity list. A
 * caller first supplies the rate data, the service quantity list and the time of use and service
 * quantity identifiers through the setters, then calls invoke, and afterwards reads the updated
 * list back. Instances come from the current session through the nested Factory.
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

public interface CmBillRevisionKVAHAssessedUnitDetails extends
		BusinessComponent, ServiceQuantityRuleComponent {
	/**
	 * Runs the computation using whatever the setters supplied beforehand, so the rate data and
	 * the service quantity list must be set before this is called.
	 */
	public void invoke();

	public ApplyRateData getApplyRateData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * Gives the service quantity list after invoke has replaced its matching entry or appended a
	 * new one.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public List<CharacteristicData> getCharacteristicData();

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

	public Bool getShouldCreateBillingError();

	public TimeOfUse_Id getTimeOfUseId();

	public UnitOfMeasure_Id getUnitOfMeasureId();

	/**
	 * Supplies the rate context that the computation reads the account from.
	 */
	public void setApplyRateData(ApplyRateData paramApplyRateData);

	public void setBillSegmentItemData(
			List<BillSegmentItemData> paramList);

	public void setBillSegmentReadData(
			List<BillSegmentReadData> paramList);

	/**
	 * The list passed here is the one the computation changes and hands back through the matching
	 * getter.
	 */
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> paramList);

	public void setCharacteristicData(List<CharacteristicData> paramList);

	public void setSQRuleParameter1(String paramString);

	public void setSQRuleParameter10(String paramString);

	public void setSQRuleParameter2(String paramString);

	public void setSQRuleParameter3(String paramString);

	public void setSQRuleParameter4(String paramString);

	public void setSQRuleParameter5(String paramString);

	public void setSQRuleParameter6(String paramString);

	public void setSQRuleParameter7(String paramString);

	public void setSQRuleParameter8(String paramString);

	public void setSQRuleParameter9(String paramString);

	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id paramServiceQuantityIdentifier_Id);

	public void setServiceQuantityLookup(
			ServiceQuantityLookup paramServiceQuantityLookup);

	public void setShouldCreateBillingError(Bool paramBoolean);

	public void setTimeOfUseId(TimeOfUse_Id paramTimeOfUse_Id);

	public void setUnitOfMeasureId(UnitOfMeasure_Id paramUnitOfMeasure_Id);

	public static class Factory {
		public static CmBillRevisionKVAHAssessedUnitDetails newInstance() {
			// Asks the current session for the business component registered for this interface
			// and casts the result to it.
			return (CmBillRevisionKVAHAssessedUnitDetails) SessionHolder.getSession().getBusinessComponent(
							CmBillRevisionKVAHAssessedUnitDetails.class);
		}
	}
}
