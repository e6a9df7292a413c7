/*
 * Creates one To Do entry per matching user and links each entry back to the case when the case
 * enters a status. invoke picks a To Do type from the division of the case's account, reads the
 * current user's SDO characteristic value, and uses both to query SDO or JE group members who hold
 * a role valid for that type. Each entry is saved before the next row is handled, and a warning is
 * added at the end.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.List;

/**
 * Creates a To Do entry for each SDO/JE user of the current user's SDO
 * who may work the division's To Do type, linked to this case.
 */
public class CMIntimationLoadEnhTodo_Impl extends CMIntimationLoadEnhTodo_Gen
		implements	EnterStatusAlgorithmSpot {

	/**
	 * setCase and invoke set these fields, and nothing clears them between calls, so tType and
	 * userCharValue keep their values from an earlier invoke on the same instance.
	 */
	ToDoCase toDoCase = null;
	ToDoType toDoType = null;
	String tType = null;
	PreparedStatement preparedStatement;
	PreparedStatement selectStatement;
	String userCharValue=null;

	/**
	 * Constructor
	 */
	public CMIntimationLoadEnhTodo_Impl() {
		super();
	}

	/**
	 * None of the three getters asks for a transition; each returns null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		// tType is set only for case type LOAD-ENHNCMT combined with one of the four division
		// codes, matched ignoring case and surrounding spaces. For any other combination it is
		// left unchanged, so a fresh instance binds null as the To Do type below.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()
				.trim().equalsIgnoreCase("LOAD-ENHNCMT")) {
			if (toDoCase.fetchAccount().fetchDivision().getId().getIdValue()
					.trim().equalsIgnoreCase("MVVNL")) {
				tType = getToDOTypeMVNL().getId().getIdValue().trim();
			}
			if (toDoCase.fetchAccount().fetchDivision().getId().getIdValue()
					.trim().equalsIgnoreCase("DVVNL")) {
				tType = getToDOTypeDVNL().getId().getIdValue().trim();
			}
			if (toDoCase.fetchAccount().fetchDivision().getId().getIdValue()
					.trim().equalsIgnoreCase("PVVNL")) {
				tType = getToDOTypePVNL().getId().getIdValue().trim();
			}
			if (toDoCase.fetchAccount().fetchDivision().getId().getIdValue()
					.trim().equalsIgnoreCase("PUVNL")) {
				tType = getToDOTypePUVNL().getId().getIdValue().trim();
			}
		}
		
		
	     // Scans the current user's characteristics for the first one whose type equals the SDO
	     // characteristic parameter and keeps its trimmed foreign-key value. With no match,
	     // userCharValue keeps its earlier value.
	     for (UserCharacteristic userCharacteristic: getActiveContextUser().getCharacteristics())
	     {
	       
	         if (userCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getCharTypeSDO().getId().getIdValue().trim())) 
	         {
	             userCharValue= userCharacteristic.getCharacteristicValueForeignKey1().trim();
	             
	            break;
	         }
	      
	     }
		
	     // Each user ID is returned once, even for a member of both SDO and JE. To match, the user
	     // must hold a role listed for the To Do type, have EXPIRATION_DT on or after today's
	     // date, and carry the SDO characteristic with the same value as the current user.
	     selectStatement=createPreparedStatement(" SELECT distinct(SC_USR_GRP_USR.USER_ID) FROM SC_USR_GRP_USR, SC_USER_CHAR  WHERE SC_USR_GRP_USR.USER_ID IN ( SELECT USER_ID FROM CI_ROLE_USER  WHERE ROLE_ID IN (SELECT ROLE_ID FROM CI_TD_VAL_ROLE " +
				"   WHERE TD_TYPE_CD=:toDoType))" +
				"AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID  AND USR_GRP_ID in ('SDO','JE') AND EXPIRATION_DT>=:expDate AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType AND  SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");
		selectStatement.bindString("toDoType", tType, "TD_TYPE_CD");
		selectStatement.bindDate("expDate", getSystemDateTime().getDate());
		selectStatement.bindString("scUserCharType", getCharTypeSDO().getId().getIdValue().trim(), "CHAR_TYPE_CD");
		selectStatement.bindString("scUserCharVal", userCharValue, "CHAR_VAL_FK1");
		List <SQLResultRow> rows =selectStatement.list();
	        for (SQLResultRow seqrow1 : rows) {
	        	
	        	
	        	User_Id userId = new User_Id(seqrow1.getString("USER_ID"));
	        	ToDoType_Id toDoType = new ToDoType_Id(tType);
	        	
	        	
	        	
	        	// Each entry starts as being worked on, is assigned to the queried user and is
	        	// stamped with the system date and time. newEntity creates it before the child
	        	// rows below are attached.
	        	ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
	    		dto.setToDoTypeId(toDoType.getEntity().getId());
	    		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
	    		dto.setCreationDateTime(getSystemDateTime());
	    		dto.setAssignedToUserId(userId);
	    		ToDoEntry toDoEntry = dto.newEntity();

	    		// The drill key and the sort key both carry the account ID of the case, and each
	    		// is added with sequence 10.
	    		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
	    		drillKeyDto.setKeyValue(toDoCase.fetchAccount().getId().getIdValue());
	    		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

	    		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
						.newChildDTO();
				sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId()
						.getIdValue().toString());
				toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

				

				// The CREATED history row records the assigned user, not the current user.
				ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry
						.getTransactionHistories().newChildDTO();
				transHistDto.setLogType(LogTypeLookup.constants.CREATED);
				transHistDto.setUserId(userId);
				toDoEntry.getTransactionHistories()
						.add(transHistDto, BigInteger.TEN);
				
				// The CASE characteristic at sequence 10 holds the trimmed case ID and links the
				// entry to this case. saveChanges runs once per row, after the entry and all its
				// children exist.
				CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
				ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
				ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
				toDoEntryCharDto.setId(toDoEntryCharId);
				toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
				toDoEntryCharDto.newEntity();
				saveChanges();
	        }
	       
			
	
			 // The warning is added on every run, even when the query returned no users and no
			 // entry was created.
			 this.addWarning(MessageRepository.toDoCreation());
	}

	

	

}
