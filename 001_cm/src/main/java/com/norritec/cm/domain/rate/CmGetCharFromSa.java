/*
 * Declares a service quantity rule component. Callers supply apply-rate data; bill segment item,
 * read, service quantity and characteristic lists; time of use, unit of measure and service
 * quantity identifier; a lookup; a billing-error flag; and ten string rule parameters. They then
 * call invoke. It adds retrieveOffSeasonMaximumDemandValue for a service agreement, and a Factory
 * that takes the implementation from the current session instead of constructing one.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.data.ApplyRateData;

import java.util.List;

public interface CmGetCharFromSa extends BusinessComponent,ServiceQuantityRuleComponent{
	/**
	 * Each getter here pairs with a setter below. The contract does not say which values an
	 * implementation keeps.
	 */
	ApplyRateData getApplyRateData();
	List<BillSegmentItemData> getBillSegmentItemData();
	List<BillSegmentReadData> getBillSegmentReadData();
	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
	List<CharacteristicData> getCharacteristicData();
	ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();
	ServiceQuantityLookup getServiceQuantityLookup();
	Bool getShouldCreateBillingError();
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
	TimeOfUse_Id getTimeOfUseId();
	UnitOfMeasure_Id getUnitOfMeasureId();
	void setApplyRateData(ApplyRateData applyRateData);
	void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);
	void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);
	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);
	void setCharacteristicData(List<CharacteristicData> characteristicData);
	void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);
	void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);
	void setShouldCreateBillingError(Bool shouldCreateBillingError);
	void setSQRuleParameter1(String sqRuleParameter1);
	void setSQRuleParameter10(String sqRuleParameter10);
	void setSQRuleParameter2(String sqRuleParameter2);
	void setSQRuleParameter3(String sqRuleParameter3);
	void setSQRuleParameter4(String sqRuleParameter4);
	void setSQRuleParameter5(String sqRuleParameter5);
	void setSQRuleParameter6(String sqRuleParameter6);
	void setSQRuleParameter7(String sqRuleParameter7);
	void setSQRuleParameter8(String sqRuleParameter8);
	void setSQRuleParameter9(String sqRuleParameter9);
	void setTimeOfUseId(TimeOfUse_Id timeOfUseId);
	void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);
	/**
	 * Takes no arguments and returns nothing. Input arrives through the setters, and results come
	 * back through state the getters expose, such as the service quantity list.
	 */
	void invoke();
	/**
	 * Returns com.ibm.icu.math.BigDecimal, the ICU type imported here, not java.math.BigDecimal,
	 * so callers mixing the two must convert.
	 */
	public BigDecimal retrieveOffSeasonMaximumDemandValue(ServiceAgreement serviceAgreement);
	/**
	 * newInstance asks the session held by SessionHolder for the component registered under this
	 * interface. Its result therefore depends on the session present at call time.
	 */
	public static class Factory{
		public static com.norritec.cm.domain.rate.CmGetCharFromSa newInstance(){
			return SessionHolder.getSession().getBusinessComponent(com.norritec.cm.domain.rate.CmGetCharFromSa.class);
		}
	}
}
