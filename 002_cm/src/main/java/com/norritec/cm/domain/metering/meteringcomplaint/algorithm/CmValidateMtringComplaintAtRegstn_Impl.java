/*
 * Validates a case as it enters a status. It reads three case characteristics whose types come
 * from soft parameters and adds an error for each one left blank. When the consumer owned meter
 * value is Y or N, it then writes the owned meter and equipment characteristics through the common
 * business component. setCase must be called before invoke, because invoke walks that case's
 * characteristics.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 *  Validate Metering Complaint At Registration
 */
public class CmValidateMtringComplaintAtRegstn_Impl extends CmValidateMtringComplaintAtRegstn_Gen
		implements EnterStatusValidationAlgorithmSpot {
	
	/**
	 * Holds the case under validation; it stays null until setCase is called, and invoke
	 * dereferences it.
	 */
	ToDoCase toDoCase = null;	
	/**
	 * A new instance is created on each invoke call and is used only to add or update case
	 * characteristics.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	private final static Logger logger = LoggerFactory.getLogger(CmValidateMtringComplaintAtRegstn_Impl.class);
	

	public CmValidateMtringComplaintAtRegstn_Impl() {
	}

	@Override
	public void setCase(ToDoCase value) {
		this.toDoCase = value;

	}


	@Override
	public void setOriginalCaseStatus(CaseStatus value) {
		
	}
	
	/**
	 * Validates that the Customer Owned Meter, Owned Meter and Customer Owned Meter Eqpmnt characteristics are not
	 * blank, then sets Owned Meter and Customer Owned Meter Eqpmnt according to Customer Owned Meter.
	 */
	
	public void invoke() {
		logger.info("----invoke method@Start : "+getSystemDateTime().getTime());
		// These empty defaults mean a characteristic absent from the case is reported as missing
		// below.
		String OwnedMtr = "";
		String consumerOwnedEqp = "";
		String consumerOwnedMtr = "";
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The branches form an else-if chain, so a characteristic is tested against the types in
		// order and feeds at most one variable. If a type repeats on the case, the last occurrence
		// wins.
		for (CaseCharacteristic characteristic : toDoCase.getCharacteristics()) {
			if (characteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equals(getOwnedMeter().getId().getIdValue().trim())) {

				OwnedMtr = characteristic.getCharacteristicValue().trim();
		    
			}
			
			else if (characteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase(getCustomerOwnedMeter().getId().getIdValue().trim()))

			{
				consumerOwnedMtr = characteristic.getCharacteristicValue().trim();

			}

			
			
			else if (characteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase(getCustomerOwnedEqpmnt().getId().getIdValue().trim()))

			{
				consumerOwnedEqp =characteristic.getCharacteristicValue().trim();

			}
		}
		
		
		
		
		/**
		 * Ensure that all necessary characteristics of type "CONSUMER OWNED METER","OWNED METER" and "CONSUMER OWNED METER EQPMNT" have assigned value
		 */
		
		if(isBlankOrNull(consumerOwnedMtr.trim()))
		{
			// Each blank value gets its own error, so a case missing all three produces three
			// messages.
			addError(MessageRepository.missingCaseChar("Consumer Owned Meter"));
			
		}
		
		if (isBlankOrNull(OwnedMtr.trim()))
		{

			addError(MessageRepository.missingCaseChar("Owned Meter"));
		}
			
		
		if (isBlankOrNull(consumerOwnedEqp.trim()))
		{
			addError(MessageRepository.missingCaseChar("Consumer Owned Meter Eqpmnt"));
		}
		
		
		
		
		
		
		
		// The comparison is trimmed and case-insensitive. A stored value of " y " becomes "y" and
		// matches, which sets Owned Meter to CONSUMER and the equipment flag to Y.
		if(consumerOwnedMtr.trim().equalsIgnoreCase("Y"))
		{
			/**
			 * Function to update "Owned Meter" and "Customer OwnedMeter Eqpmnt" Case Characteristic value
			 */
			
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getOwnedMeter(), "CONSUMER");
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getCustomerOwnedEqpmnt(), "Y");
			
		}
		
		// Any value other than Y or N, including blank, leaves both characteristics unchanged.
		if(consumerOwnedMtr.trim().equalsIgnoreCase("N"))
		{
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getOwnedMeter(), "NIGAM");
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getCustomerOwnedEqpmnt(), "N");
		}
		logger.info("----invoke method@End : "+getSystemDateTime().getTime());
	}

}
