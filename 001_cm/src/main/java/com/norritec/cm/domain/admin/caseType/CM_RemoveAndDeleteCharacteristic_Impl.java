/*
 * Removes the CM_GOVTY characteristic from the account of a case when the case enters a status.
 * invoke loads the case's account and reads its CM_GOVTY values through the utility class. Only
 * when the trimmed result is not empty does it run a delete against the account characteristic
 * table. setCase must be called first, since invoke reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_RemoveAndDeleteCharacteristic_Impl extends
		CM_RemoveAndDeleteCharacteristic_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CM_RemoveAndDeleteCharacteristic_Impl.class);

    ToDoCase toDoCase;
    Account_Id accountId = null;
	CCBUtils ccbutil = new CCBUtils();

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase cmCase) {
		this.toDoCase = cmCase;

	}

	public void setCaseOriginalStatus(CaseStatus originalCaseStatus) {

	}

	public void invoke() {
		logger.info("*******Inside Invoke Methode *****");
		Account_Id acctId = ((toDoCase.getAccountId()));
		String actcharvalue;
		logger.info("account Id---****" + acctId);
		Account act = acctId.getEntity();

		CharacteristicType_Id chrTypId = new CharacteristicType_Id("CM_GOVTY");
		CharacteristicType chrType = chrTypId.getEntity();
		logger.info("checking existing Account char value ");
		actcharvalue = (ccbutil.retrieveAccountCharacteristicValues(act,
				chrType)).trim();
		logger.info("Account char Value -****" + actcharvalue);

		// A value made only of spaces trims to empty and skips the delete, so nothing is removed
		// for it.
		if (!(StringUtilities.isEmptyOrNull(actcharvalue))) {
			logger.info("account charValue found");

			// The delete filters only on characteristic type and account id, so it removes every
			// CM_GOVTY row for the account, whatever its effective date. The row count from
			// executeUpdate is not checked.
			StringBuilder delSql = new StringBuilder(
					"Delete From CI_ACCT_CHAR where CHAR_TYPE_CD ='")
					.append(chrTypId.getIdValue().trim())
					.append("' and ACCT_ID = '").append(act.getId().getIdValue().trim())
					.append("' ");

			PreparedStatement delQuery = createPreparedStatement(delSql
					.toString());
			delQuery.executeUpdate();
			logger.info("Query Delete Successfull");
		}

	}
}
