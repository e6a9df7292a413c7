/*
 * Decides whether a case moves on automatically. It finds the account's most recently started
 * agreement that is not a sub-agreement and whose type has service type "E". If that agreement's
 * status value is "20", it asks the common business component to move the case to the `NextStatus`
 * soft parameter, and it asks for auto-transition only when a status comes back.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

/**
 * @AlgorithmComponent(softParameters={@AlgorithmSoftParameter(name=" NextStatus",
 *                               type=" SystemCode", lookupEntity="com.norritec.ccb.domain.admin.caseType.CaseStatusLookup",
 *                               required=true)})
 */
public class CmCACMvToNextStatusForActiveSA_Impl extends CmCACMvToNextStatusForActiveSA_Gen implements AutoTransitionAlgorithmSpot {

	Account_Id account_Id;
	ToDoCase toDoCase = null;
	/**
	 * These defaults mean no transition unless `invoke` finds a qualifying agreement and gets a
	 * status back.
	 */
	Bool autoTransitFlg = Bool.FALSE;
	CaseStatus caseStatus = null;
	CmCommonBusinessComp_Impl commomBusinessComp =  new CmCommonBusinessComp_Impl(); 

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
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase newToDoCase) {
		toDoCase = newToDoCase;
	}

	@Override
	public void invoke() {
		PreparedStatement prepareStatement = null;
		String sqlQuery = null;
		String sqlQueryRemMrId = null;
		ServiceAgreement_Id masterSA = null;
		ServicePoint_Id servicePoint_Id = null;
		String spId = null;
		String saSpId = null;
		String rmMrId = null;
		MeterRead_Id RemMrId = null;

		ServiceAgreementStatusLookup saStatus= null;
		// Needs `setCase` to have been called first.
		account_Id = toDoCase.getAccountId();

		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		// The join on type code and the filters on service type and sub-agreement flag select
		// candidate master agreements only.
		strQuery.append(" and saTyp.isSubServiceAgreement ='N'  ");
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());

		saQuery.bindId("acctId", (StringId)account_Id);
		saQuery.bindId("serviceType", (StringId) new ServiceType_Id("E"));
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		saQuery.addResult("saStatus", "sa.status");
		// Descending start date, so `firstRow` is the latest-started candidate.
		saQuery.orderBy("startDate", -1);
		QueryResultRow qryMasterSA = saQuery.firstRow();
		// With no candidate agreement, the getters keep returning null and FALSE.
		if (qryMasterSA == null) {
			return;
		}

		masterSA = (ServiceAgreement_Id)qryMasterSA.get("saId");
		saStatus =  (ServiceAgreementStatusLookup)qryMasterSA.get("saStatus");     

		// A blank status skips the check, and only the exact value "20" moves the case on.
		if (!isNullOrBlank(saStatus.value())) {
			if (saStatus.value().equals("20")) {

				// `getNextStatus` reports the missing required parameter when it is not
				// configured; the value is trimmed before use.
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNextStatus().trim());
				// Auto-transition is requested only when the business component returned a status.
				if(notNull(caseStatus)){
					autoTransitFlg = Bool.TRUE;
				}
			}
		}
	}
}
