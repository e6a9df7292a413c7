/*
 * Checks a to-do case when it enters a status. It reads a characteristic value from the case and
 * looks up the account's most recent SOP service agreement type through isMetered. It adds an
 * error when the account counts as metered and the characteristic holds SOP-AG3 or SOP-AG4.
 * setCase must be called before invoke, because invoke reads the case straight from the field.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateMtrSaType_Impl extends CmValidateMtrSaType_Gen implements EnterStatusValidationAlgorithmSpot{

	private final static Logger logger = LoggerFactory.getLogger(CmValidateMtrSaType_Impl.class);
	ToDoCase toDoCase;
	ToDoCase_Id caseId;
	Account_Id acctId;
	String charVal=null;

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {	
	}
	
	public void invoke() {
		logger.info("Case_Id is = "+toDoCase);
		acctId = toDoCase.getAccountId();
		logger.info("Account_Id is = "+acctId);
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The characteristic value is trimmed here and again in the comparison. The codes are
		// matched ignoring case, so " sop-ag3 " still matches.
		charVal = commomBusinessComp.getCaseCharVal(getCharType(),toDoCase).trim();
		logger.info("Char Value from PROPSATY = "+charVal);
		Bool checkMtredstatus = isMetered(acctId);
		logger.info("checkMtredstatus = "+checkMtredstatus);
		
		// An error is raised only when both conditions hold. If isMetered returns FALSE, any
		// characteristic value passes.
		if(checkMtredstatus.isTrue() && ("SOP-AG3".equalsIgnoreCase(charVal.trim()) || "SOP-AG4".equalsIgnoreCase(charVal.trim()))){
			logger.info("Error: Un-Metered SA type cannot be for this SP");
			addError(MessageRepository.customMessage("Invalid : Un-Metered SA type ",
					   "can't be given on this SP.",
					   "",
					   "",""));
		}
	}
	
	public Bool isMetered(Account_Id acctId){
		
		Bool metered = Bool.TRUE;
		String saTypeCd = null;
		// Start dates are sorted newest first, so firstRow gives the most recently started SA
		// whose type contains SOP. If no such SA exists, saTypeCd stays null, neither comparison
		// matches, and the account counts as metered (TRUE).
		PreparedStatement saType = createPreparedStatement("Select sa_type_cd from ci_sa sa where acct_id=:acctId AND SA_TYPE_CD LIKE '%SOP%' order by start_dt desc  ");
		saType.bindId("acctId",(StringId)acctId);
		SQLResultRow firstRow1 = saType.firstRow();
		if (notNull(firstRow1)){
			saTypeCd = firstRow1.getString("SA_TYPE_CD").trim();
			logger.info("****SA_TYPE_CD** "+saTypeCd);
		} 
		if("SOP-AG3".equalsIgnoreCase(saTypeCd) || "SOP-AG4".equalsIgnoreCase(saTypeCd)){
			metered = Bool.FALSE;
		}else{
			metered = Bool.TRUE;
		}
		return metered;
	}
}
