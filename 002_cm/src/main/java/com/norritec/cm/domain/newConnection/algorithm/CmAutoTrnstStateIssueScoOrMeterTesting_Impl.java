/*
 * Auto-transition algorithm for a to-do case. invoke first checks that the case account's
 * financial transactions on the configured SA types sum to zero. Any other total records an error
 * and no status is chosen. When the total is zero, it reads the customer-meter and applied-load
 * case characteristics and moves the case to one of three configured statuses. setCase must be
 * called before invoke, because invoke reads the account and the characteristics from that case.
 * Afterwards, getNextCaseStatus and getShouldAutoTransition return the fields that invoke set, and
 * both stay null when no branch finds a status.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

/**
 * 
 * @AlgorithmComponent()
 */
public class CmAutoTrnstStateIssueScoOrMeterTesting_Impl extends
		CmAutoTrnstStateIssueScoOrMeterTesting_Gen implements
		AutoTransitionAlgorithmSpot 
		{

	ToDoCase toDoCase 										= null;
	/**
	 * Set to Bool.TRUE only when moveToNextCaseStatus returns a non-null status; otherwise it
	 * keeps its earlier value, initially null.
	 */
	Bool autoTransitFlg;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CaseStatus caseStatus;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	/**
	 * No transition condition is supplied; only the next status and the flag carry the result.
	 */
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		
		return autoTransitFlg;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	public void invoke() {
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// Sum of current amounts of the account's financial transactions for the configured SA types
		
		BigDecimal totalCurrentAmount = new BigDecimal(0);
		// The query restricts transactions to SAs that belong to the bound account and whose SA
		// type appears in the configured list.
		Query queryFinTrans = null;
		
		StringBuilder sb_sqlQuery = new StringBuilder();
		
		sb_sqlQuery.append(" from FinancialTransaction ft where ft.serviceAgreement in ") ;
		sb_sqlQuery.append(" (select sa.id from ServiceAgreement sa,ServiceAgreementType sat where ") ;
		sb_sqlQuery.append("     sa.account=:acctid ") ;
		sb_sqlQuery.append("        and sa.serviceAgreementType.id.saType = sat.id.saType ") ;
		// The trimmed SA type list goes through getSplitData, and its output is placed directly
		// inside the IN ( ... ) parentheses.
		sb_sqlQuery.append("     and sat.id.saType in (" ).append(commomBusinessComp.getSplitData(getSATypeList().toString().trim())).append(" )) ");
	
		queryFinTrans = createQuery(sb_sqlQuery.toString());    
		
		queryFinTrans.bindId("acctid", (StringId)toDoCase.getAccountId());   
		// addResult makes the query return one aggregate value, the sum of currentAmount, which
		// firstRow hands back as Money.
		queryFinTrans.addResult("totalAmt", "sum(ft.currentAmount)");
		Money money = (Money)queryFinTrans.firstRow();
		// When firstRow yields null, totalCurrentAmount keeps its starting zero and the status
		// decision below goes ahead.
		if (money != null) {
			totalCurrentAmount  =  money.getAmount();
		}
		
		String charValue = ""; 
		// Any nonzero total, such as 150 or -20, adds the pay-demand-note error, and no status or
		// flag is set.
		if(totalCurrentAmount.compareTo(BigDecimal.ZERO) != 0) {
			addError(MessageRepository.payDemandNote());
		} else {	
			charValue = commomBusinessComp.getCaseCharVal(getCharCustMeter(),toDoCase);
				
			CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
			String apLoad =  commonBussComp.getCaseCharVal(getCharAppliedLoad(),toDoCase).trim();
			String comValue = commonBussComp.getCaseCharVal(getCharCustMeter(),toDoCase).trim();
			
			// A missing value adds an error but does not stop the method, so the branch checks
			// below still run.
			if (isNull(apLoad)) {
				addError(MessageRepository.requiredValues("APLOAD"));
			} 
			
			if (isNull(comValue)){
				addError(MessageRepository.requiredValues("COM"));
			}
			
			// comValue "Y", in any letter case, selects the meter-testing status from parameter 0
			// whatever the applied load is.
			if (comValue != null && comValue.equalsIgnoreCase("Y")) {	
				// A null result leaves the flag unset and adds an invalid-entity error that names
				// the configured status code.
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getCaseStatusAplMTest().trim());
				if(notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;		
				} else {
					addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusAplMTest().trim()));
				}
					
			} else if (comValue != null && comValue.equalsIgnoreCase("N")  && new Double(apLoad) > new Double(getApLoadValue().trim())) {
				// Reached for "N" when the applied load is above the threshold. For example,
				// apLoad "12" with apLoadValue "10" lands here, while "10" against "10" goes to
				// the SCO branch.
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getCaseStatusTstRep().trim());
				if(notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;			
				} else {
					addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusTstRep().trim()));
				}
				
			} else if (comValue != null && comValue.equalsIgnoreCase("N") && new Double(apLoad) <= new Double(getApLoadValue().trim())) {
				// Reached for "N" when the load is at most the threshold. Any comValue other than
				// Y or N matches no branch and leaves caseStatus and the flag unchanged.
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getCaseStatusSCO().trim());
				if(notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;		
				} else {
					addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusSCO().trim()));
				}
			} 	
		}
	}
}
