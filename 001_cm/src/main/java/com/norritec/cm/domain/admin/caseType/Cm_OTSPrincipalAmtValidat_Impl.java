/*
 * Rejects entry to a case status when the case's CM_UTAMT characteristic is below 3000; a missing
 * value skips the check. setCase must run before invoke, which reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;

public class Cm_OTSPrincipalAmtValidat_Impl extends Cm_OTSPrincipalAmtValidat_Gen implements EnterStatusValidationAlgorithmSpot {
	
	ToDoCase todoCase;
	BigDecimal standardAmt = new BigDecimal("3000");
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
			BigDecimal principal = new BigDecimal(charval);
			// The comparison is strict: "2999.99" adds the error, while exactly "3000" passes.
			if(principal.compareTo(standardAmt)== -1){
				addError(MessageRepository.invalidPrincipalValidationGen());
			}
		}
	}

}
