/*
 * Checks that a partial payment approval To Do that is saved but not yet completed is assigned to
 * a user who may approve it. invoke finds the account from the entry's ACCOUNT characteristic and
 * takes the PUROFSUP value from an electric service agreement as the supply type. It then matches
 * that value against the LMV list and then the HV list. The matching validation queries users who
 * hold that level's approval application service and share the current user's SDO characteristic
 * value. Status, creation time and assigned-by are written back only if the assigned user is among
 * them.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

/**
 * 
 * To Do post-processing algorithm that checks a partial payment approval To Do
 * is assigned to a user authorised for the account's supply type.
 */
public class CMPartialPaymentApprovalToDo_Impl extends CMPartialPaymentApprovalToDo_Gen implements ToDoTypeToDoPostProcessAlgorithmSpot 
{
	/**
	 * Set by setNewToDoEntry; invoke and both validations read it, so the setter must run first.
	 */
	ToDoEntry todoEntry;
	ToDoCase toDoCase; 
	String str; 

	ToDoEntry_Id todoEntryId; 
	String userCharToUser ;
	UserGroup_Id userGroup_Id; 
	String aECharVal;
	User_Id currentAssignedToUser; 
	/**
	 * Current context user, set in invoke and bound as :userid in both validations, so those
	 * validations rely on invoke having set it.
	 */
	User_Id user; 
	CharacteristicType charType;
	Account acc;
	Account_Id accId;; 
	/**
	 * Stays null when no electric service agreement carries PUROFSUP; then neither list matches
	 * and no validation runs.
	 */
	String supplyType;
	PreparedStatement preparedStatement;
	PreparedStatement selectStatement;


	
	@Override
public void setNewToDoEntry(ToDoEntry newToDoEntry)
    {
		this.todoEntry=newToDoEntry;
    }

