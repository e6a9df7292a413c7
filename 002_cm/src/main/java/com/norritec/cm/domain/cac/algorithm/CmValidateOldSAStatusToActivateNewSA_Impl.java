/*
 * Checks, when a case enters a status, that the account's latest eligible SA is closed. invoke
 * asks CmCommonUtilsPreAdt.getLatestEligibleSA for an SA of the case's account. It adds a
 * no-master-SA error naming the account when none is found, and adds another error naming the SA
 * when that SA is not closed. setCase must be called before invoke, and the remaining getters and
 * setters return null or do nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateOldSAStatusToActivateNewSA_Impl extends
		CmValidateOldSAStatusToActivateNewSA_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmValidateOldSAStatusToActivateNewSA_Impl.class);
	ToDoCase toDoCase = null;

	/**
	 * default constructor
	 */
	public CmValidateOldSAStatusToActivateNewSA_Impl() {
		super();
	}

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.debug("in CmValidateOldSAStatusToActivateNewSA_Impl@invoke Start---");
		CmCommonUtilsPreAdt utilsPreAdt = new CmCommonUtilsPreAdt();
		ServiceAgreement_Id saId = utilsPreAdt.getLatestEligibleSA(
				toDoCase.getAccountId(), null);
		
		if (isNull(saId)) {
			
			addError(MessageRepository.noMasterServiceAgreement(
					toDoCase.getAccountId().getIdValue().trim()));
		}
		
		logger.debug("latest Master SA Id : " + saId);
		// Any status other than closed, such as active or stopped, adds the error with the SA's
		// trimmed id.
		if (!saId.getEntity().getStatus().isClosed()) {
			addError(MessageRepository
					.reconProcessStopDueToOldSANotClosed(saId.getIdValue()
							.trim()));
		}
		logger.debug("in CmValidateOldSAStatusToActivateNewSA_Impl@invoke End---");
	}
}
