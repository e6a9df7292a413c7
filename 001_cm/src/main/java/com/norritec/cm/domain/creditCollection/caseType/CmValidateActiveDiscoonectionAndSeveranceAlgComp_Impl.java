/*
 * Runs as an enter-status validation on a case and adds errors rather than stopping at the first
 * problem. invoke takes the case set by setCase and derives its case type and account. For each
 * configured case type, it checks for other open cases of that type on the account and runs the
 * service agreement and severance checks. An open case is one whose status condition is not FINAL.
 * The original case status passed in is ignored.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.StatusConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmValidateActiveDiscoonectionAndSeveranceAlgComp_Impl
		extends
			CmValidateActiveDiscoonectionAndSeveranceAlgComp_Gen
		implements
			EnterStatusValidationAlgorithmSpot {

	private final static Logger logger = LoggerFactory
			.getLogger(CmValidateActiveDiscoonectionAndSeveranceAlgComp_Impl.class);

	ToDoCase toDoCase;

	CaseType caseType;
	CaseType caseType_1;
	CaseType caseType_2;
	CaseType caseType_3;
	CaseType caseType_4;

	Account account;

	public void setCase(ToDoCase caseParm) {
		this.toDoCase = caseParm;
	}

	/**
	 * The original status is not kept, and none of the checks look at it.
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
	}

	public void invoke() {

		caseType = toDoCase.getCaseStatus().fetchIdCaseType();
		account = (toDoCase.getAccountId()).getEntity();

		// Each configured type is handled the same way. If the case being validated is itself of
		// that type, the current case may be one of the open ones; otherwise any open case of the
		// type counts as a conflict.
		if (notNull(getCaseType_1())) {
			caseType_1 = (CaseType) getCaseType_1();

			if (caseType.equals(caseType_1)) {
				checkActiveOriginalCaseExist(caseType_1, account);
				// The SA and severance check does not use the case type it is given, so it
				// repeats, with the same errors, once for every configured type.
				valideActiveDiscoonectionAndSeverance(caseType_1, account);
			} else {
				checkActiveCaseExist(caseType_1, account);
				valideActiveDiscoonectionAndSeverance(caseType_1, account);
			}
		}

		if (notNull(getCaseType_2())) {
			caseType_2 = (CaseType) getCaseType_2();

			if (caseType.equals(caseType_2)) {
				checkActiveOriginalCaseExist(caseType_2, account);
				valideActiveDiscoonectionAndSeverance(caseType_2, account);
			} else {
				checkActiveCaseExist(caseType_2, account);
				valideActiveDiscoonectionAndSeverance(caseType_2, account);
			}
		}

		if (notNull(getCaseType_3())) {
			caseType_3 = (CaseType) getCaseType_3();

			if (caseType.equals(caseType_3)) {
				checkActiveOriginalCaseExist(caseType_3, account);
				valideActiveDiscoonectionAndSeverance(caseType_3, account);
			} else {
				checkActiveCaseExist(caseType_3, account);
				valideActiveDiscoonectionAndSeverance(caseType_3, account);
			}
		}

		if (notNull(getCaseType_4())) {
			caseType_4 = (CaseType) getCaseType_4();

			if (caseType.equals(caseType_4)) {
				checkActiveOriginalCaseExist(caseType_4, account);
				valideActiveDiscoonectionAndSeverance(caseType_4, account);
			} else {
				checkActiveCaseExist(caseType_4, account);
				valideActiveDiscoonectionAndSeverance(caseType_4, account);
			}
		}

	}

	/**
	 * Any open case of the given type on the account adds an activeCaseExistOnAccount error naming
	 * the account and the trimmed case type code.
	 */
	private void checkActiveCaseExist(CaseType caseType, Account account) {

		String query = " from ToDoCase tdCase where tdCase.caseStatus.id.caseType=:caseTypeId "
				+ "  and tdCase.caseStatus.statusCondition<>:statusLookUp "
				+ " and tdCase.accountId=:acctId ";

		Query<ToDoCase> caseQuery = this.createQuery(query);
		caseQuery.bindId("caseTypeId", caseType.getId());
		caseQuery.bindLookup("statusLookUp",
				StatusConditionLookup.constants.FINAL);
		caseQuery.bindId("acctId", account.getId());

		List<ToDoCase> tdCaseList = caseQuery.list();

		if (tdCaseList.size() > 0) {
			logger.info("Active case exist");
			addError(MessageRepository.activeCaseExistOnAccount(account.getId()
					.getIdValue(), caseType.getId().getIdValue().trim()));
		}
	}

	/**
	 * Runs the same query as checkActiveCaseExist but tolerates one match. With the current case
	 * and one other open case of this type, the list has 2 entries and an error is added; with
	 * only the current case it has 1 entry and no error is added.
	 */
	private void checkActiveOriginalCaseExist(CaseType caseType, Account account) {

		String query = " from ToDoCase tdCase where tdCase.caseStatus.id.caseType=:caseTypeId "
				+ "  and tdCase.caseStatus.statusCondition<>:statusLookUp "
				+ " and tdCase.accountId=:acctId ";

		Query<ToDoCase> caseQuery = this.createQuery(query);
		caseQuery.bindId("caseTypeId", caseType.getId());
		caseQuery.bindLookup("statusLookUp",
				StatusConditionLookup.constants.FINAL);
		caseQuery.bindId("acctId", account.getId());

		List<ToDoCase> tdCaseList = caseQuery.list();

		// The current case itself is one of the active cases
		if (tdCaseList.size() > 1) {
			logger.info("Active case exist");
			addError(MessageRepository.activeCaseExistOnAccount(account.getId()
					.getIdValue(), caseType.getId().getIdValue().trim()));
		}
	}

	/**
	 * Counts the active electric SAs (service type code E). It also checks every SA of the
	 * account, electric or not, for an active severance process.
	 */
	private void valideActiveDiscoonectionAndSeverance(CaseType caseType,
			Account account) {

		int count = 0;
		boolean flag = false;
		String query = " from ServiceAgreement sa where sa.account=:acct ";

		Query<ServiceAgreement> saQuery = this.createQuery(query);
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);

		List<ServiceAgreement> saList = saQuery.list();

		// An account with no SAs skips all the checks below, so no error is added.
		if (saList.size() > 0) {

			for (ServiceAgreement sa : saList) {
				if (notNull(sa)) {
					if (sa.getServiceAgreementType().getServiceType().getId()
							.getIdValue().trim().equalsIgnoreCase("E")) {
						flag = true;
						if (sa.getStatus().isActive()) {
							count = count + 1;
						}

					}

					String severanceQuery = " from SeveranceProcess sevPrc "
							+ " where sevPrc.serviceAgreement=:serviceAgreement "
							+ " and sevPrc.severanceStatus=:statusLookUp ";

					Query<SeveranceProcess> sevPrcQuery = this
							.createQuery(severanceQuery);

					sevPrcQuery.bindEntity("serviceAgreement", sa);
					sevPrcQuery.bindLookup("statusLookUp",
							SeveranceStatusLookup.constants.ACTIVE);

					List<SeveranceProcess> sevPrcList = sevPrcQuery.list();

					// Only the first active severance process of each SA is named in the error.
					if (sevPrcList.size() > 0) {
						SeveranceProcess sevPrc = sevPrcList.iterator().next();
						logger.info("Active Severance Exists");
						addError(MessageRepository.activeSeveranceExist(
								account.getId().getIdValue(), sevPrc.getId()
										.getIdValue().trim()));
					}

				}
			}
			// With no electric SA, count is also 0, so both SaNotFound and activeSaNotFound are
			// added. For example, two electric SAs with one active give count 1 and no error here,
			// while two active ones give count 2 and a moreThanOneUtilitySa error.
			if (!flag) {
				addError(MessageRepository.SaNotFound());
			}
			if (count > 1) {
				addError(MessageRepository.moreThanOneUtilitySa());
			}
			if (count < 1) {
				addError(MessageRepository.activeSaNotFound());
			}
		}

	}
}
