/*
 * Checks a to-do case before it enters a status. invoke reads the case's value for the
 * characteristic type from getCharType, finds the account's master service agreement through
 * getMasterSA and isValidSAType, and compares the case value with that agreement's latest CMHRUSTY
 * value. An error is added on a match, when the case value is Postpaid and the agreement has no
 * CMHRUSTY entry, or when no master agreement is found. setCase must run before invoke, because
 * invoke starts from the stored case.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmValidateMtrServicePostPre_Impl extends CmValidateMtrServicePostPre_Gen implements EnterStatusValidationAlgorithmSpot {

	// In this Algorithm Reference as "Master Service Agreement"
	// aka "MasterSA_Id"
	ToDoCase toDoCas;
	ToDoCase_Id caseId;
	Account_Id acctNum;
	/**
	 * Trimmed case value; it is compared with latsaCharVal, which stays null when the master
	 * agreement has no CMHRUSTY characteristic.
	 */
	String charVal = null;
	String latsaCharVal = null;
	ServiceAgreement_Id saId;
	/**
	 * Holds a reference to the standard logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmValidateMtrServicePostPre_Impl.class);

	@Override
	public void setCase(ToDoCase toDoCase) {
		toDoCas = toDoCase;

	}

	/**
	 * Ignored; the check depends only on the case and its account.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	@Override
	public void invoke() {
		caseId = toDoCas.getId();
		logger.info("Case_Id is = " + caseId);

		acctNum = caseId.getEntity().getAccountId();
		logger.info("Account_Id is = " + acctNum);

		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();

		// The result is trimmed at once, so getCaseCharVal must return a non-null string or this
		// line throws.
		charVal = commomBusinessComp.getCaseCharVal(getCharType(), caseId.getEntity()).trim();
		logger.info("Char Value from CMHRUSTY = " + charVal);

		// Passed to getMasterSA, where an agreement qualifies only if its agreement type has this
		// characteristic set to Y.
		CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");

		// Fetching the ServiceAgreement_id for MasterSA
		saId = getMasterSA(acctNum, masterSaChar.getEntity());
		logger.info("ServiceAgreement_Id = " + saId);

		if (notNull(saId)) {
			// Sorting by effective date descending makes firstRow the most recent CMHRUSTY entry
			// on the agreement.
			ListFilter<ServiceAgreementCharacteristic> saCharFilter = saId.getEntity()
					.getCharacteristics()
					.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
			CharacteristicType_Id charId_cmHrUsTy = new CharacteristicType_Id("CMHRUSTY");
			CharacteristicType charTypCd = charId_cmHrUsTy.getEntity();
			saCharFilter.bindEntity("charTypeCd", charTypCd);
			if (!isNull(saCharFilter.firstRow())) {
				latsaCharVal = saCharFilter.firstRow().getCharacteristicValue()
						.trim();
			}
			logger.info("latsaCharVal is = " + latsaCharVal);
			// The match is case-sensitive, but Postpaid is compared ignoring case. Example: case
			// Prepaid with latest Prepaid errors; case Postpaid with no entry (latsaCharVal null)
			// errors; case Prepaid with latest Postpaid passes.
			if ((charVal.equals(latsaCharVal))
					|| ((charVal.equalsIgnoreCase("Postpaid")) && (isEmptyOrNull(latsaCharVal)))) {
				logger.info("Inside if loop -- The Account is already Postpaid/Prepaid");
				addError(MessageRepository.invalid("The Account is already Postpaid/Prepaid"));
			}
			logger.info("CharValues are not same");
		}

		else {
			// Reached when getMasterSA returns null: no type-E agreement with MASTERSA set to Y is
			// active or pending start.
			addError(MessageRepository.invalid("MasterSA_Id not found with active or pendingStart status"));
		}

	}

	/**
	 * Walks the account's agreements by start date, direction -1. Returns the first agreement of
	 * service type E whose agreement type has MASTERSA set to Y and whose status is active or
	 * pending start. If no matching agreement has such a status, null is returned.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id acctNum, CharacteristicType masterSA) {

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;
		Query saQuery = this.createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", acctNum);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();
				// Service type is compared trimmed and ignoring case; agreements of other types,
				// or those failing isValidSAType, are passed over.
				if (("E".equalsIgnoreCase(serviceType)) && (isValidSAType(saId, masterSA))) {
					eligibleSAId = saId;
					// A qualifying agreement that is neither active nor pending start is dropped
					// and the loop goes on to the next row, so a later row that is active can
					// still be returned.
					if ((!eligibleSAId.getEntity().getStatus().isActive()
							&& !eligibleSAId.getEntity().getStatus().isPendingStart())) {
						eligibleSAId = null;
						continue;
					}
					count++;
					break;
				}

			}
		}
		
		return eligibleSAId;

	}

	/**
	 * Scans the agreement type's characteristics for one whose type id matches charType's id and
	 * whose value is Y, both trimmed and compared ignoring case; returns false when none matches,
	 * including for an empty set.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();
		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if ((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim()))
					&& (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))) {
				return true;
			}
		}
		return false;

	}

}
