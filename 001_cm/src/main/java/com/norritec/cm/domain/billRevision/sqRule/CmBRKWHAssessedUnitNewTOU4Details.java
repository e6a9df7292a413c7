package com.norritec.cm.domain.billRevision.sqRule;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;

import java.util.List;

/**
 * Service quantity rule component: the setters supply its inputs, and invoke writes one computed
 * quantity back into the service quantity list the caller passed in.
 */
public interface CmBRKWHAssessedUnitNewTOU4Details extends BusinessComponent, ServiceQuantityRuleComponent {

	/**
	 * Simple factory that allows you to create an instance of this class anywhere you may have acquired an instance of
	 * <code>BusinessComponent</code>
	 */
	public static class Factory {
		/**
		 * Returns the implementation registered for this interface.
		 */
		public static CmBRKWHAssessedUnitNewTOU4Details newInstance() {
			// The lookup goes through the current session, so this works only where a session is
			// bound. The cast fails if the registered component is of another type.
			return (CmBRKWHAssessedUnitNewTOU4Details) SessionHolder.getSession().getBusinessComponent(
					CmBRKWHAssessedUnitNewTOU4Details.class);
		}
	}

	/**
	 * Set the apply rate data and the service quantity list before calling, because the
	 * implementation uses both without null checks. The unit of measure and time of use are read
	 * from feature configuration during the call and replace whatever the setters supplied, so
	 * only the service quantity identifier setter affects which entry gets replaced.
	 */
	public void invoke();

	/**
	 * Gets the value of the '<b>Apply Rate Data</b>' association. <p> Apply Rate Data
	 */
	public ApplyRateData getApplyRateData();

	/**
	 * Gets the value of the '<b>Bill Segment Item Data</b>' association. <p> Bill Segment Item Data
	 */
	public List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Gets the value of the '<b>Bill Segment Read Data</b>' association. <p> Bill Segment Read Data
	 */
	public List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * Gets the value of the '<b>Bill Segment Service Quantity Data</b>' association. <p> Bill Segment Service Quantity
	 * Data
	 */
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	/**
	 * Callers must allow for null: the implementation keeps no characteristics.
	 */
	public List<CharacteristicData> getCharacteristicData();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter1</b>'. <p> SQ Rule Parameter1
	 */
	public String getSQRuleParameter1();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter10</b>'. <p> SQ Rule Parameter10
	 */
	public String getSQRuleParameter10();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter2</b>'. <p> SQ Rule Parameter2
	 */
	public String getSQRuleParameter2();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter3</b>'. <p> SQ Rule Parameter3
	 */
	public String getSQRuleParameter3();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter4</b>'. <p> SQ Rule Parameter4
	 */
	public String getSQRuleParameter4();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter5</b>'. <p> SQ Rule Parameter5
	 */
	public String getSQRuleParameter5();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter6</b>'. <p> SQ Rule Parameter6
	 */
	public String getSQRuleParameter6();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter7</b>'. <p> SQ Rule Parameter7
	 */
	public String getSQRuleParameter7();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter8</b>'. <p> SQ Rule Parameter8
	 */
	public String getSQRuleParameter8();

	/**
	 * Gets the value of the '<b>SQ Rule Parameter9</b>'. <p> SQ Rule Parameter9
	 */
	public String getSQRuleParameter9();

	/**
	 * Gets the value of the '<b>Service Quantity Identifier Id</b>'. <p> Service Quantity Identifier Id
	 */
	public com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	/**
	 * Gets the value of the '<b>Service Quantity Lookup</b>'. <p> Service Quantity Lookup
	 */
	public ServiceQuantityLookup getServiceQuantityLookup();

	/**
	 * Gets the value of the '<b>Shoud Create Billing Error</b>'. <p> Shoud Create Billing Error
	 */
	public Bool getShouldCreateBillingError();

	/**
	 * Gets the value of the '<b>Time Of Use Id</b>'. <p> Time Of Use Id
	 */
	public com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id getTimeOfUseId();

	/**
	 * Gets the value of the '<b>Unit Of Measure Id</b>'. <p> Unit Of Measure Id
	 */
	public com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id getUnitOfMeasureId();

	/**
	 * Sets the value of the '<b>Apply Rate Data</b>' association. <p> Apply Rate Data
	 */
	public void setApplyRateData(com.norritec.ccb.domain.rate.data.ApplyRateData applyRateData);

	/**
	 * Sets the value of the '<b>Bill Segment Item Data</b>' association. <p> Bill Segment Item Data
	 */
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

	/**
	 * Sets the value of the '<b>Bill Segment Read Data</b>' association. <p> Bill Segment Read Data
	 */
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	/**
	 * Sets the value of the '<b>Bill Segment Service Quantity Data</b>' association. <p> Bill Segment Service Quantity
	 * Data
	 */
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	/**
	 * The implementation discards the list passed here.
	 */
	public void setCharacteristicData(List<CharacteristicData> characteristicData);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter1</b>'. <p> SQ Rule Parameter1
	 */
	public void setSQRuleParameter1(String SQRuleParameter1);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter10</b>'. <p> SQ Rule Parameter10
	 */
	public void setSQRuleParameter10(String SQRuleParameter10);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter2</b>'. <p> SQ Rule Parameter2
	 */
	public void setSQRuleParameter2(String SQRuleParameter2);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter3</b>'. <p> SQ Rule Parameter3
	 */
	public void setSQRuleParameter3(String SQRuleParameter3);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter4</b>'. <p> SQ Rule Parameter4
	 */
	public void setSQRuleParameter4(String SQRuleParameter4);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter5</b>'. <p> SQ Rule Parameter5
	 */
	public void setSQRuleParameter5(String SQRuleParameter5);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter6</b>'. <p> SQ Rule Parameter6
	 */
	public void setSQRuleParameter6(String SQRuleParameter6);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter7</b>'. <p> SQ Rule Parameter7
	 */
	public void setSQRuleParameter7(String SQRuleParameter7);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter8</b>'. <p> SQ Rule Parameter8
	 */
	public void setSQRuleParameter8(String SQRuleParameter8);

	/**
	 * Sets the value of the '<b>SQ Rule Parameter9</b>'. <p> SQ Rule Parameter9
	 */
	public void setSQRuleParameter9(String SQRuleParameter9);

	/**
	 * Sets the value of the '<b>Service Quantity Identifier Id</b>'. <p> Service Quantity Identifier Id
	 */
	public void setServiceQuantityIdentifierId(
			com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

	/**
	 * Sets the value of the '<b>Service Quantity Lookup</b>'. <p> Service Quantity Lookup
	 */
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

	/**
	 * Sets the value of the '<b>Shoud Create Billing Error</b>'. <p> Shoud Create Billing Error
	 */
	public void setShouldCreateBillingError(Bool shouldCreateBillingError);

	/**
	 * Sets the value of the '<b>Time Of Use Id</b>'. <p> Time Of Use Id
	 */
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

	/**
	 * Sets the value of the '<b>Unit Of Measure Id</b>'. <p> Unit Of Measure Id
	 */
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);
}
