/*
 * Declares a service quantity rule component that runs through a no-argument invoke. All inputs
 * and results pass through getter and setter pairs covering rate data, bill segment lists, rule
 * parameters and the ids that key a service quantity. Instances come from the current session
 * through the nested Factory, not from a constructor.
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
 * Extends both BusinessComponent and ServiceQuantityRuleComponent; the accessor pairs below carry
 * the rule's inputs and its outputs.
 */
public abstract interface CmBillRevisionKWHXAssessedUnitDetails extends BusinessComponent, ServiceQuantityRuleComponent {
  /**
   * Takes no arguments and returns nothing, so every input has to be set through the setters
   * beforehand and every result read back through the getters.
   */
  public abstract void invoke();
  
  public abstract ApplyRateData getApplyRateData();
  
  public abstract List<BillSegmentItemData> getBillSegmentItemData();
  
  public abstract List<BillSegmentReadData> getBillSegmentReadData();
  
  /**
   * The service quantity list is both input and output: invoke returns void, so any result has to
   * land in the list held here.
   */
  public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
  
  public abstract List<CharacteristicData> getCharacteristicData();
  
  /**
   * Ten free-text rule parameters, numbered 1 to 10, each with its own getter and setter.
   */
  public abstract String getSQRuleParameter1();
  
  public abstract String getSQRuleParameter10();
  
  public abstract String getSQRuleParameter2();
  
  public abstract String getSQRuleParameter3();
  
  public abstract String getSQRuleParameter4();
  
  public abstract String getSQRuleParameter5();
  
  public abstract String getSQRuleParameter6();
  
  public abstract String getSQRuleParameter7();
  
  public abstract String getSQRuleParameter8();
  
  public abstract String getSQRuleParameter9();
  
  public abstract ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();
  
  public abstract ServiceQuantityLookup getServiceQuantityLookup();
  
  public abstract Bool getShouldCreateBillingError();
  
  public abstract TimeOfUse_Id getTimeOfUseId();
  
  public abstract UnitOfMeasure_Id getUnitOfMeasureId();
  
  public abstract void setApplyRateData(ApplyRateData paramApplyRateData);
  
  public abstract void setBillSegmentItemData(List<BillSegmentItemData> paramList);
  
  public abstract void setBillSegmentReadData(List<BillSegmentReadData> paramList);
  
  public abstract void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> paramList);
  
  public abstract void setCharacteristicData(List<CharacteristicData> paramList);
  
  public abstract void setSQRuleParameter1(String paramString);
  
  public abstract void setSQRuleParameter10(String paramString);
  
  public abstract void setSQRuleParameter2(String paramString);
  
  public abstract void setSQRuleParameter3(String paramString);
  
  public abstract void setSQRuleParameter4(String paramString);
  
  public abstract void setSQRuleParameter5(String paramString);
  
  public abstract void setSQRuleParameter6(String paramString);
  
  public abstract void setSQRuleParameter7(String paramString);
  
  public abstract void setSQRuleParameter8(String paramString);
  
  public abstract void setSQRuleParameter9(String paramString);
  
  public abstract void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id paramServiceQuantityIdentifier_Id);
  
  public abstract void setServiceQuantityLookup(ServiceQuantityLookup paramServiceQuantityLookup);
  
  public abstract void setShouldCreateBillingError(Bool paramBool);
  
  public abstract void setTimeOfUseId(TimeOfUse_Id paramTimeOfUse_Id);
  
  public abstract void setUnitOfMeasureId(UnitOfMeasure_Id paramUnitOfMeasure_Id);
  
  public static class Factory {
    /**
     * Creation depends on SessionHolder having a current session, so this cannot be called outside
     * one.
     */
    public static CmBillRevisionKWHXAssessedUnitDetails newInstance() {
      // The session supplies the component registered for this interface; the cast throws
      // ClassCastException if it hands back another type.
      return (CmBillRevisionKWHXAssessedUnitDetails)SessionHolder.getSession().getBusinessComponent(CmBillRevisionKWHXAssessedUnitDetails.class);
    }
  }
}
