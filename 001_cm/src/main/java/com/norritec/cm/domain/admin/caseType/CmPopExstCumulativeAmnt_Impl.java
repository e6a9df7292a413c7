/*
 * Enter-status case algorithm that looks up the case account's cumulative billed amount in table
 * CM_TCS and stores it on the case as a characteristic of type CM_ECAMT. setCase must be called
 * before invoke, because invoke reads the account from the stored case. fetchCumulativeAmount
 * returns an empty string when no row exists, and invoke then adds an error instead of a
 * characteristic. The three status getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Reads the cumulative billed amount of the case's account and populates it on the
 * case characteristic "CM_ECAMT".
 */
public class CmPopExstCumulativeAmnt_Impl extends CmPopExstCumulativeAmnt_Gen implements
		EnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmPopExstCumulativeAmnt.class);
	
	/**
	 * Set from the case at the start of each invoke and then passed to fetchCumulativeAmount.
	 */
	Account_Id acctId = null;
	
	/**
	 * Null until setCase runs, so invoke depends on setCase having been called first.
	 */
	ToDoCase todocase = null;
	
	/**
	 * One helper instance is created per algorithm object and reused across invokes.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	
	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm supplies no next status of its own.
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
	
	/**
	 * Implemented setCase method to set todocase obj, which is used throughout the code
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		// Only the reference is kept; invoke reads the account from this case.
		todocase = toDoCase;
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	
	/**
	 * Implemented the core logic in this method
	 */
	@Override
	public void invoke() {
		logger.info("********************* Into Invoke function of CmPopExstCumulativeAmnt_Impl ****************** ");
		//Stores the Account Id from To do Case obj
		acctId = todocase.getAccountId();
		logger.info("********************* Account Id is ******************"
				+ acctId);
		
		// An empty string comes back when CM_TCS has no row for the account.
		String cumBillAmountStr = fetchCumulativeAmount(acctId);
		// The blank check treats that empty string as the no-record case.
		if (!StringUtilities.isBlankOrNull(cumBillAmountStr)) {
			logger
					.info("********************* Record found for TCS , Cumulative Bill Amount is ******************"
							+ cumBillAmountStr);
			CharacteristicType_Id charTypId = new CharacteristicType_Id("CM_ECAMT");
			// The trimmed id value CM_ECAMT is passed together with the fixed arguments 10 and ADV
			// to the shared helper.
			ccbUtils.addCaseChars(todocase, charTypId.getIdValue().trim(),
					cumBillAmountStr, new BigInteger("10"), "ADV");
		} else {
			logger
					.info("********************* Record not found for TCS ******************");
			// The error is added to this algorithm, and no characteristic is written.
			addError(MessageRepository.noRecordFoundForTCS());
		}
		logger
				.info("********************* End of Invoke function of CmPopExstCumulativeAmnt_Impl ******************");
	}
	
	/**
	 * Method to fetch Cumulative billed amount in Table CM_TCS and returns the value
	 * 
	 * @param acctId
	 *            Account Id
	 * @return cumBillAmount
	 */
	private String fetchCumulativeAmount(Account_Id acctId) {
		
		logger
				.info("********************* Into fetchCumulativeAmount function of CmPopExstCumulativeAmnt_Impl ******************");
		// This empty default is what invoke reads as no record found.
		String cumBillAmount = "";
		StringBuilder queryString = new StringBuilder();
		// The account id is bound as the named parameter accId rather than concatenated into the
		// SQL.
		queryString.append("SELECT cum_billed_amt FROM CM_TCS "
				+ "where acct_id =:accId");
		logger.info("SQL Query >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", (StringId) acctId);
		// Only the first row is read, so if an account has several rows, only one amount is used.
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow row = preparedStatement.firstRow();
			// BigDecimal.toString keeps the column's scale, so a stored 1250.50 becomes "1250.50".
			cumBillAmount = row.getBigDecimal("CUM_BILLED_AMT").toString();
		}
		
		logger
				.info("********************* Exiting fetchCumulativeAmount function of CmPopExstCumulativeAmnt_Impl ******************");
		return cumBillAmount;
	}
}
