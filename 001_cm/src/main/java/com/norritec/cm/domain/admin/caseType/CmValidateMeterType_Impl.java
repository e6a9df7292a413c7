/*
 * Enter-status check that the type of a meter installed for the case's account appears in a
 * comma-separated soft-parameter list. invoke reads the account from the case set by setCase and
 * fetches the meter type through getMtrTypeCd, which uses the same joins as the configuration-type
 * check. It then compares the type with each entry, ignoring case. A null type, a null parameter
 * or no matching entry adds the meter-type error.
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * 
 * This algorithm is to check the Meter Type associated with the Account on ToDo
 * exist in the Param
 */
public class CmValidateMeterType_Impl extends CmValidateMeterType_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	/**
	 * Holds the type found by the latest invoke.
	 */
	String mtrType = null;
	private static final Logger logger = LoggerFactory.getLogger(CmValidateMeterType_Impl.class);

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
		boolean isMeterTypeExist = false;
		accountId = toDoCase.getAccountId();
		logger.info("Account Id >>>> " + accountId);
		mtrType = getMtrTypeCd(accountId.getIdValue());
		logger.info("Meter Type >>>>>>>>>> " + mtrType);
		// The parameter is split before the type is checked. With "E1,E2" and type "e2" the flag
		// is set. Entries keep any spaces, so " E2" would not match.
		String[]meterTypeParamArry =  notNull(getMeterType()) ? getMeterType().split(",") : new String[0];
		if(notNull(mtrType)) {
		 for (int i = 0; i < meterTypeParamArry.length; i ++) {
			 logger.info("meter param val >>>> " + meterTypeParamArry[i]);
			 // Each entry is logged and compared, even after a match has been found.
			 if(mtrType.equalsIgnoreCase(meterTypeParamArry[i]))
					isMeterTypeExist = true;
		 }
		}
		if (!isMeterTypeExist)
			addError(MessageRepository.validateMtrType());

	}

	
	/**
	 * Returns the meter type of the first currently installed meter found
	 * for the account, or null if there is none.
	 */
	@Override
	public String getMtrTypeCd(String acctId) {

		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		SQLResultRow sqlResultRow = null;
		String mtrTypeCd = null;
		
		// SA_ID and SP_ID are selected, but only MTR_TYPE_CD is read from the row. Only the first
		// row counts, and the query sets no order among several installed meters.
		sb.append(" SELECT MTR.MTR_TYPE_CD MTR_TYPE_CD, SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID ");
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
			mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD").trim();

		}

		
		
		return mtrTypeCd;
	}

}
