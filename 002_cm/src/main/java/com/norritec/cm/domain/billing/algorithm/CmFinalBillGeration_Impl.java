/*
 * Generates, freezes and completes a final bill when a to-do case enters a status. invoke reads
 * the case's account and asks getLatestMasterSA for the newest master SA of service type "E" that
 * is not a sub-SA. It then takes that SA's most recently started service point and uses its stop
 * date as the bill cutoff. Bill generation and completion sit between startChanges and
 * saveChanges. setCase must run before invoke, and the three transition getters return null.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.List;

public class CmFinalBillGeration_Impl extends CmFinalBillGeration_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and dereferenced at the start of invoke, so it must be set first.
	 */
	ToDoCase toDoCase = null;

	public void invoke() {

		BillCycleSchedule billCycleSchedule = null;
		BillGenerationData billGenData = null;
		
		// Reloads the case entity through its id before reading the account.
		ToDoCase todoCase = toDoCase.getId().getEntity();
		Account_Id acctId = todoCase.getAccountId();
		Bill bill = null;

		// Null when the account has no matching master SA; an error has been added in that case.
		ServiceAgreement_Id mstId = getLatestMasterSA(acctId);

		ServiceAgreementServicePoint_Id oldserPointId = null;
		

			// Latest service point of the master SA; its stop date is the cutoff
			StringBuilder getBfQuery1 = new StringBuilder(
					"from ServiceAgreementServicePoint sasp "
							+ "where sasp.serviceAgreement=:saId");

			Query<QueryResultRow> getSaSp = createQuery(getBfQuery1.toString());
			getSaSp.bindId("saId", mstId);
			getSaSp.addResult("spoldId", "sasp.id");
			getSaSp.addResult("start_date1", "sasp.startDateTime");
			// A direction of -1 puts the newest start first, so firstRow is the latest service
			// point.
			getSaSp.orderBy("start_date1",-1);

			// firstRow is called once to test for a row and again to read it.
			if (getSaSp.firstRow() != null) {
				QueryResultRow resultRow = getSaSp.firstRow();
				oldserPointId = (ServiceAgreementServicePoint_Id) resultRow
						.get("spoldId");

			} else {
				addError(MessageRepository.noRequiredServicePoint(mstId
						.getIdValue()));
			}
			
			// Entity changes from bill generation and completion are made after this call and
			// saved by saveChanges at the end.
			startChanges();
			
		billGenData = new BillGenerationData_Impl();

		// Estimates are allowed and the billing option is on for this bill.
		billGenData.setAreEstimatesAllowed(Bool.TRUE);
		billGenData.setHasBillingOption(Bool.TRUE);
		// Cutoff is the date part of the service point's stop date-time, so the bill covers usage
		// up to when that point stopped.
		billGenData.setCutoffDate((oldserPointId
				.getEntity()).getStopDateTime().getDate());

		bill = acctId.getEntity().generateAndFreezeBill(billGenData);

		BillCompletionInputData billComInputData = null;
		billComInputData = new BillCompletionInputData_Impl();
		
		// The bill date is the current system date, not the cutoff date.
		billComInputData.setBillDate(getSystemDateTime().getDate());

		bill.complete(billComInputData);
		
		saveChanges();
	}

	/**
	 * Returns null: no next case status is supplied.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * Returns null: no transition condition is supplied.
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns null rather than TRUE or FALSE.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;
	}

	/**
	 * The original status is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/**
	 * Joins each SA to its type, for this account only, service type "E" and types with
	 * isSubServiceAgreement 'N'. Rows are newest start date first. Returns the first row's id, and
	 * adds an error when there are no rows.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {
		ServiceAgreement_Id newsSAId = null;
		StringBuilder strQuery = new StringBuilder();
		Iterator iterator = null;
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement ='N'  ");

		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", accountId);
		// Only agreement types of service type "E" qualify.
		saQuery.bindId("serviceType", new ServiceType_Id("E"));
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		saQuery.orderBy("startDate",-1);

		// All matching rows are loaded, though the loop below keeps only the first.
		List<QueryResultRow> rows1 = saQuery.list();

		if (!rows1.isEmpty()) {

			// Most recently started master SA
			for (iterator = rows1.iterator(); iterator.hasNext();) {
				QueryResultRow row1 = (QueryResultRow) iterator.next();

				newsSAId = (ServiceAgreement_Id) row1.get("saId");

				break;

			}
		} else {
			addError(MessageRepository.noMasterServiceAgreement(accountId
					.getIdValue()));
		}
		return newsSAId;
	}

}
