/*
 * When a case enters a status, finds one service agreement of the case's account and activates or
 * terminates it. invoke gets the account's SA ids from CmPostCaseCharToEntityCharBusinessComp_Impl
 * and asks the same component to pick the SA eligible for the MasterSATypeChar characteristic
 * type. It then checks that SA's status. setCase must run first, because invoke reads the account
 * from the stored case. The getters return null, so case flow is left to the caller.
 */
package com.norritec.cm.domain.cac.algorithm;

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

/**
 * This will activate the Master SA.
 */
public class CmCACRECONAGRIMasterSaActivation_Impl extends CmCACRECONAGRIMasterSaActivation_Gen
		implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmCACRECONAGRIMasterSaActivation_Impl.class);
	ToDoCase toDoCase;
	ServiceAgreement_Id masterSAId;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		// A new helper is created and masterSAId is overwritten on each invoke.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();

		// The check is on the characteristic type's toString; if that is blank, the else branch
		// reports the soft parameter as required.
		if (!isEmptyOrNull(getMasterSATypeChar().toString())) {
			List<ServiceAgreement_Id> saIdList = postDataToEntityChar.getServiceAgreementIdList(toDoCase.getAccountId());

			// Check whether the case's account has any service agreements
			if (isNull(saIdList)) {
				addError(MessageRepository.validSANotFound(toDoCase.getAccountId().toString().trim()));
			}

			masterSAId = postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());

			if (isNull(masterSAId)) {
				addError(MessageRepository.requiredValues("Master Service Agreement Id"));
			} else {
				// Only an SA that is not active and is either pending start or pending stop goes
				// to activateOrTerminate. An active SA, or one in any other state, raises
				// masterSAStatusNeedToCheck instead.
				if (!masterSAId.getEntity().getStatus().isActive()
						&& (masterSAId.getEntity().getStatus().isPendingStart()
								|| masterSAId.getEntity().getStatus().isPendingStop())) {

					// The date part of the process date-time is passed as the effective date.
					masterSAId.getEntity().activateOrTerminate(getProcessDateTime().getDate());
				} else {
					addError(MessageRepository.masterSAStatusNeedToCheck());
				}
			}
		} else {
			addError(MessageRepository.requiredValues("Soft Param MasterSATypeChar"));
		}
	}
}
