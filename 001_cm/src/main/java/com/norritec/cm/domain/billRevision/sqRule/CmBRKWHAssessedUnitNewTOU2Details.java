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
 * @BusinessComponent
 */
public interface CmBRKWHAssessedUnitNewTOU2Details extends BusinessComponent, ServiceQuantityRuleComponent {

	/**
	 * @Title invoke
	 * @Invoker
	 */
	void invoke();

	/**
	 * Factory that hands out this component through the framework rather than by direct
	 * construction.
	 */
	public static class Factory {

		/**
		 * Needs an active session, because the instance is resolved from SessionHolder's current
		 * session.
		 */
		public static CmBRKWHAssessedUnitNewTOU2Details newInstance() {
			// Callers set the rate data, the service quantity list and the identifiers on the
			// returned instance before calling invoke.
			return SessionHolder.getSession().getBusinessComponent(CmBRKWHAssessedUnitNewTOU2Details.class);
		}
	}

	/**
	 * Accessor to the attribute:ApplyRateData context object.
	 */
	public ApplyRateData getApplyRateData();

	/**
	 * Accessor to the attribute:BillSegmentItemData context list object.
	 */
	public List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Accessor to the attribute:BillSegmentReadData context list object.
	 */
	public List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * Accessor to the attribute:BillSegmentServiceQuantityData context list object.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	/**
	 * Accessor to the attribute:CharacteristicData context list object.
	 */
	public List<CharacteristicData> getCharacteristicData();

	/**
	 * Accessor to the method:SQRuleParameter1Title context object.
	 */
	public String getSQRuleParameter1();

	/**
	 * Accessor to the method:SQRuleParameter10Title context object.
	 */
	public String getSQRuleParameter10();

	/**
	 * Accessor to the method:SQRuleParameter2Title context object.
	 */
	public String getSQRuleParameter2();

	/**
	 * Accessor to the method:SQRuleParameter3Title context object.
	 */
	public String getSQRuleParameter3();

	/**
	 * Accessor to the method:SQRuleParameter4Title context object.
	 */
	public String getSQRuleParameter4();

	/**
	 * Accessor to the method:SQRuleParameter5Title context object.
	 */
	public String getSQRuleParameter5();

	/**
	 * Accessor to the method:SQRuleParameter6Title context object.
	 */
	public String getSQRuleParameter6();

	/**
	 * Accessor to the method:SQRuleParameter7Title context object.
	 */
	public String getSQRuleParameter7();

	/**
	 * Accessor to the method:SQRuleParameter8Title context object.
	 */
	public String getSQRuleParameter8();

	/**
	 * Accessor to the method:SQRuleParameter9Title context object.
	 */
	public String getSQRuleParameter9();

	/**
	 * Accessor to the attribute:ServiceQuantityIdentifierId context object.
	 */
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	/**
	 * Mutator for the attribute:ServiceQuantityIdentifierId context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id value);

	/**
	 * Accessor to the attribute:ServiceQuantityLookup context object.
	 */
	public ServiceQuantityLookup getServiceQuantityLookup();

	/**
	 * Mutator for the attribute:ServiceQuantityLookup context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setServiceQuantityLookup(ServiceQuantityLookup value);

	/**
	 * Accessor to the attribute:ShouldCreateBillingError context object.
	 */
	public Bool getShouldCreateBillingError();

	/**
	 * Mutator for the attribute:ShouldCreateBillingError context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setShouldCreateBillingError(Bool value);

	/**
	 * Accessor to the attribute:TimeOfUseId context object.
	 */
	public TimeOfUse_Id getTimeOfUseId();

	/**
	 * Accessor to the attribute:UnitOfMeasureId context object.
	 */
	public UnitOfMeasure_Id getUnitOfMeasureId();

	/**
	 * Mutator for the attribute:ApplyRateData context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setApplyRateData(ApplyRateData value);

	/**
	 * Mutator for the attribute:BillSegmentItemData context list object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setBillSegmentItemData(List<BillSegmentItemData> value);

	/**
	 * Mutator for the attribute:BillSegmentReadData context list object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setBillSegmentReadData(List<BillSegmentReadData> value);

	/**
	 * Mutator for the attribute:BillSegmentServiceQuantityData context list object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> value);

	/**
	 * Mutator for the attribute:CharacteristicData context list object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setCharacteristicData(List<CharacteristicData> value);

	/**
	 * Mutator to the method:SQRuleParameter1Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter1(String value);

	/**
	 * Mutator to the method:SQRuleParameter10Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter10(String value);

	/**
	 * Mutator to the method:SQRuleParameter2Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter2(String value);

	/**
	 * Mutator to the method:SQRuleParameter3Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter3(String value);

	/**
	 * Mutator to the method:SQRuleParameter4Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter4(String value);

	/**
	 * Mutator to the method:SQRuleParameter5Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter5(String value);

	/**
	 * Mutator to the method:SQRuleParameter6Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter6(String value);

	/**
	 * Mutator to the method:SQRuleParameter7Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter7(String value);

	/**
	 * Mutator to the method:SQRuleParameter8Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter8(String value);

	/**
	 * Mutator to the method:SQRuleParameter9Title context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setSQRuleParameter9(String value);

	/**
	 * Mutator for the attribute:TimeOfUseId context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setTimeOfUseId(TimeOfUse_Id value);

	/**
	 * Mutator for the attribute:UnitOfMeasureId context object.
	 * 
	 * @param value
	 *            Used to set the current value of the attribute.
	 */
	public void setUnitOfMeasureId(UnitOfMeasure_Id value);
}
