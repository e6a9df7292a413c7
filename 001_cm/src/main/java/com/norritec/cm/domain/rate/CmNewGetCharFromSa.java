/*
 * Declares a service-quantity rule component that takes its inputs through setters, runs through
 * invoke, and can also read a demand value from a single service agreement. Instances come from
 * the current session through the nested Factory. Callers set the apply-rate data and a service
 * quantity list first, then call invoke; the implementation in this document appends its result to
 * that list.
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

public interface CmNewGetCharFromSa extends BusinessComponent, ServiceQuantityRuleComponent {
  
  /**
   * Returns the session's registered implementation; the cast to this interface fails with a
   * ClassCastException if the session hands back a component of another type.
   */
  public static class Factory {
    public static CmNewGetCharFromSa newInstance() {
      return (CmNewGetCharFromSa) SessionHolder.getSession().getBusinessComponent(CmNewGetCharFromSa.class);
    }
  }

  /**
   * Reads a decimal from the given agreement's characteristics; the implementation returns zero
   * when no matching characteristic exists, so a caller cannot tell "nothing recorded" from a
   * recorded zero.
   */
  public BigDecimal retrieveOffSeasonMaximumDemandValue(ServiceAgreement serviceAgreement);

  public ApplyRateData getApplyRateData();

  public List<BillSegmentItemData> getBillSegmentItemData();

  public List<BillSegmentReadData> getBillSegmentReadData();

  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public List<CharacteristicData> getCharacteristicData();

  public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

  public ServiceQuantityLookup getServiceQuantityLookup();

  public Bool getShouldCreateBillingError();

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

  public TimeOfUse_Id getTimeOfUseId();

  public UnitOfMeasure_Id getUnitOfMeasureId();

  /**
   * Must be set before invoke, because the implementation reaches the account through the service
   * agreement held here.
   */
  public void setApplyRateData(ApplyRateData applyRateData);

  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

  /**
   * The implementation keeps this list by reference and appends to it during invoke, so a caller
   * passing a mutable list sees the new entry afterwards.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

  public void setCharacteristicData(List<CharacteristicData> characteristicData);

  /**
   * Supplies the last part of the id of the service quantity entry that invoke appends.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

  public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

  public void setShouldCreateBillingError(Bool shouldCreateBillingError);

  public void setSQRuleParameter1(String SQRuleParameter1);

  public void setSQRuleParameter10(String SQRuleParameter10);

  public void setSQRuleParameter2(String SQRuleParameter2);

  public void setSQRuleParameter3(String SQRuleParameter3);

  public void setSQRuleParameter4(String SQRuleParameter4);

  public void setSQRuleParameter5(String SQRuleParameter5);

  public void setSQRuleParameter6(String SQRuleParameter6);

  public void setSQRuleParameter7(String SQRuleParameter7);

  public void setSQRuleParameter8(String SQRuleParameter8);

  public void setSQRuleParameter9(String SQRuleParameter9);

  public void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

  /**
   * Runs the rule on the inputs set beforehand; it returns nothing, so results reach the caller
   * only through the list passed in and through any errors the component raises.
   */
  public void invoke();

}
