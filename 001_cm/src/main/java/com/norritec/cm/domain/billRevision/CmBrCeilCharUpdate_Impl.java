/*
 * Ensures that the utility service agreement of the account on a bill revision has the BPCEIL
 * characteristic set to "Y". When the business object enters a status, invoke reads the
 * CM_BILLREVISION fact named by the key's factId and takes the account id from its factDataArea
 * group. It then resolves the account's utility SA through CCBUtils and inserts or updates the
 * characteristic. setBusinessObjectKey must run before invoke, and the status methods propose no
 * next status of their own.
 */
package com.norritec.cm.domain.billRevision;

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

public class CmBrCeilCharUpdate_Impl extends CmBrCeilCharUpdate_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmBrCeilCharUpdate_Impl.class);
	BusinessObject busObj = null;
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	String factId = "";
	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * Returns null, and getUseDefaultNextStatus returns false, so this algorithm only changes data
	 * and never chooses the status that follows.
	 */
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	public boolean getUseDefaultNextStatus() {
		return false;
	}

	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.busObj = paramBusinessObject;

	}

	/**
	 * invoke reads "factId" from this key, so it must be set first or invoke fails with a
	 * NullPointerException.
	 */
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;

	}

	public void invoke() {
		logger.info("***--- Start Of Invoke---***");
		factId = bObjectInstanceKey.getString("factId").toString();

		// Only the trimmed factId is set on this instance; the read then replaces it with the
		// stored bill revision, including factDataArea.
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		String acctId = factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
		logger.info("***--- AccountId fetched is---***" + acctId);
		Account acct = new Account_Id(acctId).getEntity();

		// Every later characteristic read, insert or update works on this one SA.
		ServiceAgreement utlSa = ccbUtils.getUtilitySA(acct.getId());
		logger.info("***--- UtilitySA fetched is---***" + utlSa.getId());
		CharacteristicType_Id ceilCharTypId = new CharacteristicType_Id("BPCEIL");
		String ceilCharVal = ccbUtils.getServiceAgreementCharacteristicValue(utlSa,
				ceilCharTypId.getEntity());

		// Null or empty inserts "Y", effective from the SA start date. A value of " y " trims and
		// matches case-insensitively, so nothing changes. Any other value, such as "N", is
		// overwritten with "Y".
		if (StringUtilities.isEmptyOrNull(ceilCharVal)) {
			logger.info("***--- Insert SA char value ---***");
			ccbUtils.addServiceAgreementChar(utlSa, ceilCharTypId.getEntity(),
					utlSa.getStartDate(), "Y");
			logger.info("***--- SA char value inserted! ---***");
		} else {
			logger.info("***--- SA char value is ---***" + ceilCharVal);
			if (ceilCharVal.trim().equalsIgnoreCase("Y")) {
				logger.info("***--- SA char value is Y no need to update it. ---***");
			} else {
				logger.info("***--- Update SA char value ---***");
				ccbUtils.updateServiceAgreementCharVal(utlSa, ceilCharTypId.getEntity(), "Y");
				logger.info("***--- SA char value updated! ---***");
			}
		}
		logger.info("***--- End Of Invoke---***");
	}
}
