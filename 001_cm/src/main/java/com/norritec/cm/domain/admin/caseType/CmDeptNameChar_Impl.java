/*
 * An enter-status algorithm that copies the case's CM_GOVTY characteristic value onto the case's
 * account. invoke reads the value from the case through CCBUtils.getCaseCharVal and then reads the
 * account's current value for the same type. When that value is empty, it adds a new account
 * characteristic effective from the system date; otherwise it updates the existing value. setCase
 * must run before invoke, since invoke reads the case's id and account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmDeptNameChar_Impl extends CmDeptNameChar_Gen implements EnterStatusAlgorithmSpot {
public  static Logger logger = LoggerFactory.getLogger(CmDeptNameChar_Impl.class);
	
	ToDoCase toDoCase = null;
	Account_Id accountId =null;
	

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
		
logger.info("Code starts here**************");
		
		ToDoCase_Id caSeId = toDoCase.getId();
		String caseid = caSeId.getIdValue() ;
		logger.info("caseId-----*****"+ caseid);
		
		Account_Id acctId = toDoCase.getAccountId();
		logger.info("account Id---****"+ acctId);
		
		Account act = acctId.getEntity();
		
		// The same fixed characteristic type is used both to read the case value and to write the
		// account value.
		CharacteristicType_Id chrTypId = new CharacteristicType_Id("CM_GOVTY");
		CharacteristicType chrType = chrTypId.getEntity();
		
		// The system date serves only as the effective date when a new account characteristic is
		// added.
		Date date = getSystemDateTime().getDate();
		logger.info("effective date ---*"+ date);
		
		logger.info("calling Util class");
		CCBUtils ccbutil = new CCBUtils();
		logger.info("getting case char value");
		String casecharvalue = ccbutil.getCaseCharVal(chrType, toDoCase).trim();
		logger.info("fetched case chare value---***" +casecharvalue);
		
		logger.info("checking existing Account char value ");
		String actcharvalue = ccbutil.retrieveAccountCharacteristicValues(act,chrType).trim();
		logger.info("Account char Value -****"+actcharvalue);
		// After trimming, an all-blank value has length 0 and counts as no characteristic, so a
		// new one is added rather than updated.
		if(actcharvalue.length()==0){
			logger.info("no account char found");
			ccbutil.addAccountChar(act, chrType, date, casecharvalue);
			logger.info("charValue Inserted in Acct Char");
		}else{
			logger.info("account char found /updating process initiated");
			ccbutil.updateAccontCharVal(act,chrType,casecharvalue);
			logger.info("charValue Updated in Acct Char Value");
			}
		
		
	}
}
