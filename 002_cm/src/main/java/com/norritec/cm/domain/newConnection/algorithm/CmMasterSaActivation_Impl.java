/*
 * Activates or terminates the master service agreement of a to-do case's account when the case
 * enters a status. The framework hands the case to setCase, and invoke then reads it. invoke lists
 * the account's service agreements and picks the one whose type matches the MasterSATypeChar soft
 * parameter. If that agreement is pending start or pending stop, it is activated or terminated as
 * of the process date. A missing parameter, a missing agreement or an unsuitable status is
 * reported through addError.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmMasterSaActivation_Impl extends CmMasterSaActivation_Gen
implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmMasterSaActivation_Impl.class);
	/**
	 * Set by setCase and read by invoke, so setCase must be called before invoke.
	 */
	ToDoCase toDoCase;
	ServiceAgreement_Id masterSAId;

	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	/**
	 * Returns null: this enter-status step acts on the service agreement and names no next case
	 * status of its own.
	 */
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
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		// Get the master SA Type char; it is required.
		if (!isEmptyOrNull(getMasterSATypeChar().toString())) {

			// Get the list of service agreements for this customer.

			List<ServiceAgreement_Id> saIdList = postDataToEntityChar.getServiceAgreementIdList(toDoCase.getAccountId());

			if (isNull(saIdList))
				addError(MessageRepository.validSANotFound(toDoCase.getAccountId().toString().trim()));

			// Go through each SA and find SA type flagged as master SA.
			masterSAId = postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());

			// There are three outcomes. No matching agreement gives a required-value error. An
			// agreement that is not active and is pending start or pending stop is activated or
			// terminated. Any other status, such as one that is already active, gives
			// masterSAStatusNeedToCheck.
			if (isNull(masterSAId))
				addError(MessageRepository.requiredValues("Master Service Agreement Id"));
			else if (!masterSAId.getEntity().getStatus().isActive()
					&& (masterSAId.getEntity().getStatus().isPendingStart()
							|| masterSAId.getEntity().getStatus().isPendingStop())) {
				masterSAId.getEntity().activateOrTerminate(getProcessDateTime().getDate());
			} else
				addError(MessageRepository.masterSAStatusNeedToCheck());
		} else
			addError(MessageRepository.requiredValues("Soft Param MasterSATypeChar"));
	}
}
