package com.norritec.cm.domain.theft;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

public class CmTagTheft_Impl  extends CmTagTheft_Gen implements EnterStatusAlgorithmSpot{
	
	/**
	 * Set by setCase and read by invoke for its characteristics and account, so setCase must run
	 * first.
	 */
	ToDoCase toDoCase = null;
	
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
	    // do nothing as this implementation currently does not use the case status
	  }
	  
	  public void invoke(){
		  String cmTagDesc = null; 
		  String cmTagMap = null; 
		  // A CMTAGDT value later than this system date is reported as a wrong date.
		  Date sysdate = this.getSystemDateTime().getDate();
		  String cmTagDt = null; 
		  String cmTagLink = null; 
		  String startDate = null; 
		  // Starts true and turns false only when the account already has an open alert of the
		  // mapped type.
		  boolean isCreateAlert = true;
		  boolean removed = false;
		  // During the UNTAG scan, stays true only while the scanned alert matches the mapped type
		  // and has no end date.
		  boolean noOpenAlert = false;
		  AccountAlert_Id accountAlert = null;
		
		  
		  cmTagLink = this.getTagOrUnTag();
		  // CMTAGDT must be day/month/year with a four-digit year; a value that fails to parse
		  // prints a stack trace here and fails the alert's add or end below.
		  DateFormat DF = new DateFormat("dd/MM/yyyy");
		  CmCommonBusinessComp_Impl cmCommon = new CmCommonBusinessComp_Impl();
	  		 
		  cmTagMap= cmCommon.getCaseCharVal(new CharacteristicType_Id("CMTAG").getEntity(), toDoCase).trim();
		  cmTagDt= cmCommon.getCaseCharVal(new CharacteristicType_Id("CMTAGDT").getEntity(), toDoCase);
		   try {
			if(DF.parseDate(cmTagDt).isAfter(sysdate)){
				this.addError(MessageRepository.wrongDate());
			}
		} catch (DateFormatParseException e1) {
			e1.printStackTrace();
		}
		  
		  //Getting Alert Type
		  CharacteristicType cmTagType = new CharacteristicType_Id("CMTAGMAP").getEntity();
		  Set<CharacteristicValue> mapValue= cmTagType.getValues().asSet();
		  // Takes the description of the CMTAGMAP value whose trimmed id equals the CMTAG code as
		  // the alert type id. If several values match, the last one iterated wins; if none match,
		  // cmTagDesc stays null and neither branch below runs.
		  for (Iterator itr = mapValue.iterator(); itr.hasNext();) {
			CharacteristicValue itrObj = (CharacteristicValue) itr.next();
			if(itrObj.fetchIdCharacteristicValue().trim().equals(cmTagMap))
			{
				cmTagDesc=itrObj
						.fetchLanguageEntity()
						.getDescription()
						.trim();
				
			}
		  }
		   
		  // TAG is matched after trimming and ignoring case; a parameter other than TAG or UNTAG
		  // does nothing.
		  if(cmTagLink.trim().equalsIgnoreCase("TAG") && notNull(cmTagDesc) ){
			 
			Set<AccountAlert> accountAlerts = toDoCase.getAccountId().getEntity().getAlerts().asSet();
			if(accountAlerts.size()>0){ 
				for(Iterator<AccountAlert> alertItr = accountAlerts.iterator();alertItr.hasNext();){
					AccountAlert accAlert =  alertItr.next();
  			
				// Only an alert of the same type with an empty end date blocks tagging; ended
				// alerts of that type do not.
				if(accAlert.getId().getAlertType().getId().getIdValue().trim().equals(cmTagDesc))
				{ 
					if(isNull(accAlert.getId().getEntity().getEndDate()))
					{
					  isCreateAlert = false;
					  startDate=accAlert.getId().getStartDate().toString();
					}
				}			  	
			}
			// The warning and the error show the start date of the last open match found.
			if(!isCreateAlert){
				this.addWarning(MessageRepository.alreadyAttach(cmTagDesc, startDate));// Already Attached.
				this.addError(MessageRepository.alreadyAttach(cmTagDesc, startDate)); // Already Attached.
			}
			if (isCreateAlert){
				  try {
					// The id combines the mapped alert type, the case's account and the CMTAGDT
					// date, so that date becomes the new alert's start date.
					accountAlert = new AccountAlert_Id(new AlertType_Id(cmTagDesc),
							  toDoCase.getAccountId(), DF.parseDate(cmTagDt));
				} catch (DateFormatParseException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
				  AccountAlert_DTO accountAlert_DTO = new AccountAlert_DTO();
					accountAlert_DTO.setId(accountAlert);
					accountAlert_DTO.newEntity();
			  }
		  }
		else{
			  try {
				accountAlert = new AccountAlert_Id(new AlertType_Id(cmTagDesc),
						  toDoCase.getAccountId(), DF.parseDate(cmTagDt));
			} catch (DateFormatParseException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			  AccountAlert_DTO accountAlert_DTO = new AccountAlert_DTO();
				accountAlert_DTO.setId(accountAlert);
				accountAlert_DTO.newEntity();
			}
		 
	 }
		if(cmTagLink.trim().equalsIgnoreCase("UNTAG") && notNull(cmTagDesc) ){
			Set<AccountAlert> accountAlerts = toDoCase.getAccountId().getEntity().getAlerts().asSet();
			
			if(accountAlerts.size()>0){
				
				for(Iterator<AccountAlert> alertItr = accountAlerts.iterator();alertItr.hasNext();){
					AccountAlert accAlert =  alertItr.next();
				if(accAlert.getId().getAlertType().getId().getIdValue().trim().equals(cmTagDesc))
				{
					noOpenAlert = true;
				}				
				// A matching open alert sets removed; a matching alert that already has an end
				// date clears the flag, and the scan moves on.
				if(noOpenAlert && isNull(accAlert.getId().getEntity().getEndDate()))
				{
					
					removed = true;
				}else{
					noOpenAlert = false;
					
				}
				
				//End will be updated only if following conditions are matched
				if(noOpenAlert && removed )
				{
					
					try {
						// An end date earlier than the alert's start date is reported before the
						// update is tried.
						if(DF.parseDate(cmTagDt).isBefore(accAlert.getId().getStartDate()))
						{
							this.addError(MessageRepository.WrongEndDate());
						}
					} catch (DateFormatParseException e1) {
						e1.printStackTrace();
					}
					
					    
						// The update goes into a new child DTO of the account's alert collection,
						// carrying the existing id and the CMTAGDT date as its end date, and is
						// then applied to that alert.
						AccountAlert_DTO acDTO = toDoCase.getAccountId().getEntity().getAlerts().newChildDTO();
						
							try {
								acDTO.setEndDate(DF.parseDate(cmTagDt));
								acDTO.setId(accAlert.getId());
								acDTO.setVersion(1L);
								accAlert.setDTO(acDTO);
							} catch (Exception e) {
								e.printStackTrace();
								// If the update throws, the error is passed on to the caller.
								throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
							}
				      // Only the first open matching alert is ended.
				      break;			  	
					}	
				}
				// Reached when no open alert of the mapped type was found, including when every
				// matching alert is already ended.
				if(!noOpenAlert){				
					this.addWarning(MessageRepository.notAttach()); // Doesn't exist in Alert.
					this.addError(MessageRepository.notAttach());
				}
				if(noOpenAlert && !removed){
					this.addWarning(MessageRepository.alreadyEndDateAttach()); // End Date already exist in Alert.
					this.addError(MessageRepository.alreadyEndDateAttach());
					return;
				}
				
			}
    		else{
    		// An account without any alerts cannot be untagged.
    		this.addWarning(MessageRepository.notAttach()); // Doesn't exist in Alert.
    		addError(MessageRepository.notAttach());
    	    	return;
    		}
		}	
	
	
  }
}
