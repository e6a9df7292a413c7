/*
 * Declares a service quantity rule component whose inputs and outputs are exchanged through
 * property accessors. The setters supply the rating data and the service quantity list, invoke
 * does the calculation, and the getters read values back. The implementation reads the apply rate
 * data and the service quantity list during invoke, so both must be set before it is called.
 * Factory gives callers an instance without naming the implementing class.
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

public interface CmBRKWHAssessedUnitNewTOU1Details extends BusinessComponent, ServiceQuantityRuleComponent {
	/**
	 * Runs the rule. In the implementation, an apply rate data that was never set makes this throw
	 * a NullPointerException.
	 */
	public void invoke();
	
	public class Factory {
		public static CmBRKWHAssessedUnitNewTOU1Details newInstance() {
			// Obtains the component from the current session's getBusinessComponent for this
			// interface rather than constructing a class, so a session must be active.
			return SessionHolder.getSession().getBusinessComponent(CmBRKWHAssessedUnitNewTOU1Details.class);
		}
	}
	
	/*ServiceQuantityRuleComponent Getters and Setters*/
	
	public ApplyRateData getApplyRateData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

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

	public void setApplyRateData(ApplyRateData arg0);

	public void setBillSegmentItemData(List<BillSegmentItemData> arg0);

	public void setBillSegmentReadData(List<BillSegmentReadData> arg0);

	/**
	 * The implementation keeps this reference and replaces or appends entries in it during invoke,
	 * so the list passed in must be modifiable.
	 */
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

	/**
	 * In the implementation, invoke replaces the value set here with the code from feature
	 * configuration.
	 */
	public void setTimeOfUseId(TimeOfUse_Id arg0);

	/**
	 * In the implementation, invoke replaces the value set here with the code from feature
	 * configuration.
	 */
	public void setUnitOfMeasureId(UnitOfMeasure_Id arg0);
}
