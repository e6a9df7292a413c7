/*
 * Declares a business component that also acts as a service quantity rule component. Callers fill
 * its inputs through the setters, call invoke, then read results back through the getters. The
 * nested Factory gets an instance from the current session instead of building an implementation
 * directly, so callers receive whatever getBusinessComponent returns for this interface.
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

public interface CmBRKVAHAssessedUnitNewTOU1Details
  extends BusinessComponent, ServiceQuantityRuleComponent
{
  /**
   * In the implementation shown, invoke reads the apply rate data and the service quantity list.
   * Both setters must be called before it.
   */
  public abstract void invoke();
  
  public abstract ApplyRateData getApplyRateData();
  
  public abstract List<BillSegmentItemData> getBillSegmentItemData();
  
  public abstract List<BillSegmentReadData> getBillSegmentReadData();
  
  /**
   * This list is both input and output: the implementation's invoke replaces or appends an entry
   * in the same list object that was set.
   */
  public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();
  
  public abstract List<CharacteristicData> getCharacteristicData();
  
  /**
   * Ten SQ rule parameter getter and setter pairs follow. They are declared in text order, so
   * parameter 10 comes right after parameter 1.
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
  
  /**
   * Together, the identifier, time-of-use and unit-of-measure ids form the key that the
   * implementation uses to find an existing service quantity entry.
   */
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
  
  public static class Factory
  {
    public Factory() {}
    
    /**
     * Casts the session's component to this interface, so a component of another type would fail
     * here with a ClassCastException.
     */
    public static CmBRKVAHAssessedUnitNewTOU1Details newInstance()
    {
      // Needs an active session; SessionHolder.getSession() is called on every newInstance.
      return (CmBRKVAHAssessedUnitNewTOU1Details)SessionHolder.getSession().getBusinessComponent(CmBRKVAHAssessedUnitNewTOU1Details.class);
    }
  }
}
