/*
 * Completes a To Do entry through a query page. read takes the entry id and comments from the
 * input header, trims both, loads the entry and hands it to completeToDO, then returns status S.
 * completeToDO sets these values on the entry's DTO: status COMPLETED, the current user as the
 * completer, the comments and the system time. It then writes the DTO back and saves. Nothing
 * checks the entry's current status before it is completed.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmTodoApprovalBs extends CmTodoApprovalBs_Gen {
	
	private Logger logger = LoggerFactory.getLogger(CmTodoApprovalBs.class);
	DataElement root = null;

	/**
	 * Completes the To Do entry named in the header with the given comments.
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A new element on each call, so no output from an earlier request carries over.
		root = new DataElement();
		logger.info("***---Start of Read Function ---***");	
	
		// The values come from getInputHeader, not from the header parameter.
		String tdIdStr = getInputHeader().get(STRUCTURE.HEADER.TD_ENTRY_ID).trim();
		logger.info("***---ToDo Id Fetched ---***" + tdIdStr);
				
		String comments = getInputHeader().get(STRUCTURE.HEADER.COMMENTS).trim();
		logger.info("***---Comment Fetched ---***" + comments);
				
		ToDoEntry_Id toDoId = new ToDoEntry_Id(tdIdStr);		
	
		ToDoEntry toDoEntry = toDoId.getEntity();
				
		completeToDO(toDoEntry, comments);
		
		// Reached only when completion did not throw, so S reports a saved completion.
		root.put(STRUCTURE.STATUS_LBL,"S");		
		return root;
	}
	
	private void completeToDO(ToDoEntry toDoEntry, String comments)
	{	
		logger.debug("***---Complete Todo ---***");		
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(new User_Id(getActiveContextUser().getId().getIdValue().trim()));
		toDoDto.setComments(comments);	
		toDoDto.setCompletedDatetime(getSystemDateTime());	
		
		// The DTO edits are applied to the entity here, before saveChanges persists them.
		toDoEntry.setDTO((DataTransferObject) toDoDto);
		saveChanges();
	}

}
