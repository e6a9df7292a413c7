/*
 * Blocks a to-do case from leaving its status while the account's newest bill revision has a type
 * and a status that both appear in the configured comma-separated lists. setCase must run before
 * invoke, which takes the account from the stored case.
 */
package com.norritec.cm.domain.br;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

public class CmCheckBillRevisionSts_Impl extends CmCheckBillRevisionSts_Gen implements
	ExitStatusValidationAlgorithmSpot	{	
	
	ToDoCase toDoCase;
	String[] brTypeList = null;
	String[] brStatusList = null;
	
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}
	
	/**
	 * The previous status plays no part in this check.
	 */
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {		
	}
	
	public void invoke() {
		Account_Id acctId = toDoCase.getAccountId();
		// Splitting "BR1, BR2" yields "BR1" and " BR2"; each entry is trimmed again when compared,
		// so spaces around the commas do not matter.
		brTypeList = getBrTypeList().trim().split(",");
		brStatusList = getBrStatusList().trim().split(",");

		// Latest bill revision of the account decides whether the case may proceed
		PreparedStatement checkBrStatus = createPreparedStatement(
				"select BR_TYPE_FLG,BR_STATUS_FLG from cm_brev " +
				"where ACCT_ID=:acctId order by CREATION_DTTM desc");
		checkBrStatus.bindId("acctId", (StringId) acctId);
		// Only the first row, the most recently created revision, is checked; an account with no
		// revisions gets no error.
		if(notNull(checkBrStatus.firstRow())){
			String brType = checkBrStatus.firstRow().getString("BR_TYPE_FLG");
			String brStatus = checkBrStatus.firstRow().getString("BR_STATUS_FLG");
			for( String br : brTypeList ){
				if (br.trim().equalsIgnoreCase(brType.trim())) {
					for( String status : brStatusList ){
						if (status.trim().equalsIgnoreCase(brStatus.trim())) {
							// The comparison ignores case, so a list entry "br2" matches a stored
							// "BR2".
							addError(MessageRepository.invalid(" :Case Cannot proceed Bill Revision is in progress "));	
						}
					}
				}
		    }
		}		
	}
}
