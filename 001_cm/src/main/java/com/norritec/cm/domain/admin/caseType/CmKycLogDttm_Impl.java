package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Copies the case's EMAILID, PANCARD and ADHAAR characteristic values onto the case person as
 * person characteristics.
 */
public class CmKycLogDttm_Impl extends CmKycLogDttm_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmKycLogDttm_Impl.class);
	ToDoCase todoCase =  null;
	
	CCBUtils ccbUtils = null;
	String emailid= "";
    String pancard ="";
    String adhaar = "";

	
	/**
	 * This method is invoked when the case is successfully transitioned to the new
	 * status.
	 */
	public void invoke() {
		
		ccbUtils = new CCBUtils();
		
	    // Each lookup needs the case from setCase, so invoke must not run before it.
	    emailid = ccbUtils.getCaseCharVal(new CharacteristicType_Id("EMAILID").getEntity(), todoCase);
		
		pancard =   ccbUtils.getCaseCharVal(new CharacteristicType_Id("PANCARD").getEntity(), todoCase);
		
		adhaar =   ccbUtils.getCaseCharVal(new CharacteristicType_Id("ADHAAR").getEntity(), todoCase);
		logger.info("emailid  "+emailid+"  pancard"+pancard+"  adhaar "+adhaar);
		
		// Empty or null values are skipped, so an existing person value is never cleared here.
		// ADHAAR is stored under CMPERADR, EMAILID under CMPEREML, and PANCARD under its own type.
		if(!StringUtilities.isEmptyOrNull(adhaar))		
		   updateInserPersonChar(new CharacteristicType_Id("CMPERADR").getEntity(),adhaar);
		
		if(!StringUtilities.isEmptyOrNull(pancard))
			updateInserPersonChar(new CharacteristicType_Id("PANCARD").getEntity(),pancard);
		
		if(!StringUtilities.isEmptyOrNull(emailid))
		    updateInserPersonChar(new CharacteristicType_Id("CMPEREML").getEntity(),emailid);
		
	
		logger.info("<<<<<<<<<<completed>>>>>>>>>>");
	}

	/**
	 * Implement to specify which of the valid transition conditions to be used when
	 * ever this case transition is automatic
	 */
	@Override
	public String getNextTransCondition() {
		return null;

	}

	/**
	 * Implement to specify if this case transition should happen automatically.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		// All three transition getters return null; this algorithm only updates the person and
		// does not choose a next status.
		return null;

	}

	/**
	 * Sets the case to be used during event processing
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.todoCase = paramToDoCase;
	}

	/**
	 * Sets the case's original status to be used during event processing
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	/**
	 * get the next case status to transition to
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}
	
	/**
	 * Updates the case person's characteristic if an effective one exists,
	 * otherwise adds it effective from today.
	 */
	private void updateInserPersonChar(CharacteristicType charvalue, String values) {
		
		// ccbUtils is created in invoke, so this method must only run from there. The case must
		// have a person.
		Person person = this.todoCase.getPersonId().getEntity();
		PersonCharacteristic personchar = person.getEffectiveCharacteristic(charvalue);

		if (notNull(personchar)) {
			ccbUtils.updatePersonChar(person, charvalue, values);
			logger.info("char update");
		} else {
			ccbUtils.addPersonChar(person, charvalue, getSystemDateTime().getDate(), values);
			logger.info("char added");
		}
	}

}