	@Override
public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO)
    {
    }
    
	@Override
    public void invoke()
    {
		
		// A non-null completed-by user means the entry is already completed, and the whole check
		// is skipped.
		User_Id completeRecUserId = todoEntry.getCompletedByUserId();
		if(completeRecUserId == null){
			// Reads the assigned user from the stored entity fetched by id rather than from the
			// new entry object.
			this.currentAssignedToUser  = todoEntry.getId().getEntity().getAssignedToUserId();
			if(isNull(this.currentAssignedToUser)){
				addError(MessageRepository.toDoToAER());
			}
			this.user =  getActiveContextUser().getId();

			ToDoEntryCharacteristics tdChars = todoEntry.getCharacteristics();
     
			// Only the first ACCOUNT characteristic is used; the type code is trimmed and compared
			// case-insensitively.
			for(ToDoEntryCharacteristic tdChar : tdChars)
			{
				if(tdChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("ACCOUNT"))
				{ 
					accId = new Account_Id(tdChar.getCharacteristicValueForeignKey1());
			       acc = accId.getEntity();
			       break;
				}

			}

			
			Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId"); 
			SAQuery.bindId("accId", accId);
			List<ServiceAgreement> saList = SAQuery.list();
			Bool isLMV = Bool.FALSE;
			Bool isHV = Bool.FALSE;
			
			// supply type comes from the first electric service agreement that carries it
			saLoop:
			for(ServiceAgreement sa:saList){
				if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
				  ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				  for(ServiceAgreementCharacteristic saChar : saChars){
						if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")){
							supplyType = saChar.getCharacteristicValue();
						   // The labelled break leaves the outer loop too, so later agreements
						   // cannot override the value found.
						   break saLoop;
						}
					}
				}
			}
			
		     System.out.println("LMV supply types before split"+getLMVSupplyType());

             // Each comma-separated entry is trimmed and compared case-insensitively; for example
             // "A, B" splits into "A" and " B", and a supply type of "b" matches the second entry.
             if(!isBlankOrNull(getLMVSupplyType())){
			String[] LMVtypes = getLMVSupplyType().split(",");
		    	
		       for(String s:LMVtypes){
		         if(supplyType != null && s.trim().equalsIgnoreCase(supplyType.trim())){
		         isLMV = Bool.TRUE;
		    	 break;
		         }
		         }
             }
			
		     // LMV takes precedence when the supply type appears in both lists. The HV list is
		     // consulted only when LMV does not match, and a supply type in neither list passes
		     // with no check.
		     if(isLMV.isTrue()){
		    	 validateForLMV();
		    	 return;
		     }
		     else{

		    	 //split to get the list and check if present or not 
		    	 System.out.println("HV supply types before split"+getHVSupplyType());
		    	 if(!isBlankOrNull(getHVSupplyType())){
		    		 String[] HVtypes = getHVSupplyType().split(",");
		    		 for(String s:HVtypes){
		    			 if(supplyType != null && s.trim().equalsIgnoreCase(supplyType.trim())){
		    				 isHV = Bool.TRUE;
		    				 break;
		    			 }
		    		 }
		    	 }
		    	 
		    	 
		    	 if(isHV.isTrue()){
		    		 validateForHV(); 
		    	 }  
		     }
		     return;
		}
		else
			return;
    }


	

	@Override
	public void validateForLMV(){
		

		
		// The same characteristic type code is bound to both :scUserCharType occurrences, so the
		// outer match and the inner lookup of the current user's value use one type.
		this.selectStatement = createPreparedStatement("select ug.user_id from SC_USR_GRP_USR ug,SC_USER_CHAR uch, SC_USR_GRP_PROF usrGrpProf where  ug.USR_GRP_ID=usrGrpProf.USR_GRP_ID  and usrGrpProf.APP_SVC_ID=:pPayLMV  and uch.CHAR_TYPE_CD=:scUserCharType  and ug.user_id=uch.USER_ID  and uch.char_val=(select char_val FROM SC_USER_CHAR WHERE CHAR_TYPE_CD=:scUserCharType and user_id=:userid)");
		this.selectStatement.bindString("scUserCharType",getCharTypeSDO().getId().getIdValue().trim(),"CHAR_TYPE_CD");
		this.selectStatement.bindId("userid", user);
		ApplicationService_Id appId =  new ApplicationService_Id("CMPPAYAPPLMV        ");
		this.selectStatement.bindId("pPayLMV", appId);
		List<SQLResultRow> rows = this.selectStatement.list();// users with the approval service sharing the current user's SDO value
		
		// No row means no user qualifies for this level, so the LMV error is raised.
		if(rows.size()==0)
		{
			addError(MessageRepository.lmvPartPayToDo());
		}			
		
		Bool isCorrectlyAssigned = Bool.FALSE;
		ToDoEntry_DTO dto = todoEntry.getDTO();
		
		
		for(SQLResultRow seqrow1 : rows){
		User_Id userId = new User_Id(seqrow1.getString("USER_ID"));
		
		// User ids are compared trimmed and case-insensitively; any one matching row marks the
		// assignment as correct.
		if((this.todoEntry.getAssignedToUserId().getIdValue().trim()).equalsIgnoreCase(userId.getIdValue().trim())){
			isCorrectlyAssigned = Bool.TRUE;
		}
		
		// These DTO updates repeat with the same values for every row and take effect only through
		// setDTO below, when a match was found.
		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		dto.setCreationDateTime(getSystemDateTime());
		dto.setAssignedByUserId(getActiveContextUser().getId());
		
		}
		
			if(isCorrectlyAssigned.isTrue()){
			this.todoEntry.setDTO(dto);
			}
			
			else{
				
				addError(MessageRepository.lmvPartPayToDo());
			}
		
		
	}
	
	@Override
	public void validateForHV(){
		
		
		// Same query and flow as validateForLMV, except for the application service bound to
		// :pPayHV and the HV error message.
		this.selectStatement = createPreparedStatement("select ug.user_id from SC_USR_GRP_USR ug,SC_USER_CHAR uch, SC_USR_GRP_PROF usrGrpProf where  ug.USR_GRP_ID=usrGrpProf.USR_GRP_ID  and usrGrpProf.APP_SVC_ID=:pPayHV  and uch.CHAR_TYPE_CD=:scUserCharType  and ug.user_id=uch.USER_ID  and uch.char_val=(select char_val FROM SC_USER_CHAR WHERE CHAR_TYPE_CD=:scUserCharType and user_id=:userid)");
		this.selectStatement.bindString("scUserCharType",getCharTypeSDO().getId().getIdValue().trim(),"CHAR_TYPE_CD");
		this.selectStatement.bindId("userid", user);
		ApplicationService_Id appId =  new ApplicationService_Id("CMPPAYAPPHV        ");
		this.selectStatement.bindId("pPayHV", appId);
		List<SQLResultRow> rows = this.selectStatement.list();// users with the approval service sharing the current user's SDO value
		
		if(rows.size()==0)
		{
			addError(MessageRepository.hvPartPayToDo());
		}			

		Bool isCorrectlyAssigned = Bool.FALSE;
		ToDoEntry_DTO dto = todoEntry.getDTO();
		
		
		for(SQLResultRow seqrow1 : rows){
		User_Id userId = new User_Id(seqrow1.getString("USER_ID"));
		
		if((this.todoEntry.getAssignedToUserId().getIdValue().trim()).equalsIgnoreCase(userId.getIdValue().trim())){
			isCorrectlyAssigned = Bool.TRUE;
		}
		
		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		dto.setCreationDateTime(getSystemDateTime());
		dto.setAssignedByUserId(getActiveContextUser().getId());
		
		}
		
			if(isCorrectlyAssigned.isTrue()){
			this.todoEntry.setDTO(dto);
			}
			
			else{
				
				addError(MessageRepository.hvPartPayToDo());
			}
								
		
	}

	/**
	 * Returns null; nothing in this class sets the should-create flag or the entry data.
	 */
	@Override
public Bool getShouldCreateToDo() {
		return null;
	}

	@Override
public ToDoEntryData getToDoEntryData() {
		return null;
	}

	@Override
public void setShouldCreateToDo(Bool arg0) {
		
	}

	@Override
public void setToDoEntryData(ToDoEntryData arg0) {
		
	}

}
