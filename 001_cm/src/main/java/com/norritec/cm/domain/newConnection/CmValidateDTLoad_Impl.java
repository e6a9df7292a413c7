/*
 * Checks a case's DTLOAD characteristic against the configured maximum load and adds a
 * nonValidLoad error when the value is over the maximum. setCase must be called before invoke.
 * invoke parses the parameter, walks the case's characteristics and compares the two numbers as
 * BigDecimals.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.Iterator;

public class CmValidateDTLoad_Impl extends CmValidateDTLoad_Gen
		implements
			ExitStatusAlgorithmSpot {

	private static Logger logger = LoggerFactory.getLogger(CmValidateDTLoad.class);
	// ~ Instance Variables
	// ---------------------------------------------------------------------------------------
	private ToDoCase toDoCase;
	ToDoCase_Id caseId = null;
	private java.math.BigDecimal dtLoad;
	private java.math.BigDecimal maxLoad;
	String dtLoadCharVal;

	public CmValidateDTLoad_Impl() {
		super();
	}

	// ~ Methods
	// ----------------------------------------------------------------------------------------------

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The next status is not stored, and the load check does not use it.
	 */
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
	}

	public void invoke() {
		logger.info("CmValidateDTLoad.invoke()");
		// get inputs in terms of BigDecimal values
		String maxLoadString = getMaxDtLoad().toString().trim();
		// The parameter must be a plain decimal string. Any other text makes the BigDecimal
		// constructor throw NumberFormatException.
		maxLoad = new BigDecimal(maxLoadString);
		// Access input values
		caseId = toDoCase.getId();
		ToDoCase case_id = caseId.getEntity();
		for (final Iterator<CaseCharacteristic> itr = case_id.getCharacteristics().iterator(); itr.hasNext();) {
			final CaseCharacteristic caseChar = itr.next();
			// The characteristic type id is trimmed and compared without regard to case, so
			// "dtload " also matches.
			if (caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DTLOAD")) {
				dtLoadCharVal = caseChar.getSearchCharacteristicValue().toString().trim();
				// Stops at the first DTLOAD characteristic, so any later ones are ignored.
				break;
			}
		}
		if (!isEmptyOrNull(dtLoadCharVal)) {
			dtLoad = new BigDecimal(dtLoadCharVal);
			// compareTo ignores scale. With a maximum of "100", a load of "120" gives 1 and adds
			// the error, while "100.0" gives 0 and passes.
			if (dtLoad.compareTo(maxLoad) > 0) {
				addError(MessageRepository.nonValidLoad());
			}
		}

	} // invoke

}
