package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Auto transition algorithm that moves the case to the configured next status
 * once an off cycle bill id characteristic is present on the case.
 * 
 */
public class CmCACOffCycleBillCharStamping_Impl extends CmCACOffCycleBillCharStamping_Gen implements AutoTransitionAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmCACOffCycleBillCharStamping_Impl.class);
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	CaseCharacteristic caseCharacteristicOCBId;
	
	String offCycleBillId = null;
	String nextStatus; //Input to algorithm
	/**
	 * Holds the result between invoke and the getters.
	 */
	CaseStatus caseStatus; //output to algorithm
	Bool returnStatus;
	CaseType_Id caseTypeId;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		// Null until invoke finds an off cycle bill id on the case.
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is given. Only the next status is used.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// Bool.TRUE only once an off cycle bill id has been found. Otherwise it stays unset.
		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase case1) {
		this.toDoCase=case1;
	}

	
	/**
	 * 
	 * Reads the off cycle bill id characteristic from the case and, when one is found,
	 * sets the configured next status and requests the auto transition.
	 * 
	 */
	@Override
	public void invoke() {
		
		case_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		// The case type comes from the current status, so the next status is looked up within the
		// same case type.
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		
		if (notNull(case_Id))
		{
			//This is used to get the off cycle bill id characteristic value from the case.
			CharacteristicType_Id OCBIdChar = new CharacteristicType_Id(getReconOCBChar().getId().getIdValue().toString().trim());
			
			
			// Keeps only the case characteristics of the configured off cycle bill id type.
			ListFilter<CaseCharacteristic> OCBIdCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :ocbId");
			OCBIdCharValue.bindEntity("ocbId", OCBIdChar.getEntity());
			
			// If several rows match, the last one listed wins.
			for(CaseCharacteristic caseCharacteristicOCBId : OCBIdCharValue.list())
			{
				// The id is read only for foreign key characteristic types. Any other value type
				// leaves offCycleBillId null, and no transition is requested.
				if (notNull(caseCharacteristicOCBId) && OCBIdChar.getEntity().getCharacteristicType().isForeignKeyValue()) {
					offCycleBillId = caseCharacteristicOCBId.getCharacteristicValueForeignKey1().toString().trim();
				}
					
			}
			
			logger.info("OCB id is :" +offCycleBillId);
		}
		
		if(notNull(offCycleBillId))
		{
			/* This is used to store next case status in the output of the algorithm. */ 
			nextStatus = getNextStatus().trim();

			
			
		   // The status id pairs the current case type with the trimmed nextStatus parameter.
		   CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()) , nextStatus);
			 
			this.caseStatus = caseStatusId.getEntity();
			
			returnStatus = Bool.TRUE;
			
		}
		
	}

}
