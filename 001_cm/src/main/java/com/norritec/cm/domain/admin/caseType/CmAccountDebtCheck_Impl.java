/*
 * Exit-status check for a to-do case. Once setCase has stored the case, invoke sums the payoff
 * amounts of the case account's financial transactions. It adds an error when that sum exceeds the
 * threshold parameter. The sum covers every service agreement of the account when all five SA type
 * parameters are blank, and otherwise only agreements whose type is among them. Both query methods
 * filter on the same three transaction flags.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

public class CmAccountDebtCheck_Impl extends CmAccountDebtCheck_Gen  implements ExitStatusAlgorithmSpot {
	//properties
	
	ToDoCase todocase;
	/**
	 * Holds the result of the last invoke and starts at zero.
	 */
	BigDecimal outStandAmt = new BigDecimal(0);
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;
	}
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
		
	}
	@Override
	public void invoke() {
		Account_Id acctId = todocase.getAccountId(); 
		// CheckNull and trim make a null or whitespace-only code count as blank, so a single
		// non-blank code among the five selects the type-filtered sum.
		if(CommonUtils.CheckNull(getSA_TYPE_CD1()).trim().equals("")&& CommonUtils.CheckNull(getSA_TYPE_CD2()).trim().equals("") && CommonUtils.CheckNull(getSA_TYPE_CD3()).trim().equals("")&& CommonUtils.CheckNull(getSA_TYPE_CD4()).trim().equals("")&& CommonUtils.CheckNull(getSA_TYPE_CD5()).trim().equals(""))
		{
			outStandAmt = getOutStandingAmount(acctId);
			
		}else{
			outStandAmt = getSAsOutStandAmt(acctId);
		
		}
		
		 // Both sides are cut to whole numbers first: a sum of 150.75 becomes 150, and with a
		 // threshold of 150 the test 150 > 150 is false, so no error is added.
		 if(outStandAmt.intValue() > getThreshold_factor().intValue())
		{
			addError(MessageRepository.ncCaseExitMonitor("Account have Dueof:"+outStandAmt.intValue()));
		}
	}
	@Override
	public BigDecimal getOutStandingAmount(Account_Id acctId) {
		
		BigDecimal amt = new BigDecimal(0);
		Query<Money> q = null;
		// A transaction counts only when it is not redundant, is frozen, and has isNotInArrears
		// false. These flags are bound below, and the sum of payoffAmount is the single result
		// column.
		q = createQuery(" from FinancialTransaction ft where ft.serviceAgreement.id in ( " +
				 " select sa.id from ServiceAgreement sa " +
				" where sa.account=:acctId " +
				" and ft.isRedundant=:isRedun " +
				" and ft.isFrozen=:isFreez " +
				" and ft.isNotInArrears=:isNotInArrear " +
				") ");
				q.bindId("acctId", acctId);
				q.bindBoolean("isRedun", Bool.FALSE);
				q.bindBoolean("isFreez", Bool.TRUE);
				q.bindBoolean("isNotInArrear", Bool.FALSE);
				q.addResult("totalAmt", "sum(ft.payoffAmount)");
				Money money = q.firstRow();
				// With no result row the method returns the zero it started with.
				if (money != null) amt = money.getAmount();
		return amt;
	}
	@Override
	public BigDecimal getSAsOutStandAmt(Account_Id acctId) {
		BigDecimal amt = new BigDecimal(0);
		Query<Money> q = null;
		
		// The five codes go into the IN list as literals, blanks included, so with only the first
		// code set to X the list reads ('X','','','','').
		q = createQuery(" from FinancialTransaction ft " +
				" where ft.serviceAgreement.id in ( " +
				" select sa.id from ServiceAgreement sa ,ServiceAgreementType sat " +
				" where sa.account.id=:acctId " +
				" and ft.isRedundant=:isRedun " +
				" and ft.isFrozen=:isFreez " +
				" and ft.isNotInArrears=:isNotInArrear " +
				" and sa.serviceAgreementType.id.saType = sat.id.saType " +
				" and sat.id.saType in ('"+CommonUtils.CheckNull(getSA_TYPE_CD1()).trim()+"','"+CommonUtils.CheckNull(getSA_TYPE_CD2()).trim()+"','"+
											     CommonUtils.CheckNull(getSA_TYPE_CD3()).trim()+"','"+CommonUtils.CheckNull(getSA_TYPE_CD4()).trim()+"','"+
												 CommonUtils.CheckNull(getSA_TYPE_CD5()).trim()+"')" +
								 ")");
				q.bindId("acctId", acctId);
				q.bindBoolean("isRedun", Bool.FALSE);
				q.bindBoolean("isFreez", Bool.TRUE);
				q.bindBoolean("isNotInArrear", Bool.FALSE);
				q.addResult("totalAmt", "sum(ft.payoffAmount)");
				Money m = q.firstRow();
				amt= m.getAmount();
				return amt;
	}
	

	
}
