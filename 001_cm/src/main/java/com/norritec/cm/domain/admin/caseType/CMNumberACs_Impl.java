/*
 * Copies a case characteristic value onto the premise linked to the case when the case enters a
 * status. setCase must run before invoke. invoke reads the case's value for the characteristic
 * type from the first soft-parameter getter. It then scans the premise's characteristics for the
 * type from the second getter, and either rewrites the effective one or adds a new characteristic.
 * getPremiseCharVal reads a premise value back by type, taking it from the field that matches the
 * type's value kind.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CMNumberACs_Impl extends CMNumberACs_Gen implements
		EnterStatusAlgorithmSpot {

	
	private final static Logger logger = LoggerFactory.getLogger(CMNumberACs_Impl.class);


	public CMNumberACs_Impl() {
	}

	/**
	 * Set only by setCase, and invoke reads it without a null check, so setCase has to be called
	 * first.
	 */
	ToDoCase toDoCase;
	String caseCharVal;
	/**
	 * caseId, premId and premise are refilled on every invoke, so they only ever reflect the
	 * latest case.
	 */
	ToDoCase_Id caseId;
	Premise_Id premId;
	Premise premise;

	/** This Algorithm gets the case characteristic value of the NEWNUMAC parameter type.
	 *  Creates or updates the premise characteristic of the NUMAC parameter type with that value. */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNextCaseStatus() {
		// Returning null names no next status, so this algorithm does not redirect the status
		// change.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void invoke() {

		logger.info(".......Enter in Invoke Method.........");
		logger.info(".......Getting Premise ID form ToDoCase.....");

		premId = toDoCase.getPremiseId();
		logger.info("Premide Id is............:" + premId);

		premise = premId.getEntity();
		logger.info("Getting premise of premiseId is :" + premise);
		
		logger.info("......Getting Case Id from ToDoCase......");
		caseId = toDoCase.getId();

		logger.info("CaseId is............." + caseId);

		CCBUtils ccbUtils = new CCBUtils();
		logger.info(".......To get CharValue from SoftParam......");

		CharacteristicType_Id newNumAcCharId = getNewNumAcSoftParam().getId();
		CharacteristicType_Id numACChar = getNumACSoftParam().getId();

		logger.info("......Storing CharValues from Premise Char Value (NEWNUMAC)........");
		String caseCharVal = ccbUtils.getCaseCharVal(
				newNumAcCharId.getEntity(), toDoCase);

		// Stays FALSE unless the scan below finds a matching characteristic; it decides between
		// updating an existing value and adding a new one.
		Bool findPremChar = Bool.FALSE;

		logger.info("......Getting characteristics from NEWNUMAC......");

		// Reads the characteristics from the entity behind premId; the premise field was loaded
		// from the same id a few lines earlier.
		Set<PremiseCharacteristic> characteristics = (premId
				.getEntity()).getCharacteristics().asSet();

		logger.info("........Enter in For Loop.......");
		if(notNull(characteristics)){
		for (Iterator iterator = characteristics.iterator(); iterator.hasNext();) {
			PremiseCharacteristic premChar = (PremiseCharacteristic) iterator
					.next();

			// Type ids are compared after trimming and ignoring case, so "NUMAC " and "numac"
			// match; the break means only the first match triggers an update.
			if (premChar.getId().getCharacteristicTypeId().getTrimmedValue().equalsIgnoreCase(numACChar.getTrimmedValue())) {
				findPremChar = Bool.TRUE;

				logger.info("If boolean is true then update values in to premise charType");
				// Updates the premise's effective characteristic of that type, which is looked up
				// again rather than taken from premChar.
				updatePremiseCharateristicValue(premise,numACChar.getEntity(), caseCharVal);
				break;
			}
		}}
		logger.info(".........Checking If condition..........");
		
		// No characteristic of the target type was found on the premise, so a new one is added,
		// passing the date part of the process date-time along with the case value.
		if (findPremChar.isFalse()) {
			logger.info("..........Add the premise Char values in to premise Id....");
			ccbUtils.addPremiseChar(premId.getEntity(),
					getNumACSoftParam(), getProcessDateTime().getDate(),
					caseCharVal);
		}

	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updatePremiseCharateristicValue(Premise premise, CharacteristicType charType, String charVal){
		
		PremiseCharacteristic_DTO premiseCharacteristic_DTO = null ;
		// Callers must pass a type the premise already carries, as invoke does after its scan,
		// because premiseChar is used without a null check.
		PremiseCharacteristic premiseChar = premise.getEffectiveCharacteristic(charType);
		
		premiseCharacteristic_DTO = premiseChar.getDTO();
	
		// The value goes into exactly one field, chosen by the type's value kind; for a type of
		// none of the three kinds, the DTO is written back unchanged.
		if(charType.getCharacteristicType().isAdhocValue()){
	       premiseCharacteristic_DTO.setAdhocCharacteristicValue(charVal);
        }else if(charType.getCharacteristicType().isPredefinedValue()){
	       premiseCharacteristic_DTO.setCharacteristicValue(charVal);
        }else if(charType.getCharacteristicType().isForeignKeyValue()){
	       premiseCharacteristic_DTO.setCharacteristicValueForeignKey1(charVal);
	    }
		
	    // The edited DTO has to be set back on the characteristic for the change to take effect.
	    premiseChar.setDTO(premiseCharacteristic_DTO);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id prem_Id){
		PremiseCharacteristic premiseCharacteristic = prem_Id.getEntity().getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String charValue = "";
		// With no effective characteristic of the requested type, the method returns the empty
		// string it started with.
		if(notNull(premiseCharacteristic)){
			charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			// A type-id mismatch, compared trimmed and case-insensitively, also leaves the result
			// as "".
			if(charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())){
				if(characteristicType.getCharacteristicType().isAdhocValue()){
						charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
	 			}else if (characteristicType.getCharacteristicType().isPredefinedValue()){
	 				    charValue = premiseCharacteristic.getCharacteristicValue().trim();
 				}else if (characteristicType.getCharacteristicType().isForeignKeyValue()){
 					    charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
			    }
			}
		}
		return charValue;
	  }	

}
