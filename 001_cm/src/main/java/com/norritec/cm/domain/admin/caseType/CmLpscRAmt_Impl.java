/*
 * Enter-status validation that reads the CM_REMAM ad hoc characteristic from the case. It adds an
 * instalment-eligibility error when that amount is not greater than zero. A null value skips the
 * check, and the status change is allowed.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;

public class CmLpscRAmt_Impl extends CmLpscRAmt_Gen implements
		EnterStatusValidationAlgorithmSpot {
		
		ToDoCase todoCase;
		/**
		 * Zero baseline that the remaining amount must exceed.
		 */
		BigDecimal standardAmt = new BigDecimal("0");
		
     public CmLpscRAmt_Impl() {
		super();		
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.todoCase = paramToDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		CCBUtils ccbUtils = new  CCBUtils();
		String charval =
				ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_REMAM"), todoCase);
		if(notNull(charval)) {
			BigDecimal remainingAmt = new BigDecimal(charval);
		   // compareTo returns -1, 0 or 1, so "!= 1" means at most zero. "0" or "-5" adds the
		   // error, while "150.50" passes.
		   if(remainingAmt.compareTo(standardAmt)!=1) {
			    addError(
						MessageRepository.eligibilityOfInstalment());
		   }
		}
		
	
	}

}
