/*
 * Makes sure the utility service agreement of the fact's account carries the BPCEIL characteristic
 * with value "Y". invoke reads the fact through the CM_NEWBILLREVISION business object, using the
 * factId from the key supplied by setBusinessObjectKey, and takes the account id from its
 * factDataArea group. It finds the account's utility service agreement through CCBUtils and reads
 * its BPCEIL value. An empty or null value is inserted as "Y", a value other than "Y" is updated
 * to "Y", and an existing "Y" is left as is. The status getters name no next status.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmNBRCeilCharUpdate_Impl extends CmNBRCeilCharUpdate_Gen implements BusinessObjectEnterStatusAlgorithmSpot  {

	private static final Logger logger = LoggerFactory.getLogger(CmNBRCeilCharUpdate_Impl.class);
	
	/**
	 * Set by the framework through setBusinessObject; invoke does not read it.
	 */
	BusinessObject busObj = null;
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	String factId="";
	CCBUtils ccbUtils = new CCBUtils();
	
	@Override
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject) {
		busObj = paramBusinessObject;
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		bObjectInstanceKey = paramBusinessObjectInstanceKey;
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke---***");
		// The key must be set before invoke runs, because the factId is read from it.
		factId = bObjectInstanceKey.getString("factId").toString();
		
		// The business object name is fixed here, so the fact is always read as
		// CM_NEWBILLREVISION.
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		
		String acctId 			= factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
		logger.info("***--- AccountId fetched is---***"+acctId);
		
		Account acct = new Account_Id(acctId).getEntity();
		
		// The utility service agreement is looked up by account id, and its BPCEIL value is read
		// next.
		ServiceAgreement utlSa = ccbUtils.getUtilitySA(acct.getId());
		logger.info("***--- UtilitySA fetched is---***"+utlSa.getId());
		CharacteristicType_Id ceilCharTypId = new CharacteristicType_Id("BPCEIL");
		String ceilCharVal = ccbUtils.getServiceAgreementCharacteristicValue(utlSa, ceilCharTypId.getEntity());
		// Ensure the BPCEIL characteristic on the utility SA is "Y"
		if(StringUtilities.isEmptyOrNull(ceilCharVal)) {
			logger.info("***--- Insert SA char value ---***");
			// A new characteristic is added, effective from the service agreement's start date.
			ccbUtils.addServiceAgreementChar(utlSa, ceilCharTypId.getEntity(), utlSa.getStartDate(), "Y");
			logger.info("***--- SA char value inserted! ---***");
		}else {
			logger.info("***--- SA char value is ---***"+ceilCharVal);
			// The comparison trims and ignores case, so a stored " y " counts as "Y" and no update
			// is made.
			if(ceilCharVal.trim().equalsIgnoreCase("Y")) {
				logger.info("***--- SA char value is Y no need to update it. ---***");
			}else {
				logger.info("***--- Update SA char value ---***");
				// An existing value other than "Y", such as "N", is overwritten with "Y".
				ccbUtils.updateServiceAgreementCharVal(utlSa, ceilCharTypId.getEntity(), "Y");
				logger.info("***--- SA char value updated! ---***");
			}
		}


		
		logger.info("***--- End Of Invoke---***");
	}

}
