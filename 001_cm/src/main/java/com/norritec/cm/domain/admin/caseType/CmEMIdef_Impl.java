/*
 * Enter-status validation that sums adjustment amounts for the case's account and adds an error
 * when the sum falls outside 0 to 1. invoke needs the case from setCase. It queries every service
 * agreement of that account for five listed adjustment types. Entry passes when no sum comes back.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmEMIdef_Impl extends CmEMIdef_Gen implements
    EnterStatusValidationAlgorithmSpot {
	/**
	 * Set by setCase and read by invoke to get the account id.
	 */
	ToDoCase todocase = null;
	/**
	 * These are instance fields, so the statement and the sum from the last invoke stay on the
	 * object until the next run replaces them.
	 */
	PreparedStatement prepare = null;
	BigDecimal AdjAmt ;
	public static Logger logger=LoggerFactory.getLogger(CmEMIdef_Impl.class);

	/**
	 * The case this algorithm class is running for
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot#setCase(ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;

	}

	/**
	 * The original case status before processing starts. Not used here.
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot#setOriginalCaseStatus(CaseStatus)
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * Sums the EMI deferment adjustments of the case's account and raises an
	 * error when the total is not between 0 and 1.
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot#invoke()
	 */

	@Override
	public void invoke() {
		logger.info("********Inside Invoke*******");
		
	    Account_Id Acct=todocase.getAccountId();
		prepare=createPreparedStatement("select sum(adj_amt) as adj_amt from cisadm.ci_adj  where sa_id in" + 
		"    (select sa_id from cisadm.ci_sa where acct_id=:acctId)" + 
		"   and cisadm.ci_adj.adj_type_cd in('EMDEFAPR','EMDEFFEB','EMDEFJUN','EMDEFMAR','EMDEFMAY')");
		prepare.bindId("acctId", Acct);
		
		if(notNull(prepare.firstRow()))
		{
			SQLResultRow sqlRow = prepare.firstRow();
		
			// SUM over no matching adjustments returns NULL, so an account without these
			// adjustment types takes the else branch and gets no error.
			if(notNull(sqlRow.getBigDecimal("ADJ_AMT")))
			{
				AdjAmt=sqlRow.getBigDecimal("ADJ_AMT");
				logger.info("****Sum of adjustment Amt*****"+AdjAmt);
				// Both ends are inclusive: a total of 0 or 1 passes, while -5 or 2 adds the error.
				if(AdjAmt.compareTo((new BigDecimal(0)))>=0 && AdjAmt.compareTo((new BigDecimal(1)))<=0)
				{
					logger.info("****************Case registered *****************");

				}
				else
				{
					logger.info("******error msg*****");
					addError(MessageRepository.noRegistratonForPDCase());
				}
				
			}
			else{
				logger.info("****Adj amt is null*****");
			}	
				
		}
		
}
}
