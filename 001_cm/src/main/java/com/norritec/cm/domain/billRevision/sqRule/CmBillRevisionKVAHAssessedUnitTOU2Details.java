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
 * Defines elements needed to calculate a Service Quantity.
 */
public interface CmBillRevisionKVAHAssessedUnitTOU2Details extends
    BusinessComponent, ServiceQuantityRuleComponent {

  /**
   * Gets the value of ServiceQuantityIdentifierId.
   */
  public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

  /**
   * Sets the value of ServiceQuantityIdentifierId.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id arg0);

  /**
   * Gets the value of ServiceQuantityLookup.
   */
  public ServiceQuantityLookup getServiceQuantityLookup();

  /**
   * Sets the value of ServiceQuantityLookup.
   */
  public void setServiceQuantityLookup(ServiceQuantityLookup arg0);

  /**
   * Gets the value of UnitOfMeasureId.
   */
  public UnitOfMeasure_Id getUnitOfMeasureId();

  /**
   * Gets the value of BillSegmentReadData.
   */
  public List<BillSegmentReadData> getBillSegmentReadData();

  /**
   * Sets the value of BillSegmentReadData.
   */
  public void setBillSegmentReadData(List<BillSegmentReadData> arg0);

  /**
   * Gets the value of ShouldCreateBillingError.
   */
  public Bool getShouldCreateBillingError();

  /**
   * Sets the value of ShouldCreateBillingError.
   */
  public void setShouldCreateBillingError(Bool arg0);

  /**
   * Gets the value of TimeOfUseId.
   */
  public TimeOfUse_Id getTimeOfUseId();

  /**
   * Gets the value of BillSegmentItemData.
   */
  public List<BillSegmentItemData> getBillSegmentItemData();

  /**
   * Sets the value of BillSegmentItemData.
   */
  public void setBillSegmentItemData(List<BillSegmentItemData> arg0);

  /**
   * Gets the value of ApplyRateData.
   */
  public ApplyRateData getApplyRateData();

  /**
   * Sets the value of ApplyRateData.
   */
  public void setApplyRateData(ApplyRateData arg0);

  /**
   * Gets the value of SQRuleParameter1.
   */
  public String getSQRuleParameter1();

  /**
   * Sets the value of SQRuleParameter1.
   */
  public void setSQRuleParameter1(String arg0);

  /**
   * Gets the value of SQRuleParameter2.
   */
  public String getSQRuleParameter2();

  /**
   * Sets the value of SQRuleParameter2.
   */
  public void setSQRuleParameter2(String arg0);

  /**
   * Gets the value of SQRuleParameter3.
   */
  public String getSQRuleParameter3();

  /**
   * Sets the value of SQRuleParameter3.
   */
  public void setSQRuleParameter3(String arg0);

  /**
   * Gets the value of SQRuleParameter4.
   */
  public String getSQRuleParameter4();

  /**
   * Sets the value of SQRuleParameter4.
   */
  public void setSQRuleParameter4(String arg0);

  /**
   * Gets the value of SQRuleParameter5.
   */
  public String getSQRuleParameter5();

  /**
   * Sets the value of SQRuleParameter5.
   */
  public void setSQRuleParameter5(String arg0);

  /**
   * Gets the value of SQRuleParameter6.
   */
  public String getSQRuleParameter6();

  /**
   * Sets the value of SQRuleParameter6.
   */
  public void setSQRuleParameter6(String arg0);

  /**
   * Gets the value of SQRuleParameter7.
   */
  public String getSQRuleParameter7();

  /**
   * Sets the value of SQRuleParameter7.
   */
  public void setSQRuleParameter7(String arg0);

  /**
   * Gets the value of BillSegmentServiceQuantityData.
   */
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  /**
   * Sets the value of BillSegmentServiceQuantityData.
   */
  public void setBillSegmentServiceQuantityData(
      List<BillSegmentServiceQuantityData> arg0);

  /**
   * Gets the value of CharacteristicData.
   */
  public List<CharacteristicData> getCharacteristicData();

  /**
   * Sets the value of CharacteristicData.
   */
  public void setCharacteristicData(List<CharacteristicData> arg0);

  /**
   * Gets the value of SQRuleParameter9.
   */
  public String getSQRuleParameter9();

  /**
   * Sets the value of SQRuleParameter9.
   */
  public void setSQRuleParameter9(String arg0);

  /**
   * Sets the value of UnitOfMeasureId.
   */
  public void setUnitOfMeasureId(UnitOfMeasure_Id arg0);
  
  /**
   * Gets the value of SQRuleParameter8.
   */
  public String getSQRuleParameter8();
  
  /**
   * Sets the value of  SQRuleParameter8.
   */
  public void setSQRuleParameter8(String arg0);
  
  /**
   * Gets the value of SQRuleParameter10.
   */
  public String getSQRuleParameter10();
  
  /**
   * Sets the value of  SQRuleParameter10.
   */
  public void setSQRuleParameter10(String arg0);
  
	/**
     * Sets the value of TimeOfUseId.
     */
    public void setTimeOfUseId(TimeOfUse_Id arg0);
  
  /**
   * Runs the service quantity calculation on the values given through the setters above, so
   * callers set the identifier, lookup, unit of measure, time of use, segment data and rule
   * parameters before calling this.
   */
  public void invoke();

  /**
   * Callers get instances here rather than constructing one, since only the interface is known to
   * them and the session supplies the implementing class.
   */
  public static class Factory {

    /**
     * Asks the session for the component on each call and returns it typed to this interface.
     */
    public static CmBillRevisionKVAHAssessedUnitTOU2Details newInstance() {

      // The component is looked up through the session held by SessionHolder, so this works only
      // while a framework session is active. The cast holds only if the session returns an
      // implementation of this interface. Otherwise a ClassCastException is thrown here instead of
      // at a later use.
      return (CmBillRevisionKVAHAssessedUnitTOU2Details) SessionHolder.getSession().getBusinessComponent(
    		  CmBillRevisionKVAHAssessedUnitTOU2Details.class);
    }
  }
}
