/*
 * Declares a service quantity rule component whose inputs and outputs are all carried as
 * bean-style properties, followed by a no-argument invoke call. The properties cover a service
 * quantity identifier and its lookup, a time-of-use and unit of measure, a billing-error flag,
 * lists of bill segment service quantity, read, item and characteristic data, apply-rate data, and
 * ten free-form string parameters. Because invoke takes nothing and returns nothing, any value it
 * needs or produces must pass through these getters and setters. Callers obtain an instance
 * through the nested Factory rather than constructing one.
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
 * Extending both BusinessComponent and ServiceQuantityRuleComponent lets the session hand out an
 * implementation of this type and lets it be used where a service quantity rule component is
 * expected.
 */
public abstract interface CmBillRevisionKVAHAssessedUnitTOU1Details extends BusinessComponent,ServiceQuantityRuleComponent
{
  public abstract ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();
  
  public abstract void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id paramServiceQuantityIdentifier_Id);
  
  public abstract ServiceQuantityLookup getServiceQuantityLookup();
  
  public abstract void setServiceQuantityLookup(ServiceQuantityLookup paramServiceQuantityLookup);
  
  public abstract TimeOfUse_Id getTimeOfUseId();

  public abstract void setTimeOfUseId(TimeOfUse_Id paramTimeOfUse_Id);

  public abstract UnitOfMeasure_Id getUnitOfMeasureId();
  
  public abstract void setUnitOfMeasureId(UnitOfMeasure_Id paramUnitOfMeasure_Id);
  
  /**
   * Uses the framework's Bool type rather than a primitive boolean.
   */
  public abstract Bool getShouldCreateBillingError();
  
  public abstract void setShouldCreateBillingError(Bool paramBool);

  /**
   * Each bill segment collection is exchanged as a whole List through its getter and setter pair.
   */
  public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public abstract void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> paramList);

  public abstract List<BillSegmentReadData> getBillSegmentReadData();
  
  public abstract void setBillSegmentReadData(List<BillSegmentReadData> paramList);
  
  public abstract List<BillSegmentItemData> getBillSegmentItemData();
  
  public abstract void setBillSegmentItemData(List<BillSegmentItemData> paramList);
  
  public abstract List<CharacteristicData> getCharacteristicData();
  
  public abstract void setCharacteristicData(List<CharacteristicData> paramList);
  
  public abstract ApplyRateData getApplyRateData();
  
  public abstract void setApplyRateData(ApplyRateData paramApplyRateData);

	/**
	 * The ten numbered parameters are plain Strings, so any parsing or validation of their values
	 * is left to the implementation.
	 */
	public String getSQRuleParameter1();

	public void setSQRuleParameter1(String sqRuleParameter1);

	public String getSQRuleParameter2();

	public void setSQRuleParameter2(String sqRuleParameter2);

	public String getSQRuleParameter3();

	public void setSQRuleParameter3(String sqRuleParameter3);

	public String getSQRuleParameter4();

	public void setSQRuleParameter4(String sqRuleParameter4);

	public String getSQRuleParameter5();

	public void setSQRuleParameter5(String sqRuleParameter5);

	public String getSQRuleParameter6();

	public void setSQRuleParameter6(String sqRuleParameter6);

	public String getSQRuleParameter7();

	public void setSQRuleParameter7(String sqRuleParameter7);

	public String getSQRuleParameter8();

	public void setSQRuleParameter8(String sqRuleParameter8);

	public String getSQRuleParameter9();

	public void setSQRuleParameter9(String sqRuleParameter9);

	public String getSQRuleParameter10();

	public void setSQRuleParameter10(String sqRuleParameter10);  
   
  /**
   * Declares neither arguments nor a return value.
   */
  public void invoke();

  public static class Factory
  {
    public static CmBillRevisionKVAHAssessedUnitTOU1Details newInstance() 
    {
      // The instance comes from the business component registry of the current session, so
      // newInstance depends on a session being available through SessionHolder.
      return (CmBillRevisionKVAHAssessedUnitTOU1Details)SessionHolder.getSession().getBusinessComponent(CmBillRevisionKVAHAssessedUnitTOU1Details.class);
    }
  }

}
