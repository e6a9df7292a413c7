/*
 * Validates a proposed binder, stored on a to-do case as the CM_PBND characteristic, when the case
 * leaves a status. The proposed value is compared with the bill cycle of the case's account. It is
 * then looked up in the binder detail table to confirm that it is not a PDCO or COT type and
 * belongs to the logged-in user's SDO, and its latest pre-audit status is checked for BLCM. Each
 * failed check adds an error, and characteristics of other types are skipped.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

public class CmValidateProposedBinderNew_Impl extends CmValidateProposedBinderNew_Gen implements ExitStatusValidationAlgorithmSpot   {
	
	
	ToDoCase toDocase =null;
	CmCommonBusinessComp_Impl commonBusiness=null;
	String charValue= null;
	String chTypeValue=null;
	String sdoBinder=null;
	String userId=null;
	String binderStatus=null;
	String sdoLoggedIn=null;
	String oldBinder=null;

    @Override
	public void setCase(ToDoCase todoCase) {
		
		this.toDocase=todoCase;
		}

    @Override
	public void setPreviousCaseStatus(CaseStatus caseStatus) {
      	
		}
    
	@Override
	public void invoke() {
		
		commonBusiness = new CmCommonBusinessComp_Impl();

		// The account's current bill cycle code serves as the current binder for the same-binder
		// check.
		this.oldBinder= toDocase.getAccountId().getEntity().fetchBillCycle().getId().getIdValue().trim();
		
		
		Set<CaseCharacteristic> caseCharSet=(this.toDocase.getId()
				.getEntity()).getCharacteristics().asSet();
		
		Iterator<CaseCharacteristic> caseCharItr=caseCharSet.iterator();
		while(caseCharItr.hasNext()){
			
			CaseCharacteristic caseChar=caseCharItr.next();
			CharacteristicType characteristicType = caseChar.getId().getCharacteristicType();
			
			 chTypeValue = caseChar.getId().getCharacteristicType().getId().getIdValue().trim();

			if (chTypeValue.equals("CM_PBND")) {
				
				this.charValue = commonBusiness.getCaseCharVal(characteristicType,toDocase).trim();
				
				// Matching ignores case, so a proposed binder that differs from the current one
				// only in letter case still counts as the same.
				if(charValue.equalsIgnoreCase(oldBinder))
					addError(MessageRepository.invalid("Binder:Same as Curent Binder") );
				
				 PreparedStatement prepStmt = createPreparedStatement("select SDO_ID from CM_BINDER_DETAIL where BILL_CYC_CD=:binderVal and BINDER_TYPE NOT IN ('PDCO','COT')");
				 prepStmt.bindString("binderVal", charValue,"BILL_CYC_CD");

				 // No row means the code is unknown or is a PDCO or COT binder; when a row exists,
				 // its SDO_ID must match the SDO returned for the active user's id.
				 if (prepStmt.firstRow() != null) {
				
					 this.sdoBinder = prepStmt.firstRow().getString("SDO_ID").trim();
					 
					 this.userId = this.getActiveContextUser().getId().getIdValue().trim();
					  commonBusiness = new CmCommonBusinessComp_Impl();
					  this.sdoLoggedIn = commonBusiness.getLoggedInUserSdo(userId);
					 
					 if (!sdoBinder.equalsIgnoreCase(sdoLoggedIn) )
			     		  addError(MessageRepository.invalid("Binder:Not found in this SDO") );
				 }else
				 {
		     		  addError(MessageRepository.invalid("Binder Name or PDCO/COT binder") );

				 }
				 
				 // latest binder status must be BLCM
				 PreparedStatement prepStmt1 = createPreparedStatement("select BINDER_STATUS from CM_CHK_PRADT where  BILL_CYC_CD=:binderVal order by BINDER_INIT_DTTM desc");
				 prepStmt1.bindString("binderVal", charValue,"BILL_CYC_CD");

				 // Only the most recent row by BINDER_INIT_DTTM counts; with no row at all no
				 // error is added, so a binder never pre-audited passes this check.
				 if (prepStmt1.firstRow() != null) {
					 this.binderStatus = prepStmt1.firstRow().getString("BINDER_STATUS").trim();
					 if(!binderStatus.equalsIgnoreCase("BLCM"))
				     		  addError(MessageRepository.binderCheck());
				 }

			}
		}
		
		
	}

}
