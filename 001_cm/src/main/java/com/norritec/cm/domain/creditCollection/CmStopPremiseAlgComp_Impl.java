/*
 * Decides whether a to-do case should auto-transition, based on the status of its account's
 * electric service agreements. setCase must run before invoke, and the getters report the outcome
 * afterwards. invoke visits each service agreement with service type "E". A stopped one sets the
 * next status from the required nextStatus parameter within the case's current case type and sets
 * the flag TRUE. The first one that is not stopped sets the flag FALSE and ends the scan. As a
 * result, any non-stopped electric agreement, wherever it is in the list, yields FALSE.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmStopPremiseAlgComp_Impl extends CmStopPremiseAlgComp_Gen implements AutoTransitionAlgorithmSpot {
    
	private static final Logger logger = LoggerFactory.getLogger(CmStopPremiseAlgComp_Impl.class);
    ToDoCase toDoCase;
    Account account;
    ServiceAgreement serviceAgreement;
    String nextStatus;
    CaseStatus nextCaseStatus;
    /**
     * Stays FALSE when the account has no electric service agreements, so no transition happens.
     */
    Bool returnStatus = Bool.FALSE;
    public CaseStatus getNextCaseStatus() {		
        		return nextCaseStatus;
    }

    public String getNextTransCondition() {
        		// No transition condition is ever supplied.
        		return null;
    }

    public Bool getShouldAutoTransition() {
       		return returnStatus;
    }

    public void setCase(ToDoCase toDoCase) {
        		this.toDoCase = toDoCase;
    }

    public void invoke() {
    	account = toDoCase.getAccountId().getEntity();
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		// An empty list skips the loop and leaves the earlier results unchanged.
		if(notNull(saList)){
			for(ServiceAgreement agreement:saList){
				if((agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E"))){
					// Transition only while every electric service agreement is stopped
					if(agreement.getStatus().isStopped()){
		        		nextStatus = getNextStatus().trim();
		        		// The status key pairs the case's current case type with the trimmed
		        		// parameter value.
		        		nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
		            	returnStatus = Bool.TRUE;
		            	logger.info("Status Auto Transitioned");
					}
					else{
		        		// Example: agreements [E stopped, E active] first set TRUE, then reset to
		        		// FALSE here and return; [E active, E stopped] returns here at once.
		        		nextStatus = null;
		        		nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
		            	returnStatus = Bool.FALSE;
		            	return;
					}
	            }
			}
		}
    }
}
