package com.norritec.cm.domain.admin.caseType;

import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmATDinChar_Impl extends CmATDinChar_Gen implements
	ExitStatusAlgorithmSpot {
	ToDoCase todocase = null;
	
	CCBUtils ccbutils = new CCBUtils();
	public static Logger logger = LoggerFactory.getLogger(CmATDinChar_Impl.class);
	/**
	 * Initialize the case for this Exit Status algorithm.
	 */
	public void setCase(ToDoCase paramToDoCase) {
		// The case must be set before invoke, which adds the characteristic to it.
		todocase = paramToDoCase;
		
	}

	/**
	 * Initialize the next case status for this Exit Status algorithm.
	 */
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	/**
	 * Invoked when invoking status change.
	 */
	public void invoke() {
		logger.info("********Inside Invoke*******");
		// Stores the process date-time, as text, in the CM_CRDT case characteristic with sequence
		// 1. The tentative next status plays no part in this.
		ccbutils.addCaseChars(todocase, "CM_CRDT", getProcessDateTime().toString().trim(),BigInteger.ONE , "ADV");
		logger.info("********case char added*******");
		
	}

}
