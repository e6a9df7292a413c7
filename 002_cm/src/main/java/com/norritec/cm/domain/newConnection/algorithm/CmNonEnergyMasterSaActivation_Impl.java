/*
 * Runs as an enter-status algorithm on a to-do case. For each service agreement type in the
 * comma-separated SA type parameter, it finds the case account's service agreement of that type.
 * It activates or terminates that agreement when it is pending start or pending stop. setCase must
 * run before invoke, because invoke reads the account from the stored case. Problems are reported
 * through addError, and the next-status and auto-transition getters return null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmNonEnergyMasterSaActivation_Impl extends
		CmNonEnergyMasterSaActivation_Gen implements
		EnterStatusAlgorithmSpot {

	/** Initialize the logger */
	private static final Logger logger = LoggerFactory
			.getLogger(CmNonEnergyMasterSaActivation_Impl.class);

	/**
	 * Set by setCase; invoke takes the account id from it, so it must be non-null by then.
	 */
	ToDoCase toDoCase;
	/**
	 * Overwritten on each loop pass; after invoke it holds the agreement found for the last SA
	 * type.
	 */
	ServiceAgreement_Id nonEnergyMasterSAId;
	CmCommonBusinessComp_Impl commomBusinessComp;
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
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Only the outer whitespace is trimmed, so a parameter of "A, B " splits into "A" and "
		// B", and each piece is passed as-is to the lookup.
		String[] saTypes = this.getSAType().toString().trim().split(",");
		if(notNull(saTypes)){
			for(String str:saTypes){
				nonEnergyMasterSAId =commomBusinessComp.getServiceAgreementId(str, this.toDoCase.getAccountId());
				// A missing agreement for one type reports an error but the loop goes on to the
				// remaining types.
				if(isNull(nonEnergyMasterSAId)){
					addError(MessageRepository.requiredValues("Master Service Agreement Id"));
				} else {
					// Only a non-active agreement that is pending start or pending stop is
					// changed, using the system date; any other status, such as already active,
					// reports a status error instead.
					if (!nonEnergyMasterSAId.getEntity().getStatus().isActive() && (nonEnergyMasterSAId.getEntity().getStatus().isPendingStart() ||
							nonEnergyMasterSAId.getEntity().getStatus().isPendingStop())) {
						nonEnergyMasterSAId.getEntity().activateOrTerminate(getSystemDateTime().getDate());
					} else{
						addError(MessageRepository.masterSAStatusNeedToCheck());
					}
					
				}
			}
		}else {
			addError(MessageRepository.requiredValues("Service Agreement Id for SAType :"+getSAType()));
		}

	}

}
