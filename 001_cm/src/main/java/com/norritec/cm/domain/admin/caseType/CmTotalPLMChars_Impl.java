/*
 * Enter-status algorithm that, for a case whose "CONST" characteristic is POWERLOOM, adds the
 * "NPLM<=60" and "NPLM>60" loom counts and records the sum as a new "NPLM" case characteristic.
 * setCase must run before invoke, because invoke reads the stored case and then setCaseCharvalue
 * uses its id. The three getters return null, and the original status is ignored, so the algorithm
 * only adds a characteristic.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmTotalPLMChars_Impl extends
		CmTotalPLMChars_Gen implements EnterStatusAlgorithmSpot {
	/** use instance variable for case for lifetime of algorithm **/
	ToDoCase toDoCase = null;
	
	/** logger object **/
	Logger logger = LoggerFactory
			.getLogger(CmTotalPLMChars.class);

	public CmTotalPLMChars_Impl() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase toDoCase) {
		// Kept for the lifetime of the algorithm; invoke and setCaseCharvalue both dereference it,
		// so it must be set first.
		this.toDoCase = toDoCase;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setOriginalCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus) {
		// Do Nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	public void invoke() {
		BigInteger loom1 = null;
        BigInteger loom2 = null;
        String consumerType =null;
		logger.info("CmTotalPLMChars_Impl.invoke()");
		
		// Only the first "CONST" characteristic is used, because of the break; its trimmed value
		// decides whether loom counts are read at all.
		for (CaseCharacteristic caseChars: toDoCase.getCharacteristics()){
			if (caseChars.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CONST")){
				consumerType=caseChars.getCharacteristicValue().trim();
				break;
			}
		}
		// When the case has duplicate loom characteristics, the last one read wins; a value that
		// is not an integer makes the BigInteger constructor throw NumberFormatException.
		for (CaseCharacteristic caseChars: toDoCase.getCharacteristics()){
			if (!isBlankOrNull(consumerType) && consumerType.equalsIgnoreCase("POWERLOOM") ){
		 if (caseChars.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NPLM<=60")){
		    loom1 = new BigInteger(caseChars.getCharacteristicValue().trim());
	    }
		    if (caseChars.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NPLM>60")){
			  loom2=new BigInteger (caseChars.getCharacteristicValue().trim());
		 }
		}
		}
		// Nothing is written when neither count exists or the consumer type is not POWERLOOM, so
		// the case is left unchanged.
		if ((isNull(loom1) && isNull(loom2)) || !"POWERLOOM".equalsIgnoreCase(consumerType))
			return;
	

	// a missing loom count is taken as zero
	BigInteger totalLooms = (isNull(loom1) ? BigInteger.ZERO : loom1)
			.add(isNull(loom2) ? BigInteger.ZERO : loom2);
	// For example, NPLM<=60 = "40" and NPLM>60 = "25" give 65; with only NPLM>60 = "12", the total
	// is 12.
	logger.info("Total Looms :: "+ totalLooms);
	
	setCaseCharvalue(new CharacteristicType_Id("NPLM"),totalLooms.toString());
	
	}
	
	void setCaseCharvalue(CharacteristicType_Id charTypeId, String value) {
		logger.info("setting total looms to case chars");
		// The key combines the given type, this case's id and sequence zero, so the new
		// characteristic is tied to the current case.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(charTypeId, toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		caseCharDto.setAdhocCharacteristicValue(value);
		// Creates the characteristic from the DTO once its id and adhoc value are both set.
		caseCharDto.newEntity();
	}
}
