/*
 * Brings an account's SBM characteristics in line with a Y or N answer stored on the case, when
 * the case enters a status. invoke reads the account's current SBMCUST and SBMEXTRT values and the
 * case characteristic whose type comes from the SbmCustomer parameter. For Y it requires a bill
 * cycle ending in S, sets SBMCUST and SBMEXTRT to Y and deletes the MRICUST rows. For N it adds
 * MRICUST and deletes whichever SBM characteristics have values. Reads, adds and updates go
 * through CCBUtils, and deletions are direct SQL on CI_ACCT_CHAR.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSbmCharUpdt_Impl extends CmSbmCharUpdt_Gen implements
		EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmSbmCharUpdt_Impl.class);

	/**
	 * Set by setCase and read by invoke, so setCase must be called first.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Account of the case, filled at the start of invoke and reused to bind the delete statements.
	 */
	Account_Id accountId = null;
	/**
	 * Helper used for every characteristic read, add and update in invoke.
	 */
	CCBUtils ccbutil = new CCBUtils();

	/**
	 * All three outcome getters return null; the algorithm only changes account characteristics or
	 * adds an error.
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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	@Override
	public void invoke() {

		logger.info("-----*******Start of the Invoke function*******-----");

		CharacteristicType_Id SBMEXTRTchrTypId = new CharacteristicType_Id(
				"SBMEXTRT");
		CharacteristicType_Id SBMCUSTchrTypId = new CharacteristicType_Id(
				"SBMCUST");
		CharacteristicType_Id MRICUSTchrTypId = new CharacteristicType_Id(
				"MRICUST");

		accountId = toDoCase.getAccountId();
		logger.info("----***Fetched account id***-----" + accountId);

		Account account = accountId.getEntity();
		// The case characteristic type comes from soft parameter 0, which the generated base
		// reports as required when it is missing.
		CharacteristicType_Id sbmCaseChar = new CharacteristicType_Id(
				getSbmCustomer());
		logger.info("-----***fetched char type***-----" + sbmCaseChar);

		// Current values are read before any change, so the add-or-update choices below work on
		// the state at entry.
		String actSBMCUSTcharval = ccbutil.retrieveAccountCharacteristicValues(
				account, SBMCUSTchrTypId.getEntity())
				.trim();
		String actSBMEXTRTCharVAl = ccbutil
				.retrieveAccountCharacteristicValues(account,
						SBMEXTRTchrTypId.getEntity());

		String userEnterVAl = ccbutil
				.getCaseCharVal(sbmCaseChar.getEntity(),
						toDoCase).trim();

		// Answers other than Y or N, ignoring case, leave the account unchanged.
		if (userEnterVAl.equalsIgnoreCase("Y")) {
			
			String billType = accountId.getEntity()
					.getBillCycleId().getIdValue().trim();
			// Only the last character of the trimmed bill cycle id counts; for example BC01S gives
			// S.
			String billTyp = billType.substring(billType.length() - 1);

			logger.info("---***Bill Type of account***---" + billTyp);
			if (billTyp.equalsIgnoreCase("S")) {
				logger.info("BillCycle Type is SBM for this account");
				// An empty current value leads to adding the characteristic dated today with Y;
				// any other value is updated to Y.
				if (notNull(actSBMCUSTcharval)
						&& actSBMCUSTcharval.equalsIgnoreCase("")) {
					ccbutil.addAccountChar(account,
							SBMCUSTchrTypId.getEntity(),
							getSystemDateTime().getDate(), "Y");
					logger.info("SBMCUST char added on account ");
				} else {
					ccbutil.updateAccontCharVal(account,
							SBMCUSTchrTypId.getEntity(),
							"Y");
					logger.info("SBMCUST char updated on account");
				}

				if (notNull(actSBMEXTRTCharVAl)
						&& actSBMEXTRTCharVAl.equalsIgnoreCase("")) {
					ccbutil.addAccountChar(account,
							SBMEXTRTchrTypId.getEntity(),
							getSystemDateTime().getDate(), "Y");
					logger.info("SBMEXTRT char added on account");
				} else {
					ccbutil.updateAccontCharVal(account,
							SBMEXTRTchrTypId.getEntity(),
							"Y");
					logger.info("SBMEXTRT char Updated on account");
				}

				logger.info("delete account char MRICUST");
				// Deletes every MRICUST row of the account through a bound, trimmed account id.
				StringBuilder delPrep = new StringBuilder(
						"Delete From CI_ACCT_CHAR where CHAR_TYPE_CD = 'MRICUST' and ACCT_ID = :acctId");
				PreparedStatement delQuery = createPreparedStatement(delPrep
						.toString());
				delQuery.bindString("acctId", accountId.getIdValue().trim(), "ACCT_ID");
				delQuery.execute();
				logger.info("account char mricust deleted");
			} else {
				logger.info("account has not sbm type bill cycle");
				// When the bill cycle is not SBM, no characteristic is changed.
				addError(MessageRepository.notSbmBillCycle());
			}
		}
		if (userEnterVAl.equalsIgnoreCase("N")) {
			// MRICUST is added with Y without first checking for an existing value.
			ccbutil.addAccountChar(account,
					MRICUSTchrTypId.getEntity(),
					getSystemDateTime().getDate(), "Y");
			logger.info("MRICUST char added on account");

			// Only a non-empty current value leads to deletion, and every row of that type for the
			// account is removed.
			if (notNull(actSBMCUSTcharval)
					&& !actSBMCUSTcharval.equalsIgnoreCase("")) {
				StringBuilder delPrep = new StringBuilder(
						"Delete From CI_ACCT_CHAR where CHAR_TYPE_CD = 'SBMCUST' and ACCT_ID = :acctId");
				PreparedStatement delQuery = createPreparedStatement(delPrep
						.toString());
				delQuery.bindString("acctId", accountId.getIdValue().trim(), "ACCT_ID");
				delQuery.execute();
				logger.info("SBMCUST char on account deleted");
			}

			if (notNull(actSBMEXTRTCharVAl)
					&& !actSBMEXTRTCharVAl.equalsIgnoreCase("")) {
				StringBuilder delPrep = new StringBuilder(
						"Delete From CI_ACCT_CHAR where CHAR_TYPE_CD = 'SBMEXTRT' and ACCT_ID = :acctId");
				PreparedStatement delQuery = createPreparedStatement(delPrep
						.toString());
				delQuery.bindString("acctId", accountId.getIdValue().trim(), "ACCT_ID");
				delQuery.execute();
				logger.info("SBMEXTRT char on account deleted");
			}
		}
	}
}
