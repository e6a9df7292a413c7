/*
 * Auto-transition algorithm that moves a case once the payment arrangement agreement recorded on
 * the case is paid down. invoke reads that agreement's id from the CM_PASA case characteristic and
 * loads its current and payoff balances. It compares both balances with the amountToCompare soft
 * parameter. Only when both are at or below it, and the optional nextstatus parameter is set, does
 * invoke fill nextCaseStatus and returnStatus for the platform to read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAutoTransCase_Impl extends CmAutoTransCase_Gen implements AutoTransitionAlgorithmSpot {
	/**
     * Logger logger which writes in the application log file.
     */
    public static Logger logger = LoggerFactory.getLogger(CmAutoTransCase_Impl.class);

	ToDoCase toDoCase;
	CaseStatus nextCaseStatus;
	String nextStatus;
	/**
	 * Set to TRUE only when invoke's condition holds; otherwise it stays null.
	 */
	Bool returnStatus;
	
	public CmAutoTransCase_Impl() {
		super();
	}

	CCBUtils ccbUtils=new CCBUtils();
  
    public CaseStatus getNextCaseStatus() {
        return nextCaseStatus;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return returnStatus;
    }

    public void setCase(ToDoCase paramToDoCase) {
        toDoCase = paramToDoCase;
    }

    /*Invoke function checks whether the current and payoff balances of the PA SA are at or below the threshold soft parameter*/
    
	@Override
	public void invoke() {
		logger.info("*** Start of the Invoke function***");
		Account_Id actid = toDoCase.getAccountId();
		
		logger.info("*** Account Id is ***" + actid);
		logger.info("*** Case Id is ***" + toDoCase.getId().getIdValue());
		
		CharacteristicType_Id pasaCaseCharId = new CharacteristicType_Id("CM_PASA"); //case PASA char
		// The characteristic value is used directly as a service agreement id, so the case must
		// carry CM_PASA.
		String paSaIdStr = ccbUtils.getCaseCharVal(pasaCaseCharId.getEntity(), toDoCase);
		logger.info("*** PayArrangement SA Id is ***" + paSaIdStr);
		
		ServiceAgreement_Id paSaId = new ServiceAgreement_Id(paSaIdStr);
		
		BigDecimal currBal =paSaId.getEntity().getCurrentBalance().getAmount(); //current balance
		logger.info("*** PayArrangement SA Id Current Balance is ***" + currBal);
		
		BigDecimal payOffBal =paSaId.getEntity().getPayoffBalance().getAmount(); //pay off balance
		logger.info("*** PayArrangement SA Id PayOff Balance is ***" + payOffBal);
		
		// Example: with amountToCompare "0", a current balance of 0 and a payoff of -5 both pass;
		// a current balance of 100 blocks the transition. A non-numeric parameter makes the
		// constructor throw NumberFormatException.
		BigDecimal minBal= new BigDecimal(getAmountToCompare().trim());  //soft param threshold
		if(currBal.compareTo(minBal)<=0 && payOffBal.compareTo(minBal)<=0 && getNextstatus()!=null){
			nextStatus= getNextstatus().trim();
			logger.info("*** next status is ***" + nextStatus);
			// The target status belongs to the case type of the case's current status.
			nextCaseStatus =new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
			returnStatus=Bool.TRUE;
		}else{
			logger.info("current amt and payoff balance is greater than zero");
		}
		
	}

}
