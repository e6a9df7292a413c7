/*
 * Creates an adjustment with amount "1" for each configured adjustment type on one account's SA of
 * the configured SA type. invoke takes that account from the case's NACCTID characteristic or from
 * the case's own account, depending on the new-account flag. It finds the SA through the common
 * business component and then walks the comma-separated type list. setCase must run before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCreateAdjustmentOfFee_Impl extends CmCreateAdjustmentOfFee_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;
	private static final Logger logger = LoggerFactory.getLogger(CmCreateAdjustmentOfFee_Impl.class);

	/**
	 * No next status, condition or auto-transition is chosen, so the three getters return null.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {		
	}

	public void invoke() {
	 String newAccountId = null;	
	 String caseCharType = null;
	 Account_Id acctId = null;
	 // Keeps foreign key 1 of the first characteristic whose trimmed type id equals NACCTID
	 // ignoring case. If there is none, newAccountId stays null.
	 Set caseSet = toDoCase.getCharacteristics().asSet();
	 Iterator caseIterator2 = caseSet.iterator();
	    while (caseIterator2.hasNext()) {
	    	CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
	    	caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
	    	if(caseCharType.equalsIgnoreCase("NACCTID")){
	    		newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
	    		break;
	    	}
	    }
	   // Flag Y uses that characteristic's account and N uses the case account. Any other flag
	   // leaves acctId null and raises the Account Id error.
	   if(getNewAccountCharFlag().trim().equalsIgnoreCase("Y")){
		   acctId = new Account_Id(newAccountId);
	   }
	   if(getNewAccountCharFlag().trim().equalsIgnoreCase("N")){
		   acctId = toDoCase.getAccountId();
	   }	   
	   if (isNull(acctId)){
		   addError(MessageRepository.requiredValues(" Account Id "));
	   }
	   ServiceAgreement_Id saId = null;
	   commomBusinessComp = new CmCommonBusinessComp_Impl();
	   //To get the Service Agreement Id
	   saId = commomBusinessComp.getServiceAgreementId(getSAType().trim(),acctId);
	   //If the SA Id exists , then fetching the list of adjustments and creating it on the SA Id
	   if(notNull(saId)){
		// Only the whole list is trimmed, so in "A, B" the second entry is " B". An entry with no
		// adjustment type entity gets an invalidEntity error naming it.
		String[] adjustmentTypes = getAdjustmentTypesList().trim().split(",");
		for (String adjType : adjustmentTypes) {
			AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjType);
			if (notNull(adjustmentType_Id.getEntity()))	{
				String adjId = commomBusinessComp.createAdjustment(adjustmentType_Id.getEntity(), saId, "1");
				logger.info("-------------Created Adjustment Id : "+adjId);
			}
			else{
				addError(MessageRepository.invalidEntity("Adjustment Type : "+adjType));
			}
		  }		
	   	} else{
	   		addError(MessageRepository.requiredValues("SA Id for SA Type: "+getSAType().trim() ));
	   	}
	   }
	}
