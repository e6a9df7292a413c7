/*
 * Runs as a case enter-status check: invoke reads the account of the case that setCase stored,
 * looks up an SP id for it through CCBUtils with a status-flag condition, and adds an error when
 * none is found. setCase must therefore be called before invoke; the three next-status getters
 * return null.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAtleasetOneSPActive_Impl extends CmAtleasetOneSPActive_Gen
		implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAtleasetOneSPActive_Impl.class);
	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	CCBUtils ccbUtils = null;
	private String accountIdValue = "";
	/**
	 * SQL condition passed to CCBUtils.getSPId that restricts CSP.SP_STATUS_FLG to R or C.
	 */
	private static final String queryCondition = " and CSP.SP_STATUS_FLG in ('R','C')  ";
	private String spId = "";

	/*--------------------Framework Methods Override -Start-----------------------*/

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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*--------------------Framework Methods Override -End-----------------------*/

	@Override
	public void invoke() {
		/* START: Get accountID from inbound Case object */
		ccbUtils = new CCBUtils();
		// A missing case or account ends the check with no error.
		if (this.notNull(toDoCase)) {
			accountId = toDoCase.getAccountId();
			if (this.notNull(accountId)) {
				accountIdValue = accountId.getIdValue();
				spId = ccbUtils.getSPId(accountIdValue, queryCondition);
				logger.info(" ************ accountId : " + accountIdValue
						+ " is In-Service for SP_ID : " + spId
						+ " ********************** ");
				// A blank or null id means no SP matched the condition, so an error with the
				// in-service message is added.
				if (isBlankOrNull(spId)) {
					this.addError(MessageRepository.inService());
				}
			}
		}
	}

}
