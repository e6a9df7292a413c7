/*
 * Exit-status algorithm that blocks the case from leaving its status while the account's
 * processing fee remains unpaid. invoke looks up the fee service agreement of the account of the
 * case given to setCase. It adds an error when that agreement's current balance is positive, or
 * when the account has no such agreement.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmCheckProcessFeeIsPaid_Impl extends CmCheckProcessFeeIsPaid_Gen
		implements ExitStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmCheckProcessFeeIsPaid_Impl.class);
	ToDoCase toDoCase = null;
	Account_Id accId;
	ServiceAgreement processSA = null;
	CCBUtils ccbUtils = null;
	int curbal;

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;

	}

	/**
	 * The next status is ignored.
	 */
	public void setNextCaseStatus(CaseStatus arg0) {
	

	}

	
	public void invoke() {
		ccbUtils = new CCBUtils();
		accId = toDoCase.getAccountId();
		processSA = getProcessFeeSA();
		logger.info("Process Sa >>>>>>>>>>>>" + processSA);
		if (notNull(processSA)) {
			// intValue drops the fraction before the comparison. A balance of 0.75 becomes 0 and
			// passes, while 1.20 becomes 1 and raises the error.
			curbal = processSA.getCurrentBalance().getAmount().intValue();

			if (curbal > 0) {
				addError(MessageRepository
						.ncCaseExitMonitor("Processing Fee is not paid"));
			}
		} else {
			// Raised when no service agreement of the account meets all the conditions in
			// getProcessFeeSA.
			addError(MessageRepository
					.nccaseSARequired("Acct doesn't have SA with SATYPE"));
		}
	}

	// Metered SA of the case's account whose SA type has PROCFEE = YES and no special role
	private ServiceAgreement getProcessFeeSA() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
		// Every service agreement of the account is examined, and each is checked against the
		// characteristics of its service agreement type.
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			ServiceAgreementTypeCharacteristics saTypeChars = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), 
					serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity().getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			ServiceAgreementTypeCharacteristic saTypeChar;
			while (saTypeItr.hasNext()) {
				saTypeChar = saTypeItr.next();
				// All four conditions must hold: characteristic type PROCFEE, service type M,
				// blank special role, and value YES, each compared after trimming and ignoring
				// case.
				if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
						&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
					// Each match overwrites the previous one, so the last matching agreement in
					// list order is returned.
					processSA = serviceAgreement;
				}
			}
		}
		logger.debug("Sa Id: " + processSA);
		return processSA;
	}	
}
