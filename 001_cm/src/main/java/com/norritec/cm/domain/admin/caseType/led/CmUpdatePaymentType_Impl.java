/*
 * Enter-status algorithm whose invoke adds one characteristic to the stored case through
 * CCBUtils.addCaseChars, using a fixed type, value, sequence and further code held in fields and
 * literals. setCase must run first. The original-status setter ignores its argument, and the three
 * getters return null, so status choice stays with the case type.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;

import java.math.BigInteger;

public class CmUpdatePaymentType_Impl extends CmUpdatePaymentType_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase todoCase;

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
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	
	String charTypeId = "PAYTYP";
	String charVal = "FULLPAY";

	private CCBUtils ccbUtils = new CCBUtils();

	@Override
	public void invoke() {
		ccbUtils.addCaseChars(todoCase, charTypeId, charVal, new BigInteger("80"), "DFV");
	}


}
