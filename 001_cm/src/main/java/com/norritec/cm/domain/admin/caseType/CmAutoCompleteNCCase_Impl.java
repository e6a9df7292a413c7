/*
 * Auto-transition algorithm that moves a case to a configured status once the case's account holds
 * an electric-service agreement that is active or reactivated. invoke walks every service
 * agreement of the account. Each match sets caseStatus from the current case type and the
 * NextStateName soft parameter and switches isAutoTransit to TRUE. The platform then reads both
 * values through the getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAutoCompleteNCCase_Impl extends CmAutoCompleteNCCase_Gen
		implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAutoCompleteNCCase_Impl.class);
	ToDoCase todocase = null;
	CaseStatus caseStatus = null;
	/**
	 * Starts as FALSE, so a case whose account has no matching agreement stays where it is.
	 */
	Bool isAutoTransit = Bool.FALSE;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return isAutoTransit;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todocase = toDoCase;

	}

	/*
	 * Algorithm for NC cases: transitions the case when the account has an
	 * active or reactivated electric service agreement.
	 */

	@Override
	public void invoke() {
		logger.info(" >>>>>>> Invoking  CmAutoCompleteNCCase_Impl >>>>>>>>>>>>");
		ServiceAgreement serviceAgreement = null;
		ServiceAgreement utilitySA = null;
		ServiceAgreement oldUtilitySA = null;
		// The query binds the account entity taken from the case, so setCase must have been called
		// before invoke.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", todocase.getAccountId().getEntity());
		QueryIterator saIterator = saQuery.iterate();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// The service type id is trimmed and compared with "E" ignoring case.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {
				if (serviceAgreement.getStatus().isActive()
						|| serviceAgreement.getStatus().isReactivated()) {

					// The target status is keyed by the case type of the case's current status
					// plus the trimmed soft parameter, so several matching agreements all yield
					// the same status.
					CaseStatus_Id caseStatusId = new CaseStatus_Id(
							new CaseType_Id(
									todocase.getCaseStatus().fetchIdCaseType()
											.getId().getIdValue()),
							getNextStateName().trim());
					caseStatus = caseStatusId.getEntity();
					isAutoTransit = Bool.TRUE;
				}
			}
		}
		logger.info(" >>>>>>> Exit from Invok  CmAutoCompleteNCCase_Impl >>>>>>>>>>>>");
	}

}
