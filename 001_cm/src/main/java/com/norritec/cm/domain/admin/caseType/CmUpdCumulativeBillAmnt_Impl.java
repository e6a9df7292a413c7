/*
 * Copies the amount held in the case's CM_ACAMT characteristic into CUM_BILLED_AMT of the CM_TCS
 * rows for the case's account, stamping INSERT_DTTM with the system time. setCase must run before
 * invoke. invoke resolves the account, reads the characteristic through CCBUtils, and calls
 * updateCmTCS only for a non-blank value. The next status handed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;

public class CmUpdCumulativeBillAmnt_Impl extends
		CmUpdCumulativeBillAmnt_Gen implements ExitStatusAlgorithmSpot {

	/*
	 * Updates the Cumulative Billed Amount in CM_TCS for the case's account,
	 * using the value held on the case characteristic.
	 */	
	private static final Logger logger = LoggerFactory
			.getLogger(CmUpdCumulativeBillAmnt.class);
	
	/**
	 * Set by invoke and bound by updateCmTCS, so updateCmTCS depends on invoke having run first.
	 */
	Account_Id acctId = null;
	ToDoCase todocase = null;
	CCBUtils ccbUtils = new CCBUtils();
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("********************* Into Invoke function of CmUpdCumulativeBillAmnt_Impl ,latest changes made on 3/3/21 ******************");
		acctId = todocase.getAccountId();
		logger.info("********************* Account Id is ******************"+acctId);
		CharacteristicType_Id charTypId = new CharacteristicType_Id("CM_ACAMT");
		
		String cumulativeBillAmnt = ccbUtils.getCaseCharVal(charTypId.getEntity(),todocase);
		// An empty or blank characteristic value leaves CM_TCS untouched.
		if(StringUtilities.notEmptyOrBlank(cumulativeBillAmnt)) {
			
			logger.info("********************* Cumulative Billed Amount as fetched from Case Char is ******************"+cumulativeBillAmnt);
			updateCmTCS(cumulativeBillAmnt);
		}
		logger.info("********************* Ending Invoke function ******************");
	}
	
	private void updateCmTCS(String cumulativeBillAmnt) {
		logger.info("********************* Into updateCmTCS function ******************");
		StringBuilder updateCumulativeAmntQuery = new StringBuilder();
		// Updates every row with the account id and inserts nothing, so an account with no CM_TCS
		// row is left unchanged.
		updateCumulativeAmntQuery.append("UPDATE CM_TCS SET CUM_BILLED_AMT = :cumBilledAmt")
								 .append(" , INSERT_DTTM =:curDttm WHERE ACCT_ID = :acctId")
								 .append(" ");
		logger.info("SQL Query is >>>>>>>>>>>"+updateCumulativeAmntQuery.toString());
		PreparedStatement prepStatement = createPreparedStatement(updateCumulativeAmntQuery.toString());
		// The trimmed text is parsed exactly, so " 1250.50" binds 1250.50, and non-numeric text
		// makes BigDecimal throw NumberFormatException before the update runs.
		prepStatement.bindBigDecimal("cumBilledAmt", new BigDecimal(cumulativeBillAmnt.trim()));
		prepStatement.bindDateTime("curDttm", getSystemDateTime());
		prepStatement.bindId("acctId", acctId);
		logger.info("********************* Executing Update Query ******************");
		prepStatement.executeUpdate();
		logger.info("********************* Update Query Executed ******************"+cumulativeBillAmnt);
		logger.info("********************* Exiting updateCmTCS function ******************");
	}

}
