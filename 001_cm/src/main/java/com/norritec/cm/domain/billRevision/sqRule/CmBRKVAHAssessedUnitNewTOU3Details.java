/*
 * Declares a service quantity rule component. Callers supply the unit of measure, time of use,
 * service quantity identifier, rate data and bill segment service quantity list through the
 * setters, then call invoke, which works on that supplied state. The nested Factory gets the
 * implementation from the current session instead of constructing it, so callers depend only on
 * this interface.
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
 * Service Quantity Rule for Bill Revision
 */
public interface CmBRKVAHAssessedUnitNewTOU3Details extends
BusinessComponent, ServiceQuantityRuleComponent {

  ///CLOVER:OFF
  public static class Factory {
    /**
     * Asks the current session for the business component registered for this interface and casts
     * the result, so the instance returned is whatever the session provides.
     */
    public static CmBRKVAHAssessedUnitNewTOU3Details newInstance() {
      return (CmBRKVAHAssessedUnitNewTOU3Details) SessionHolder
          .getSession()
          .getBusinessComponent(
              CmBRKVAHAssessedUnitNewTOU3Details.class);
    }
  }

  
  /**
   * Runs the rule on the values already set; the shown implementation dereferences the rate data
   * and the service quantity list without checks, so both must be set before this call.
   */
  void invoke();

  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

  public UnitOfMeasure_Id getUnitOfMeasureId();
  
  public void setTimeOfUseId(
      TimeOfUse_Id timeOfUseId);

  public TimeOfUse_Id getTimeOfUseId();
  
  public void setServiceQuantityIdentifierId(
      ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

  public ServiceQuantityIdentifier_Id  getServiceQuantityIdentifierId();

  public void setSQRuleParameter1(String sqRuleParameter1);

  public String getSQRuleParameter1();
 
  public void setSQRuleParameter2(String sqRuleParameter2);

  public String getSQRuleParameter2();

  public void setSQRuleParameter3(String sqRuleParameter3);

  public String getSQRuleParameter3();
  
  public void setSQRuleParameter4(String sqRuleParameter4);

  public String getSQRuleParameter4();

  
  public void setSQRuleParameter5(String sqRuleParameter5);

  public String getSQRuleParameter5();

  public void setSQRuleParameter6(String sqRuleParameter6);

  public String getSQRuleParameter6();
  
  public void setSQRuleParameter7(String sqRuleParameter7);

  public String getSQRuleParameter7();

  public void setSQRuleParameter8(String sqRuleParameter8);

  public String getSQRuleParameter8();
  
  
  public void setSQRuleParameter9(String sqRuleParameter9);

  public String getSQRuleParameter9();

  
  public void setSQRuleParameter10(String sqRuleParameter10);

  public String getSQRuleParameter10();
  
  public ServiceQuantityLookup  getServiceQuantityLookup();

  
  public void setServiceQuantityLookup(
      ServiceQuantityLookup serviceQuantityLookup);

  
  /**
   * The implementation keeps this reference and adds or replaces entries in it during invoke, so
   * the caller sees the result through its own list.
   */
  public void setBillSegmentServiceQuantityData(
	      List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

  
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public void setShouldCreateBillingError(
	      Bool createBillingError);

  
  public Bool getShouldCreateBillingError();

  public void setCharacteristicData(
      List<CharacteristicData> characteristicData);

  
  public List<CharacteristicData> getCharacteristicData();
  
  public void setBillSegmentReadData(
      List<BillSegmentReadData> billSegmentReadData);

  
  public List<BillSegmentReadData> getBillSegmentReadData();

  public void setApplyRateData(ApplyRateData applyRateData);

  
  public ApplyRateData getApplyRateData();

  
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

  
  public List<BillSegmentItemData> getBillSegmentItemData();
}
