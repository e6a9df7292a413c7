/*
 * Runs as a case enter-status algorithm. On invoke it finds the account's SA for the configured SA
 * type and reads the adjustment amount string from the case characteristic named by a parameter.
 * It then creates an adjustment of the configured type on that SA. setCase must be called before
 * invoke, which reads the held case. The next-status, transition-condition and auto-transition
 * hooks return null, and the original status is ignored.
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

/**
 * Creates an adjustment for the augmentation charges on the case's account,
 * using the amount held in a case characteristic.
 */
public class CmCreateAdjForAgumentationCharges_Impl extends
		CmCreateAdjForAgumentationCharges_Gen implements
		EnterStatusAlgorithmSpot {
	/**
	 * Case given by setCase; invoke reads its account id and characteristics, so it stays null
	 * until setCase runs.
	 */
	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * Constant for getting logging object.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmCreateAdjForAgumentationCharges_Impl.class);

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		// A new helper is built on each invoke and kept in the field.
		this.commomBusinessComp = new CmCommonBusinessComp_Impl();
		ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(getSAType().trim(), toDoCase.getAccountId());
		if (notNull(saId)){
			String adjAmount = commomBusinessComp.getCaseCharVal(getCharForAmount(), toDoCase);
			// A blank or missing characteristic value adds an error and no adjustment is created.
			if(notBlank(adjAmount)){
				String adjId = commomBusinessComp.createAdjustment(getAdjustmentType(), saId, adjAmount);
				logger.info("-------------Created Adjustment Id : "+adjId);
			}else{
				addError(MessageRepository.requiredValues("Adjustment Amount"));
			}
		}else{
			// The message shows the SA type as configured, before trimming.
			addError(MessageRepository.requiredValues("Service Agreement Id for SAType :"+getSAType()));
		}

	}

}
