/*
 * Copies a premise characteristic value onto the case as a new case characteristic when the case
 * enters a status. setCase supplies the case. invoke reads the characteristic type from soft
 * parameter 0 and fetches the premise's value of that type through getPremiseCharVal. It then
 * creates a case characteristic holding that value as an adhoc value. When the parameter is
 * absent, invoke returns before touching the case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CMNumberAcsAlgo_Impl extends CMNumberAcsAlgo_Gen implements
		EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CMNumberAcsAlgo_Impl.class);

	public CMNumberAcsAlgo_Impl() {
	}
	
	/**
	 * Set only by setCase and read unchecked by invoke, so setCase must come first.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id caseId;
	Account_Id acctId;
	Premise premise;
	Premise_Id premId;
	
	//this algo stores the premise NUMAC characteristic value on the Case

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNextCaseStatus() {
		// Returning null names no next status, so the status change is left as it is.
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
		logger.info("=== In START invoke ==");
		//1. Find premise id from todo
		premId = toDoCase.getPremiseId();
		logger.info("Premide Id is............:" + premId);		
		
		caseId=toDoCase.getId();
		logger.info("CaseId is........"+caseId);

		CCBUtils ccbUtils = new CCBUtils();
		
		// Soft parameter 0 is optional: without it there is no characteristic type to copy.
		if (isNull(getNumAcSoftParam())) {
			return;
		}
		// getNumAcSoftParam rereads and revalidates soft parameter 0 on each call.
		CharacteristicType_Id numAcCharId = getNumAcSoftParam().getId();

	    String caseCharVal = null;
		caseCharVal = ccbUtils.getCaseCharVal(
				numAcCharId.getEntity(), toDoCase);

	    // The value stored on the case is the premise's value from getPremiseCharVal, which is ""
	    // if the premise lacks that characteristic.
	    caseCharVal= this.getPremiseCharVal(numAcCharId.getEntity(),premId);

		// The key combines the characteristic type, the case id and a fixed value of 40, so
		// repeated runs on the same case build the same key.
		CaseCharacteristic_Id caseCharTypeId = new CaseCharacteristic_Id(
				numAcCharId, caseId,	new BigInteger("40"));
		
		CaseCharacteristic_DTO caseDto = new CaseCharacteristic_DTO();

		// The value is stored as an adhoc value whatever the type's value kind; newEntity then
		// creates the case characteristic from this DTO.
		caseDto.setAdhocCharacteristicValue(caseCharVal);
		caseDto.setId(caseCharTypeId);
		caseDto.newEntity();
		logger.info(" In END invoke caseCharVal " + caseCharVal +
		            " Case Char " + numAcCharId);		
	}
	
	@Override
	public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id prem_Id){
		logger.info(" IN START getPremiseCharVal  characteristicType " + characteristicType +
				                        " prem_Id " + prem_Id);
		// The result is "" when there is no effective characteristic, when the type ids differ
		// after trimming and ignoring case, or when the type is of none of the three value kinds.
		PremiseCharacteristic premiseCharacteristic = prem_Id.getEntity().getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String charValue = "";		
		if(notNull(premiseCharacteristic)){
		charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
		if(charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())){
			// The field is chosen by the type's value kind and the result is trimmed, so a stored
			// " 12345 " comes back as "12345".
			if(characteristicType.getCharacteristicType().isAdhocValue()){
				    	charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
			 		}else if (characteristicType.getCharacteristicType().isPredefinedValue()){
			 			charValue = premiseCharacteristic.getCharacteristicValue().trim();
		 		}else if (characteristicType.getCharacteristicType().isForeignKeyValue()){
		 			charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();	 	    	
		        }
		}}
		logger.info(" IN END getPremiseCharVal  characteristicType " + characteristicType +
                " prem_Id " + prem_Id +
                " charValue " + charValue);
		return charValue;
	  }	
}
