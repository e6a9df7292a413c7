/*
 * Enter-status check that an account's meter configuration type appears in a comma-separated
 * soft-parameter list. invoke takes the account from the case given to setCase and looks up the
 * configuration type of a meter whose service-point history row has no removal time. It compares
 * that type, ignoring case, with each list entry. No match, a null type or an empty list all lead
 * to the configuration-type error.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This algorithm is to check the Meter Configuration Type associated with the Account on ToDo.
 */

public class CmValidateMeterConfigType_Impl extends
		CmValidateMeterConfigType_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	/**
	 * Overwritten from the case's account on each invoke.
	 */
	Account_Id accountId = null;
	CCBUtils ccbUtils = null;
	private static final Logger logger = LoggerFactory.getLogger(CmValidateMeterConfigType_Impl.class);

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
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		boolean meterConfigTypeExist = false;
		accountId = toDoCase.getAccountId();
		// Null when the account has no meter that is still installed.
		String meterConfigType = getMtrConfigTypeCd(accountId.getIdValue());
		logger.info("Meter Config Type >>>> " + meterConfigType);
		if (notNull(meterConfigType)) {
		 String meterConfigTypeParamList = getMeterConfigTypeList();
		 // A null parameter gives an empty array, so no match is found and the error is added.
		 // Entries are not trimmed: with the list "A1, B2" and the type "B2", the entry " B2" does
		 // not match.
		 String[] meterConfigTypeParamArry =  notNull(meterConfigTypeParamList) ? meterConfigTypeParamList.split(",") : new String[0];
		 for (int i = 0; i < meterConfigTypeParamArry.length; i ++) {
			 // The loop does not stop at a match; later entries cannot clear the flag.
			 if(meterConfigType.equalsIgnoreCase(meterConfigTypeParamArry[i])) {
				 meterConfigTypeExist = true;
			 }
		 }
		}
		
		// Also reached when meterConfigType is null, since the flag stays false.
		if(!meterConfigTypeExist)
			addError(MessageRepository.validateMtrCFGType());

	}

	/**
	 * Returns the meter configuration type of the first currently installed
	 * meter found for the account, or null if there is none.
	 */
	private String getMtrConfigTypeCd(String acctId) {

		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		SQLResultRow sqlResultRow = null;
		String mtrConfigCd = null;

		// Joins the account's service agreements to their service points, then to history rows
		// with no removal time, then to each row's meter configuration. firstRow reads a single
		// row and the query has no ORDER BY, so when several meters are installed it does not fix
		// which one is used.
		sb.append(" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD ");
		sb.append("FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG ");
		sb.append("WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		sqlResultRow = preparedStatement.firstRow();

		if (notNull(sqlResultRow)) {
			// The trimmed code is compared with the parameter entries in invoke.
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD").trim();

		}

		return mtrConfigCd;
	}

}
