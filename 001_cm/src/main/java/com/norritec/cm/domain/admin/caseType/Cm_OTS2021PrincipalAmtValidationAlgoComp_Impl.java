/*
 * Rejects entry to a case status when the case's CM_UTAMT characteristic, read as a decimal, is
 * 1000 or less. A case without that value passes. invoke reads the case stored by setCase.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;

public class Cm_OTS2021PrincipalAmtValidationAlgoComp_Impl extends Cm_OTS2021PrincipalAmtValidationAlgoComp_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase todoCase;
	/**
	 * Fixed limit that invoke compares against the principal.
	 */
	BigDecimal standardAmt = new BigDecimal("1000");
	@Override
	public void setCase(ToDoCase newCase) {
		this.todoCase = newCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus newCaseStatus) {

	}

	@Override
	public void invoke() {
		CCBUtils ccbUtils = new CCBUtils();
		 
		String charval = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_UTAMT"), todoCase);
		if(notNull(charval)){
			// A value that is not a valid number throws here instead of adding an error.
			BigDecimal principal = new BigDecimal(charval);
			// The limit is inclusive: "1000" and "999.99" add the error, "1000.01" does not.
			if(principal.compareTo(standardAmt)== -1 || principal.compareTo(standardAmt) == 0){
				addError(MessageRepository.invalidPrincipalValidationGen());
			}
		}
	}

}
