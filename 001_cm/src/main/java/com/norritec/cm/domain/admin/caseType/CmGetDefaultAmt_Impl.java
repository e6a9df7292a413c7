/*
 * On entering a case status, looks up the case account's outstanding amount through CCBUtils. When
 * an amount is found, it stores it as a case characteristic whose type comes from the DEFAMTS3
 * soft parameter. setCase must run before invoke. A non-positive amount adds an error before the
 * characteristic call, while a null amount only logs a message.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmGetDefaultAmt_Impl extends CmGetDefaultAmt_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	PreparedStatement defAmt;
	String account_Id;
	private CCBUtils ccbUtils = null;
	BigDecimal outStandingAmt = null;
	public static Logger logger = LoggerFactory.getLogger(CmGetDefaultAmt_Impl.class);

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
	public void setCase(ToDoCase newToDoCase) {
		this.toDoCase = newToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		// The account id is trimmed before the lookup, so trailing padding in the id never reaches
		// CCBUtils.
		account_Id = toDoCase.getAccountId().getIdValue().trim();
		logger.info("ACCT_ID is-------------->>>>>>" + account_Id);
		outStandingAmt = ccbUtils.getOutstngAmnt(account_Id);
		logger.info("OutStanding amt is------------->>>>>>>" + outStandingAmt);
		if (notNull(outStandingAmt)) {
			// An amount of zero or less raises the error: 0.00 does, 0.50 does not.
			if (outStandingAmt.compareTo(BigDecimal.ZERO) <= 0) {
				addError(MessageRepository.ncCaseExitMonitor("OS Amt should be greater than zero "));
			}
			   // The characteristic type code is trimmed, and the amount is written in its string
			   // form, so 1250.75 is stored as "1250.75".
			   ccbUtils.addCaseChars(toDoCase,getDEFAMTS3().getId().getIdValue().trim(),outStandingAmt.toString(),new BigInteger("50"),"ADV");
		} else {
			logger.info("you can issue Section5 Notice before 30 days");
		}
	}
}
