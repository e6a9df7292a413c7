/*
 * Post-processes a To Do entry passed in through setNewToDoEntry, which must be called before
 * invoke. invoke keeps the entry's log type, its assigned-by and assigned-to users, each user's
 * value for the SDO characteristic type and each user's group in fields. When the assigned-to user
 * is in the JE group parameter, the entry was forwarded between users with equal characteristic
 * values, and further group and To Do type checks pass, it adds a characteristic to the linked
 * case that holds the assigned-to user id. When an earlier check fails it adds an error instead.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMNotificationProcess_Impl extends CMNotificationProcess_Gen implements ToDoTypeToDoPostProcessAlgorithmSpot{
	
	ToDoEntry todoEntry;
	ToDoCase toDoCase;
	String logTypeName;
	ToDoEntry_Id todoEntryId;
    String userCharToUser;
	String userCharByUser;
	UserGroup_Id sdoUserGroup_Id;
	UserGroup_Id jEUserGroup_Id;
	PreparedStatement selectStatement;
	PreparedStatement preparedStatement;
	String sdoCharVal;
	String jeCharVal;
	User_Id currentAssignedBYUser;
	User_Id currentAssignedToUser;
	public void setNewToDoEntry(ToDoEntry newToDoEntry) {
		this.todoEntry =newToDoEntry;
		
	}
	public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO) {
		
	}
	public void invoke() {
		
		// Kept in a field because getCaseId reads the entry's characteristics through it, so it
		// must be set before getCaseId runs.
		todoEntryId =todoEntry.getId();
		Set<ToDoEntryTransactionHistory> transHstry = todoEntry.getTransactionHistories().asSet();
		Iterator<ToDoEntryTransactionHistory>  itr = transHstry.iterator();
		// Each pass overwrites logTypeName, so it ends with the name from the last history the
		// iterator returns. With no histories it keeps its earlier value, which is null before the
		// first invoke.
		while(itr.hasNext()){
			
			ToDoEntryTransactionHistory element = itr.next();
			this.logTypeName =element.getLogType().getLookupValue().getValueName();
			
		}
		
		
		
		currentAssignedBYUser = todoEntry.getId().getEntity().getAssignedByUserId();
		currentAssignedToUser = todoEntry.getId().getEntity().getAssignedToUserId();
		
		// Both users are looked up with the SDO characteristic type, so jeCharVal is the
		// assigned-to user's value for that same type; either is null when the user has none.
		sdoCharVal = getSdoCharVal(currentAssignedBYUser ,getCharTypeSDO());
				
		jeCharVal = getSdoCharVal(currentAssignedToUser ,getCharTypeSDO());
		
		sdoUserGroup_Id = getUserGroupId(currentAssignedBYUser);
		
		jEUserGroup_Id =  getUserGroupId(currentAssignedToUser);
	
	
		
		
		// Ids are trimmed and compared ignoring case, so a stored id "g1 " matches a parameter id
		// "G1".
		if(getUserGroupJE().getId().getIdValue().trim().equalsIgnoreCase(jEUserGroup_Id.getIdValue().trim())) {
			
			
			// Passes for a log type of forwarded in any letter case when both values exist and are
			// equal after trimming, e.g. "D01" and "d01 ". A null value on either side adds the
			// error.
			if(this.logTypeName.trim().equalsIgnoreCase("forwarded") && sdoCharVal != null && jeCharVal != null && sdoCharVal.trim().equalsIgnoreCase(jeCharVal.trim())){
				// If this inner check fails, nothing is created and no error is added. It needs
				// the assigned-by user in the SDO group and the To Do type parameter id equal to
				// CMMV-INT.
				if(getUserGroupSDO().getId().getIdValue().trim().equalsIgnoreCase(sdoUserGroup_Id.getIdValue().trim()) &&
						getUserGroupJE().getId().getIdValue().trim().equalsIgnoreCase(jEUserGroup_Id.getIdValue().trim()) &&
								getToDOType().getId().getIdValue().equalsIgnoreCase("CMMV-INT")){
				// The id combines the JE case characteristic type, the case id taken from the
				// entry's CASE characteristic, and sequence 10.
				CaseCharacteristic_Id	caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id(getJECaseChar().getId().getIdValue()), new ToDoCase_Id(getCaseId().trim()), BigInteger.TEN);
					
				CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();	
				caseCharDto.setId((EntityId) caseCharId);
				
				caseCharDto.setCharacteristicValueForeignKey1(todoEntry.getId().getEntity().getAssignedToUserId().getIdValue());
				caseCharDto.newEntity();
				}
				}
			else{
				addError(MessageRepository.inProperUser());
			}
			
		}else{
			 addError(MessageRepository.inProperUser());
		}
			   
		
		
	}
	
	
	/**
	 * Returns the first foreign-key value stored for the user and characteristic type, or null
	 * when the query finds no row.
	 */
	private String getSdoCharVal(User_Id userId,CharacteristicType charType){
		String value =null;
		Query<String> usChQuery = createQuery(" from UserCharacteristic u where u.id.user=:userId and u.id.characteristicType=:charType");
		usChQuery.bindId("userId", (StringId)userId);
		usChQuery.bindEntity("charType", (SimpleKeyedBusinessEntity)charType);
		usChQuery.addResult("charvalue", "u.characteristicValueForeignKey1");
		if(usChQuery.list().size() > 0){
			value = usChQuery.firstRow();
		}
		return value;
		
	}
	

	/**
	 * A user in several groups yields the group of the last row listed; a user in no group yields
	 * null.
	 */
	private UserGroup_Id getUserGroupId(User_Id userId){
		UserGroup_Id userGroup_Id =null;
		Query<UserGroupUser> userQuery = createQuery(" from UserGroupUser u where u.id.user.id=:userId ");
		userQuery.bindId("userId", (StringId)userId);
		List<UserGroupUser> userList = userQuery.list();
		for(UserGroupUser user:userList){
			userGroup_Id =  user.fetchIdUserGroup().getId();
		}
		
		return userGroup_Id;
	}
	
	/**
	 * Returns the foreign-key value of the last characteristic whose type id, trimmed, equals CASE
	 * ignoring case, or null when none matches.
	 */
	private String getCaseId(){
		String caseid =null;
		ToDoEntryCharacteristics toDoChars =this.todoEntryId.getEntity().getCharacteristics();
		for(ToDoEntryCharacteristic toDoChar :toDoChars){
			
			if(toDoChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CASE")){
				caseid = toDoChar.getCharacteristicValueForeignKey1();
				
			}
		}
		
		return caseid;
		
	}
	
	
	

}
