/*
 * Validates entry into a case status by checking the case's account against two configured case
 * types and its service agreements. invoke reads the case given to setCase and counts the open
 * cases of each configured type on the account. When the current case has that type, it is itself
 * counted, so the limit is one; otherwise any open case is an error. After each case-type check,
 * an error is added for every service agreement on the account that has service type id E and a
 * status that is not active.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCheckActiveCaseExistAlgComp_Impl extends CmCheckActiveCaseExistAlgComp_Gen
		implements EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCheckActiveCaseExistAlgComp_Impl.class);

	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	CaseType caseType;
	CaseType caseType_1;
	CaseType caseType_2;
	Account account;

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {
		case_Id = toDoCase.getId();
		account = toDoCase.getAccountId().getEntity();
		// The case type comes from the status id, which is keyed by case type.
		caseType = toDoCase.getCaseStatus().fetchIdCaseType();
		// When the current case has the configured case type it is itself
		// one of the open cases, so only a further open case is an error.
		if (notNull(getCaseType_1())) {
			caseType_1 = getCaseType_1();
			if (caseType.equals(caseType_1)) {
				checkActiveOriginalCaseExist(caseType_1, account);
				// Runs after each case-type check, so when both case types resolve, the agreements
				// are checked twice and their errors are added twice.
				checkActiveServiceAgreement(account);
			} else {
				checkActiveCaseExist(caseType_1, account);
				checkActiveServiceAgreement(account);
			}

		}
		if (notNull(getCaseType_2())) {
			caseType_2 = getCaseType_2();
			if (caseType.equals(caseType_2)) {
				checkActiveOriginalCaseExist(caseType_2, account);
				checkActiveServiceAgreement(account);
			} else {
				checkActiveCaseExist(caseType_2, account);
				checkActiveServiceAgreement(account);
			}

		}

	}

	/**
	 * check whether any open case of the given type exists on the account
	 * 
	 * @param caseType
	 * @param account
	 */
	private void checkActiveCaseExist(CaseType caseType, Account account) {
		// Matches cases whose status belongs to the given case type, whose condition is open and
		// whose account is the given one.
		Query<ToDoCase> caseQuery = createQuery(" from ToDoCase tdCase where tdCase.caseStatus.id.caseType=:caseTypeId "
				+ "  and tdCase.caseCondition=:statusLookUp "
				+ " and tdCase.accountId=:acctId ");
		caseQuery.bindId("caseTypeId",
				(StringId) caseType.getId());
		caseQuery.bindLookup("statusLookUp", CaseConditionLookup.constants.OPEN);
		caseQuery.bindId("acctId", (StringId) account.getId());

		List<ToDoCase> tdCaseList = caseQuery.list();

		// Any single match is an error; for example, one open case of the type on the account is
		// enough.
		if (tdCaseList.size() > 0) {

			addError(MessageRepository.activeCaseExistOnAccount(account
					.getId().getIdValue(), caseType.getId().getIdValue()
					.trim()));

		}

	}

	/**
	 * checking for Active Case Exist for Original Case.
	 * 
	 * @param caseType
	 * @param account
	 */
	private void checkActiveOriginalCaseExist(CaseType caseType,
			Account account) {
		// checking for Active Case Exist for Original Case.
		Query<ToDoCase> caseQuery = createQuery(" from ToDoCase tdCase where tdCase.caseStatus.id.caseType=:caseTypeId "
				+ "  and tdCase.caseCondition=:statusLookUp "
				+ " and tdCase.accountId=:acctId ");
		caseQuery.bindId("caseTypeId",
				(StringId) caseType.getId());
		caseQuery.bindLookup("statusLookUp", CaseConditionLookup.constants.OPEN);
		caseQuery.bindId("acctId", (StringId) account.getId());

		List<ToDoCase> tdCaseList = caseQuery.list();

		// One open match is taken to be the current case itself, so at least two matches are
		// needed for an error: one result passes and two fail.
		if (tdCaseList.size() > 1) {
			logger.info("An active case Exist");
			addError(MessageRepository.activeCaseExistOnAccount(account
					.getId().getIdValue(), caseType.getId().getIdValue()
					.trim()));

		}
	}

	/**
	 * checking for Active Service Agreement.
	 * 
	 * @param account
	 */
	private void checkActiveServiceAgreement(Account account) {
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);
		List<ServiceAgreement> saList = saQuery.list();
		// Every service agreement of the account is examined, not only those linked to the case.
		if (notNull(saList)) {
			for (ServiceAgreement agreement : saList) {
				// The service type id is trimmed and compared ignoring case, so "e" and "E " both
				// match. Each matching agreement whose status is not active adds its own error.
				if (agreement.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim().equalsIgnoreCase("E")
						&& !agreement.getStatus().isActive()) {
					addError(MessageRepository.inActiveServiceAgreement(agreement
							.getId().getIdValue()));
				}
			}
		}
	}

}
