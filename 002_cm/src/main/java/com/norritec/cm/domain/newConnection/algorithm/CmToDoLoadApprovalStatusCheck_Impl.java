/*
 * A post-process check on a to-do entry. For a completed entry whose assigned user is the current
 * user, it finds the linked case through the entry characteristic and requires the case's
 * load-approval status characteristic check to pass. Any failed step adds exactly one error: entry
 * not completed, user not eligible, case missing, or approval status missing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmToDoLoadApprovalStatusCheck_Impl extends CmToDoLoadApprovalStatusCheck_Gen
  implements ToDoTypeToDoPostProcessAlgorithmSpot {
	
	ToDoEntry toDoEntry;
	ToDoCase_Id toDoCase_Id;
	boolean loadApproveStatus=false;
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	@Override
	public void setNewToDoEntry(ToDoEntry paramToDoEntry) {
		toDoEntry=paramToDoEntry;
	}

	@Override
	public void setOldToDoEntryDTO(ToDoEntry_DTO paramToDoEntry_DTO) {

	}

	@Override
	public void invoke() {
		commomBusinessComp =  new  CmCommonBusinessComp_Impl();
		
		// The status is read from the stored entity fetched by id, not from the object passed to
		// setNewToDoEntry.
		if (toDoEntry.getId().getEntity().getToDoEntryStatus().isCompleted()){
		String   case_Id = null;
		User_Id currentUser_Id = getActiveContextUser().getId();
		User_Id user_Id  = toDoEntry.getId().getEntity().getAssignedToUserId();
		
		// The ids match after trimming, ignoring case, so "USER1 " and "user1" count as the same
		// user.
		if(currentUser_Id.getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
		
			case_Id = commomBusinessComp.getCaseId(toDoEntry,getToDoEntryChar());
			if(notNull(case_Id)){
				
				loadApproveStatus = commomBusinessComp.checkCaseCharTypeStatus(case_Id,getLoadApprovalStatusChar());

				if (!loadApproveStatus){	
					
					addError(
							MessageRepository.missingLoadAppStatus()
						      );	
					}
			}
			else {
				// This branch is reached only when case_Id is null, so that null value is what
				// goes into the message.
				addError(
						MessageRepository.caseIdNotExists(case_Id)
					      );	
			}
		}else{
		addError(
		    		MessageRepository.userNotEligibleToDoEntry()
		    	      );
		}
		}
			else{
			addError(MessageRepository.toDoEntryCompleted());
				}
		}

}
