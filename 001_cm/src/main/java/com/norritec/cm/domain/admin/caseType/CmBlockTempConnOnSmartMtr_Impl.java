/*
 * Validates entry into a case status by adding the noTempConnectionSM error when the case's
 * account has an installed meter whose type code is in a configured list. invoke needs the case
 * from setCase. It splits the SMTS_PREPAID/SM1 feature option on commas and compares each entry,
 * ignoring case, with the type code that getMtrTypeCd returns.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBlockTempConnOnSmartMtr_Impl extends CmBlockTempConnOnSmartMtr_Gen implements EnterStatusValidationAlgorithmSpot {
	private Logger logger = LoggerFactory.getLogger(CmBlockTempConnOnSmartMtr_Impl.class);
	private ToDoCase toDoCase;
	String[] mtrTypeArry = null;
	CMFeatureConfigurationValue_Impl featureConfigValue = null;
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus caseStatus) {
	}

	public void invoke() {
		logger.info("*****Inside Invoke******");
		String accounttId = toDoCase.getAccountId().getIdValue();
		logger.info("****accountid******" + accounttId);
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// Entries are not trimmed, so the option must list codes without spaces around the commas.
		mtrTypeArry = featureConfigValue.getOptionValue("SMTS_PREPAID", "SM1").split(",");
		logger.info("Mtr Type value from feature config >>>>> "+mtrTypeArry);
		String mtrTypeCd = getMtrTypeCd(accounttId);
		logger.info("Mtr Type CD >>>>> "+mtrTypeCd);
		boolean isSmartMeter = false;
		for (int loopMeterType = 0; loopMeterType < mtrTypeArry.length; loopMeterType++) {
			// A null code, as when no row is found, skips every comparison and leaves isSmartMeter
			// false. Example: with list "SMA,SMB", the code "smb " trims to "smb", which matches
			// "SMB".
			if (notNull(mtrTypeCd)) {
				mtrTypeCd = mtrTypeCd.trim();
				if (mtrTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd)){
					isSmartMeter = true;
					break;
				}	
			}
		}
		if (isSmartMeter) {
			addError(MessageRepository.noTempConnectionSM());
		} else {
			logger.info("***No****");
		}
	}

	@Override
	public String getMtrTypeCd(String acctId) {
		String mtrTypeCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		// Walks from account to agreement, service point, meter history, meter configuration and
		// meter; the null REMOVAL_DTTM keeps only meters not yet removed.
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		// Only the first row is read and the query sets no order; with no row the method returns
		// null.
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
		}
		return mtrTypeCd;
	}

}
