package com.norritec.cm.domain.rate;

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
 * Service quantity rule contract for stopped service agreements. It declares the same members as
 * CmFCProrationSQRule but does not extend it, so neither type can stand in for the other. Inputs
 * go in through the setters before invoke, and results are read back through the getters after it.
 * SQ rule parameters run from 1 to 10, and 10 is listed right after 1.
 */
public interface CmFCProrationSQRuleForStoppedSA  extends BusinessComponent, ServiceQuantityRuleComponent {

	/**
	 * Obtain instances through this factory rather than by construction, since the session decides
	 * which implementation is returned.
	 */
	public class Factory {

		/**
		 * The cast relies on the session returning a component that implements this interface for
		 * its class key.
		 */
		public static CmFCProrationSQRuleForStoppedSA newInstance() {
			return (CmFCProrationSQRuleForStoppedSA) SessionHolder.getSession()
					.getBusinessComponent(CmFCProrationSQRuleForStoppedSA.class);
		}
	}

	/**
	 * Get the ApplyRateData to be used or populated.
	 * 
	 * 
	 */
	public abstract ApplyRateData getApplyRateData();

	/**
	 * Get the List of BillSegmentItemData to be used.
	 * 
	 * 
	 */
	public abstract List<BillSegmentItemData> getBillSegmentItemData();

	/**
	 * Get the List of BillSegmentReadData to be used.
	 * 
	 * 
	 */	
	public abstract List<BillSegmentReadData> getBillSegmentReadData();

	/**
	 * Get the List of BillSegmentServiceQuantityData to be used or populated.
	 * 
	 * 
	 */
	public abstract List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	/**
	 * Returns the characteristic list supplied through setCharacteristicData, passed to the rule
	 * alongside the bill segment lists.
	 */
	public abstract List<CharacteristicData> getCharacteristicData();

	/**
	 * Get the SQ rule parameter1
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter1();

	/**
	 * Get the SQ rule parameter10
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter10();

	/**
	 * Get the SQ rule parameter2
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter2();

	/**
	 * Get the SQ rule parameter3
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter3();

	/**
	 * Get the SQ rule parameter4
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter4();

	/**
	 * Get the SQ rule parameter5
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter5();

	/**
	 * Get the SQ rule parameter6
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter6();

	/**
	 * Get the SQ rule parameter7
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter7();

	/**
	 * Get the SQ rule parameter8
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter8();

	/**
	 * Get the SQ rule parameter9
	 * 
	 * 
	 */
	public abstract String getSQRuleParameter9();

	/**
	 * Get the serviceQuantityIdentifierId
	 * 
	 * 
	 */
	public abstract ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId();

	/**
	 * Get the serviceQuantityLookup to be used or populated.
	 * 
	 * 
	 */
	public abstract ServiceQuantityLookup getServiceQuantityLookup();

	/**
	 * Has the creation of a billing error been requested by the SQ algorithm.
	 * 
	 * 
	 */
	public abstract Bool getShouldCreateBillingError();

	/**
	 * Get the timeOfUseId used for creating an additional service quantity
	 * 
	 * 
	 */
	public abstract TimeOfUse_Id getTimeOfUseId();

	/**
	 * Get the uomId to be used or populated.
	 * 
	 * 
	 */
	public abstract UnitOfMeasure_Id getUnitOfMeasureId();

	/**
	 * Runs the rule on the values set beforehand, so every input must be set first. Results come
	 * back through the getters, including getShouldCreateBillingError when the rule asks for a
	 * billing error.
	 */
	public abstract void invoke();

	/**
	 * Set the ApplyRateData to be used or populated.
	 * 
	 * 
	 */
	public abstract void setApplyRateData(ApplyRateData applyRateData);

	/**
	 * Set the List of BillSegmentItemData to be used.
	 * 
	 * 
	 */
	public abstract void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

	/**
	 * Set the List of BillSegmentReadData to be used.
	 * 
	 * 
	 */
	public abstract void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);


	/**
	 * Set the List of BillSegmentServiceQuantityData to be used or populated.
	 * 
	 * 
	 */
	public abstract void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	/**
	 * Set before invoke together with the other inputs. invoke takes no arguments and works only
	 * from what the setters stored.
	 */
	public abstract void setCharacteristicData(List<CharacteristicData> characteristicData);

	/**
	 * Set the SQ rule parameter1
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter1(String parameter1);

	/**
	 * Set the SQ rule parameter10
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter10(String parameter10);

	/**
	 * Set the SQ rule parameter2
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter2(String parameter2);

	/**
	 * Set the SQ rule parameter3
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter3(String parameter3);

	/**
	 * Set the SQ rule parameter4
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter4(String parameter4);

	/**
	 * Set the SQ rule parameter5
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter5(String parameter5);

	/**
	 * Set the SQ rule parameter6
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter6(String parameter6);

	/**
	 * Set the SQ rule parameter7
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter7(String parameter7);

	/**
	 * Set the SQ rule parameter8
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter8(String parameter8);

	/**
	 * Set the SQ rule parameter9
	 * 
	 * 
	 */
	public abstract void setSQRuleParameter9(String parameter9);

	/**
	 * Set the serviceQuantityIdentifierId
	 * 
	 * 
	 */
	public abstract void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id serviceQuantityIdentifierId);

	/**
	 * Set the serviceQuantityLookup to be used or populated.
	 * 
	 * 
	 */
	public abstract void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup);

	/**
	 * Set whether the creation of a billing error is requested by the SQ algorithm.
	 * 
	 * 
	 */
	public abstract void setShouldCreateBillingError(Bool shouldCreateBillingError);

	/**
	 * Set the timeOfUseId used for creating an additional service quantity
	 * 
	 * 
	 */
	public abstract void setTimeOfUseId(TimeOfUse_Id timeOfUseId);

	/**
	 * Set the uomId to be used or populated.
	 * 
	 * 
	 */
	public abstract void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId);
}
