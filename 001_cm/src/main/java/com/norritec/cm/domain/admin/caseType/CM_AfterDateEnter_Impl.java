/*
 * Enter-status algorithm that writes a fixed far-future bill-after date onto the case's account.
 * setCase must be called before invoke, because invoke reads the account through the stored case.
 * The three transition getters return null and the original status is ignored. Any failure during
 * invoke is logged and swallowed.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_AfterDateEnter_Impl extends CM_AfterDateEnter_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CM_AfterDateEnter_Impl.class);
	ToDoCase toDoCase = null;
	Account account;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {
		// put the account on hold by moving its bill-after date far into the future
		try {
			// The literal and the pattern share the yyyy-MM-dd layout, so the parsed Date is that
			// exact day.
			String strDate="2050-01-01";
			DateFormat formatter = new DateFormat("yyyy-MM-dd");
			Date date  = formatter.parseDate(strDate);
			
		
		
			// Read, change and write back the account through its DTO; the date takes effect only
			// with the setDTO call below.
			Account_DTO acc_DTO = toDoCase.fetchAccount().getDTO();
			acc_DTO.setBillAfter(date);
			logger.info("Account Id :::::  :" + toDoCase.getAccountId().getIdValue() + " bill Date is : " + date);
			toDoCase.fetchAccount().setDTO(acc_DTO);
		} catch (Exception e) {

			// Any exception is logged at info with its message only and swallowed, so invoke
			// returns normally.
			logger.info("Error :- " + e.getMessage());
		}

	}

}
