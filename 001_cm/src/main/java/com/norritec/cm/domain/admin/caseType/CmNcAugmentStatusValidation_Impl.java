/*
 * Warns when a case enters a status whose parameters clash with its AUGMENT characteristic.
 * setCase must precede invoke; the original status passed in is ignored. invoke walks the case's
 * characteristics, skips all but AUGMENT, and compares the value with the three soft parameters.
 * Each warning is followed by a break, so one call adds at most one warning.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.Set;

/**
 * Adds a warning when the case's AUGMENT characteristic does not match the
 * augmentation / non-augmentation / estimate state parameters of the target status.
 */
public class CmNcAugmentStatusValidation_Impl extends CmNcAugmentStatusValidation_Gen
  implements EnterStatusValidationAlgorithmSpot
{
	ToDoCase toDoCase;    
	ToDoCaseCharacteristics ObjCaseChar;  
	
	/**
	 * Built and run inside invoke only, when the estimate parameter is Y.
	 */
	private PreparedStatement selectStatement; 
	public void setCase(ToDoCase arg0){
			toDoCase = arg0;
	}
	public void setOriginalCaseStatus(CaseStatus arg0){
	}
	public void invoke(){
		String characteristicType = null;		
		CharacteristicType_Id ccid = null;  
		CaseCharacteristic ObjCharacteristic = null ;	
        // The characteristics are read from the case at each invoke, so the case must be set
        // first.
        ObjCaseChar  = toDoCase.getCharacteristics();
		Set setCaseChars = ObjCaseChar.asSet();  
        Iterator itrObjcase = setCaseChars.iterator();
        while(itrObjcase.hasNext())
        {
        	ObjCharacteristic = (CaseCharacteristic)itrObjcase.next();
        	ccid = ObjCharacteristic.getDTO().getId().getCharacteristicType().getId();
        	characteristicType = ccid.getIdValue().trim(); 
        	if(!characteristicType.equals("AUGMENT")){
        		continue;
        	}
        	else
        	{
        		// The characteristic value must be exactly Y or N after trimming, while the
        		// parameters are compared ignoring case.
        		if(ObjCharacteristic.getCharacteristicValue().trim().equals("Y") ){
        			// Example: with value Y, augmentation n, non-augmentation y and estimate n,
        			// the augmentation warning is added. An estimate of Y instead leads to the
        			// case log check below.
        			if(getAugState().equalsIgnoreCase("N")&&getNonAugState().equalsIgnoreCase("Y")&&getEstimateStateYesorNo().equalsIgnoreCase("N")){
	        			addWarning(MessageRepository.caseAugmInfo());
	            		break;
        			}else if(getEstimateStateYesorNo().equalsIgnoreCase("Y")){        				
        				// Warn if the case has never been in the AUGMENTATION status
        				selectStatement = createPreparedStatement("select CASE_ID from CI_CASE_LOG "+
        						" where CASE_STATUS_CD=:caseStatus and CASE_ID=:caseid");
        				selectStatement.bindString("caseStatus", "AUGMENTATION", "CASE_STATUS_CD");
        				selectStatement.bindId("caseid", toDoCase.getId());        				
        				        					
        				// Zero log rows means the case has never been in AUGMENTATION, which
        				// triggers the warning.
        				int size = selectStatement.list().size();
		        		if(size==0){
		        			addWarning(MessageRepository.caseAugmInfo());
		        			break;
		        		} 
        			}
        		}
        		// Runs even after the Y branch adds no warning, but it cannot match then, since
        		// the value is Y.
        		if(ObjCharacteristic.getCharacteristicValue().trim().equals("N")){
        			if(getAugState().equalsIgnoreCase("Y")&&getNonAugState().equalsIgnoreCase("N")&&getEstimateStateYesorNo().equalsIgnoreCase("N"))
        			{
	        			addWarning(MessageRepository.caseNonAugmInfo());
	            		break;
        			}
        		}
        	}
        }		
	}
	
	
}
