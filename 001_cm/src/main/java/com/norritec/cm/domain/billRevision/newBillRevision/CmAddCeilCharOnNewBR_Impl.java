/*
 * Enter-status algorithm that sets the CEILLIMT characteristic to N on one service agreement of
 * the account named in a bill revision fact. invoke loads the CM_NEWBILLREVISION business object
 * by the factId in the instance key, takes its account id, and asks getActiveUtilitySA for the
 * first agreement of service type E that is active or reactivated. CCBUtils then either adds
 * CEILLIMT with value N, dated at the process date, when the agreement has no value for it, or
 * updates the existing value to N. setBusinessObjectKey must be called before invoke, which reads
 * the key.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmAddCeilCharOnNewBR_Impl extends CmAddCeilCharOnNewBR_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAddCeilCharOnNewBR_Impl.class);
	@SuppressWarnings("unchecked")
	BusinessObject factBusinessObj = null;
	BusinessObjectInstanceKey boInstanceKey = null;
	String factId;
	private CCBUtils ccbUtils;

	public CmAddCeilCharOnNewBR_Impl() {
		// One CCBUtils per instance, created here and used for every characteristic read and write
		// in invoke.
		ccbUtils = new CCBUtils();
	}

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

	@SuppressWarnings("unchecked")
	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject) {

		factBusinessObj = paramBusinessObject;

	}

	@Override
	public void setBusinessObjectKey(
			BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {

		boInstanceKey = paramBusinessObjectInstanceKey;

	}

	@Override
	public void invoke() {
		logger.info("***--- Start of invoke Method ---***");
		// Trimmed once here, so the value placed on the business object carries no surrounding
		// spaces.
		factId = boInstanceKey.getString("factId").toString().trim();
		BusinessObjectInstance boInstance = BusinessObjectInstance
				.create("CM_NEWBILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue(factId);
		boInstance = (BusinessObjectInstance) BusinessObjectDispatcher
				.read(boInstance);
		COTSInstanceNode factDataGroup = boInstance.getGroup("factDataArea");
		String acctId = factDataGroup.getFieldAndMD("acctId").getXMLValue()
				.trim();
		logger.info(new StringBuilder("***--- acctId Fetched From Bo ---***")
				.append(acctId).toString());
		ServiceAgreement_Id saId = getActiveUtilitySA(new Account_Id(acctId));
		logger.info(new StringBuilder(
				"***---saId fetched for the Values for CEIL ---***").append(
				saId.getIdValue()).toString());
		// A blank or null value counts as absent, so an existing row with an empty value leads to
		// an add rather than an update.
		if (StringUtilities.isBlankOrNull(ccbUtils
				.getServiceAgreementCharacteristicValue(
						saId.getEntity(),
						new CharacteristicType_Id(
								"CEILLIMT").getEntity()))) {
			// New rows take the process date, not the system date, as their date.
			ccbUtils.addServiceAgreementChar(saId
					.getEntity(), new CharacteristicType_Id(
					"CEILLIMT").getEntity(), getProcessDateTime().getDate(),
					"N");
			logger.info("char is added with value N");
		} else {
			ccbUtils.updateServiceAgreementCharVal(saId.getEntity(), new CharacteristicType_Id("CEILLIMT").getEntity(), "N");
			logger.info("char is updated with value N");
		}

	}

	protected ServiceAgreement_Id getActiveUtilitySA(Account_Id accountId) {
		ServiceAgreement_Id saId = null;
		// Fetches every service agreement of the account; the loop takes the first match in the
		// order the query returns them.
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", (StringId) accountId);
		List<ServiceAgreement> saList = SAQuery.list();
		for (ServiceAgreement sa : saList) {
			ServiceType serviceType = sa
					.getServiceAgreementType().getServiceType();
			// Service type codes are compared trimmed and without regard to case, so e and E both
			// qualify.
			if (serviceType.getId().getIdValue().trim()
					.equalsIgnoreCase("E")) {
				// Status must equal the ACTIVE or REACTIVATED lookup value; agreements in any
				// other status are skipped.
				if (((Object) (sa).getStatus()
						.getLookupValue()).equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue())
						|| ((Object) (sa).getStatus()
								.getLookupValue()).equals(ServiceAgreementStatusLookup.constants.REACTIVATED.getLookupValue())) {
					saId = sa.getId();
					break;
				}
			}
		}
		// With no matching agreement, addError is called with the message from
		// MessageRepository.utilSANotFound.
		if (isNull(saId)) {
			addError(MessageRepository.utilSANotFound());
		}
		return saId;
	}

}
