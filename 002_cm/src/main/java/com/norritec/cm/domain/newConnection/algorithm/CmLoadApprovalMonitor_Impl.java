/*
 * Stops a case from leaving its status until a related load approval To Do entry is completed.
 * invoke looks up the To Do entries of the configured type whose characteristic of the configured
 * type holds the case id. It adds the pending-approval error unless one of those entries has
 * status COMPLETED. When no such entry exists, the case may move on. setCase must be called before
 * invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CmLoadApprovalMonitor_Impl extends CmLoadApprovalMonitor_Gen implements ExitStatusAlgorithmSpot {

	

	/**
	 * Instance Variables defined for holding the value of ToDoCase.
	 */
	ToDoCase toDoCase = null;
	
	CmCommonBusinessComp_Impl commomBusinessComp;
    
	List<ToDoEntry_Id> toDoEntryIdList = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CmLoadApprovalMonitor_Impl.class);

	/**
	 * Sets the to-do case.
	 * 
	 * @param newCase the to-do case
	 */
	public void setCase(ToDoCase newCase) {

		toDoCase = newCase;
	}

	/**
	 * The next status plays no part in the check.
	 */
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
	}

	
	public void invoke() 	{
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		Bool toDoTypeFlg = Bool.FALSE;
		String logTypeFlg="";
		
		// A null list means the query found no entries, which lets the case move on without an
		// error.
		toDoEntryIdList =getToDoEntryId(getToDoTypeChar(),getLoadAppToDoType(),toDoCase);
		if(notNull(toDoEntryIdList))
		{
			for (ToDoEntry_Id todoEntry_Id : toDoEntryIdList) {
				
				// Compares the status constant name, trimmed and ignoring case; the first
				// COMPLETED entry ends the loop.
				logTypeFlg = todoEntry_Id.getEntity().getToDoEntryStatus().getConstantName().trim();
				if (logTypeFlg.equalsIgnoreCase("COMPLETED")) {
					toDoTypeFlg = Bool.TRUE;
					break;
				} 
				
			}	
		// With entries present but none of them completed, this error stops the exit from the
		// status.
		if(toDoTypeFlg.isFalse())
		   addError(MessageRepository.loadApprovalPending());
	}	
	else
		logger.info("------------Empty To Do Entry Id , Case is allowed to move to next status---------------");
	}

	
	/**
	 * Returns the ids of the To Do entries of the given type that reference the case
	 * through the given characteristic type.
	 * 
	 * @param toDoTypeChar- characteristic type holding the case id
	 * @param toDoType- To Do type
	 * @param toDoCase- the case
	 *                       		
	 *  @return distinct To Do entry ids, or null if none found
	 */
	private List<ToDoEntry_Id> getToDoEntryId(CharacteristicType toDoTypeChar, ToDoType toDoType, ToDoCase toDoCase){
		List<ToDoEntry_Id> toDoEntryIdList = null;

		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from ToDoEntryCharacteristic toDoEntryChar , ToDoEntry toDoEntry ");
		queryStr.append(" where toDoEntryChar.id.toDo=toDoEntry.id and ");
		// Matches entries whose characteristic of the given type holds the trimmed case id as its
		// first foreign key value and whose To Do type is the given one.
		queryStr.append(" toDoEntryChar.id.characteristicType = :toDoEntryCharValue and ");
		queryStr.append(" toDoEntryChar.characteristicValueForeignKey1 =:caseId and ");
		queryStr.append(" toDoEntry.toDoType =:todoType ");
		
		Query getToDoEntryIdQuery = createQuery(queryStr.toString());
		getToDoEntryIdQuery.bindEntity("toDoEntryCharValue",(SimpleKeyedBusinessEntity) toDoTypeChar);
		getToDoEntryIdQuery.bindStringProperty("caseId",ToDoEntryCharacteristic.properties.characteristicValueForeignKey1,toDoCase.getId().getIdValue().trim());
		getToDoEntryIdQuery.bindEntity("todoType", (SimpleKeyedBusinessEntity) toDoType);
		getToDoEntryIdQuery.addResult("toDoEntryId", "toDoEntry.id");
		
				
		// Zero rows returns null rather than an empty list, which invoke treats as nothing to wait
		// for.
		if(getToDoEntryIdQuery.listSize()>0) 
		{
			toDoEntryIdList = getToDoEntryIdQuery.list();
			// remove duplicate ids, keeping their order
			Set setItems = new LinkedHashSet<>(toDoEntryIdList);
			toDoEntryIdList.clear();
			toDoEntryIdList.addAll(setItems);
			
		}
		return toDoEntryIdList;
	}	
	
		
}
