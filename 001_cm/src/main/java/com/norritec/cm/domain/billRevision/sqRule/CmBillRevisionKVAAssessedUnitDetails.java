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
 * This SQ rule is for BR assessed KVA unit details
 */
public interface CmBillRevisionKVAAssessedUnitDetails extends
                             BusinessComponent, ServiceQuantityRuleComponent {

 /**
  * Totals the assessed units for the configured unit of measure and writes them into the service
  * quantity list as a single entry. The apply rate data and the service quantity list must both be
  * set before this is called.
  */
 void invoke();

 /**
  * The implementation looks up the bill revision through the account of this service agreement.
  */
 ApplyRateData getApplyRateData();

 /**
  * This method returns the Bill Segment Item Data
  */
 List<BillSegmentItemData> getBillSegmentItemData();

 /**
  * This method returns the Bill Segment Read Data
  */
 List<BillSegmentReadData> getBillSegmentReadData();

 /**
  * This method returns the Bill Segment SQ Data
  */
 List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

 /**
  * This method returns the Characteristic Data
  */
 List<CharacteristicData> getCharacteristicData();

 /**
  * This method returns the SQ Rule Parameter 1
  */
 String getSQRuleParameter1();

 /**
  * This method returns the SQ Rule Parameter 10
  */
 String getSQRuleParameter10();

 /**
  * This method returns the SQ Rule Parameter 2
  */
 String getSQRuleParameter2();

 /**
  * This method returns the SQ Rule Parameter 3
  */
 String getSQRuleParameter3();

 /**
  * This method returns the SQ Rule Parameter 4
  */
 String getSQRuleParameter4();

 /**
  * This method returns the SQ Rule Parameter 5
  */
 String getSQRuleParameter5();

 /**
  * This method returns the SQ Rule Parameter 6
  */
 String getSQRuleParameter6();

 /**
  * This method returns the SQ Rule Parameter 7
  */
 String getSQRuleParameter7();

 /**
  * This method returns the SQ Rule Parameter 8
  */
 String getSQRuleParameter8();

 /**
  * This method returns the SQ Rule Parameter 9
  */
 String getSQRuleParameter9();

 /**
  * Part of the key used to find an existing service quantity to replace. The implementation never
  * returns it from this getter.
  */
 ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

 ServiceQuantityLookup getServiceQuantityLookup();

 /**
  * The implementation returns null here and ignores the matching setter.
  */
 Bool getShouldCreateBillingError();

 TimeOfUse_Id getTimeOfUseId();

 /**
  * After invoke, the implementation returns the unit of measure from feature configuration, not
  * the value passed to the setter.
  */
 UnitOfMeasure_Id getUnitOfMeasureId();

 void setApplyRateData(ApplyRateData applyRateData);

 /**
  * This method sets the Bill Segment Item Data
  */
 void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

 /**
  * This method sets the Bill Segment Read Data
  */
 void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

 /**
  * This method sets the Bill Segment SQ Data
  */
 void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

 /**
  * This method sets the Characteristic Data
  */
 void setCharacteristicData(List<CharacteristicData> characteristicData);

 /**
  * This method sets the SQ Rule Parameter 1
  */
 void setSQRuleParameter1(String parameter);

 /**
  * This method sets the SQ Rule Parameter 10
  */
 void setSQRuleParameter10(String parameter);

 /**
  * This method sets the SQ Rule Parameter 2
  */
 void setSQRuleParameter2(String parameter);

 /**
  * This method sets the SQ Rule Parameter 3
  */
 void setSQRuleParameter3(String parameter);

 /**
  * This method sets the SQ Rule Parameter 4
  */
 void setSQRuleParameter4(String parameter);

 /**
  * This method sets the SQ Rule Parameter 5
  */
 void setSQRuleParameter5(String parameter);

 /**
  * This method sets the SQ Rule Parameter 6
  */
 void setSQRuleParameter6(String parameter);

 /**
  * This method sets the SQ Rule Parameter 7
  */
 void setSQRuleParameter7(String parameter);

 /**
  * This method sets the SQ Rule Parameter 8
  */
 void setSQRuleParameter8(String parameter);

 /**
  * This method sets the SQ Rule Parameter 9
  */
 void setSQRuleParameter9(String parameter);

 /**
  * Must be set for an existing entry to be replaced. When it is null, the implementation always
  * appends a new entry.
  */
 void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

 void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

 void setShouldCreateBillingError(Bool shouldCreateBillingError);

 /**
  * Must be set for an existing entry to be replaced. When it is null, the implementation always
  * appends a new entry.
  */
 void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

 /**
  * Overwritten by the configured unit of measure when invoke runs.
  */
 void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);

 public static class Factory {

  public static CmBillRevisionKVAAssessedUnitDetails newInstance() {

   // Resolves the implementation through the current session instead of constructing it directly.
   return SessionHolder.getSession().getBusinessComponent(CmBillRevisionKVAAssessedUnitDetails.class);
  }
 }

}
