/*
 * Stops a payment-monitoring case from moving on when the account has been paid or when too little
 * time has passed since it reached Section 3 status. invoke reads the case stored by setCase and
 * fetches the account's outstanding amount through CCBUtils. It adds an error if that amount is
 * under one. It then looks up when the case entered status GENCCSEC3 in the case log and adds
 * another error if that was under 31 days ago. The result getters return null, so this component
 * reports only through errors.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Cm_MonitorPaymentAndOneMnthPeriod_Impl extends Cm_MonitorPaymentAndOneMnthPeriod_Gen implements EnterStatusAlgorithmSpot{
 private static final Logger logger = LoggerFactory.getLogger(Cm_MonitorPaymentAndOneMnthPeriod.class);

 /**
  * Set by setCase; invoke dereferences it with no null check, so setCase must run first.
  */
 ToDoCase toDoCase = null;

	
	/**
	 * None of the three getters supplies a value; each returns null.
	 */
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus newCaseStatus) {

	}
	
	/**
	 * Both fields are reassigned on every invoke call, so no value carries over between calls.
	 */
	CCBUtils ccbUtils = null;
	BigDecimal outStandingAmt = null;
	
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		String account_Id = toDoCase.getAccountId().getIdValue();
		logger.info("Account Id >>>>>>>>>>>"+account_Id);
		
		outStandingAmt = ccbUtils.getOutstngAmnt(account_Id);
		
		// A null amount skips both checks, including the date check nested inside this block.
		if(notNull(outStandingAmt)){
			// Example: 0.50 or 0 adds the error; exactly 1 compares as equal and does not.
			if(outStandingAmt.compareTo(BigDecimal.ONE) < 0){
				logger.info("OutStanding amount is less than one so case can't be move next step ");
				addError(MessageRepository.ncCaseExitMonitor(" Payment is made by consumer you cannot issue Section5 Notice "));
			}
			DateTime casLogDate = getSection3Date(toDoCase.getId().getIdValue().trim());
			logger.info("Case Log Date >>>>> "+casLogDate);
			// Days elapsed since the case entered the Section 3 status. No Section 3 log row skips this check.
			if(notNull(casLogDate)){
			Long dateDiff = getSystemDateTime().difference(casLogDate.getDate()).getDays();
			logger.info(" Date Difference >>>>>>>>>>>>> " +dateDiff);
			// Example: a log entry 30 days back adds the error, while one 31 days back passes this
			// check.
			if(dateDiff < 31){
				addError(MessageRepository.ncCaseExitMonitor(" You cannot issue Section5 Notice before 30 days "));
			}else{
				logger.info("you can issue Section5 Notice before 30 days");
			}
			}
		}
    		
	}
	/**
	 * Returns the log time of the case's STAT log entry for status GENCCSEC3 under case type
	 * SECTION3N5, or null when no row matches. Only the first row is read if several match.
	 */
	private DateTime getSection3Date(String caseId){
		DateTime caseLogDt = null;
		
		StringBuilder caseLogDate = new StringBuilder();
		caseLogDate.append(" SELECT LOG_DTTM FROM CI_CASE_LOG ");
		caseLogDate.append(" WHERE CASE_TYPE_CD ='").append("SECTION3N5").append("' AND CASE_LOG_TYPE_FLG='").append("STAT")
					.append("'" +" ").append(" AND CASE_STATUS_CD=").append("'" +"").append("GENCCSEC3").append("'").append(" AND CASE_ID=").append(":caseId");
		logger.info("Query >>>>>>>>>>>> "+ caseLogDate.toString());
		PreparedStatement caseLogStmt = createPreparedStatement(caseLogDate.toString());
		// Only the case id is bound; the case type, log type and status codes are fixed in the SQL
		// text.
		caseLogStmt.bindString("caseId", caseId, "CASE_ID");
		SQLResultRow row = caseLogStmt.firstRow();
		
		if(notNull(row)){
			caseLogDt = row.getDateTime("LOG_DTTM");			
		}
				
		return caseLogDt;
	}


}
