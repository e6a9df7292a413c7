/*
 * Records a completed review for the case's account. invoke updates the CM_ASD_REVIEW rows of that
 * account with the case ID, the process date and the active user's ID. setCase must be called
 * first, because invoke reads both the ID and the account of the case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAsdExitStatusUpd_Impl extends CmAsdExitStatusUpd_Gen
		implements ExitStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAsdExitStatusUpd_Impl.class);

	/**
	 * Set only by setCase; the status passed to setNextCaseStatus is ignored.
	 */
	ToDoCase todoCase;
	CCBUtils ccbUtils = null;

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.todoCase = arg0;

	}

	
	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot#setNextCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	public void setNextCaseStatus(CaseStatus arg0) {

	}

	/**
	 * <p>
	 * Invoke Algorithm Spot
	 * </p>
	 */
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();
		PreparedStatement asdUpd = null;
		// Only the account filter limits the update. Every review row of the account is stamped,
		// and nothing changes if the account has no row.
		String insertStmt = new StringBuilder(
				" update CM_ASD_REVIEW set CASE_ID = :caseId").append(", REVIEW_COM_DTTM= :reviewDate  ")
				.append(", REVIEW_DONE_BY= :userId")
				.append(" where ACCT_ID = :acctId ").toString();
		logger.info(new StringBuilder("Update >>>>>>>>>>>> ").append(insertStmt).toString());
		asdUpd = createPreparedStatement(insertStmt);
		try {
			asdUpd.bindId("caseId", todoCase.getId());
			// Binds the date part of the process date-time, not the system clock.
			asdUpd.bindDate("reviewDate", getProcessDateTime().getDate());
			asdUpd.bindId("userId", getActiveContextUser().getId());
			asdUpd.bindId("acctId", todoCase.getAccountId());
			asdUpd.executeUpdate();
		} finally {
			asdUpd.close();
		}
	}
}
