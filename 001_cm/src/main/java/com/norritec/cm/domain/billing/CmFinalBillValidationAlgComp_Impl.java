/*
 * Auto-transition check for a to-do case: decides from the case's account whether a completed bill
 * with a closing bill segment exists for an electricity agreement. invoke needs setCase first. It
 * leaves its answer in caseStatus and status, which getNextCaseStatus and getShouldAutoTransition
 * then return. The next status code comes from the parameter on the Gen class and is paired with
 * the case's own case type.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * This algorithm is used to validate final bill exist or not.
 * If the final bill exist then out bound the case to defined status
 * If the final bill doesn't exist then case will not outbound.
 */

public class CmFinalBillValidationAlgComp_Impl extends CmFinalBillValidationAlgComp_Gen implements AutoTransitionAlgorithmSpot{

	private static final Logger logger = LoggerFactory.getLogger(CmFinalBillValidationAlgComp_Impl.class);
	/**
	 * State shared between setCase, invoke and the getters.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account account;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;
	ServicePoint_Id servicePoint_Id;
	ServiceAgreement serviceAgreement;
	String nextStatus;
	CaseStatus caseStatus;
	Bool status;
	
	public CmFinalBillValidationAlgComp_Impl() {
	}

	public CaseStatus getNextCaseStatus() {		
		return caseStatus;
	}

	public String getNextTransCondition() {	
		// Always null; no transition condition is supplied.
		return null;
	}

	public Bool getShouldAutoTransition() {		
		return status;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void invoke() {
		
		account = toDoCase.getAccountId().getEntity();
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		// If the account has no agreement of type E, caseStatus and status keep their earlier
		// values, which are null on a new instance.
		if(notNull(saList)){
		for (ServiceAgreement said : saList) {
			// The service type is trimmed and compared against E without case; each matching
			// agreement overwrites the result, so the last one in list order decides.
			if (said.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {

				serviceAgreement=said;
			
			// Looks for a completed bill with a closing bill segment for the SA.
			
			Query<BillSegment> bsQuery = createQuery(" from Bill bill  where bill.id in (select bs.billId from BillSegment bs  "
					+ "where bs.serviceAgreement=:saId  and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus");			
			// The query returns Bill rows despite the variable's type; only the number of rows is
			// used.
			bsQuery.bindLookup("billStatus",BillStatusLookup.constants.COMPLETE);
			bsQuery.bindBoolean("closingBS", Bool.TRUE);
			bsQuery.bindEntity("saId", serviceAgreement);
			
				// A match gives TRUE and the configured status; no match builds the status id with
				// a null code and gives FALSE.
				if (bsQuery.list().size() > 0) {

					nextStatus = getNextStatus().trim();
					caseStatus = new CaseStatus_Id(
							toDoCase.getCaseStatus().fetchIdCaseType().getId(),
							nextStatus).getEntity();
					status = Bool.TRUE;					
				} else {
					nextStatus = null;
					caseStatus = new CaseStatus_Id(
							toDoCase.getCaseStatus().fetchIdCaseType().getId(),
							nextStatus).getEntity();
					status = Bool.FALSE;
				}
		}
	}
	}
	}
}
