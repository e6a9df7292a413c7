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
 * Contract for a service quantity rule component that totals assessed KVAH units. Callers obtain
 * instances through Factory rather than constructing an implementation.
 */
public interface CmBRKVAHAssessedUnitNewTOU4Details extends BusinessComponent, ServiceQuantityRuleComponent
{
	/**
	 * Invokes the service quantity rule.
	 * Below are the inputs available to the rule.
	 * Inputs
	 * <li> ruleId - The ID of the service quantity rule
	 * <li> sqRuleParameter1 - Parameter of service quantity rule
	 * <li> sqRuleParameter2 - Parameter of service quantity rule
	 * <li> sqRuleParameter3 - Parameter of service quantity rule
	 * <li> sqRuleParameter4 - Parameter of service quantity rule
	 * <li> sqRuleParameter5 - Parameter of service quantity rule
	 * <li> sqRuleParameter6 - Parameter of service quantity rule
	 * <li> sqRuleParameter7 - Parameter of service quantity rule
	 * <li> sqRuleParameter8 - Parameter of service quantity rule
	 * <li> sqRuleParameter9 - Parameter of service quantity rule
	 * <li> sqRuleParameter10 - Parameter of service quantity rule
	 * <li> applyRateData - Contains the characteristic data of rate reason.
	 * <li> characteristicData - Temporary collection of characteristics used by entity rule.
	 * <p>
	 * Output expected:
	 * <li>unitOfMeasureId - Unit of Measure ID
	 * <li>timeOfUseId - Time of Use ID
	 * <li>serviceQuantityLookup - PRESENT or ABSENT
	 * If the value is ABSENT, the Service Quantity ID and its value is not included in the totalQuantityData.billSegmentServiceQuantityData. 
	 * <li> totalQuantityData.billSegmentServiceQuantityData - Previous collection of service quantities created by service quantity rules. 
	 * <p>
	 * Note:
	 * <li>Any changes made to an input parameter value is preserved until the next invocation
	 * of the service quantity rule.
	 * <li>Except the totalQuantityData.billSegmentServiceQuantityData, all other input parameters
	 * can be changed by the service quantity rules.
	 * <li>Data collection has max limit of 200. The custom rules can be implemented with maximum of 200 items to the collection.
	 * <li>Rules are expected to populate the ouput values only
	 */
	public void invoke();
	/**
	 * Rate-application context the rule reads. It must be supplied before invoke, since the
	 * implementation takes the account from its service agreement.
	 */
	public ApplyRateData getApplyRateData();
	public List<BillSegmentItemData> getBillSegmentItemData();
	public List<BillSegmentReadData> getBillSegmentReadData();
	/**
	 * The shared service quantity collection that invoke either updates in place or appends to. It
	 * must be non-null before invoke.
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
	public List<CharacteristicData> getCharacteristicData();
	/**
	 * Rule parameters one to ten. The implementation neither stores nor returns them.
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
	/**
	 * Identifiers that key the service quantity produced. invoke overwrites the unit of measure
	 * and time of use from feature configuration, so only the identifier set through the setter is
	 * kept.
	 */
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();
	public ServiceQuantityLookup getServiceQuantityLookup();
	public Bool getShouldCreateBillingError();
	public TimeOfUse_Id getTimeOfUseId();
	public UnitOfMeasure_Id getUnitOfMeasureId();
	public void setApplyRateData(ApplyRateData arg0);
	public void setBillSegmentItemData(List<BillSegmentItemData> arg0);
	public void setBillSegmentReadData(List<BillSegmentReadData> arg0);
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0);
	public void setCharacteristicData(List<CharacteristicData> arg0);
	public void setSQRuleParameter1(String arg0);
	public void setSQRuleParameter10(String arg0);
	public void setSQRuleParameter2(String arg0);
	public void setSQRuleParameter3(String arg0);
	public void setSQRuleParameter4(String arg0);
	public void setSQRuleParameter5(String arg0);
	public void setSQRuleParameter6(String arg0);
	public void setSQRuleParameter7(String arg0);
	public void setSQRuleParameter8(String arg0);
	public void setSQRuleParameter9(String arg0);
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id arg0);
	public void setServiceQuantityLookup(ServiceQuantityLookup arg0);
	public void setShouldCreateBillingError(Bool arg0);
	public void setTimeOfUseId(TimeOfUse_Id arg0);
	public void setUnitOfMeasureId(UnitOfMeasure_Id arg0);
	/**
	 * Creation point for the component.
	 */
	public static class Factory
	{
		/**
		 * Resolves the implementation through the current session, so this works only where a
		 * session is active. The cast relies on the session returning this component type.
		 */
		public static CmBRKVAHAssessedUnitNewTOU4Details newInstance()
		{
			return (CmBRKVAHAssessedUnitNewTOU4Details) SessionHolder.getSession().getBusinessComponent(CmBRKVAHAssessedUnitNewTOU4Details.class);
		}
	}
}
