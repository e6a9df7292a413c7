/*
 * Declares a business component that works as a service quantity rule. Callers set its inputs
 * through the setter methods, call invoke, and then read the outcome. They read it mainly through
 * the service quantity list they passed in, because the rule changes that list in place. The
 * nested Factory gives an instance obtained from the current session instead of one built with a
 * constructor.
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
 * Extends both BusinessComponent and ServiceQuantityRuleComponent, so one instance can be resolved
 * by the session and also handed to code that drives service quantity rules.
 */
public interface CmBRKWHAssessedUnitNewTOU3Details extends BusinessComponent, 
ServiceQuantityRuleComponent {

	/**
	 * Takes no arguments and returns nothing, so all inputs must be set through the setters
	 * beforehand and all results are read back afterwards.
	 */
	public void invoke();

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
	 * The list given here is the one the rule reads and updates, so the caller keeps its own
	 * reference to see any replaced or appended entry.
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

	public void setTimeOfUseId(TimeOfUse_Id arg0);

	public void setUnitOfMeasureId(UnitOfMeasure_Id arg0);
	
	
	/**
	 * Lets callers obtain an instance through this interface alone, without naming the
	 * implementing class.
	 */
	public static class Factory {
	      /**
	       * Creates new instance of {@code CmBRKWHAssessedUnitNewTOU3Details_Impl}
	       * Implementation is in class {@code CmBRKWHAssessedUnitNewTOU3Details_Impl}
	       */
	      
	      public static CmBRKWHAssessedUnitNewTOU3Details newInstance() {
	          // Each call asks the current session for the component keyed by this interface
	          // class, so the caller gets whatever the session supplies rather than a directly
	          // constructed object.
	          return (CmBRKWHAssessedUnitNewTOU3Details) SessionHolder.getSession().getBusinessComponent(
	                  CmBRKWHAssessedUnitNewTOU3Details.class);
	      }
	  }
	
	
	
}
