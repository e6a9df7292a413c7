/*
 * Exit-status validation that requires a bill revision for the case's account before the case
 * leaves its status. It always runs the same CM_BR lookup as the enter-status form: status flag
 * 60, created on or after the case's CM_INITIATE log day. A found revised bill id is stored as a
 * REBL_ID case characteristic; otherwise an error is added.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCheckBRStatusForOts_Impl extends CmCheckBRStatusForOts_Gen
		implements ExitStatusValidationAlgorithmSpot {
	ToDoCase toDoCase = null;
	String caseId = null;
	Account_Id account_Id = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmCheckBRStatusForOts_Impl.class);

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}

	/**
	 * The previous status is not used.
	 */
	public void setPreviousCaseStatus(CaseStatus arg0) {
		
	} 

	PreparedStatement checkBrPstmt = null;
	String revisedBillId = null;
	CCBUtils ccbUtils = null;
	
	public void invoke() {
		ccbUtils = new CCBUtils();
		SQLResultRow row = null;
		caseId = toDoCase.getId().getIdValue();
		account_Id = toDoCase.getAccountId();
		// This may be null when the case has no CM_INITIATE log. The value is bound into TO_DATE
		// below.
		String caseLogDateTime = getCaseLogDate(caseId);
		checkBrPstmt = createPreparedStatement("SELECT REVISED_BILL_ID FROM CM_BR WHERE ACCT_ID =:acctId"
				+ " AND BR_STATUS_FLG='60' "
				+ "AND CREATED_DTTM>=  TO_DATE(:logDate ,'YYYY-MM-DD')");
		if (notNull(checkBrPstmt)) {
			checkBrPstmt.bindString("acctId", account_Id.getIdValue(), "ACCT_ID");
			checkBrPstmt.bindString("logDate", caseLogDateTime, null);
			// Only the first matching row is read.
			row = checkBrPstmt.firstRow();
		}
		if (notNull(row)) {
			revisedBillId = row.getString("REVISED_BILL_ID");
		}
		// A null id, from no row or a null column, leads to the bill revision error instead of a
		// characteristic.
		if (notNull(revisedBillId)) {
			ccbUtils.createCaseChar((new CharacteristicType_Id("REBL_ID")).getEntity(), toDoCase, "70", revisedBillId);
		} else {
			addError(MessageRepository.ncCaseExitMonitor("Please perform bill revision "));
		}
	}

	/**
	 * Returns the CM_INITIATE log day as YYYY-MM-DD text taken from the first row, or null if
	 * there is none.
	 */
	private String getCaseLogDate(String caseId) {
		String caseLogDt = null;
		StringBuilder caseLogDate = new StringBuilder();
		caseLogDate.append(" SELECT TO_CHAR(LOG_DTTM,'YYYY-MM-DD') LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD='CM_INITIATE' AND ")
		.append(" CASE_ID=:caseId");
		PreparedStatement caseLogStmt = createPreparedStatement(caseLogDate.toString());
		caseLogStmt.bindString("caseId", caseId, "CASE_ID");
		SQLResultRow row = caseLogStmt.firstRow();
        if(notNull(row)){
        	caseLogDt =  row.getString("LOG_DTTM");
        	
        }
		logger.info("Query >>>>>>>>>>>> " + caseLogDate.toString());
        return caseLogDt;
	}
}
