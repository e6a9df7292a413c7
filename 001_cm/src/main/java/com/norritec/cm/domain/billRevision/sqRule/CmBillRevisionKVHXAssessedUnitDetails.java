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
 * Service quantity rule component that derives an assessed-unit quantity for a bill segment.
 * Callers set the apply rate data and the bill segment service quantity list, and optionally the
 * unit of measure, time of use and service quantity identifier, then call invoke. The result goes
 * into that same list rather than being returned, so the caller must keep its reference to the
 * list it passed in.
 */
public interface CmBillRevisionKVHXAssessedUnitDetails
  extends BusinessComponent, ServiceQuantityRuleComponent {

  /**
   * The generic method signature to invoke.
   */
  public abstract void invoke();

  /**
   * Gets the Apply Rate Data.
   */
  public ApplyRateData getApplyRateData();

  /**
   * Gets the list of Bill Segment Item Data.
   */
  public List<BillSegmentItemData> getBillSegmentItemData();

  /**
   * Gets the list of Bill Segment Read Data.
   */
  public List<BillSegmentReadData> getBillSegmentReadData();

  /**
   * Gets the list of Bill Segment Service Quantity Data.
   */
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  /**
   * Gets the list of Characteristic Data.
   */
  public List<CharacteristicData> getCharacteristicData();

  /**
   * Gets the Service Quantity Rule Parameter 1.
   */
  public String getSQRuleParameter1();

  /**
   * Gets the Service Quantity Rule Parameter 10.
   */
  public String getSQRuleParameter10();

  /**
   * Gets the Service Quantity Rule Parameter 2.
   */
  public String getSQRuleParameter2();

  /**
   * Gets the Service Quantity Rule Parameter 3.
   */
  public String getSQRuleParameter3();

  /**
   * Gets the Service Quantity Rule Parameter 4.
   */
  public String getSQRuleParameter4();

  /**
   * Gets the Service Quantity Rule Parameter 5.
   */
  public String getSQRuleParameter5();

  /**
   * Gets the Service Quantity Rule Parameter 6.
   */
  public String getSQRuleParameter6();

  /**
   * Gets the Service Quantity Rule Parameter 7.
   */
  public String getSQRuleParameter7();

  /**
   * Gets the Service Quantity Rule Parameter 8.
   */
  public String getSQRuleParameter8();

  /**
   * Gets the Service Quantity Rule Parameter 9.
   */
  public String getSQRuleParameter9();

  /**
   * Gets the Service Quantity Identification.
   */
  public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

  /**
   * Gets the Service Quantity Lookup.
   */
  public ServiceQuantityLookup getServiceQuantityLookup();

  /**
   * Gets the Should Create Billing Error.
   */
  public Bool getShouldCreateBillingError();

  /**
   * Gets the Time of Use Identification.
   */
  public TimeOfUse_Id getTimeOfUseId();

  /**
   * Gets the Unit of Measure Identification.
   */
  public UnitOfMeasure_Id getUnitOfMeasureId();

  /**
   * Sets the Apply Rate Data.
   */
  public void setApplyRateData(ApplyRateData applyRateData);

  /**
   * Sets the list of Bill Segment Item Data.
   */
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

  /**
   * Sets the list of Bill Segment Read Data.
   */
  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

  /**
   * Sets the list of Bill Segment Service Quantity Data.
   */
  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

  /**
   * Sets the list of Characteristic Data.
   */
  public void setCharacteristicData(List<CharacteristicData> characteristicData);

  /**
   * Sets the Service Quantity Rule Parameter 1.
   */
  public void setSQRuleParameter1(String sqRuleParameter1);

  /**
   * Sets the Service Quantity Rule Parameter 10.
   */
  public void setSQRuleParameter10(String sqRuleParameter10);

  /**
   * Sets the Service Quantity Rule Parameter 2.
   */
  public void setSQRuleParameter2(String sqRuleParameter2);

  /**
   * Sets the Service Quantity Rule Parameter 3.
   */
  public void setSQRuleParameter3(String sqRuleParameter3);

  /**
   * Sets the Service Quantity Rule Parameter 4.
   */
  public void setSQRuleParameter4(String sqRuleParameter4);

  /**
   * Sets the Service Quantity Rule Parameter 5.
   */
  public void setSQRuleParameter5(String sqRuleParameter5);

  /**
   * Sets the Service Quantity Rule Parameter 6.
   */
  public void setSQRuleParameter6(String sqRuleParameter6);

  /**
   * Sets the Service Quantity Rule Parameter 7.
   */
  public void setSQRuleParameter7(String sqRuleParameter7);

  /**
   * Sets the Service Quantity Rule Parameter 8.
   */
  public void setSQRuleParameter8(String sqRuleParameter8);

  /**
   * Sets the Service Quantity Rule Parameter 9.
   */
  public void setSQRuleParameter9(String sqRuleParameter9);

  /**
   * Sets the Service Quantity Identification.
   */
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

  /**
   * Sets the Service Quantity Lookup.
   */
  public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

  /**
   * Sets the Should Create Billing Error.
   */
  public void setShouldCreateBillingError(Bool shouldCreateBillingError);

  /**
   * Sets the Time of Use Identification.
   */
  public void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

  /**
   * Sets the Unit of Measure Identification.
   */
  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

  /**
   * Instances are obtained through this factory rather than by constructing the implementation
   * class, so the session supplies the instance and its context. Code that needs this rule should
   * call newInstance and work only through the interface.
   */
  public static class Factory {
    /**
     * Returns a new instance of this business component.
     */
    public static CmBillRevisionKVHXAssessedUnitDetails newInstance() {
      // The lookup is keyed by this interface's class object, so the returned instance is whatever
      // the current session associates with that type. Renaming or moving the interface changes
      // what is resolved here.
      return SessionHolder.getSession()
          .getBusinessComponent(CmBillRevisionKVHXAssessedUnitDetails.class);
    }
  }
}
